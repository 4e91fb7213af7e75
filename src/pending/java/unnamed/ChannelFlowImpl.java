/*
 * A channel-based flow that keeps its upstream flow. withParams builds a new copy with a different
 * context, capacity and overflow strategy.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ChannelFlowImpl extends ChannelFlowBase {

   // Bits 2, 4 and 8 of defaultsMask select the default context, capacity and overflow strategy.
   public ChannelFlowImpl(dh4 flow, CoroutineContext context, int capacity, BlockFn overflow, int defaultsMask) {
      // For example, a defaultsMask of 6 sets bits 2 and 4. The context becomes
      // EmptyCoroutineContext and the capacity becomes -3, while the given overflow strategy is
      // kept.
      super((defaultsMask & 4) != 0 ? -3 : capacity, (defaultsMask & 8) != 0 ? BlockFn.SUSPEND : overflow, flow,
            (defaultsMask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context);
   }

   @Override
   public final FlowBase withParams(CoroutineContext context, int capacity, BlockFn overflow) {
      // Uses the four-argument constructor, so the mask logic is skipped and the same upstream
      // flow is reused.
      return new ChannelFlowImpl(capacity, overflow, this.flow, context);
   }

   @Override
   public final dh4 upstream() {
      return this.flow;
   }

   public ChannelFlowImpl(int capacity, BlockFn overflow, dh4 flow, CoroutineContext context) {
      super(capacity, overflow, flow, context);
   }
}
