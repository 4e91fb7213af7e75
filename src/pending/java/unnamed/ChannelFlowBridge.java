/*
 * Channel-backed flow stage that keeps a ys4 value next to its dh4 source flow. create copies both
 * into a new bridge that differs only in context, capacity and block. collectTo runs a CollectJob
 * for the collector inside a scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class ChannelFlowBridge extends ChannelFlowBase {
   public final ys4 names;

   public ChannelFlowBridge(ys4 names, dh4 flow, CoroutineContext context, int capacity, BlockFn block) {
      super(capacity, block, flow, context);
      this.names = names;
   }

   @Override
   public final FlowBase create(CoroutineContext context, int capacity, BlockFn block) {
      ys4 transform = this.names;
      dh4 source = this.flow;
      return new ChannelFlowBridge(transform, source, context, capacity, block);
   }

   @Override
   public final Object collectTo(FlowCollector2 collector, fc2 continuation) {
      Object result = FootballUiUtils2.runScoped(new CollectJob(this, collector, null), continuation);
      // A suspended run hands the COROUTINE_SUSPENDED marker back unchanged so the caller suspends
      // too; any finished result is replaced by Unit.
      return result == qh2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
