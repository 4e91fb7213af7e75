/*
 * A no-argument callback that copies a new registry, tag, source and values onto a StateHolder5.
 * It tears down the holder's entry when the registry or tag changed.
 */
package unnamed

internal class StateUpdateAction(
    private val state: StateHolder5,
    private val source: MediaSource,
    private val newStatus: SaveableRegistry,
    private val newTag: String?,
    private val newValue: Any?,
    private val newValues: Array<Any>) : () -> Unit {
    override fun invoke() {
        val state = state
        val previousRegistry = state.registry
        // Set when the registry differs by identity or the tag by equality; changes to source or
        // values alone never trigger teardown.
        var shouldReInitializeView = false
        if (previousRegistry !== newStatus) {
            state.registry = newStatus
            shouldReInitializeView = true
        }
        val previousTag = state.tag
        if (previousTag != newTag) {
            state.tag = newTag
            shouldReInitializeView = true
        }
        state.source = source
        state.value = newValue
        state.values = newValues
        val multiHolder = state.entry
        // Teardown happens only when an entry exists: its listener is removed and the field
        // cleared before reset runs.
        if (multiHolder != null && shouldReInitializeView) {
            (multiHolder as RegistryEntry).removeListener()
            state.entry = null
            state.reset()
        }
    }
}
