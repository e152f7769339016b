/*
 * Serializable application part of a booking detail: school, service type, images, question text,
 * status and creation timestamp.
 */
package android.edu.business.domain.counseling;

import android.edu.business.domain.Image;

import java.io.Serializable;
import java.util.List;

/**
 * 预约详情的申请信息
 */
public class PsychoRefer implements Serializable {

    public String schoolName;//申请预约的学校名称
    public String typeName;//预约类型名称，即服务类型
    public List<Image> images;//预约问题图片
    public String intro;//预约问题
    public int status;//预约状态，同列表
    public long createTime;//预约申请的时间，客户端实现字符串时间格式化
}
