/*
 * Models the content of a search result: a tournament, player or team, each with an id, badge,
 * title and subtitle. Each subtype fixes its own trackingInfo, and EmptyContent is a placeholder
 * with blank values.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.search

import se.velrivik.livescore.screens.edit_screen.SearchItemTrackingInfo

sealed class SearchItemContent {
    abstract val id: Long
    abstract val badge: String
    abstract val title: String
    abstract val subtitle: String
    abstract val trackingInfo: SearchItemTrackingInfo

    data class Tournament(
        override val id: Long,
        override val badge: String,
        override val title: String,
        override val subtitle: String,
        val ageGroup: Int?,
    ) : SearchItemContent() {
        /**
         * trackingInfo is declared in the body and not in the constructor, so it is left out of
         * the data-class equals, hashCode and copy.
         */
        override val trackingInfo = SearchItemTrackingInfo.Tournament
    }

    data class Player(
        override val id: Long,
        override val badge: String,
        override val title: String,
        override val subtitle: String,
    ) : SearchItemContent() {
        override val trackingInfo = SearchItemTrackingInfo.Player
    }

    data class Team(
        override val id: Long,
        override val badge: String,
        override val title: String,
        override val subtitle: String,
        val team: se.velrivik.livescore.domain.Team
    ) : SearchItemContent() {
        override val trackingInfo = SearchItemTrackingInfo.Team
    }

    /**
     * Being a plain class, two EmptyContent instances compare equal only when they are the same
     * object.
     */
    class EmptyContent : SearchItemContent() {
        /**
         * An id of -1 together with empty strings and Unknown tracking marks this as having no
         * real entity behind it.
         */
        override val id: Long = -1
        override val badge: String = ""
        override val title: String = ""
        override val subtitle: String = ""
        override val trackingInfo: SearchItemTrackingInfo = SearchItemTrackingInfo.Unknown
    }
}
