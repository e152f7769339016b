/*
 * View contract for showing one contact or an error text.
 */
package im.presenter;

import android.im.repository.domain.Contact;

public interface ContactView extends BaseView {
    void showContact(Contact contact);
    void showContactError(String msg);
}
