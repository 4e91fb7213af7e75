/*
 * Concrete subclass with no members of its own: its constructor forwards all nine arguments,
 * unchanged and in the same order, to the superclass constructor.
 */
package unnamed;

import android.content.Context;

public final class AdRequestSession extends ads_mobile_sdk.uo {
    public AdRequestSession(Context context, CoroutineScope2 coroutineScope2, RequestSettings requestSettings, ads_mobile_sdk.dj0 adComponents, RequestTracker requestTracker, ads_mobile_sdk.jr0 adRepository, ads_mobile_sdk.qw2 adEnvironment, ads_mobile_sdk.g0 activityTracker, ads_mobile_sdk.z1 adOptions) {
        super(context, coroutineScope2, requestSettings, adComponents, requestTracker, adRepository, adEnvironment, activityTracker, adOptions);
    }
}
