/*
 * Fills each contact's pinyin fields from its nickname and sorts the list in place, returning the
 * same list object.
 */
package app.contact.sort;

import android.content.Context;
import android.im.repository.domain.BaseContact;
import android.text.TextUtils;

import app.contact.config.AppConfigManager;
import app.pinyin.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ContactPinyinSorter {
    public static List<BaseContact> sortContacts(Context context, List<BaseContact> contacts) {
        // Runs before the empty check, so even a null or empty list updates the global PinyinUtils
        // config.
        PinyinUtils.setConfig(AppConfigManager.getInstance(context).getConfig());
        if (contacts == null || contacts.isEmpty())
            return contacts;

        // Entries must be non-null; contacts with an empty nickname keep their old pinyin fields.
        for (BaseContact contact : contacts) {
            String nickName = contact.nickName;
            if (TextUtils.isEmpty(nickName))
                continue;

            String namePinyin = PinyinUtils.toPinyin(nickName, "");

            List<String> namePinyins = new ArrayList<>();
            if (!TextUtils.isEmpty(namePinyin)) {
                char[] chars = namePinyin.toCharArray();
                for (char ch : chars) {
                    namePinyins.add(String.valueOf(ch));
                }
            }

            // One string per pinyin character: if toPinyin returned zhang, this would be z, h, a,
            // n, g and the first spell Z.
            contact.namePinyins = namePinyins;

            String firstSpell = "";
            if (!namePinyins.isEmpty()) {
                String first = namePinyins.get(0);
                if (!TextUtils.isEmpty(first)) {
                    firstSpell = first.substring(0, 1).toUpperCase(Locale.getDefault());
                }
            }
            contact.namePinyinFirstSpell = firstSpell;
        }
        // Sorting in place needs a mutable list; an immutable one throws
        // UnsupportedOperationException.
        Collections.sort(contacts, new ContactNameComparator());
        return contacts;
    }
}
