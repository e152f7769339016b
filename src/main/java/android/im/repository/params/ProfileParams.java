/*
 * Carries a list of sender strings; the constructor stores the given list reference as is, without
 * copying.
 */
package android.im.repository.params;

import java.util.List;

public class ProfileParams {
    public List<String> senders;

    public ProfileParams(List<String> senderList) {
        this.senders = senderList;
    }
}
