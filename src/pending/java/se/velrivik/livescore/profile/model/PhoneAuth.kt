/*
 * Handles phone-number sign-in in two steps: a one-time code is requested first, then it is
 * exchanged, together with the stored OTP token, for a cookie whose access token, refresh token
 * and profile id are persisted. Impl keeps these values in SharedPreferences through the
 * preference delegates and mirrors whether an access token exists in the hasAccess flow. Client
 * failures are translated into a PhoneAuth.Error where one matches. requestOtp must succeed before
 * finalizeAuth.
 */
package se.velrivik.livescore.profile.model

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface PhoneAuth {
    val hasAccess: StateFlow<Boolean>

    var accessToken: String?

    val otpToken: String

    suspend fun requestOtp(call: suspend ForzaClient.() -> Result<OtpToken>): Result<OtpToken>

    suspend fun finalizeAuth(call: suspend ForzaClient.(otpToken: String) -> Result<Cookie>): Result<Cookie>

    suspend fun refreshAuth(): Result<Cookie>

    fun signOut()

    class Impl(preferences: SharedPreferences, settings: SharedPreferences, private val client: ForzaClient) :
        PhoneAuth {
        private var refreshToken by RefreshTokenPreference(preferences, "REFRESH_TOKEN", null)
        // The profile id is stored in the settings preferences rather than alongside the tokens,
        // but it is written and cleared together with them.
        private var profileId by ProfileIdPreference(settings, "settings.profileId", null)
        override var accessToken by AccessTokenPreference(preferences, "ACCESS_TOKEN", null)

        // Seeded once from the stored token, with a blank token counted as signed out; after that,
        // only saveTokens and clearTokens update it.
        override val hasAccess = MutableStateFlow(accessToken.isNullOrBlank().not())
        // Holds this placeholder until requestOtp succeeds; finalizeAuth sends whatever value is
        // here.
        override var otpToken = "NO_OTP_TOKEN"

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
            // Recomputed after every token write so that collectors see the persisted state.
            hasAccess.value = accessToken != null
        }

        override suspend fun requestOtp(
            call: suspend ForzaClient.() -> Result<OtpToken>
        ): Result<OtpToken> {
            // recoverCatching rethrows the mapped error, so the result stays a failure but carries
            // a PhoneAuth.Error when one matches. For example, BadRequest becomes
            // InvalidPhoneNumber.
            return call(client)
                .recoverCatching { throw PhoneAuth.Error.fromOtpRequestError(it) }
                .onSuccess { otpToken ->
                    this.otpToken = otpToken.otpToken
                }
        }

        override suspend fun finalizeAuth(
            call: suspend ForzaClient.(otpToken: String) -> Result<Cookie>
        ): Result<Cookie> {
            return call(client, otpToken)
                .recoverCatching { throw PhoneAuth.Error.fromAuthError(it) }
                .onSuccess { cookie ->
                    saveTokens(cookie)
                }
        }

        override suspend fun refreshAuth(): Result<Cookie> {
            // onFailure receives the mapped error. ConnectionProblem matches no branch of
            // fromRefreshTokenError, so it arrives unchanged and the early return keeps the
            // tokens.
            return client.refreshTokens(refreshToken.orEmpty())
                .recoverCatching { throw PhoneAuth.Error.fromRefreshTokenError(it) }
                .onSuccess { cookie ->
                    saveTokens(cookie)
                }
                .onFailure { throwable ->
                    // Tokens are kept when the failure is only a connectivity problem
                    if (throwable is ConnectionProblem) return@onFailure

                    // Any other failure, including SessionExpiredOrInvalid, wipes all three values
                    // and sets hasAccess to false.
                    clearTokens()
                }
        }

        override fun signOut() {
            clearTokens()
        }
    }

    sealed class Error(override val message: String) : Throwable(message) {
        object ProfileNotExist : Error("Profile doesn't exist")

        object InvalidPhoneNumber : Error("This phone number is invalid or already registered")

        object InvalidOneTimeCode : Error("Incorrect code, please check the phone number and SMS code again")

        object SessionExpiredOrInvalid : Error("Session expired, please sign in again")

        object SignInSessionExpired : Error("Session expired, please request a new code")

        object SmsSendFailed : Error("Failed to send SMS code")

        companion object {
            /**
             * TooManyRequests and any unmatched throwable are returned unchanged.
             */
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
                is BadRequest -> SessionExpiredOrInvalid
                is Unauthorized -> SessionExpiredOrInvalid
                else -> t
            }

            /**
             * Unlike the refresh mapping, this one leaves BadRequest untranslated.
             */
            fun fromProfileError(t: Throwable) = when (t) {
                is Unauthorized -> SessionExpiredOrInvalid
                is NotFound -> ProfileNotExist
                else -> t
            }
        }
    }
}
