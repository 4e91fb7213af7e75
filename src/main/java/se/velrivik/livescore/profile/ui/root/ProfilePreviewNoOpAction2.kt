package se.velrivik.livescore.profile.ui.root

/** Profile nav - no-op action for previews. */
internal object ProfilePreviewNoOpAction2 : () -> Unit {

    /**
     * Does nothing and returns Unit, so previews get a click handler with no side effects.
     */
    override fun invoke() = Unit
}
