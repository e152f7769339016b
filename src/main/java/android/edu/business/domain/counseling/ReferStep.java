/*
 * Serializable booking step with a name and a description.
 */
package android.edu.business.domain.counseling;

import java.io.Serializable;

/**
 * 预约步骤
 */
public class ReferStep implements Serializable {
    public String stepName;//步骤名称
    public String  stepDes;//步骤描述
}
