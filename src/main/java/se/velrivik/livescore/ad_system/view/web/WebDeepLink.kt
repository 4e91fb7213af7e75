/*
 * Lists the deep links an ad page may call, each pairing the shared scheme with a host name.
 */
package se.velrivik.livescore.ad_system.view.web

@Suppress("unused", "RedundantCompanionReference")
enum class WebDeepLink(val scheme: String, val host: String) {
    DISPLAY_AD("velrivik", "display_ad"),
    HIDE_AD("velrivik", "hide_ad"),
    RESIZE_AD("velrivik", "resize_ad"),
    OPEN_THEME("velrivik", "open_theme"),
    PUSH_SIGN_UP("velrivik", "push_signup"),
    THIRD_PARTY_APP("velrivik", "third-party-app"),
    NATIVE_SHARE("velrivik", "native_share"),
    GET_PUSH_TOKEN("velrivik", "get_push_token"),
    BET_PLACED("velrivik", "bet_placed"),
    FULL_SCREEN_WINDOW("velrivik", "full_screen_window");

    companion object {
        /**
         * Searches by host only and ignores the scheme, e.g. "resize_ad" gives RESIZE_AD. A null
         * or unknown host gives null.
         */
        fun fromHost(hostName: String?): WebDeepLink? =
            WebDeepLink.values().find { it.host == hostName }
    }
}
