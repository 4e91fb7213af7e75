/*
 * Models each row of a search result list as one sealed hierarchy: section headers, content rows,
 * an empty-result row and an ad footer. Every row has a Long id. Headers give a string resource
 * for their title, and content rows carry their content plus a section value for tracking.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.search

import android.graphics.drawable.Drawable

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.screens.edit_screen.interactors.search.SearchSection

sealed class SearchItem {
    // Non-content rows use fixed negative ids; content rows take the id of their content.
    abstract val id: Long

    sealed class Header : SearchItem() {
        abstract val title: Int

        object TopHit : Header() {
            override val title: Int = R.string.search_top_hit
            override val id: Long = -1
        }

        object Teams : Header() {
            override val title: Int = R.string.search_teams
            override val id: Long = -2
        }

        object Competitions : Header() {
            override val title: Int = R.string.search_competitions
            override val id: Long = -3
        }

        /**
         * The ad header shows its own text and icon, so its title is -1 instead of a string
         * resource. Either value may be null.
         */
        data class Ad(val titleString: String?, val titleIcon: Drawable?) : Header() {
            override val id: Long = -4
            override val title: Int = -1
        }

        object Players : Header() {
            override val title: Int = R.string.search_players
            override val id: Long = -5
        }
    }

    sealed class Content : SearchItem() {
        abstract val content: SearchItemContent
        abstract val sectionTrackingValue: String

        data class Item(override val content: SearchItemContent) : Content() {
            override val id: Long = content.id

            override val sectionTrackingValue: String = content.trackingInfo.sectionTrackingValue
        }

        /**
         * A top hit reports the top-result section for tracking, whatever section its content came
         * from. Item uses the content's own section instead.
         */
        data class TopHit(override val content: SearchItemContent) : Content() {
            override val id: Long = content.id

            override val sectionTrackingValue: String = SearchSection.TopResult.trackingValue
        }
    }

    data class EmptySearch(val searchRequest: String) : SearchItem() {
        val title: Int = R.string.search_no_results
        override val id: Long = -6
    }

    /**
     * The ad may be null, and the row still keeps id -7.
     */
    data class AdFooter(val forzaAd: ForzaAd.WebViewAd.SearchAd?) : SearchItem() {
        override val id: Long = -7
    }
}
