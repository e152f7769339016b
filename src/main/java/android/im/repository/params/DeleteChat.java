/*
 * Holds one public sender string, stored as given by the constructor.
 */
package android.im.repository.params;

public class DeleteChat {
    public String sender;

    public DeleteChat(String sender) {
        this.sender = sender;
    }
}
