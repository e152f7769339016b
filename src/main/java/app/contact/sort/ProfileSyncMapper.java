package app.contact.sort;

import android.im.repository.domain.Profile;
import android.network.resty.domain.ListEntity;

import c.a.d.e_2;

import g.v;

import java.util.List;

/**
 * Stream step that stores the profiles from a getMessageInfo response and returns the response
 * unchanged.
 */
class ProfileSyncMapper implements e_2<v<ListEntity<Profile>>, v<ListEntity<Profile>>> {

    final ImRepository repository;
    final String userId;
    final String ownerKey;

    ProfileSyncMapper(ImRepository repository, String userId, String ownerKey) {
        this.repository = repository;
        this.userId = userId;
        this.ownerKey = ownerKey;
    }

    public v<ListEntity<Profile>> cacheProfiles(v<ListEntity<Profile>> listEntityResponse) throws Exception {
        ImDatabase database = new ImDatabase(repository.context, userId, ownerKey);
        try {
            if(listEntityResponse != null && listEntityResponse.Av()) {
                ListEntity<Profile> listEntity = listEntityResponse.rb();
                if(listEntity != null && listEntity.isOK()) {
                    List<Profile> profiles = listEntity.result;
                    if(profiles != null && !profiles.isEmpty()) {
                        // Database errors are not caught here, so they propagate out of apply.
                        // ProfileLoader, by contrast, swallows them.
                        Profile.removeIllegalProfiles(profiles);
                        database.saveProfiles(profiles);
                    }
                }
            }
        } finally {
            database.close();
        }
        return listEntityResponse;
    }

    @Override
    public v<ListEntity<Profile>> apply(v<ListEntity<Profile>> input) throws Exception {
        return cacheProfiles(input);
    }
}
