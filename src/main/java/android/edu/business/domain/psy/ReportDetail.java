/*
 * Serializable report view with report and student names, creation time, a flag allowing the
 * detail view, and the form content as FormFlowItem entries.
 */
package android.edu.business.domain.psy;

import java.io.Serializable;
import java.util.List;

/**
 * desc   : 报告详情
 */
public class ReportDetail  implements Serializable{
    public String reportName;
    public String studentName;
    public long createTime;
    public boolean isAllowDetail;//是否允许查看报告详情
    public List<FormFlowItem> auditContent;//表单详情
}
