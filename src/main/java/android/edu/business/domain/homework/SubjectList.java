/*
 * Serializable pairing of one subject with its teacher and an event date stored as a long.
 */
package android.edu.business.domain.homework;

import android.edu.business.domain.Teacher;

import java.io.Serializable;

public class SubjectList implements Serializable {
    public Subject subject;
    public Teacher teacher;
    public long eventDate;

}
