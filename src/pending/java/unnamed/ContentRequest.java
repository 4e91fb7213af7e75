/*
 * A request that exposes its call, attributes, content, method and URL, and runs coroutines in the
 * call's coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ContentRequest extends RequestMessage, CoroutineScope2 {
   BodyRequest getCall();

   @Override
   default CoroutineContext getCoroutineContext() {
      // Delegates to the call, so the request's coroutines share the call's context, including its
      // cancellation.
      return this.getCall().getCoroutineContext();
   }

   AttributeStore getAttributes();

   RequestContent getContent();

   Kind getMethod();

   ProxyConfig getUrl();
}
