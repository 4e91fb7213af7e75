/*
 * Carries an ad holder together with a flag for a transparent web view background.
 */
package se.velrivik.livescore.ad_system.di

import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder

class AdViewHolderBundle(
    val adHolder: AdHolder,
    val transparentWebViewBackground: Boolean
)
