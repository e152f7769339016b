/*
 * Serializable booking-application result that carries only the new booking's id.
 */
package android.edu.business.domain.counseling;

import java.io.Serializable;

/**
 * 预约申请结果对象
 */
public class ReferApply implements Serializable {
    public String id;
}
