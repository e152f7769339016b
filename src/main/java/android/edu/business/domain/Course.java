/*
 * Serializable course entry whose equals compares image, name and url with TextUtils.equals.
 */
package android.edu.business.domain;

import android.text.TextUtils;

import java.io.Serializable;

public class Course implements Serializable {
    public String image;
    public String name;
    public String type;
    public String url;

    /**
     * type is not compared, so courses that differ only in type are equal; null or any non-Course
     * object is unequal.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof Course)) {
            return false;
        }
        return TextUtils.equals(((Course) obj).image, this.image) && TextUtils.equals(((Course) obj).name, this.name) && TextUtils.equals(((Course) obj).url, this.url);
    }
}
