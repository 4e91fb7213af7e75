/*
 * Channel message listener that passes each incoming message to the owner's current
 * messageListener. It reads that field anew for every message and drops messages while it is null.
 */
package unnamed;

import io.ably.lib.realtime.ChannelBase;
import io.ably.lib.types.Message;

public final class MessageForwarder implements ChannelBase.MessageListener {
   public final ChannelOwner owner;

   public MessageForwarder(ChannelOwner owner) {
      this.owner = owner;
   }

   @Override
   public final void onMessage(Message message) {
      AblyMessageListener listener = this.owner.messageListener;
      if (listener != null) {
         listener.onMessage(message);
      }
   }
}
