/*
 * Orders contacts by their lists of pinyin name segments, compared one segment at a time and
 * ignoring case. Contacts with missing or empty names sort after contacts that have names.
 */
package app.contact.sort;

import android.im.repository.domain.BaseContact;
import android.text.TextUtils;

import java.util.Comparator;
import java.util.List;

/**
 * 按姓名拼音比较联系人
 */
final class ContactNameComparator implements Comparator<BaseContact> {

    @Override
    public int compare(BaseContact c1, BaseContact c2) {
        List<String> names1 = c1.namePinyins;
        // A c1 with no pinyins sorts after c2, and two contacts that both lack pinyins compare
        // equal.
        if(names1 == null || names1.isEmpty()) {
            // 如果c1没有姓名，那么排在c2后面
            return (c2.namePinyins == null || c2.namePinyins.isEmpty()) ? 0 : 1;
        }

        List<String> names2 = c2.namePinyins;
        if(names2 == null || names2.isEmpty()) {
            return -1;
        }

        int minSize = Math.min(c1.namePinyins.size(), c2.namePinyins.size());
        String name1, name2;
        for (int i = 0; i < minSize; i++) {
            name1 = c1.namePinyins.get(i);
            name2 = c2.namePinyins.get(i);
            // An empty segment in c1 is checked before c2's segment, so c1 sorts later even when
            // c2's segment is also empty.
            if(TextUtils.isEmpty(name1)) {
                return 1;
            } else if(TextUtils.isEmpty(name2)) {
                return -1;
            } else {
                // 忽略大小写进行排序
                int result = name1.compareToIgnoreCase(name2);
                if(result != 0) {
                    return result;
                }
            }
        }

        // When every shared segment ties, the shorter list sorts first: ["li","ming"] against
        // ["li"] ties on "li", and c2 is the shorter list, so the result is -1.
        if(c1.namePinyins.size() == c2.namePinyins.size()) {
            return 0;
        } else if(c1.namePinyins.size() == minSize) {
            return 1;
        } else {
            return -1;
        }
    }
}
