/*
 * Runs one of three status pipelines chosen by the scope byte, each ending in the stored listener.
 * Values 0 and 1 build a DataFlow over owner with variants 2 and 3, and 1 also passes it through
 * FlowTransform and SportsFlowMapper. Every other value collects owner.events.flow through a
 * CollectorAdapter.
 */
package unnamed

class StatusFlowLambda(
    owner: StatusController,
    listener: jq7,
    scope: Byte,
) {
    val owner: StatusController = owner
    val listener: jq7 = listener
    val scope: Byte = scope

    suspend operator fun invoke() {
        when (scope.toInt()) {
            0 -> {
                val snapshots = androidx.datastore.preferences.protobuf.n.t(DataFlow(owner, 2))
                val collector = StatusCollector(listener, 0)
                snapshots.collect(collector)
            }

            1 -> {
                val snapshots = androidx.datastore.preferences.protobuf.n.t(DataFlow(owner, 3))
                val transformed = FlowTransform(snapshots, 2)
                val mapper = SportsFlowMapper(listener, null, 2)
                tvc.E(transformed, mapper)
            }

            else -> {
                val events = owner.events.flow
                val collector = StatusCollector(listener, 1)
                uga.m(events, CollectorAdapter(collector, 15))
            }
        }
    }
}
