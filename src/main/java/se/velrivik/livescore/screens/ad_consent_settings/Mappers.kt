/*
 * Converts UMP consent information and form errors into AdConsentState values, and adds a helper
 * that reads a single flag from a consent string by position.
 */
package se.velrivik.livescore.screens.ad_consent_settings

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/** True if this consent string has '1' at the 1-based position [id]. */
internal fun String?.consentForId(id: Int): Boolean {
    // A null receiver, an id of 0 or less, or an id past the end all give false. For example,
    // "0110" with id 2 reads index 1, which is '1', so the result is true.
    return this?.getOrNull(id - 1) == '1'
}

internal fun ConsentInformation.toAdConsentState(): AdConsentState {
    // Any status other than the three listed becomes Error.Unknown, with that status named in the
    // message.
    return when (consentStatus) {
        ConsentInformation.ConsentStatus.NOT_REQUIRED -> AdConsentState.NotRequired.NotEAA
        ConsentInformation.ConsentStatus.REQUIRED -> AdConsentState.Required(isConsentFormAvailable)
        ConsentInformation.ConsentStatus.OBTAINED -> AdConsentState.Obtained
        else -> AdConsentState.Error.Unknown(RuntimeException("consentStatus is ${consentStatus}"))
    }
}

internal fun FormError.toAdConsentState(): AdConsentState {
    return when (errorCode) {
        FormError.ErrorCode.INTERNAL_ERROR -> AdConsentState.Error.Internal(message)
        FormError.ErrorCode.INTERNET_ERROR -> AdConsentState.Error.Internet(message)
        FormError.ErrorCode.INVALID_OPERATION -> AdConsentState.Error.InvalidOperation(message)
        4 -> AdConsentState.Error.TimeOut(message)
        else -> AdConsentState.Error.Unknown(RuntimeException("errorCode is ${errorCode}"))
    }
}
