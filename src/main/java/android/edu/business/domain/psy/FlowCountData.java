/*
 * Serializable titled group of FlowCountDataItem title and value pairs.
 */
package android.edu.business.domain.psy;

import java.io.Serializable;
import java.util.List;

/**
 * desc   : 流程信息
 */
public class FlowCountData implements Serializable {
    public String title;
    public List<FlowCountDataItem> datas;
}
