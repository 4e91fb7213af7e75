/*
 * Holds one MD5 MessageDigest created when the class loads, or null when the platform lacks MD5;
 * TAG is the simple name of ss2.
 */
package unnamed;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Md5Digest {
    public static final MessageDigest MD5_DIGEST;
    public static final String TAG = ss2.class.getSimpleName();

    static {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        }
        catch(NoSuchAlgorithmException exception) {
            // Logs only when the debug level is loggable for TAG.
            if(Log.isLoggable(TAG, 3)) {
                Log.d(TAG, "Error while instantiating messageDigest", exception);
            }
            messageDigest = null;
        }
        MD5_DIGEST = messageDigest;
    }
}
