/*
 * An immutable colour holder; its package-private constructor leaves creation to code in this
 * package, such as ReviewStyles.
 */
package com.pridano.edu.styles;

/**
 * Look of one reservation status.
 */
public class ReviewStyle {
    private final int color;

    ReviewStyle(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
