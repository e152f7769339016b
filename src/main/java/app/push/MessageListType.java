/*
 * Captures Map<String, String> as a Gson TypeToken so the generic type survives erasure when push
 * extras are parsed.
 */
package app.push;

import java.util.Map;

final class MessageListType extends com.google.gson.reflect.TypeToken<Map<String, String>> {
}
