/*
 * Adapts each value collected upstream and forwards the result to a downstream collector, with the
 * byte kind fixed at construction choosing the mapping. Kinds 0, 2 and 4 unwrap Loaded or
 * InProgressState wrappers, and kind 1 reduces a tournament state to whether its id is in
 * Tournament2.presetIds. Kind 3 maps a tournament, and kinds 5 to 7 and every other kind pick
 * fields from a User.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ResultFlowMapper(val downstream: FlowCollector<Any?>, val kind: Byte) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val data = when (value) {
                    is Loaded<*> -> value.value
                    is InProgressState<*> -> value.previous
                    else -> null
                }
                // Empty, CancelResult and in-progress states with no previous value emit nothing.
                if (data != null) {
                    downstream.emit(data)
                }
            }
            1 -> {
                val packed: Any = when (value) {
                    is Empty -> Empty(null)
                    is InProgressState<*> -> InProgressState(
                        (value.previous as Tournament2?)?.let { it.id in Tournament2.presetIds }
                    )
                    is CancelResult -> value
                    is Loaded<*> -> Loaded((value.value as Tournament2).id in Tournament2.presetIds)
                    else -> throw NoWhenBranchMatchedException()
                }
                // Only a Loaded result yields its membership flag; an in-progress state whose
                // previous tournament is preset still emits false.
                val unpacked = if (packed is Loaded<*>) packed.value else false
                downstream.emit(unpacked)
            }
            2 -> {
                val data = when (value) {
                    is Loaded<*> -> value.value
                    is InProgressState<*> -> value.previous
                    else -> null
                }
                // A missing list is emitted as an empty one
                val list = (data as List<*>?)?.let { prepareList(it).g0() } ?: emptyList<Any?>()
                downstream.emit(list)
            }
            3 -> {
                // Kind 3 expects raw Tournament2 values rather than wrapped states; anything else
                // throws a ClassCastException.
                downstream.emit(mapTournament(value as Tournament2))
            }
            4 -> {
                val data = when (value) {
                    is Loaded<*> -> value.value
                    is InProgressState<*> -> value.previous
                    else -> null
                }
                if (data != null) {
                    downstream.emit(data)
                }
            }
            5 -> {
                downstream.emit((value as User).following.filterIsInstance<ErrorState3>())
            }
            6 -> {
                downstream.emit((value as User).notifications)
            }
            7 -> {
                downstream.emit((value as User).following)
            }
            else -> {
                // Every remaining kind, including negative bytes, keeps only FollowedTeam entries.
                downstream.emit((value as User).following.filterIsInstance<FollowedTeam>())
            }
        }
    }
}
