/*
 * Serializable pair of an image key and its URL.
 */
package android.edu.business.domain;

import java.io.Serializable;

public class Image implements Serializable {
    public String imageKey;
    public String imageUrl;
}
