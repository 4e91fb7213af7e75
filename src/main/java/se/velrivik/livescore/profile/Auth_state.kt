/*
 * Helpers for the phone sign-in flow. One turns each PhoneAuth error into a string resource id.
 * The other builds an AuthState from the current client, analytics and phone library locals plus a
 * coroutine scope tied to this composition.
 */
package se.velrivik.livescore.profile

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import se.velrivik.livescore.profile.LocalProfileAnalytics
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.platform.network.PhoneAuth

/**
 * This when has no else branch, so any new PhoneAuth.Error case needs a mapping here before the
 * code compiles.
 */
internal val PhoneAuth.Error.description: Int
    @StringRes
    get() = when (this) {
        PhoneAuth.Error.SmsSendFailed -> R.string.n
        PhoneAuth.Error.InvalidOneTimeCode -> R.string.i
        PhoneAuth.Error.InvalidPhoneNumber -> R.string.j
        PhoneAuth.Error.ProfileNotExist -> R.string.k
        PhoneAuth.Error.SessionExpiredOrInvalid -> R.string.l
        PhoneAuth.Error.SignInSessionExpired -> R.string.m
    }

@Composable
internal fun rememberAuthState(mode: AuthState.Mode): AuthState {
    val client = LocalForzaClient.current
    val phoneLib = localPhoneLib.current
    val analytics = LocalProfileAnalytics.current
    val coroutineScope = rememberCoroutineScope()
    // The remember call has no keys, so the state is built once and keeps the first mode and
    // locals even if they change later.
    return remember {
        AuthState.Impl(mode, client, analytics, phoneLib, coroutineScope)
    }
}
