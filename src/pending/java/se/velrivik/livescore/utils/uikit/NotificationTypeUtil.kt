/*
 * Maps each notification category to a drawable for its icon and a string resource for its name.
 * Both whens have no else branch, so adding a category means adding a branch to each before this
 * compiles.
 */
package se.velrivik.livescore.utils.uikit

import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationCategory.*

val NotificationCategory.iconResource: Int
    get() {
        return when(this) {
            // MATCH_REMINDER and DAILY_NEWS share this same drawable.
            MATCH_REMINDER -> R.drawable.u
            LINEUP -> R.drawable.r
            KICKOFF -> R.drawable.s
            GOAL -> R.drawable.o
            VIDEO -> R.drawable.p
            RED_CARD -> R.drawable.t
            HALF_TIME_RESULT -> R.drawable.q
            END_OF_MATCH -> R.drawable.n
            DAILY_NEWS -> R.drawable.u
            UNDEFINED -> R.drawable.b
        }
    }


val NotificationCategory.nameResource: Int
    get() {
        // The order of the branches matches the icon mapping above, which keeps the two lists easy
        // to compare.
        return when(this) {
            MATCH_REMINDER -> R.string.R0
            LINEUP -> R.string.J0
            KICKOFF -> R.string.S0
            GOAL -> R.string.p0
            VIDEO -> R.string.Y2
            RED_CARD -> R.string.S1
            HALF_TIME_RESULT -> R.string.s0
            END_OF_MATCH -> R.string.k0
            DAILY_NEWS -> R.string.y
            UNDEFINED -> R.string.U2
        }
    }
