/*
 * Builds an effect block that sets the wizard step to three.
 */
package se.velrivik.livescore.profile.ui.sign_up

import kotlinx.coroutines.CoroutineScope

/**
 * The block never suspends and only assigns the step.
 */
internal fun SignUpSetStepThreeEffect(wizardState: WizardState): suspend CoroutineScope.() -> Unit = {
    wizardState.step = 3
}
