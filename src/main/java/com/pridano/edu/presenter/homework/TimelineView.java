package com.pridano.edu.presenter.homework;

import android.edu.business.domain.TimelineWarning;
import android.edu.business.domain.homework.HomeworkDetails;

import com.pridano.edu.presenter.BaseView;

import java.util.Calendar;
import java.util.List;

/**
 * TimelineView
 */
public interface TimelineView extends BaseView {
    /**
     * 加载系统预警
     */
    void showTimelineWarnings(Calendar date, List<TimelineWarning> entity);

    /**
     * 时间轴
     */
    void showTimeline(Calendar date, List<HomeworkDetails> entity);

    /**
     * 显示错误
     *
     * @param message 错误信息
     */
    void showError(String message);

    /**
     * 显示提示消息
     *
     * @param message 错误信息
     */
    void showToast(String message);
}
