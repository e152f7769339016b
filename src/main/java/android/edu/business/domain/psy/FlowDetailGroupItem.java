/*
 * Serializable detail entry: a title plus the list of FormFlowItem form entries under it.
 */
package android.edu.business.domain.psy;

import java.io.Serializable;
import java.util.List;

/**
 * desc   : 流程详情分组item
 */
public class FlowDetailGroupItem  implements Serializable {
    public String detailTitle;
    public List<FormFlowItem> auditContent;
}
