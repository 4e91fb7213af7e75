/*
 * Collects a FlowWrapper through a different collector wrapper chosen by the mode byte. Mode 1
 * also catches the AbortFlowException its collector raises to stop collection early.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class SwitchingFlow(
        private val source: FlowWrapper,
        private val mode: Byte
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {

        // Values 0 to 3 have their own branch, and any other byte takes the final ResultFlowMapper
        // branch.
        when( mode ) {
            0 -> source.collect( SelectFlow(collector, 2) )
            1 -> {
                // A fresh object per collect call, compared by identity in the catch, so an abort
                // from another collection still propagates.
                val owner = Any()
                val counter = ThrottleCounter(0)
                try {
                    source.collect(SwitchingCollector(counter, collector, owner, 3) )
                } catch( e: AbortFlowException ) {
                    // Only swallow the abort raised by this collector.
                    if (e.owner !== owner) throw e
                }
            }
            2 -> source.collect( ResultFlowMapper(collector, 6) )
            3 -> source.collect( ResultFlowMapper(collector, 7) )
            else -> source.collect( ResultFlowMapper( collector, 8 ) )
        }
    }
}
