/*
 * Forwards each invocation unchanged to the held onClickSignIn callback.
 */
package se.velrivik.livescore.profile.ui.root

internal class ProfileSignInClick(private val onClickSignIn: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClickSignIn()
    }
}
