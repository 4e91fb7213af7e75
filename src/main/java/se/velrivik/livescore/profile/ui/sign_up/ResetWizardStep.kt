/*
 * Returns the shared wizard to its first step, index zero.
 */
package se.velrivik.livescore.profile.ui.sign_up

internal suspend fun resetWizardStep(wizardState: WizardState) {
    wizardState.step = 0
}
