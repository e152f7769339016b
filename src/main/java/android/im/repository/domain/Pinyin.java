/*
 * Base class carrying name spelling data; BaseContact inherits both fields.
 */
package android.im.repository.domain;

import java.io.Serializable;
import java.util.List;

public class Pinyin implements Serializable {

    /** 姓名首部拼音 */
    public List<String> namePinyins;
    /** 姓名首字母 */
    public String namePinyinFirstSpell;
}
