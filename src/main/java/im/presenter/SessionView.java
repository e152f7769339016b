/*
 * View contract for showing a contacts list or an error message.
 */
package im.presenter;

import android.im.repository.domain.BaseContact;

import java.util.List;

public interface SessionView extends BaseView {

    void showErrorMessage(String message);

    void showContacts(List<BaseContact> contacts);
}
