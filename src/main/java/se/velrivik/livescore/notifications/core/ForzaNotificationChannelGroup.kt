/*
 * Defines Android notification channel groups, each with an id and name resource.
 */
package se.velrivik.livescore.notifications.core

import se.velrivik.livescore.notifications.R

enum class ForzaNotificationChannelGroup(val id: String, val nameResId: Int) {

    // Android notification channel groups.
    MATCH_GROUP("Match_group_id", R.string.f);
}
