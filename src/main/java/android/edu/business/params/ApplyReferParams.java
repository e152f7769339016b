/*
 * Request body that bundles a student ID, an apply date as a long, intro text, time and type IDs,
 * and a list of image strings.
 */
package android.edu.business.params;

import java.util.List;

public class ApplyReferParams {

    public String studentID;
    public long applyDate;
    public String intro;
    public String timeId;
    public String typeId;
    public List<String> images;

    /**
     * Stores the given image list reference, so later changes to the caller's list appear here.
     */
    public ApplyReferParams(String studentID, long applyDate, String intro, String timeId, String typeId, List<String> images) {
        this.studentID = studentID;
        this.applyDate = applyDate;
        this.intro = intro;
        this.timeId = timeId;
        this.typeId = typeId;
        this.images = images;
    }
}
