/*
 * Serializable form entry with a type code, title, text, images and a nested FlowDetailGroup; that
 * group's items hold FormFlowItem lists again, so the structure can nest recursively.
 */
package android.edu.business.domain.psy;

import android.edu.business.domain.Image;

import java.io.Serializable;
import java.util.List;

/**
 * desc   : 表单流程item
 */
public class FormFlowItem  implements Serializable {
    public int type;//类型
    public String title;
    public String text;
    public List<Image> images;//图片
    public FlowDetailGroup detailGroup;
}
