/*
 * Builds request and response events tagged with a per-request metrics id, and passes events to an
 * optional handler. metricsId stores a random id in the request attributes on first use and
 * returns the stored one afterwards. forRequest and forResponse both read it, so events built from
 * the same attributes object share an id.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class MetricsHelper {

   public static final Engine responseTimePlugin;

   static {
      TimeUnitHolder config = TimeUnitHolder.INSTANCE;
      ActionFunction3 body = new ActionFunction3((byte)7);
      responseTimePlugin = new Engine("ResponseTimePlugin", config, body);
      metricsFactory = new ActionFunction3((byte)8);
   }

   public static final void notifyHandler(RequestHolder holder, EventRecord event) {
      // The config is cast to HandlerHolder; a null handler means nothing is invoked.
      Function1 handler = ((HandlerHolder)holder.config).handler;
      if (handler != null) {
         handler.invoke(event);
      }
   }

   public static final String metricsId(RequestAttributes request) {
      MetricsTypeHolder typeHolder = NullableTypes.classOf(String.class);
      ReflectTypeRef reflectTypeRef1 = null;

      ReflectTypeRef reflectTypeRef2;
      try {
         // If resolving the reflective type throws, the key is built with a null type reference
         // instead of failing.
         reflectTypeRef2 = NullableTypes.typeOf(String.class);
      } catch (Throwable e) {
         reflectTypeRef2 = reflectTypeRef1;
      }

      TypeInfo typeInfo = new TypeInfo(typeHolder, reflectTypeRef2);
      MetricsKey key = new MetricsKey("Metrics", typeInfo);
      request.getClass();
      String attribute = (String)request.values().get(key);
      // On first use a random int from defaultSource is formatted and stored under the key, so
      // later calls on the same attributes return that id.
      if (attribute == null) {
         MetricsFlags.Companion.getClass();
         int hash = MetricsFlags.defaultSource.nextInt();
         MetricsTag metricsTag = MetricsTags.instance;
         attribute = StringSlices.format(kotlin.text.g.a(hash));
         request.put(key, attribute);
      }

      return attribute;
   }

   public static EventRecord forRequest(ClientConfig config, MetricsContext context, long timestamp, long duration, int mask) {
      // Mask bits replace arguments with defaults: bit 2 zeroes timestamp and bit 4 zeroes
      // duration, so mask 6 yields ts 0 and dur 0 whatever was passed.
      long ts = (mask & 2) != 0 ? 0L : timestamp;
      long dur = (mask & 4) != 0 ? 0L : duration;
      context.getClass();
      String metricsTag = metricsId(config.attributes);
      String url = config.url.buildString();
      return new EventRecord(metricsTag, url, (HttpResponse)null, context, ts, dur, (Duration2)null, (Throwable)null, 452);
   }

   public static EventRecord forResponse(HttpResponse response, MetricsContext context, Duration2 duration, Throwable throwable, int mask) {
      // Here bit 2 drops the duration and bit 4 the throwable, and both timing fields are always
      // 0.
      Duration2 duration2 = (mask & 2) != 0 ? null : duration;
      Throwable error = (mask & 4) != 0 ? null : throwable;
      response.getClass();
      context.getClass();
      String metricsTag = metricsId(response.call().request().getAttributes());
      String requestUrl = response.call().request().getUrl();
      long initTime = 0L;
      long creationTime = 0L;
      return new EventRecord(metricsTag, requestUrl, response, context, initTime, creationTime, duration2, error, 112);
   }

   public static final ActionFunction3 metricsFactory;
}
