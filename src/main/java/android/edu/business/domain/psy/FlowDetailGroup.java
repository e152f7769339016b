/*
 * Serializable group that joins one FlowCountData summary with a list of FlowDetailGroupItem
 * details.
 */
package android.edu.business.domain.psy;

import java.io.Serializable;
import java.util.List;

/**
 * desc   : 流程详情分组
 */
public class FlowDetailGroup implements Serializable {
    public FlowCountData countData;
    public List<FlowDetailGroupItem> details;
}
