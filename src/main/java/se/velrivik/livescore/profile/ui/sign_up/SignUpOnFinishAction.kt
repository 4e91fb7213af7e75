/*
 * Wraps a finish callback so that invoking this instance just forwards to it.
 */
package se.velrivik.livescore.profile.ui.sign_up

internal class SignUpOnFinishAction(private val onFinish: () -> Unit) : () -> Unit {

    override fun invoke() = onFinish()

}
