/*
 * Pairs a Context with a string key per instance, while the static HashMap is one map shared by
 * every instance.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ResourceCache2 {
    public static final HashMap cache = new HashMap();
    public final Context context;
    public final String key;

    public ResourceCache2(Context context, String key) {
        this.context = context;
        this.key = key;
    }

}
