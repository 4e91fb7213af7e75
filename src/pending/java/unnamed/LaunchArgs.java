/*
 * Holder for a launch request: a context, a required name, and two bundles for arguments and
 * extras, all fixed at construction.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class LaunchArgs extends IntercomComposeHelpers {
    public final Bundle arguments;
    public final Context context;
    public final Bundle extras;
    public final String name;

    public LaunchArgs(Context context, String str, Bundle bundle, Bundle bundle2) {
        // getClass() throws NullPointerException for a null name; context and the two bundles are
        // stored without a check.
        str.getClass();
        this.context = context;
        this.name = str;
        this.arguments = bundle;
        this.extras = bundle2;
    }
}
