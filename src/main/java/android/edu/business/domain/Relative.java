/*
 * Serializable record of one relative: id, relation name, title, mobile and status.
 */
package android.edu.business.domain;

import java.io.Serializable;

public class Relative implements Serializable {

    public String id;
    public String relationName;
    public String title;
    public String mobile;
    public int status;

}
