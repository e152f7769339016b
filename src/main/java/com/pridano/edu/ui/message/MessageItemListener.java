/*
 * A single callback type that the message adapter hands to every holder. It combines the listeners
 * of the attendance, class, homework, score and psychological holders, the header grid's item
 * click and Trigger, so that one object can serve every message kind.
 */
package com.pridano.edu.ui.message;

import com.pridano.edu.adapter.Trigger;
import com.pridano.edu.ui.message.attendance.AttendanceMsgHolder;
import com.pridano.edu.ui.message.attendance.HeaderGridViewAdapter;
import com.pridano.edu.ui.message.clazz.ClazzMsgHolder;
import com.pridano.edu.ui.message.homework.HomeworkMsgHolder;
import com.pridano.edu.ui.message.psy.PsychologicalMsgHolder;
import com.pridano.edu.ui.message.score.ScoreMsgHolder;

public interface MessageItemListener extends AttendanceMsgHolder.MsgSelectListener,
		ClazzMsgHolder.Listener, HomeworkMsgHolder.Listener, HeaderGridViewAdapter.ItemClickListener, ScoreMsgHolder.UrlCallback, PsychologicalMsgHolder.UrlClickListener, Trigger {
}
