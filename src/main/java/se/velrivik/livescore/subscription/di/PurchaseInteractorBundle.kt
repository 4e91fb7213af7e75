/*
 * Carries the Activity and referral a PurchaseInteractor factory call needs.
 */
package se.velrivik.livescore.subscription.di

import android.app.Activity

class PurchaseInteractorBundle(
    val activity: Activity,
    val referral: String
)
