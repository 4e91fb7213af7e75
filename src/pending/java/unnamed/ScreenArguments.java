/*
 * Holds a screen's context, a required key, an arguments bundle and callbacks. key.getClass()
 * makes a null key throw NullPointerException at construction.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class ScreenArguments extends IntercomComposeHelpers {
    public ScreenArguments(Context context, String key, Bundle args, Bundle navArgs, ScreenCallbacks callbacks) {
        super();
        key.getClass();
        this.context = context;
        this.key = key;
        this.arguments = args;
        this.callbacks = callbacks;
    }

    public final Bundle arguments;
    public final String key;
    public final Context context;
    public final ScreenCallbacks callbacks;
}
