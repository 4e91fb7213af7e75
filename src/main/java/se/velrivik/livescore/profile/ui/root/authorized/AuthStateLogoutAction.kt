/*
 * Adapts an AuthState into a no-argument function that logs the user out when called.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import se.velrivik.livescore.profile.AuthState

internal class AuthStateLogoutAction(private val receiver: AuthState) : () -> Unit {
    override operator fun invoke() = receiver::logout.invoke()
}
