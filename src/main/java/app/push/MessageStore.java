/*
 * Persists received push messages as one JSON string under key_push in the pushMessages
 * SharedPreferences. An in-memory list is loaded once when the singleton is created, and all later
 * reads come from it. add() skips a message whose studentID matches one already held and rewrites
 * the whole list after each change; clear() empties both memory and storage.
 */
package app.push;

import app.net.client.JsonHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.edu.push.domain.PushMessage;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送消息存储
 *
 */
public class MessageStore {

    private SharedPreferences prefs;
    private List<PushMessage> messages = new ArrayList<>();

    private static volatile MessageStore instance;

    public static synchronized MessageStore getInstance(Context context) {
        if (instance == null) {
            instance = new MessageStore(context);
        }
        return instance;
    }

    private MessageStore(Context context) {
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        prefs = context.getSharedPreferences("pushMessages", Context.MODE_PRIVATE);
        // A missing or empty stored entry gives null, which is replaced with a fresh list so
        // messages is never null.
        List<PushMessage> msgs = getMessages();
        if (msgs == null || msgs.isEmpty()) {
            messages = new ArrayList<>();
        } else {
            messages = msgs;
        }
    }

    public static class StoredMessages {
        /**
         * Wrapping the list lets it be read back with StoredMessages.class instead of a generic
         * list type.
         */
        private List<PushMessage> messages;

        StoredMessages(List<PushMessage> messages) {
            this.messages = messages;
        }
    }

    private List<PushMessage> getMessages() {
        String messages = prefs.getString("key_push", null);
        if (!TextUtils.isEmpty(messages)) {
            StoredMessages msgs = JsonHelper.fromJson(messages, StoredMessages.class);
            if (msgs != null && msgs.messages != null) {
                return msgs.messages;
            }
        }
        return null;
    }

    private void saveMessages() {
        StoredMessages stored = new StoredMessages(messages);
        String jd = JsonHelper.toJson(stored);
        writeToPrefs(jd);
    }

    private void writeToPrefs(String jd) {
        prefs.edit().putString("key_push", jd).apply();
    }

    /**
     * Returns the live list, not a copy; changes made through it are written to storage only when
     * the next add() saves.
     */
    public List<PushMessage> getMessageList() {
        return messages;
    }

    public void add(PushMessage msg) {
        if (msg != null) {
            // Both branches append and save; the empty case simply skips the duplicate scan.
            if (messages.isEmpty()) {
                messages.add(msg);
                saveMessages();
            } else {
                if (!containsMessage(msg)) {
                    messages.add(msg);
                    saveMessages();
                }
            }
        }
    }

    private boolean containsMessage(PushMessage message) {
        for (PushMessage msg : messages) {
            if (isSameStudent(message, msg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A message with a null studentID never matches, so such messages are always appended; e.g.
     * with s1 stored, adding s1 is ignored and adding s2 appends it.
     */
    private boolean isSameStudent(PushMessage message, PushMessage msg) {
        return message.studentID != null && TextUtils.equals(message.studentID, msg.studentID);
    }

    public void clear() {
        messages.clear();
        // getMessages treats the empty string as no data, so the next load starts from an empty
        // list.
        writeToPrefs("");
    }
}
