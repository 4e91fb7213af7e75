/*
 * Reacts to each ad consent state on an activity. Most states end by emitting UpdateAdConsentInfo
 * on the actions relay. A required state with a form available first loads and shows the UMP
 * consent form and emits only after the form is dismissed. Failures are logged and sent to
 * analytics wrapped in AdConsentError.
 */
package se.velrivik.livescore.screens.ad_consent_settings

import androidx.appcompat.app.AppCompatActivity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.jakewharton.rxrelay2.PublishRelay
import logging.Logger
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.utils.kotlin.exhaustive

class AdConsentViewImpl(
    private val activity: AppCompatActivity,
    private val dataSettings: DataSettings,
    private val analyticsEngine: AnalyticsEngine
) : AdConsentView {

    /**
     * PublishRelay delivers only to subscribers present at emission time, so actions emitted
     * before a subscriber attaches are lost.
     */
    override val actions: PublishRelay<AdConsentAction> = PublishRelay.create()

    override fun consume(adConsentState: AdConsentState) {
        Logger.debug("adConsentState = $adConsentState")

        when (adConsentState) {
            is AdConsentState.Required -> {
                if (adConsentState.isConsentFormAvailable) {
                    UserMessagingPlatform.loadConsentForm(
                        activity, { consentForm: ConsentForm ->
                            consentForm.show(activity) {
                                // A null FormError means the form closed without error, and only
                                // then is the Prebid consent-required flag cleared. The action
                                // below is emitted either way.
                                if (it == null) {
                                    dataSettings.setAdConsentRequiredForPrebid(false)
                                }

                                actions.accept(AdConsentAction.UpdateAdConsentInfo(activity))
                            }
                        },
                        { formError: FormError ->
                            val message = "Getting ConsentForm error. Message = ${formError.message}, error code = ${formError.errorCode}"
                            // A form load failure is only logged and tracked. No action is
                            // emitted, so nothing follows from this state until consume is called
                            // again.
                            Logger.error(message)
                            analyticsEngine.track(AdConsentError(AdConsentState.Error.Unknown(RuntimeException(message))))
                        }
                    )
                } else {
                    // Without an available form nothing is shown. The case is tracked as an
                    // unknown error, and the action is still emitted.
                    analyticsEngine.track(AdConsentError(AdConsentState.Error.Unknown(RuntimeException("isConsentFormAvailable = false"))))
                    actions.accept(AdConsentAction.UpdateAdConsentInfo(activity))
                }
            }

            is AdConsentState.Error -> {
                analyticsEngine.track(AdConsentError(adConsentState))
                actions.accept(AdConsentAction.UpdateAdConsentInfo(activity))
                Logger.error("Error = $adConsentState")
            }

            AdConsentState.NotRequired.NotEAA -> {
                actions.accept(AdConsentAction.UpdateAdConsentInfo(activity))
                Logger.debug("Consent is AdConsentState.NotRequired.NotEAA.")
            }

            AdConsentState.NotRequired.ExcludedCountry -> {
                // This is the only branch that emits no action; an excluded country is just
                // logged.
                Logger.debug("Consent isAdConsentState.NotRequired.ExcludedCountry.")
            }

            is AdConsentState.Obtained -> {
                actions.accept(AdConsentAction.UpdateAdConsentInfo(activity))
                Logger.debug("Consent is obtained.")
            }

            AdConsentState.Unknown -> {
                actions.accept(AdConsentAction.UpdateAdConsentInfo(activity))
                Logger.error("Ad consent state is unknown.")
            }
        }.exhaustive
    }
}
