/*
 * Forwards each invocation unchanged to the held onClickSignUp callback.
 */
package se.velrivik.livescore.profile.ui.root

internal class ProfileSignUpClick(private val onClickSignUp: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClickSignUp()
    }
}
