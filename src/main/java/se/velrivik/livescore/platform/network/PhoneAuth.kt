/*
 * Drives phone-number sign-in: a one-time code is requested, then exchanged for a Cookie whose
 * tokens are stored, and later refreshed or cleared. Impl runs caller-supplied ForzaClient
 * requests, turns their HTTP failures into the user-facing Error objects, and on success writes
 * the tokens through AuthStorage and profileId into SharedPreferences. hasAccess is recomputed
 * from the stored access token after each save or clear. requestOtp must succeed before
 * finalizeAuth, because finalizeAuth sends the otpToken that requestOtp saved.
 */
package se.velrivik.livescore.platform.network

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface PhoneAuth {
    val hasAccess: StateFlow<Boolean>

    var accessToken: String?

    val otpToken: String

    /**
     * The private constructor limits instances to the nested objects, whose messages are worded
     * for the user.
     */
    sealed class Error private constructor(override val message: String) : Throwable(message) {
        object SmsSendFailed : Error("Failed to send SMS code")

        object ProfileNotExist : Error("Profile doesn't exist")

        object SessionExpiredOrInvalid : Error("Session expired, please sign in again")

        object SignInSessionExpired : Error("Session expired, please request a new code")

        object InvalidOneTimeCode : Error("Incorrect code, please check the phone number and SMS code again")

        object InvalidPhoneNumber : Error("This phone number is invalid or already registered")

        /**
         * Each mapper returns the matching Error object for the failure types it lists and the
         * throwable unchanged otherwise.
         */
        companion object {
            fun fromOtpRequestError(t: Throwable) = when (t) {
                is BadRequest -> InvalidPhoneNumber
                is ServiceUnavailable -> SmsSendFailed
                is TooManyRequests -> t
                else -> t
            }

            fun fromAuthError(t: Throwable) = when (t) {
                is BadRequest -> InvalidPhoneNumber
                is Unauthorized -> InvalidOneTimeCode
                is SessionExpired -> SignInSessionExpired
                is ServiceUnavailable -> SmsSendFailed
                else -> t
            }

            fun fromRefreshTokenError(t: Throwable) = when (t) {
                is Unauthorized -> SessionExpiredOrInvalid
                is BadRequest -> SessionExpiredOrInvalid
                else -> t
            }

            fun fromProfileError(t: Throwable) = when (t) {
                is Unauthorized -> SessionExpiredOrInvalid
                is NotFound -> ProfileNotExist
                else -> t
            }
        }
    }

    suspend fun requestOtp(request: suspend ForzaClient.() -> Result<OtpToken>): Result<OtpToken>
    suspend fun finalizeAuth(request: suspend ForzaClient.(otpToken: String) -> Result<Cookie>): Result<Cookie>
    suspend fun refreshAuth(): Result<Cookie>
    fun signOut()

    class Impl(private val authStorage: AuthStorage, settings: SharedPreferences, private val client: ForzaClient) : PhoneAuth, AuthStorage by authStorage {
        private var profileId: String? by PreferenceProperty(settings, "settings.profileId", null)

        // Starts true only if the stored access token is non-blank; after that, updateAccessState
        // sets it.
        override val hasAccess: MutableStateFlow<Boolean> = MutableStateFlow(!authStorage.accessToken.isNullOrBlank())

        override var accessToken: String?
            get() = authStorage.accessToken
            set(value) {
                authStorage.accessToken = value
            }

        // Holds the token from the last successful requestOtp; before one succeeds, finalizeAuth
        // sends this initial value.
        override var otpToken: String = "NO_OTP_TOKEN"

        // Nulls every stored token before updating hasAccess, so observers see false only once
        // storage is empty.
        private fun clearTokens() {
            accessToken = null
            refreshToken = null
            profileId = null
            updateAccessState()
        }

        private fun saveTokens(cookie: Cookie) {
            accessToken = cookie.accessToken
            refreshToken = cookie.refreshToken
            profileId = cookie.profileId
            updateAccessState()
        }

        private fun updateAccessState() {
            hasAccess.value = authStorage.accessToken != null
        }

        // Failures are replaced by the matching user-facing error before success handling
        override suspend fun requestOtp(request: suspend ForzaClient.() -> Result<OtpToken>) = request(client)
                .let { result -> result.exceptionOrNull()?.let { Result.failure<OtpToken>(Error.fromOtpRequestError(it)) } ?: result }
                .onSuccess { otpToken = it.otpToken }

        // Passes the saved otpToken to the request, maps failures through fromAuthError, and
        // stores the cookie's tokens only on success.
        override suspend fun finalizeAuth(request: suspend ForzaClient.(otpToken: String) -> Result<Cookie>) =
            request(client, otpToken)
                    .let { result -> result.exceptionOrNull()?.let { Result.failure<Cookie>(Error.fromAuthError(it)) } ?: result }
                    .onSuccess(::saveTokens)

        // Sends an empty string when no refresh token is stored. Failures are mapped first; tokens
        // are then cleared unless the error is a ConnectionProblem, so a network outage keeps the
        // session while a rejected token signs the user out.
        override suspend fun refreshAuth() =
                refreshTokens(client, refreshToken ?: "")
                        .let { result -> result.exceptionOrNull()?.let { Result.failure<Cookie>(Error.fromRefreshTokenError(it)) } ?: result }
                        .onSuccess(::saveTokens)
                        .onFailure { if (it !is ConnectionProblem) clearTokens() }

        override fun signOut() = clearTokens()
    }
}
