package se.velrivik.livescore.screens.playoff_trees.tree

import androidx.compose.runtime.MutableState

/** Stores the debug url and id reported for a tree. */
internal class DebugFieldsSetter(
    private val debugUrlDelegate: MutableState<String?>,
    private val debugIdDelegate: MutableState<Long?>,
) : (Long?, String?) -> Unit {

    /**
     * Arguments arrive as (eventId, url), the reverse of the constructor order; null is stored
     * too.
     */
    override fun invoke(eventId: Long?, url: String?) {
        debugUrlDelegate.value = url
        debugIdDelegate.value = eventId
    }
}
