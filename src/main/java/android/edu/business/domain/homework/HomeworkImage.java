/*
 * Serializable wrapper holding the URL of one homework image.
 */
package android.edu.business.domain.homework;

import java.io.Serializable;

public class HomeworkImage implements Serializable {

    public String imageUrl;
}
