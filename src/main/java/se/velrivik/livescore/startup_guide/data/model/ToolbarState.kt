package se.velrivik.livescore.startup_guide.data.model

/**
 * What the startup guide's toolbar asks of the current step; Finish: the last step's finish button.
 */
sealed class ToolbarState {
    object Finish : ToolbarState()
}
