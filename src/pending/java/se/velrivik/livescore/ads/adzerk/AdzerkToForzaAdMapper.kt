/*
 * Converts an AdzerkAd into a ForzaAd, or returns null when the ad type has no mapping. Both
 * builders create a DefaultWebViewAd and attach NoOpAdTracker. They turn null text fields into
 * empty strings with orEmpty. They differ only in the tenth argument, which carries tabTitle for
 * challenge ads.
 */
package se.velrivik.livescore.ads.adzerk

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.model.ForzaAd.WebViewAd.DefaultWebViewAd
import se.velrivik.livescore.ads.AdConfigType
import se.velrivik.livescore.ads.AdzerkAd
import se.velrivik.livescore.ads.controllers.forza_challenge.ForzaChallengeAd

private fun AdzerkAd.buildDefaultWebViewAd() = with(this) {
    DefaultWebViewAd(
        adName.orEmpty(),
        advertiserName.orEmpty(),
        placement,
        NoOpAdTracker,
        url.orEmpty(),
        body.orEmpty(),
        windowStyle.orEmpty(),
        "",
        baseUrl.orEmpty(),
        "",
        null,
        "",
        "",
        "",
        "",
        "",
        clickUrl.orEmpty(),
        ""
    )
}

private fun ForzaChallengeAd.buildForzaChallengeAd() = with(this) {
    DefaultWebViewAd(
        adName.orEmpty(),
        advertiserName.orEmpty(),
        placement,
        NoOpAdTracker,
        url.orEmpty(),
        body.orEmpty(),
        windowStyle.orEmpty(),
        "",
        baseUrl.orEmpty(),
        tabTitle.orEmpty(),
        null,
        "",
        "",
        "",
        "",
        "",
        clickUrl.orEmpty(),
        ""
    )
}

fun AdzerkAd.toForzaAd(): ForzaAd? = when {
    // This check must stay first: a ForzaChallengeAd whose type is WEB_VIEW would otherwise be
    // built without its tabTitle.
    this is ForzaChallengeAd -> buildForzaChallengeAd()
    // Every other config type gives null.
    this.adConfigType == AdConfigType.WEB_VIEW -> buildDefaultWebViewAd()
    else -> null
}
