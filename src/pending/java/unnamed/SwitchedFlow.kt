/*
 * Collects source through a SportsFlowMapper wrapped around collector, using mode 4 for switch 0,
 * 10 for switch 1 and 29 for any other switch.
 */
package unnamed

class SwitchedFlow(val source: ChannelFlowBridge, val switch: Byte) : dh4<Any?>  {
    override suspend fun collect(collector: FlowCollector2<Any?>) {
        return if (this.switch.toInt() == 0) {
            this.source.collect(SportsFlowMapper(collector, 4))
        } else if (this.switch.toInt() == 1) {
            this.source.collect(SportsFlowMapper(collector, 10))
        } else {
            this.source.collect(SportsFlowMapper(collector, 29))
        }
    }
}
