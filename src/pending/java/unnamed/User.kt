/*
 * Serializable user record with an id and sign-up date; every other field has a default, starting
 * at version 1 with empty searches and follows.
 */
package unnamed

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class User internal constructor(
        val id: Id,
        val signUpDate: Instant,
        val version: Int = 1,
        val recentSearches: Set<SearchItem> = emptySet(),
        val following: List<Following> = emptyList(),
        val notifications: NotificationsConfig = NotificationsConfig(),
        val settings: Settings = Settings(),
        val couponsPlayHistory: ContentState = ContentState(),
        val appNewsHistory: TeamNotificationSettings = TeamNotificationSettings(),
        val promotionsHistory: BooleanSource = BooleanSource()
) {

    companion object {
        /**
         * Shared instance that sets only id and signUpDate, leaving every other field at its
         * default.
         */
        val EMPTY = User(
                id = Id(""),
                signUpDate = Instant.empty()
        )
    }

}
