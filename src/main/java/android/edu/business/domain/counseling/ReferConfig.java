/*
 * Serializable booking filter setup: type, status, year and month lists, plus the preselected
 * indexes into the years and months lists.
 */
package android.edu.business.domain.counseling;

import java.io.Serializable;
import java.util.List;

public class ReferConfig implements Serializable {

    public List<ReferType> referType;//预约咨询类型集合
    public List<ReferStatus> referStatus;//预约状态固定值集合
    public List<ReferYear> years;//预约咨询年份集合
    public List<ReferMonth> months;//预约咨询月份集合
    public int selectYearIndex;//预约咨询年所在的下标
    public int selectMonthIndex;//预约咨询月所在的下标
}
