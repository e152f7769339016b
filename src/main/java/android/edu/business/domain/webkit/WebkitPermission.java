/*
 * Serializable pair of a permission name and an action string.
 */
package android.edu.business.domain.webkit;

import java.io.Serializable;

public class WebkitPermission implements Serializable {

    public String name;
    public String action;
}
