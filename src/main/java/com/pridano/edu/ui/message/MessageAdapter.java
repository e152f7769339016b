/*
 * Recycler adapter for one tab of messages. Raw AttendanceMsg objects are collected through
 * addMessages or replaceMessages. The onDataChanged override turns each of them into a list item
 * whose kind depends on requestType. Each item reports a view type, which picks the holder class
 * at creation and the bind call later; types outside 1 to 8 fall back to the base adapter's
 * createViewHolder and bindViewHolder. The listener, students and studentId set here are passed on
 * to holders and item factories.
 */
package com.pridano.edu.ui.message;

import android.content.Context;
import android.edu.business.domain.Student;
import android.edu.business.domain.msg.AttendanceMsg;
import android.view.ViewGroup;

import com.pridano.edu.adapter.DelayedAdapter;
import com.pridano.edu.adapter.item.ViewTyped;
import com.pridano.edu.ui.message.attendance.AttendanceItem;
import com.pridano.edu.ui.message.attendance.AttendanceMsgHolder;
import com.pridano.edu.ui.message.clazz.ClazzMsgHolder;
import com.pridano.edu.ui.message.clazz.ClazzMsgItem;
import com.pridano.edu.ui.message.homework.HomeworkMsgHolder;
import com.pridano.edu.ui.message.homework.HomeworkMsgItem;
import com.pridano.edu.ui.message.psy.PsychologicalMsgHolder;
import com.pridano.edu.ui.message.psy.PsychologicalMsgItem;
import com.pridano.edu.ui.message.psy.PsychologicalReportMsgHolder;
import com.pridano.edu.ui.message.psy.PsychologicalReportMsgItem;
import com.pridano.edu.ui.message.quality.QualityMsgHolder;
import com.pridano.edu.ui.message.quality.QualityMsgItem;
import com.pridano.edu.ui.message.school.SchoolMsgHolder;
import com.pridano.edu.ui.message.school.SchoolMsgItem;
import com.pridano.edu.ui.message.score.ScoreMsgHolder;
import com.pridano.edu.ui.message.score.ScoreMsgItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MessageAdapter extends DelayedAdapter {

	/**
	 * Raw messages waiting to become items. The list grows with addMessages and is emptied only by
	 * replaceMessages.
	 */
	private final List<AttendanceMsg> messages = new ArrayList<>();

	/**
	 * Selects the item factory in onDataChanged. Values 0 to 7 are mapped, and any other value
	 * adds no items.
	 */
	private int requestType;
	private String studentId;
	private List<Student> students;
	/**
	 * Each holder receives the listener value current at its creation, so set it before holders
	 * are made.
	 */
	private MessageItemListener listener;

	@Override
	public int getItemCount() {
		return getItemCount2();
	}

	@Override
	public int getItemViewType(int position) {
		// With no items, the base class's type is used. Otherwise every item must implement
		// ViewTyped, because the cast throws ClassCastException on any other item.
		return getItems().isEmpty() ? super.getItemViewType(position) : ((ViewTyped) getItems().get(position)).getViewType();
	}

	@Override
	public BaseHolder onCreateViewHolder(ViewGroup group, int viewType) {
		// Types 1 to 8 each create a dedicated holder wired to the listener; any other value goes
		// to the base adapter's factory.
		switch (viewType) {
			case 1:
				return AttendanceMsgHolder.create(group, listener);
			case 2:
				return ClazzMsgHolder.create(group, listener);
			case 3:
				return HomeworkMsgHolder.create(group, listener);
			case 4:
				return SchoolMsgHolder.create(group, listener);
			case 5:
				return ScoreMsgHolder.create(group, listener);
			case 6:
				return QualityMsgHolder.create(group, listener);
			case 7:
				return PsychologicalMsgHolder.create(group, listener);
			case 8:
				return PsychologicalReportMsgHolder.create(group, listener);
		}
		return createViewHolder(group, viewType, listener);
	}

	@Override
	public void onBindViewHolder(BaseHolder holder, int position) {
		ViewTyped item = (ViewTyped) getItems().get(position);
		// The switch uses the holder's type rather than the item's; RecyclerView created this
		// holder for the type getItemViewType gave at this position, so the two agree.
		switch (holder.getItemViewType()) {
			default:
				bindViewHolder(holder, item);
				break;
			case 1:
			case 2:
			case 3:
			case 5:
			case 6:
			case 7:
			case 8:
				holder.bind(item);
				break;
			// Type 4 needs the SchoolMsgHolder-specific bind, so the item at that position must be
			// a SchoolMsgItem or the cast fails.
			case 4:
				((SchoolMsgHolder) holder).bind((SchoolMsgItem) item);
				break;
		}
	}

	/**
	 * Appends to the stored messages and keeps earlier pages; a null list counts as empty and adds
	 * nothing. Items are not built here, only in onDataChanged.
	 */
	public void addMessages(List<AttendanceMsg> messages) {
		if (messages == null) {
			messages = Collections.emptyList();
		}
		this.messages.addAll(messages);
	}

	/**
	 * Stores the list reference itself, not a copy; the item factories read it at the next
	 * onDataChanged.
	 */
	public void setStudents(List<Student> students) {
		this.students = students;
	}

	public void setListener(MessageItemListener listener) {
		this.listener = listener;
	}

	/**
	 * Drops every earlier message before adding the new ones; the pager fragment uses this when a
	 * page with start 0 arrives.
	 */
	public void replaceMessages(List<AttendanceMsg> messages) {
		this.messages.clear();
		addMessages(messages);
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	/**
	 * Passed only to the homework, score and both psychological item factories; the other
	 * factories do not receive it.
	 */
	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public MessageAdapter(Context context) {
		super(context);
	}

	// Builds one list item per message, in the form matching the request type.
	@Override
	public void onDataChanged() {
		final Iterator iterator = messages.iterator();
		while (iterator.hasNext()) {
			AttendanceMsg msg = (AttendanceMsg) iterator.next();
			if (msg == null) {
				continue;
			}
			// Each non-null message gets exactly one item. For example, requestType 3 with two
			// messages adds two HomeworkMsgItems built with studentId, and requestType 9 adds
			// none.
			switch (requestType) {
				default:
					continue;
				case 0:
					addItem(AttendanceItem.create(msg, students));
					continue;
				case 1:
					addItem(ClazzMsgItem.create(msg, students));
					continue;
				case 2:
					addItem(SchoolMsgItem.create(msg, students));
					continue;
				case 3:
					addItem(HomeworkMsgItem.create(msg, studentId, students));
					continue;
				case 4:
					addItem(ScoreMsgItem.create(msg, studentId, students));
					continue;
				case 5:
					// Quality items get only the message, with no student id or students.
					addItem(QualityMsgItem.create(msg));
					continue;
				case 6:
					addItem(PsychologicalMsgItem.create(msg, studentId, students));
					continue;
				case 7:
					addItem(PsychologicalReportMsgItem.create(msg, studentId, students));
					continue;
			}
		}
	}

}
