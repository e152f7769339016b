/*
 * Request body carrying an approval decision, the target ID and a reason string, all set by one
 * constructor.
 */
package android.edu.business.params;

public class ReviewApprovalParams {
    public boolean approval;

    public String id;

    public String reason;

    public ReviewApprovalParams(boolean approval, String id,String reason) {
        this.approval = approval;
        this.id = id;
        this.reason = reason;
    }
}
