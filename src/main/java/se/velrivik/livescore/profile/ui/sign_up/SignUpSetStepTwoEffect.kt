/*
 * Builds an effect block that sets the wizard step to two.
 */
package se.velrivik.livescore.profile.ui.sign_up

import kotlinx.coroutines.CoroutineScope

/**
 * The block never suspends and only assigns the step.
 */
internal fun SignUpSetStepTwoEffect(wizardState: WizardState): suspend CoroutineScope.() -> Unit = {
    wizardState.step = 2
}
