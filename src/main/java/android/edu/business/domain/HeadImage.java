/*
 * Serializable holder for one avatar URL string.
 */
package android.edu.business.domain;

import java.io.Serializable;

public class HeadImage implements Serializable {
    public String avatarURL;
}
