/*
 * A value object filled field by field by FamilyStyles. image is a resource id, 0 when the style
 * has none, and type is the gender code.
 */
package com.pridano.edu.styles.family;

/**
 * One relationship offered when adding a family member: its name, head picture and the gender
 * code sent with it.
 */
public class FamilyStyle {
    String alias;
    int image;
    int type;

    public String getAlias() {
        return alias;
    }

    public int getImage() {
        return image;
    }

    public int getType() {
        return type;
    }
}
