/*
 * Serializable holder of one homework assignment. It groups the title and content, the subject and
 * teacher, a list of images, the assigned and update timestamps, and a read flag.
 */
package android.edu.business.domain.homework;

import android.edu.business.domain.Teacher;

import java.io.Serializable;
import java.util.List;

public class HomeworkDetails implements Serializable {

    public String homeworkID; // 作业ID
    public String homeworkTitle;    // 作业标题
    public String homeworkContent; // 作业内容
    public Subject subject; // 科目
    public Teacher teacher; // 老师
    public List<HomeworkImage> homeworkImages;    // 图片
    public long time; // 布置时间
    public boolean isReaded; // 是否已读
    public long updateTime; // 更新时间
}
