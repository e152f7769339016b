/*
 * Gson type token for a map from strings to string values.
 */
package app.push2;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class StringMapTypeToken extends TypeToken<Map<String, String>> {
}
