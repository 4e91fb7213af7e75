/*
 * Builds a Google Play services API client and exposes one call that fetches app set ID info as a
 * Task. Every instance passes the shared static API descriptor, named "AppSet.API", to the base
 * class. getAppSetIdInfo first checks service availability and otherwise submits a call that names
 * a required feature and a callback bound to this client.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AppSetClient extends ApiClientBase implements ApiContract {
    public static final AnalyticsHolder API;

    static {
        ByteVariantHandler serializer = new ByteVariantHandler((byte) 16);
        ClientFactory clientFactory = new ClientFactory((byte) 3);
        API = new AnalyticsHolder("AppSet.API", clientFactory, serializer);
    }

    public AppSetClient(Context context, AvailabilityChecker availability) {
        super(context, API,
                SettingsDefaults.DEFAULT,
                ClientOptions.NONE);
        this.context = context;
        this.availability = availability;
    }

    public final Context context;
    public final AvailabilityChecker availability;

    @Override
    public final Task getAppSetIdInfo() {
        int availabilityCode = availability.checkAvailability(context, 212800000);
        // Any nonzero code ends the call here with status code 17, so no request is built or
        // submitted.
        if (availabilityCode != 0) {
            return TaskFileUtils.failedTask(new ApiException(new Status(17, null, null, null)));
        }

        ChainBuilder builder = ChainBuilder.create();
        builder.steps = new Feature[]{IconSets.APPSET_FEATURE};
        builder.parent = new ClientCallback(this);
        builder.enabled = false;
        builder.separator = '\u6bd1';
        return submitCall(0, builder.fork());
    }
}
