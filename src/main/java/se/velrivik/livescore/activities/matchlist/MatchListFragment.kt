/*
 * Base fragment for match lists. It keeps fetched MatchHolder items in `matches`, which
 * onFetchedMatches refills in full before it stops the pull-to-refresh indicator and notifies the
 * list. The popup callback flips follow flags on the Match first and passes the new value to
 * Util.setFollowing. When that call reports an update, the callback asks the view model to update
 * matches. Item clicks open the match with a referral value picked from the item's calendar
 * section, along with its list position.
 */
package se.velrivik.livescore.activities.matchlist

import android.os.Bundle
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.activities.NotifiableListFragment
import se.velrivik.livescore.adapters.CalendarMatchListAdapter
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.model.holder.MatchHolder
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.view.MatchView
import se.velrivik.livescore.view.MessageBox
import se.velrivik.livescore.view.RaisedButton

abstract class MatchListFragment : NotifiableListFragment(), CalendarMatchListAdapter.SelectedMatchInterface {

    protected var adapter: CalendarMatchListAdapter? = null

    protected var messageView: MessageBox? = null
    protected var startSetupGuideButton: RaisedButton? = null
    protected var ptrLayout: SwipeRefreshLayout? = null
    protected var spinner: View? = null

    protected var application: ForzaApplication? = null

    abstract fun onSelected()

    abstract fun onDeselected()

    /**
     * Cleared and refilled in place rather than reassigned, so any holder of this reference keeps
     * seeing current contents.
     */
    val matches = mutableListOf<MatchHolder>()

    /**
     * Each call builds a new callback bound to the given view model; subclasses may override it.
     */
    open fun getMatchPopupCallback(viewModel: MatchesViewModel): MatchView.MatchPopupCallback = object : MatchView.MatchPopupCallback {
        override fun onToggleFollowMatch(match: Match, referrer: String, listPosition: Int) {
            // The local flag is flipped before Util.setFollowing, and the flipped value is what
            // gets sent.
            val follow = !match.isFollowed
            match.isFollowed = follow
            Util.setFollowing(requireActivity(), match, follow, false, referrer, listPosition, object : Util.OnUpdateListener {
                override fun onUpdate() {
                    viewModel.updateMatches()
                }
            })
        }

        override fun onToggleFollowTeam(team: Team?, match: Match, referrer: String, listPosition: Int) {
            // A null team does nothing, so no update is requested.
            if (team != null) {
                // For example, if team equals homeTeam and isHomeTeamFollowed is false, follow
                // becomes true; a team matching neither side yields false, meaning unfollow.
                val follow = when (team) {
                    match.homeTeam -> !match.isHomeTeamFollowed
                    match.awayTeam -> !match.isAwayTeamFollowed
                    else -> false
                }
                // No else branch, so an unmatched team leaves both flags untouched; if both sides
                // compare equal, only the home flag changes.
                when (team) {
                    match.homeTeam -> match.isHomeTeamFollowed = follow
                    match.awayTeam -> match.isAwayTeamFollowed = follow
                }
                Util.setFollowing(requireActivity(), team, follow, false, referrer, listPosition, object : Util.OnUpdateListener {
                    override fun onUpdate() {
                        viewModel.updateMatches()
                    }
                })
            }
        }

        override fun onToggleFollowTournament(tournament: UniqueTournament?, match: Match, referrer: String, listPosition: Int) {
            if (tournament != null) {
                val follow = !match.isCompetitionFollowed
                match.isCompetitionFollowed = follow
                Util.setFollowing(requireActivity(), tournament, follow, false, referrer, listPosition, object : Util.OnUpdateListener {
                    override fun onUpdate() {
                        viewModel.updateMatches()
                    }
                })
            }
        }

        // Mute changes and score reports touch no local flag; they only trigger a view model
        // update.
        override fun onToggleMute(match: Match, muted: Boolean) {
            viewModel.updateMatches()
        }

        override fun onScoreReported(match: Match) {
            viewModel.updateMatches()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Header views are dropped and the list adapter is detached, but the `adapter` field keeps
        // its value.
        adapter?.clearHeaderViews()
        listAdapter = null
    }

    fun onFetchedMatches(matches: Collection<MatchHolder>) {
        this.matches.clear()
        this.matches.addAll(matches)
        ptrLayout?.isRefreshing = false
        notifyDataSetChanged()
    }

    override fun onItemClicked(item: MatchHolder, listPosition: Int) {
        // ALL maps to CALENDAR_ALL; every other section maps to CALENDAR_FOLLOWED.
        val value = if (item.calendarSection == MatchHolder.CalendarSection.ALL) Value.CALENDAR_ALL else Value.CALENDAR_FOLLOWED
        Util.openMatch(activity, item.match, Bundle().apply {
            putString("intent_extra_referral", value.value)
            putInt("intent_extra_match_list_position", listPosition)
        })
    }

    fun scrollToTop(): Boolean {
        // Returns View.post's result, or false when listView is null; the scroll itself runs later
        // on the UI thread.
        return listView?.post {
            listView?.smoothScrollToPosition(0)
        } ?: false
    }

    protected fun setListVisibility(visibility: Int) {
        // The list and the refresh layout get the same visibility so they stay in step; a null
        // refresh layout is skipped.
        listView?.visibility = visibility
        ptrLayout?.let {
            it.visibility = visibility
        }
    }

    /**
     * Empty by default; subclasses override it to react to sort order changes.
     */
    open fun onSortorderChanged() {
    }

}
