/*
 * Sorts a mixed list of contact names by pinyin with ContactPinyinSorter, then feeds the list to
 * ContactListAdapter. It checks both the sorted order, with each contact's first letter, and the
 * row types the adapter builds from that order.
 */
package app.contact.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.im.repository.domain.BaseContact;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.contact.sort.ContactPinyinSorter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactGroupingTest {

    private static BaseContact contact(String name) {
        BaseContact c = new BaseContact();
        c.nickName = name;
        return c;
    }

    /**
     * Joins each nick name with its first-letter field; a contact without a letter prints as null.
     */
    private static String names(List<BaseContact> contacts) {
        StringBuilder s = new StringBuilder();
        for (BaseContact c : contacts) {
            s.append(c.nickName).append(c.namePinyinFirstSpell).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void contactsSortByPinyinAndTheListGetsOneHeaderPerLetter() {
        List<BaseContact> contacts = new ArrayList<>();
        contacts.add(contact("张伟"));
        contacts.add(contact("李娜"));
        contacts.add(contact("Amy"));
        contacts.add(contact("刘洋"));
        // An empty name has no pinyin, so its letter field stays null.
        contacts.add(contact(""));
        contacts.add(contact("赵"));
        Application app = RuntimeEnvironment.getApplication();
        ContactPinyinSorter.sortContacts(app, contacts);
        // LINA < LIUYANG by letters; ZHANG < ZHAO; a name without pinyin goes last
        assertEquals("AmyA 李娜L 刘洋L 张伟Z 赵Z null", names(contacts));

        ContactListAdapter adapter = new ContactListAdapter(app);
        adapter.setContacts(contacts);
        adapter.notifyDataSetChanged();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            // Type 2 rows are letter headers and are read back as their text; every other row is
            // written as its type number.
            rows.append(type == 2 ? ((BaseContactAdapter.LetterItem) adapter.items.get(i)).getText() : String.valueOf(type)).append(' ');
        }
        // search row, then a letter header before each run of contacts with the same letter
        assertEquals("6 A 3 L 3 3 Z 3 3 null 3", rows.toString().trim());
    }
}
