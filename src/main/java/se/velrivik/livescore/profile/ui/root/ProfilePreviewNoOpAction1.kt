package se.velrivik.livescore.profile.ui.root

/** Profile nav - no-op action for previews. */
internal object ProfilePreviewNoOpAction1 : () -> Unit {

    /**
     * Does nothing and returns Unit, so previews get a click handler with no side effects.
     */
    override fun invoke() = Unit
}
