/*
 * Serializable psychology-centre home data: video and chat URLs, booking progress, and lists of
 * news, activities, bookings, history messages and today's slots.
 */
package android.edu.business.domain.counseling;

import java.io.Serializable;
import java.util.List;

/**
 * 心理中心首页
 */

public class Counseling implements Serializable{
    public  String  psychoVideoUrl;//心灵成长视频集锦
    public  String  chatUrl;//聊天室地址
    public  ReferProgress referProcess;//预约进度
    public List<News> infoList;//最新资讯
    public List<PsyActivity> activityList;//心理活动
    public List<ReservationList> referList;//我的预约
    public List<TopMsg> topMsg;//历史消息
    public   List<ReservationToday> todayReferList;//今日预约
}
