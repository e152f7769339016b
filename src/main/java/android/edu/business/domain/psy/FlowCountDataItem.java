/*
 * One title and value pair, both strings, inside a FlowCountData list.
 */
package android.edu.business.domain.psy;

import java.io.Serializable;

/**
 * desc   : 流程条目信息
 */
public class FlowCountDataItem implements Serializable {
    public String dataTitle;
    public String dataValue;
}
