/*
 * Deletes a sender's cached message row and profile row from the user's database and then closes
 * it. Exceptions are swallowed, and TRUE is returned.
 */
package app.contact.sort;

import java.util.concurrent.Callable;

class ProfileDeleter implements Callable<Boolean> {

    final ImRepository repository;
    final String userId;
    final String ownerKey;
    final String senderId;

    ProfileDeleter(ImRepository repository, String userId, String ownerKey, String senderId) {
        this.repository = repository;
        this.userId = userId;
        this.ownerKey = ownerKey;
        this.senderId = senderId;
    }

    @Override
    public Boolean call() throws Exception {
        ImDatabase database = new ImDatabase(repository.context, userId, ownerKey);
        try {
            // Messages are deleted first; if that call throws, the profile delete does not run.
            database.deleteMessages(senderId);
            database.deleteProfiles(senderId);
        } catch (Exception ignored) {

        } finally {
            database.close();
        }
        return Boolean.TRUE;
    }
}
