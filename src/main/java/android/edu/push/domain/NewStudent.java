/*
 * Holds a Serializable record of a student's newStudentID, name, avatar, gender, inviter and
 * relationship, carried as newStudentParams.
 */
package android.edu.push.domain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serial version is computed from the class shape, and
 * adding or removing a field changes it.
 */
public class NewStudent implements Serializable {

	public String newStudentID;
	public String name;
	public String avatar;
	public int gender;
	public String inviter;
	public String relationship;
}
