/*
 * Serializable entry with an icon, a title and a URL.
 */
package android.edu.business.domain;

import java.io.Serializable;

public class Collection implements Serializable {
    public String icon;
    public String title;
    public String url;
}
