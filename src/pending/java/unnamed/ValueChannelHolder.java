/*
 * Keeps the latest value and offers each non-null one to a shared channel; setting null only
 * clears value.
 */
package unnamed;

public final class ValueChannelHolder {
   public ObjectValue value;
   public final ChannelCall channel = SharedFlows.create(0, 2, OverflowPolicy.DROP_OLDEST);

   public final void setValue(ObjectValue value) {
      this.value = value;
      if (value != null) {
         this.channel.offer(value);
      }
   }
}
