package android.edu.business.domain.psy;

import java.io.Serializable;

/**
 * desc   : 档案报告
 */
public class ArchiveReport  implements Serializable {
    public long createTime;//创建时间
    public String reportName;//报告名称
    /**
     * reportID is a String, so compare IDs with equals, not ==.
     */
    public String reportID;//报告ID
}
