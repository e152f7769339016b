/*
 * Serializable sickness option with a type code and name fixed at construction.
 */
package android.edu.business.domain.leave;

import java.io.Serializable;

public class LeaveSick implements Serializable {

    /**
     * The only mutable field, left false by the constructor until set.
     */
    public boolean isSelect;
    public final int sickType;
    public final String sickName;

    public LeaveSick(int sickType, String sickName) {
        this.sickType = sickType;
        this.sickName = sickName;
    }
}
