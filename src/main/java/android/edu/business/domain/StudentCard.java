/*
 * Student extended with ID-card details: nation, native place, ID number, addresses, township, and
 * guardian and head-teacher contacts.
 */
package android.edu.business.domain;

import java.io.Serializable;

public class StudentCard extends Student implements Serializable {

    public String nation;
    public String nativePlace;
    public String idNo;
    public String permanentAddress;
    public String homeAddress;
    public String township;
    public String guardian; // 监护人
    public String guardianPhone; // 监护人电话
    public String headTeacher;  // 班主任电话
}
