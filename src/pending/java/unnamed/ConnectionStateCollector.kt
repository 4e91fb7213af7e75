/*
 * Flow collector that applies each emitted value to the view model, choosing the action by kind.
 * Most branches write into the state flow H through a retry loop. That loop reads the value,
 * builds a changed pc2 copy and retries through k until no other writer has changed H in between,
 * so concurrent updates are not lost. Kinds 1 and 2 log a message and reopen through j. Kind 3
 * stores a connection state, and kind 4 passes a string to o.
 */
package unnamed

public class ConnectionStateCollector(@JvmField val viewModel: yf2, @JvmField val kind: Byte) : eh4 {

    public suspend fun onConnectionState(state: zw7) {
        // Only zw7.c asks l to reopen, but the loop below stores the state in H for every value.
        if (state == zw7.c) {
            viewModel.l.r(viewModel.H, ReopenTrigger.NETWORK_CONNECTED)
        }
        val flow = viewModel.H
        var current: Any?
        // Retry until the state update wins the compare-and-set.
        do {
            current = flow.value
        } while (!flow.k(
                current,
                pc2.b(
                    current as pc2, null, null, null, null, null, null, null, state, null, null, null, null, 0, 0,
                    null, null, false, null, null, null, 8388095,
                ),
            )
        )
    }

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val states = value as Set<Any?>
                val flow = viewModel.H
                val holder = viewModel.R
                // R is locked so that d and b change together. A pending j0b whose a is in the new
                // set is replaced by i0b.a.
                synchronized(holder) {
                    holder.d = states
                    val current = (holder.b as nwa).value as k0b?
                    if (current is j0b && states.contains(current.a)) {
                        (holder.b as nwa).m(null, i0b.a)
                    }
                }
                var expected: Any?
                var updated: pc2
                // Each retry recomputes from the fresh value. If m no longer matches, the loop
                // writes the value back unchanged, which still succeeds.
                do {
                    expected = flow.value
                    updated = expected as pc2
                    val m = updated.m
                    if (m.a && states.contains(m.b)) {
                        updated = pc2.b(
                            updated, null, null, null, null, null, null, null, null, null, null, rc4(), null,
                            0, 0, null, null, false, null, null, null, 8384511,
                        )
                    }
                } while (!flow.k(expected, updated))
            }
            // Kinds 1 and 2 take the same action through j and differ only in their log text.
            1 -> {
                value as uk8
                viewModel.G.a("Nexus connected")
                viewModel.j.a(viewModel.H, ReopenTrigger.NEXUS_CONNECTED)
            }
            2 -> {
                value as ok8
                viewModel.G.a("Ably reconnected without resume - fetching conversation")
                viewModel.j.a(viewModel.H, ReopenTrigger.NEXUS_CONNECTED)
            }
            3 -> {
                onConnectionState(value as zw7)
            }
            4 -> {
                viewModel.o.a(viewModel.H, value as String)
            }
            else -> {
                // The list replaces one field of the current pc2, and the loop retries until no
                // concurrent write interferes.
                val list = value as List<*>
                val flow = viewModel.H
                var current: Any?
                do {
                    current = flow.value
                } while (!flow.k(
                        current,
                        pc2.b(
                            current as pc2, null, null, null, null, null, null, null, null, null, null, null, null,
                            0, 0, null, null, false, null, null, list, 4194303,
                        ),
                    )
                )
            }
        }
    }
}
