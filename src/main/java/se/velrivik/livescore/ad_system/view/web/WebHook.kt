/*
 * JavaScript calls sent into the ad page. Only MATCH_STATE_CHANGE has a placeholder: getJs("1")
 * gives "matchStateChange(1)", while the other entries come back unchanged.
 */
package se.velrivik.livescore.ad_system.view.web

import java.util.Locale

enum class WebHook(val js: String) {
    TRACK_CLICK("trackClick()"),
    TRACK_IMPRESSION("trackImpression()"),
    MATCH_STATE_CHANGE("matchStateChange(%s)"),
    DID_RESIZE_AD("didResizeAd()"),
    DID_DISPLAY_AD("didDisplayAd()"),
    DID_HIDE_AD("didHideAd()");

    fun getJs(str: String): String {
        return String.format(Locale.US, js, str)
    }

}
