/*
 * Holds the phone-number sign-in or sign-up form state and runs the one-time-code exchange through
 * the network client. Impl keeps every field in Compose mutable state, so UI code reading the
 * getters recomposes when a value changes. setCountry and setPhone store the input, then recompute
 * the hint and validity with the phone library. requestOtp asks client.phoneAuth for a token, and
 * finalizeAuth hands the typed otp to the finalize call for the current mode. Failures are logged
 * to analytics, and isAuthorized follows client.authorized.
 */
package se.velrivik.livescore.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.platform.asState
import se.velrivik.livescore.platform.network.Cookie
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.platform.network.OtpToken
import se.velrivik.livescore.profile.model.Country
import se.velrivik.livescore.profile.model.ProfileMock
import se.velrivik.livescore.profile.model.finalizeSignIn
import se.velrivik.livescore.profile.model.finalizeSignUp
import se.velrivik.livescore.profile.model.signIn
import se.velrivik.livescore.profile.model.signUp

interface AuthState {
    var isAuthorized: Boolean
    val phoneValid: Boolean
    val country: Country
    val phoneNumber: String
    val phoneHint: String
    var favoriteTeam: Team?
    var favoritePlayer: Player?
    var error: Throwable?
    var otp: String
    fun setCountry(country: Country? = null, callingCode: Int? = null)
    fun setPhone(phoneNumber: String)
    suspend fun requestOtp(): Result<OtpToken>
    suspend fun finalizeAuth(): Result<Cookie>

    val mode: Mode

    fun logout()

    enum class Mode { SignIn, SignUp }

    /**
     * mode is fixed at construction and chooses the sign-in or sign-up model calls; scope is used
     * only to collect client.authorized.
     */
    class Impl(
        override val mode: Mode,
        private val client: ForzaClient,
        private val analytics: ProfileAnalytics,
        private val phoneLib: PhoneNumberUtil,
        scope: CoroutineScope
    ) : AuthState {
        /**
         * The first entry of ProfileMock.codes is the starting country; the number starts empty
         * and invalid until setPhone or setCountry runs.
         */
        private var countryState by mutableStateOf(ProfileMock.codes.first())
        private var phoneNumberState by mutableStateOf("")
        private var phoneValidState by mutableStateOf(false)
        private var phoneHintState by mutableStateOf("")
        private var otpState by mutableStateOf("")
        private var favoriteTeamState by mutableStateOf<Team?>(null)
        private var favoritePlayerState by mutableStateOf<Player?>(null)
        private var errorState by mutableStateOf<Throwable?>(null)
        /**
         * Delegated to state collected in scope from client.authorized, so it follows the client's
         * status.
         */
        override var isAuthorized by client.authorized.asState(scope)
        override val country: Country get() = countryState
        override val phoneNumber: String get() = phoneNumberState
        override val phoneValid: Boolean get() = phoneValidState
        override val phoneHint: String get() = phoneHintState
        override var favoriteTeam: Team?
            get() = favoriteTeamState
            set(value) {
                favoriteTeamState = value
            }
        override var favoritePlayer: Player?
            get() = favoritePlayerState
            set(value) {
                favoritePlayerState = value
            }
        override var error: Throwable?
            get() = errorState
            set(value) {
                errorState = value
            }
        override var otp: String
            get() = otpState
            set(value) {
                otpState = value
            }

        /**
         * An explicit country takes priority over callingCode. Hint and validity are recomputed
         * after the new country is stored, so a number typed earlier is checked again against the
         * new country code.
         */
        override fun setCountry(country: Country?, callingCode: Int?) {
            this.setCountry(country ?: phoneLib.getCountry(callingCode))
            this.setPhoneHint(phoneLib.getHint(this.country))
            this.setPhoneValid(phoneLib.validate(this.country.countryCode, phoneNumber))
        }

        /**
         * This overload only stores the country; unlike the override above, it leaves hint and
         * validity unchanged.
         */
        fun setCountry(country: Country) {
            this.countryState = country
        }

        /**
         * The text is stored as typed and only validated, against whichever country is current.
         */
        override fun setPhone(phoneNumber: String) {
            this.setPhoneNumber(phoneNumber)
            this.setPhoneValid(phoneLib.validate(country.countryCode, phoneNumber))
        }

        fun setPhoneNumber(text: String) {
            this.phoneNumberState = text
        }

        fun setPhoneValid(valid: Boolean) {
            this.phoneValidState = valid
        }

        fun setPhoneHint(text: String) {
            this.phoneHintState = text
        }

        /**
         * Any previous otp is cleared before each request so an old code cannot be sent with a new
         * token. The number sent joins the country code and the typed digits, e.g. 46 and
         * "701234567" give "46701234567". In SignUp, favoriteTeam and favoritePlayer are
         * dereferenced with !!, so both must be set first or a NullPointerException is thrown.
         * Failures are logged together with the mode.
         */
        override suspend fun requestOtp(): Result<OtpToken> = client.phoneAuth
            .requestOtp {
                otp = ""
                when (mode) {
                    Mode.SignUp -> signUp(
                        client,
                        phoneNumber = country.countryCode.toString() + phoneNumber,
                        favouriteTeamId = favoriteTeam!!.id,
                        favouritePlayerId = favoritePlayer!!.id
                    )

                    Mode.SignIn -> signIn(
                        client,
                        phoneNumber = country.countryCode.toString() + phoneNumber
                    )
                }
            }
            .onFailure { analytics.logError(it, mode) }

        /**
         * The lambda receives its token from client.phoneAuth and passes it on with the stored
         * phoneNumber and the current otp; failures are logged without the mode.
         */
        override suspend fun finalizeAuth(): Result<Cookie> = client.phoneAuth
            .finalizeAuth { token ->
                when(mode) {
                    Mode.SignUp -> finalizeSignUp(client, token, phoneNumber, otp)
                    Mode.SignIn -> finalizeSignIn(client, token, phoneNumber, otp)
                }
            }
            .onFailure { analytics.logError(it) }

        override fun logout() {
            client.signOut()
        }
    }

    companion object {
        // Fixed sample state; its operations are not implemented
        fun mock() = object : AuthState {
            override var isAuthorized: Boolean = false
            // phoneValid and phoneHint are constants here and do not depend on phoneNumber or
            // country.
            override val phoneValid: Boolean = true
            override var country: Country = ProfileMock.codes.first()
            override var phoneNumber: String = ""
            override val phoneHint: String = "1234566"
            override var favoriteTeam: Team? = null
            override var favoritePlayer: Player? = null
            override var error: Throwable? = null
            override var otp: String = ""
            override var mode: Mode = Mode.SignUp

            override fun setCountry(country: Country?, callingCode: Int?) = TODO()
            override fun setPhone(phoneNumber: String) = TODO()
            override suspend fun requestOtp(): Result<OtpToken> = TODO()
            override suspend fun finalizeAuth(): Result<Cookie> = TODO()
            override fun logout() = TODO()
        }
    }
}
