/*
 * Serializable pair of a school card ID and a student ID, both set by the only constructor.
 */
package android.edu.business.domain;

import java.io.Serializable;

public class BindSchoolCard implements Serializable {
    public String schoolCardID;
    public String studentID;

    public BindSchoolCard(String schoolCardID, String studentID) {
        this.schoolCardID = schoolCardID;
        this.studentID = studentID;
    }
}
