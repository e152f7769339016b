/*
 * Generic holder pairing one value, in the field named student, with a selected flag.
 */
package android.edu.business.domain;

/**
 * 用于单选某个常量
 */
public class SingleSelect<T> {
    public T student;
    public boolean isSelect;

    public SingleSelect() {

    }

    public SingleSelect(T student, boolean isSelect) {
        this.student = student;
        this.isSelect = isSelect;
    }
}
