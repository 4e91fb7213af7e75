/*
 * Ad types for tracking, each identified by a string tag.
 */
package se.velrivik.livescore.screens.home.tracking

enum class TrackingAdType(val tag: String) {
    UNKNOWN("unknown"),
    HOME_LIST_AD("home_list_ad");

    companion object {
        /**
         * Any tag other than "home_list_ad" yields UNKNOWN, including unrecognised and empty tags.
         */
        fun findByTag(tag: String): TrackingAdType {
            return when (tag) {
                HOME_LIST_AD.tag -> HOME_LIST_AD
                else -> UNKNOWN
            }
        }
    }
}
