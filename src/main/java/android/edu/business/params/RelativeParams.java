/*
 * Serializable request body with a target ID and a yes or no approval decision.
 */
package android.edu.business.params;

import java.io.Serializable;

public class RelativeParams implements Serializable{

    public String id;

    public boolean approval; //是否同意

    /**
     * Takes the approval flag first, then the ID.
     */
    public RelativeParams(boolean approval, String id) {
        this.approval = approval;
        this.id = id;
    }
}
