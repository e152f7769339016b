/*
 * Caches a fetched message list before it reaches the callback. It first drops messages that
 * Message.removeIllegalMessages rejects, then keeps only the newest message per sender, sorts the
 * list in place, stores it in ImDatabase, and then stores the profiles attached to those messages.
 * The same response object is returned, with its result list pruned and reordered. Exceptions from
 * the database writes propagate into the stream.
 */
package app.contact.sort;

import android.im.repository.domain.Message;
import android.im.repository.domain.Profile;
import android.network.resty.domain.ListEntity;

import io.reactivex.functions.Function;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MessageSyncMapper implements Function<Response<ListEntity<Message>>, Response<ListEntity<Message>>> {

    final ImRepository repository;
    final String userId;
    final String ownerKey;

    MessageSyncMapper(ImRepository repository, String userId, String ownerKey) {
        this.repository = repository;
        this.userId = userId;
        this.ownerKey = ownerKey;
    }

    /**
     * Opens the user's database even when nothing gets stored, and closes it in finally. An
     * unsuccessful response, or one whose body is not OK, is returned untouched.
     */
    public Response<ListEntity<Message>> cacheMessages(Response<ListEntity<Message>> listEntityResponse) throws Exception {
        ImDatabase database = new ImDatabase(repository.context, userId, ownerKey);
        try {
            if(listEntityResponse != null && listEntityResponse.isSuccessful()) {
                ListEntity<Message> listEntity = listEntityResponse.body();
                if(listEntity != null && listEntity.isOK()) {
                    List<Message> messages = listEntity.result;
                    if(messages != null && !messages.isEmpty()) {
                        Message.removeIllegalMessages(messages);

                        // existingMap holds the newest message seen so far for each sender; every
                        // message that loses to a newer one is collected in illegalMessages.
                        Map<String, Message> existingMap = new HashMap<>();
                        List<Message> illegalMessages = new ArrayList<>();
                        for (Message message : messages) {
                            Message existing = existingMap.get(message.sender);
                            if(existing != null) {
                                // Example: for sender A, dates 10 then 7 drop the 7, and dates 7
                                // then 10 drop the 7. With equal dates, the later entry in the
                                // list is kept.
                                if(existing.date > message.date) {
                                    illegalMessages.add(message);
                                } else {
                                    illegalMessages.add(existing);
                                    existingMap.put(message.sender, message);
                                }
                            } else {
                                existingMap.put(message.sender, message);
                            }
                        }
                        // Pruning happens on the response's own list, so the callback receives the
                        // deduplicated list.
                        messages.removeAll(illegalMessages);
                        // Collections.sort uses the natural ordering of Message, and the sorted
                        // list is the one that is saved and returned.
                        Collections.sort(messages);
                        database.saveMessages(messages);
                        List<Profile> profiles = new ArrayList<>();
                        for (Message message : messages) {
                            Profile profile = message.profile;
                            if(profile != null) {
                                profiles.add(profile);
                            }
                        }
                        if(!profiles.isEmpty()) {
                            // Filtered profiles are replaced by sender in a single transaction.
                            Profile.removeIllegalProfiles(profiles);
                            database.saveProfiles(profiles);
                        }
                    }
                }
            }
        } finally {
            database.close();
        }
        return listEntityResponse;
    }

    @Override
    public Response<ListEntity<Message>> apply(Response<ListEntity<Message>> input) throws Exception {
        return cacheMessages(input);
    }
}
