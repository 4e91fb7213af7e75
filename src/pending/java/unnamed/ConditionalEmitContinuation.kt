/*
 * Emits the integer to the collector only when the accompanying flag is true; otherwise it does
 * nothing.
 */
package unnamed

class ConditionalEmitContinuation : suspend (FlowCollector2, Int, Boolean) -> Unit {
    override suspend fun invoke(collector: FlowCollector2, value: Int, condition: Boolean) {
        if (condition) {
            collector.emit(value)
        }
    }

}
