/*
 * Client that submits one kind of request through the GoogleApi call machinery. The static block
 * builds three API descriptors, each from a name, a ClientSettings variant and a handler.
 */
package unnamed;

import android.content.Context;

public final class MessagingApiClient extends GoogleApi implements ApiInterface {

   public static final AnalyticsHolder telemetryApi;
   public static final AnalyticsHolder blockstoreApi;
   public static final AnalyticsHolder messagingApi;

   static {
      ByteVariantHandler handler1 = new ByteVariantHandler((byte)16);
      ClientSettings settings1 = new ClientSettings((byte)0);
      telemetryApi = new AnalyticsHolder("ClientTelemetry.API", settings1, handler1);
      ByteVariantHandler handler2 = new ByteVariantHandler((byte)16);
      ClientSettings settings2 = new ClientSettings((byte)4);
      blockstoreApi = new AnalyticsHolder("Blockstore.API", settings2, handler2);
      ByteVariantHandler handler3 = new ByteVariantHandler((byte)16);
      ClientSettings settings3 = new ClientSettings((byte)1);
      messagingApi = new AnalyticsHolder("CloudMessaging.API", settings3, handler3);
   }

   public TaskRegistry submitRequest(ProtoPayload data) {
      ChainBuilder chainBuilder = ChainBuilder.builder();
      Feature[] featureArray = new Feature[]{ComposeContent.feature};
      chainBuilder.features = featureArray;
      // The call declares one required feature and turns off automatic resolution of missing
      // features; the payload is wrapped as the execute action and submitted through doCall with
      // 2.
      chainBuilder.autoResolveMissingFeatures = false;
      chainBuilder.execute = new MultiRoleHolder(data, (byte)24);
      return this.doCall(2, chainBuilder.build());
   }

   public MessagingApiClient(Context context, AnalyticsHolder key, ApiOptions options, ApiContext factory) {
      super(context, key, options, factory);
   }
}
