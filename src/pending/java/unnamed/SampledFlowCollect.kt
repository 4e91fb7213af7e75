/*
 * Adapts a shared source flow for a downstream collector: each collect call subscribes to
 * source.flow and passes every emission through a wrapper whose class and integer argument are
 * both fixed by the kind tag.
 */
package unnamed

class SampledFlowCollect(@JvmField val source: MutableFlow, @JvmField val kind: Byte) : dh4 {
    override suspend fun collect(collector: eh4) {
        // Kinds 0–5 use SelectFlow, 6–14 SportsFlowMapper and 15–16 ResultFlowMapper, and the
        // integer passed is not the kind itself: kind 10 passes 12. Any other value, including a
        // negative byte, takes the else branch.
        when(kind.toInt()) {
            0 -> source.flow.collect(SelectFlow(collector, 0))
            1 -> source.flow.collect(SelectFlow(collector, 8))
            2 -> source.flow.collect(SelectFlow(collector, 21))
            3 -> source.flow.collect(SelectFlow(collector, 22))
            4 -> source.flow.collect(SelectFlow(collector, 24))
            5 -> source.flow.collect(SelectFlow(collector, 25))
            6 -> source.flow.collect(SportsFlowMapper(collector, 6))
            7 -> source.flow.collect(SportsFlowMapper(collector, 7))
            8 -> source.flow.collect(SportsFlowMapper(collector, 8))
            9 -> source.flow.collect(SportsFlowMapper(collector, 9))
            10 -> source.flow.collect(SportsFlowMapper(collector, 12))
            11 -> source.flow.collect(SportsFlowMapper(collector, 17))
            12 -> source.flow.collect(SportsFlowMapper(collector, 19))
            13 -> source.flow.collect(SportsFlowMapper(collector, 20))
            14 -> source.flow.collect(SportsFlowMapper(collector, 21))
            15 -> source.flow.collect(ResultFlowMapper(collector, 1))
            16 -> source.flow.collect(ResultFlowMapper(collector, 2))
            else -> source.flow.collect(ResultFlowMapper(collector, 4))
        }
    }
}
