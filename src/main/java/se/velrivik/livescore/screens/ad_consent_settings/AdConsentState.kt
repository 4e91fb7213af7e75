/*
 * A closed hierarchy of ad consent check outcomes: errors with an optional message, consent not
 * needed, consent still required, consent obtained, or unknown. Mappers build these values from
 * platform results, and the view handles each case.
 */
package se.velrivik.livescore.screens.ad_consent_settings

sealed class AdConsentState {
    sealed class Error : AdConsentState() {
        abstract val message: String?

        data class Internet(override val message: String?) : Error()
        data class Internal(override val message: String?) : Error()
        data class InvalidOperation(override val message: String?) : Error()
        data class TimeOut(override val message: String?) : Error()
        /**
         * Message is always null; any detail is kept only in the wrapped throwable.
         */
        data class Unknown(val error: Throwable?) : Error() {
            override val message: String?
                get() = null
        }
    }

    sealed class NotRequired : AdConsentState() {
        object NotEAA : NotRequired()
        object ExcludedCountry : NotRequired()
    }

    data class Required(val isConsentFormAvailable: Boolean) : AdConsentState()

    object Obtained : AdConsentState()

    object Unknown : AdConsentState()
}

val AdConsentState.isVisibleInSettings
    get() = this is AdConsentState.Required || this is AdConsentState.Obtained
