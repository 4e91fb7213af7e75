/*
 * Collects a DataFlow into a StateCollector, either through CollectorForwarder or directly.
 */
package unnamed

suspend fun <T> DataFlow<T>.collectForwarded(flowCollector: StateCollector) {
    collect(CollectorForwarder(flowCollector))
}

suspend fun <T> DataFlow<T>.collectDirect(flowCollector: StateCollector) {
    collect(flowCollector)
}
