/*
 * Collects upstream through a wrapper around the collector chosen by mode: mode 0 uses SelectFlow
 * with byte 7, mode 1 uses SelectFlow with 20, and any other mode uses SportsFlowMapper with 14.
 */
package unnamed

class FlowTransform(
    val upstream: DataFlow,
    val mode: Byte
) : dh4 {
    override suspend fun collect(collector: eh4) {
        return when (mode) {
            0.toByte() -> upstream.collect(SelectFlow(collector, 7.toByte()))
            1.toByte() -> upstream.collect(SelectFlow(collector, 20.toByte()))
            else -> upstream.collect(SportsFlowMapper(collector, 14.toByte()))
        }
    }
}
