/*
 * Serializable pair of a title and a URL for one action.
 */
package android.edu.business.domain;

import java.io.Serializable;

public class Action implements Serializable {
    public String actionTitle;
    public String actionUrl;
}
