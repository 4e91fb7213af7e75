/*
 * Wraps one ForzaAd as a single value with data-class equality.
 */
package se.velrivik.livescore.di

import se.velrivik.livescore.ad_system.model.ForzaAd

data class WebChromeClientFactoryBundle(
    val ad: ForzaAd
)
