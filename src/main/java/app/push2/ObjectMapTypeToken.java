/*
 * Gson type token for a map from strings to arbitrary JSON values.
 */
package app.push2;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class ObjectMapTypeToken extends TypeToken<Map<String, Object>> {
}
