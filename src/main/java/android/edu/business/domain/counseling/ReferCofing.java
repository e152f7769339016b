/*
 * Serializable booking options: the selectable reservation types and the selectable time slots.
 */
package android.edu.business.domain.counseling;

import java.io.Serializable;
import java.util.List;

/**
 * 预约配置信息
 */
public class ReferCofing implements Serializable {
   public List<ReferReservationType> typeList;//预约类型下拉列表

   public List<ReferTime> timeList;//预约时间下拉列表
}
