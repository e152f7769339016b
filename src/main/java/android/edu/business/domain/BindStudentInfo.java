/*
 * Serializable holder for a single URL string.
 */
package android.edu.business.domain;

import java.io.Serializable;

public class BindStudentInfo implements Serializable {
    public String url;
}
