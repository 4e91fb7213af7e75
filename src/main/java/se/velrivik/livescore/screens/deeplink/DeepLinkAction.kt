/*
 * Maps action strings to constants; fromString matches exactly and case-sensitively, and returns
 * null when nothing fits.
 */
package se.velrivik.livescore.screens.deeplink

enum class DeepLinkAction(val param: String) {
    SET_LOCALE("set_locale"),
    SHOW_TEAM("show_team"),
    ;

    companion object {
        fun fromString(value: String): DeepLinkAction? {
            return values().firstOrNull { it.param == value }
        }
    }
}
