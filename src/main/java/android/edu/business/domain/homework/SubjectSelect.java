/*
 * Serializable filter that bundles a start and end time with an array of subject strings.
 */
package android.edu.business.domain.homework;

import java.io.Serializable;

public class SubjectSelect implements Serializable {

    public long startTime;

    public long endTime;

    public String[] subjects;

    /**
     * Stores the given array reference itself, so later changes to the caller's array show here.
     */
    public SubjectSelect(long start, long end, String[] subject) {
        startTime = start;
        endTime = end;
        subjects = subject;
    }
}
