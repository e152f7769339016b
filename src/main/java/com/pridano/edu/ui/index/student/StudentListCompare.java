/*
 * Wraps a student list and a selection flag as one index-list entry with span 1 and view type 7.
 * Two entries are equal only when their lists match pair by pair through Student.areContentEqual
 * and this entry is not selected.
 */
package com.pridano.edu.ui.index.student;

import android.edu.business.domain.ContentComparable;
import android.edu.business.domain.Student;

import com.pridano.edu.domain.ItemCompare;
import com.pridano.edu.util.ListUtil;

import java.util.List;

public class StudentListCompare implements ItemCompare {

    final List<Student> students;

    final Student student;

    private boolean selected;

    public StudentListCompare(List<Student> students, Student student, boolean selected) {
        this.students = students;
        this.student = student;
        this.selected = selected;
    }

    @Override
    public boolean areContentEqual(ContentComparable comparable) {
        if (comparable instanceof StudentListCompare) {
            StudentListCompare item = (StudentListCompare) comparable;
            int listSize = ListUtil.sizeOf(students);
            if (listSize == ListUtil.sizeOf(item.students)) {
                for (int i = 0; i < listSize; i++) {
                    if (!students.get(i).areContentEqual(item.students.get(i))) {
                        return false;
                    }
                }
                return !selected;
            }
        }
        return false;
    }

    @Override
    public int getSpanCol() {
        return 1;
    }

    @Override
    public int getViewType() {
        return 7;
    }
}
