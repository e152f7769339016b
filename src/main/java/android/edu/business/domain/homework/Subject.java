/*
 * Serializable description of a school subject: its ID, name and abbreviation, plus a theme color
 * kept as a string.
 */
package android.edu.business.domain.homework;

import java.io.Serializable;

public class Subject implements Serializable {

    public String themeColor;    // 色系RGB
    public String subjectID; // 科目ID
    public String subjectName;  // 科目名称
    public String abbreviation; // 科目缩写
}
