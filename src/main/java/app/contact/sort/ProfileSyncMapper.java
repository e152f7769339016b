/*
 * Caches fetched profiles before the callback sees them. When the response is successful and its
 * body reports OK, profiles rejected by Profile.removeIllegalProfiles are removed from the list in
 * place, and the rest are replaced by sender in the user's ImDatabase. The same response object is
 * returned in every case.
 */
package app.contact.sort;

import android.im.repository.domain.Profile;
import android.network.resty.domain.ListEntity;

import io.reactivex.functions.Function;

import retrofit2.Response;

import java.util.List;

class ProfileSyncMapper implements Function<Response<ListEntity<Profile>>, Response<ListEntity<Profile>>> {

    final ImRepository repository;
    final String userId;
    final String ownerKey;

    ProfileSyncMapper(ImRepository repository, String userId, String ownerKey) {
        this.repository = repository;
        this.userId = userId;
        this.ownerKey = ownerKey;
    }

    public Response<ListEntity<Profile>> cacheProfiles(Response<ListEntity<Profile>> listEntityResponse) throws Exception {
        // The database is opened even when nothing is stored, and it is closed in finally.
        ImDatabase database = new ImDatabase(repository.context, userId, ownerKey);
        try {
            if(listEntityResponse != null && listEntityResponse.isSuccessful()) {
                ListEntity<Profile> listEntity = listEntityResponse.body();
                if(listEntity != null && listEntity.isOK()) {
                    List<Profile> profiles = listEntity.result;
                    if(profiles != null && !profiles.isEmpty()) {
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
    public Response<ListEntity<Profile>> apply(Response<ListEntity<Profile>> input) throws Exception {
        return cacheProfiles(input);
    }
}
