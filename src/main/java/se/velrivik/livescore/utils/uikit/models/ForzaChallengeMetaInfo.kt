/*
 * Serializable holder of a tab's enabled flag, title and icon URL; stub() returns a disabled
 * instance with empty strings.
 */
package se.velrivik.livescore.utils.uikit.models

import java.io.Serializable

data class ForzaChallengeMetaInfo(
    val isEnabled: Boolean,
    val tabTitle: String,
    val tabIconUrl: String
) : Serializable {
    companion object {
        /**
         * Lets Java call stub() directly on the class.
         */
        @JvmStatic
        fun stub(): ForzaChallengeMetaInfo = ForzaChallengeMetaInfo(
            false, "", ""
        )
    }
}
