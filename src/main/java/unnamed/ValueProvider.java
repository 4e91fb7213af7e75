/*
 * Computes a long value from an Android Context through its single get method.
 */
package unnamed;

import android.content.Context;

public interface ValueProvider {

    long get(Context context);
}
