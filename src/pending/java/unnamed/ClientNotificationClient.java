/*
 * API client for sending notification payloads. It uses one API descriptor built once in the
 * static initializer. submit wraps the payload in a TaggedHolder as the parent of a chain with a
 * single feature step and the enabled flag off, then hands the forked chain to execute.
 */
package unnamed;

import android.content.Context;

public final class ClientNotificationClient extends ApiClientBase {
    public static final AnalyticsHolder API;

    static {
        ByteVariantHandler handler = new ByteVariantHandler((byte) 16);
        ClientBuilder clientBuilder = new ClientBuilder((byte) 2);
        API = new AnalyticsHolder("ClientNotification.API", clientBuilder, handler);
    }


    public ClientNotificationClient(Context context) {
        super(context, API, ApiOptions.NO_OPTIONS, ClientSettings.DEFAULT);
    }

    public final void submit(NotificationPayload payload) {
        ChainBuilder builder = ChainBuilder.create();
        builder.steps = new Feature[]{ComposeContent.CLIENT_NOTIFICATION};
        builder.enabled = false;
        builder.parent = new TaggedHolder(payload, (byte) 29);
        execute(2, builder.fork());
    }
}
