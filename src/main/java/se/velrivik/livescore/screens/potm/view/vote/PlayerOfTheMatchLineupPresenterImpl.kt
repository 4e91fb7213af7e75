/*
 * Drives the player-of-the-match lineup screen. Each show method hides the progress view and sets
 * the pitch message view, then draws whatever formations the state holds on the pitch. It also
 * submits to the adapter a list of only those players who took part. Clicks from the pitch and
 * from the list come out as one merged stream, and a theme change is pushed to both the adapter
 * and the pitch.
 */
package se.velrivik.livescore.screens.potm.view.vote

import io.reactivex.Observable
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.SubstituteStatus
import se.velrivik.livescore.screens.lineup.LineupAdapter
import se.velrivik.livescore.screens.lineup.LineupPresenter
import se.velrivik.livescore.screens.lineup.LineupState
import se.velrivik.livescore.screens.lineup.entities.LineupPlayer
import se.velrivik.livescore.screens.lineup.widgets.LineupViewItem
import se.velrivik.livescore.screens.lineup.widgets.PitchViewItem

class PlayerOfTheMatchLineupPresenterImpl(
    private val lineupViewItem: LineupViewItem,
    private val pitchViewItem: PitchViewItem,
    private val adapter: LineupAdapter
) : LineupPresenter {

    /**
     * Runs once per presenter, so the adapter is attached to the lineup view before any show
     * method submits a list to it.
     */
    init {
        lineupViewItem.setUpAdapter(adapter)
    }

    /**
     * Keeps the matching items in their original order and appends them to the receiver; being
     * inline, the lambdas passed below are inlined rather than allocated.
     */
    private inline fun <T> MutableList<T>.addAllFiltered(collection: Collection<T>, predicate: (T) -> Boolean) =
        collection
            .filter(predicate)
            .let { filteredList -> addAll(filteredList)  }

    /**
     * A starter always counts as having played, and a substitute counts only with status IN or
     * IN_OUT, so a bench player never brought on is left out of the vote list.
     */
    private fun LineupPlayer.getHasPlayed(): Boolean {
        if (!isSubstitute) return true

        val isIn = playerIndicators.substituteStatus in listOf(SubstituteStatus.IN, SubstituteStatus.IN_OUT)

        if (!isIn) return false

        return true
    }

    /**
     * Merge interleaves both sources, so a subscriber cannot tell whether a tap came from the
     * pitch or from the list.
     */
    override fun playerClicks(): Observable<LineupPlayer> = Observable.merge(
        pitchViewItem.playerClicks(),
        adapter.clicks()
    )

    override fun setTheme(theme: AppTheme) {
        adapter.updateWithTheme(theme)
        pitchViewItem.updateWithTheme(theme)
    }

    /**
     * Only the away lineup is drawn on the pitch, and the list combines the home team's players
     * with the away bench, both filtered to those who played.
     */
    override fun showAwayTeamFormation(viewState: LineupState.Content.AwayTeamFormation) {
        lineupViewItem.hideProgressView()
        pitchViewItem.hideMessageView()

        pitchViewItem.updateWithLineup(awayLineup = viewState.awayTeamLineup)

        val list: MutableList<LineupPlayer> = mutableListOf()
        list.addAllFiltered(viewState.homeTeamPlayers, { it.getHasPlayed() })
        list.addAllFiltered(viewState.awayTeamBench, { it.getHasPlayed() })

        adapter.submitList(list)
    }

    /**
     * With both lineups drawn on the pitch, the list holds only the two benches.
     */
    override fun showBothTeamFormation(viewState: LineupState.Content.BothTeamFormation) {
        lineupViewItem.hideProgressView()
        pitchViewItem.hideMessageView()

        pitchViewItem.updateWithLineup(viewState.homeTeamLineup, viewState.awayTeamLineup)

        val list: MutableList<LineupPlayer> = mutableListOf()
        list.addAllFiltered(viewState.homeTeamBench, { it.getHasPlayed() })
        list.addAllFiltered(viewState.awayTeamBench, { it.getHasPlayed() })

        adapter.submitList(list)
    }

    /**
     * Only the home lineup is drawn, and the list takes the home bench plus the away team's
     * players.
     */
    override fun showHomeTeamFormation(viewState: LineupState.Content.HomeTeamFormation) {
        lineupViewItem.hideProgressView()
        pitchViewItem.hideMessageView()

        pitchViewItem.updateWithLineup(homeLineup = viewState.homeTeamLineup)

        val list: MutableList<LineupPlayer> = mutableListOf()
        list.addAllFiltered(viewState.homeTeamBench, { it.getHasPlayed() })
        list.addAllFiltered(viewState.awayTeamPlayers, { it.getHasPlayed() })

        adapter.submitList(list)
    }

    /**
     * Nothing is drawn on the pitch, so every player from both teams who played goes into the
     * list.
     */
    override fun showLineupNoFormation(viewState: LineupState.Content.NoFormation) {
        lineupViewItem.hideProgressView()
        pitchViewItem.hideMessageView()

        val list: MutableList<LineupPlayer> = mutableListOf()
        list.addAllFiltered(viewState.homeTeamPlayers, { it.getHasPlayed() })
        list.addAllFiltered(viewState.awayTeamPlayers, { it.getHasPlayed() })

        adapter.submitList(list)
    }

    /**
     * The only state that shows the pitch message; submitting null empties the list.
     */
    override fun showNoData() {
        lineupViewItem.hideProgressView()
        pitchViewItem.showMessageView()

        adapter.submitList(null)
    }

    /**
     * Unlike showNoData, the message view stays hidden while the list is cleared.
     */
    override fun showNoLineup(viewState: LineupState.Content.NoLineup) {
        lineupViewItem.hideProgressView()
        pitchViewItem.hideMessageView()

        adapter.submitList(null)
    }
}
