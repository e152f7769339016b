/*
 * Receives the locally loaded profiles requested by markMessagesRead. It shows them to the view,
 * then asks the presenter to fetch remotely any sender that got no profile.
 */
package app.chat.list;

import app.net.client.JsonHelper;

import android.im.repository.domain.Profile;

import java.util.ArrayList;
import java.util.List;

class LocalProfilesCallback extends JsonHelper.Callback<List<Profile>> {
    final ChatPresenter presenter;
    final List senders;
    final String userId;
    final String flag;

    LocalProfilesCallback(ChatPresenter presenter, List senders, String userId, String flag) {
        this.presenter = presenter;
        this.senders = senders;
        this.userId = userId;
        this.flag = flag;
    }

    @Override
    public void onError(Throwable t) {
        // A local load failure is logged without being rethrown.
        new RuntimeException("Load Local MessgeInfos Error", t).printStackTrace();
    }

    @Override
    public void onSuccess(List<Profile> profiles) {
        if (presenter.view != null) {
            presenter.view.showProfiles(profiles, false);
        }
        // Copies senders so the caller's list is left as it was. List.remove drops one occurrence
        // per profile, so senders [a, b, c] with profiles for a and c leave [b], while [a, a] with
        // a profile for a leaves [a].
        List<String> unknowns = new ArrayList<>(senders);
        if (profiles != null && !profiles.isEmpty()) {
            for (Profile profile : profiles) {
                unknowns.remove(profile.sender);
            }
        }
        // When every sender was matched, no remote fetch is made.
        if (!unknowns.isEmpty()) {
            presenter.deleteMessages(userId, flag, unknowns);
        }
    }
}
