/*
 * Holds a push token with its app version and timestamp, stored as a JSON object under the keys
 * token, appVersion and timestamp.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushToken {
    public final String appVersion;
    public final long timestamp;
    public final String token;

    public PushToken(String token, String appVersion, long timestamp) {
        this.token = token;
        this.appVersion = appVersion;
        this.timestamp = timestamp;
    }

    public static PushToken decodeToken(String value) {
        // Null or empty input yields null rather than a token.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // A leading brace selects the JSON form; a missing key or malformed JSON is logged and
        // yields null instead of throwing.
        if (value.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(value);
                return new PushToken(json.getString("token"), json.getString("appVersion"), json.getLong("timestamp"));
            } catch (JSONException e) {
                io.sentry.android.core.w1.e("FirebaseMessaging", "Failed to parse token: " + e);
                return null;
            }
        }
        // Older entries hold the bare token without metadata
        return new PushToken(value, null, 0L);
    }

    /**
     * Inverse of the JSON branch of decodeToken; if JSONObject rejects a value it logs and returns
     * null, so callers must handle a null string.
     */
    public static String encodeToken(String token, long timestamp, String appVersion) {
        try {
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("appVersion", appVersion);
            json.put("timestamp", timestamp);
            return json.toString();
        } catch (JSONException e) {
            io.sentry.android.core.w1.e("FirebaseMessaging", "Failed to encode token: " + e);
            return null;
        }
    }
}
