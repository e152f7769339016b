/*
 * Reads the cached profiles for a list of contact ids from the user's database. It returns an
 * empty list when nothing matches or when an exception occurs.
 */
package app.contact.sort;

import android.im.repository.domain.Profile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ProfileLoader implements Callable<List<Profile>> {

    final ImRepository repository;
    final String userId;
    final String ownerKey;
    /**
     * Raw List: copying into a String[] needs every element to be a String, or the resulting
     * ArrayStoreException is swallowed and the result is empty.
     */
    final List contactIds;

    ProfileLoader(ImRepository repository, String userId, String ownerKey, List contactIds) {
        this.repository = repository;
        this.userId = userId;
        this.ownerKey = ownerKey;
        this.contactIds = contactIds;
    }

    @Override
    public List<Profile> call() throws Exception {
        List<Profile> profiles = new ArrayList<>();
        ImDatabase database = new ImDatabase(repository.context, userId, ownerKey);
        try {
            String[] ids = new String[contactIds.size()];
            contactIds.toArray(ids);
            List<Profile> cachedProfile = database.queryProfiles(ids);
            if(cachedProfile != null && !cachedProfile.isEmpty()) {
                profiles.addAll(cachedProfile);
            }
        } catch (Exception ignored) {

        } finally {
            database.close();
        }
        return profiles;
    }
}
