package se.velrivik.livescore.screens.calendar.match_list.adapter

import androidx.annotation.StringRes

import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.screens.calendar.R
import se.velrivik.livescore.utils.uikit.models.MatchHolder

/**
 * One row of the calendar's match list; each delegate draws one kind.
 */
sealed class MatchListItem {

    data class Match(val matchHolder: MatchHolder) : MatchListItem() {
        val homeTeamName = matchHolder.homeTeamName
        val awayTeamName = matchHolder.awayTeamName
    }

    sealed class Advert : MatchListItem()

    sealed class EmptyStub : MatchListItem() {
        /**
         * A string resource id; MessageWithParams also carries its format arguments.
         */
        abstract val titleRes: Int

        data class SimpleMessage(@StringRes override val titleRes: Int) : EmptyStub()

        data class MessageWithParams(@StringRes override val titleRes: Int, val params: List<String>) : EmptyStub()
    }

    sealed class SectionHeader : MatchListItem() {
        /**
         * A string resource id, not text.
         */
        abstract val title: Int
        abstract val showSwitch: Boolean

        data class AllCompetitions(
            val showAllCompetitions: Boolean,
            override val showSwitch: Boolean = true
        ) : SectionHeader() {
            override val title: Int = R.string.a
        }
    }

    /**
     * A loading row; the progress holders bind nothing from it.
     */
    object Progress : MatchListItem()

    /**
     * The "sorted by time" row; its holder binds nothing from it.
     */
    object SortByTimeHeader : MatchListItem()

    data class TournamentHeader(val tournament: Tournament, val isFollowed: Boolean) : MatchListItem() {
        val title = tournament.name
        val flagUrl = tournament.region.flagImage?.thumbnail
    }
}
