/*
 * Inputs for the consent data source: refresh consent info using an activity, or force the dialog.
 */
package se.velrivik.livescore.screens.ad_consent_settings

import androidx.appcompat.app.AppCompatActivity

sealed class AdConsentAction {
    data class UpdateAdConsentInfo(val activity: AppCompatActivity) : AdConsentAction()
    object ForceTheDialog : AdConsentAction()
}
