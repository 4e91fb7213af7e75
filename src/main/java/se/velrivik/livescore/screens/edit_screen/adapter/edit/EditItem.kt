/*
 * Models every row of an editable search list as one sealed hierarchy, so a `when` over EditItem
 * must cover each kind of row. Fixed rows (the footer ad, headers and empty-state messages) use
 * negative constant ids from -1 to -8 and carry a string resource id as their title. Content rows
 * carry ids given at construction, plus badge, title and subtitle text. Recent-search rows also
 * carry a tracking value that is fixed by their subclass.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.edit

import android.graphics.drawable.Drawable
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.screens.edit_screen.SearchItemTrackingInfo

sealed class EditItem {

    /**
     * Every subclass has to supply this id: singleton rows hard-code a negative constant, and data
     * rows take the id from their constructor.
     */
    abstract val id: Long

    data class AdFooter(
        val forzaAd: ForzaAd.WebViewAd.SearchAd?,
    ) : EditItem() {

        /**
         * The id stays -7 whether or not an ad is present, because a null forzaAd still yields the
         * same footer row.
         */
        override val id = -7L
    }

    /**
     * Each header exposes title as an Int, which the fixed headers fill with a string resource id.
     */
    sealed class Header : EditItem() {

        abstract val title: Int

        object RecentSearches : Header() {

            override val id = -8L

            override val title = R.string.m
            /**
             * RecentSearches is the only header with a second, right-hand resource next to its
             * title.
             */
            val titleRight = R.string.c
        }

        object Teams : Header() {

            override val id = -1L

            override val title = R.string.q
        }

        object Competitions : Header() {

            override val id = -2L

            override val title = R.string.d
        }

        data class Ad(
            val titleString: String?,
            val titleIcon: Drawable?
        ) : Header() {

            override val id: Long = -3L

            /**
             * Header.Ad has no resource title, so -1 stands in for it here. Its text and icon come
             * from titleString and titleIcon instead, and either of these may be null.
             */
            override val title: Int = -1
        }
    }

    /**
     * Empty-state rows, each with a resource title and its own fixed id from -4 to -6.
     */
    sealed class EmptyInfo : EditItem() {

        abstract val title: Int

        object Teams : EmptyInfo() {

            override val id = -4L

            override val title = R.string.g
        }

        object Competitions : EmptyInfo() {

            override val id = -5L

            override val title = R.string.h
        }

        /**
         * EmptySearch keeps the query that matched nothing. Two instances with different queries
         * are unequal but still share id -6.
         */
        data class EmptySearch(
            val searchRequest: String,
        ) : EmptyInfo() {

            override val id = -6L

            override val title = R.string.k
        }
    }

    /**
     * Rows that display entity data; badge, title and subtitle are plain strings, not resource
     * ids.
     */
    sealed class Content : EditItem() {

        abstract val badge: String
        abstract val title: String
        abstract val subtitle: String

        data class TopHit(
            override val id: Long,
            override val badge: String,
            override val title: String,
            override val subtitle: String,
            val type: TopHitType
        ) : Content() {
            /**
             * EMPTY sits alongside the three entity kinds, so a top hit can be typed as having no
             * entity.
             */
            enum class TopHitType {
                PLAYER, TEAM, TOURNAMENT, EMPTY
            }
        }

        data class Team(
            override val id: Long,
            override val badge: String,
            override val title: String,
            override val subtitle: String,
            val team: se.velrivik.livescore.domain.Team
        ) : Content()

        data class Tournament(
            override val id: Long,
            override val badge: String,
            override val title: String,
            override val subtitle: String
        ) : Content()

        sealed class RecentSearch : Content() {

            /**
             * Each subclass fixes this value instead of taking it from the caller, so a Player row
             * always reports SearchItemTrackingInfo.Player.
             */
            abstract val trackingInfo: SearchItemTrackingInfo

            /**
             * This placeholder has blank text and Unknown tracking. Its id -1 is also used by
             * Header.Teams and Content.Ad.Empty.
             */
            object Empty : RecentSearch() {

                override val id = -1L

                override val badge = ""
                override val title = ""
                override val subtitle = ""

                override val trackingInfo = SearchItemTrackingInfo.Unknown
            }

            data class Player(
                override val id: Long,
                override val badge: String,
                override val title: String,
                override val subtitle: String
            ) : RecentSearch() {

                override val trackingInfo = SearchItemTrackingInfo.Player
            }

            data class Team(
                override val id: Long,
                override val badge: String,
                override val title: String,
                override val subtitle: String,
                val team: se.velrivik.livescore.domain.Team
            ) : RecentSearch() {

                override val trackingInfo = SearchItemTrackingInfo.Team
            }

            data class Tournament(
                override val id: Long,
                override val badge: String,
                override val title: String,
                override val subtitle: String,
                val ageGroup: Int?
            ) : RecentSearch() {

                override val trackingInfo = SearchItemTrackingInfo.Tournament
            }
        }

        /**
         * Ad rows mirror the recent-search kinds but carry no tracking value.
         */
        sealed class Ad : Content() {

            /**
             * Ad.Empty has blank text and id -1, just like RecentSearch.Empty.
             */
            object Empty : Ad() {

                override val id = -1L

                override val badge = ""
                override val title = ""
                override val subtitle = ""
            }

            data class Player(
                override val id: Long,
                override val badge: String,
                override val title: String,
                override val subtitle: String
            ) : Ad()

            data class Team(
                override val id: Long,
                override val badge: String,
                override val title: String,
                override val subtitle: String,
                val team: se.velrivik.livescore.domain.Team
            ) : Ad()

            data class Tournament(
                override val id: Long,
                override val badge: String,
                override val title: String,
                override val subtitle: String,
                val ageGroup: Int?
            ) : Ad()
        }
    }
}
