/*
 * Serializable share payload with title, description, thumbnail image URL and target URL.
 */
package android.edu.business.domain.webkit;

import java.io.Serializable;

public class ShareItem implements Serializable {

    public String title;
    public String description;
    public String thumbImageUrl;
    public String url;
}
