/*
 * Bundles a context, a key, navigation arguments and a result listener into immutable fields,
 * after running the parent's no-argument constructor. The extras bundle accepted by the
 * constructor is not kept.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class ScreenLaunchRequest extends IntercomComposeHelpers {
    public final Context context;
    public final String key;
    public final Bundle navArgs;
    public final ListenerEntry onSendResult;

    public ScreenLaunchRequest(Context context, String key, Bundle navArgs, Bundle extras, ListenerEntry onSendResult) {
        super();
        this.context = context;
        this.key = key;
        this.navArgs = navArgs;
        this.onSendResult = onSendResult;
    }
}
