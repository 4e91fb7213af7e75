/*
 * Turns lineup view states into widget updates. Each show method hides the progress view, shows or
 * hides the pitch message view, draws whichever formations exist on the pitch, and submits one
 * flat player list to the adapter. Player taps from the pitch and from the list are merged into
 * one stream for the caller. The adapter is attached to the lineup view once at construction, so
 * list submissions and theme updates reach the same adapter instance that view displays.
 */
package se.velrivik.livescore.screens.lineup

import io.reactivex.Observable

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.lineup.entities.LineupPlayer
import se.velrivik.livescore.screens.lineup.widgets.LineupViewItem
import se.velrivik.livescore.screens.lineup.widgets.PitchViewItem

class LineupPresenterImpl(
    lineupViewItem: LineupViewItem,
    pitchViewItem: PitchViewItem,
    private val adapter: LineupAdapter
) : LineupPresenter {

    private val lineupView: LineupViewItem
    private val pitchView: PitchViewItem

    init {
        lineupView = lineupViewItem;
        pitchView = pitchViewItem;

        // Runs in init, so the adapter is attached before any list can be submitted to it.
        lineupView.setUpAdapter(adapter)
    }

    override fun playerClicks(): Observable<LineupPlayer> {
        // Emits taps from both sources as they arrive. The merged stream completes only after both
        // sources complete, and an error from either one ends it.
        return Observable.merge(pitchView.playerClicks(), adapter.clicks())
    }

    override fun setTheme(theme: AppTheme) {
        adapter.updateWithTheme(theme)
        // Only the two widgets that draw players get the theme; the lineup view is not themed
        // here.
        pitchView.updateWithTheme(theme)
    }

    override fun showAwayTeamFormation(viewState: LineupState.Content.AwayTeamFormation) {
        lineupView.hideProgressView()
        pitchView.hideMessageView()

        // Only the away side is drawn on the pitch, so the list below holds every home player
        // rather than just the home bench.
        pitchView.updateWithLineup(awayLineup = viewState.awayTeamLineup)

        // The list order is the same in every show method: home team first, then away. Within each
        // team come players or bench, then absent, then suspended.
        adapter.submitList(mutableListOf<LineupPlayer>().apply {
            addAll(viewState.homeTeamPlayers)
            addAll(viewState.homeTeamAbsentPlayers)
            addAll(viewState.homeTeamSuspendedPlayers)
            addAll(viewState.awayTeamBench)
            addAll(viewState.awayTeamAbsentPlayers)
            addAll(viewState.awayTeamSuspendedPlayers)
        })
    }

    override fun showBothTeamFormation(viewState: LineupState.Content.BothTeamFormation) {
        lineupView.hideProgressView()
        pitchView.hideMessageView()

        // Both starting sides are on the pitch, so the list holds only the benches plus absent and
        // suspended players.
        pitchView.updateWithLineup(viewState.homeTeamLineup, viewState.awayTeamLineup)

        adapter.submitList(mutableListOf<LineupPlayer>().apply {
            addAll(viewState.homeTeamBench)
            addAll(viewState.homeTeamAbsentPlayers)
            addAll(viewState.homeTeamSuspendedPlayers)
            addAll(viewState.awayTeamBench)
            addAll(viewState.awayTeamAbsentPlayers)
            addAll(viewState.awayTeamSuspendedPlayers)
        })
    }

    override fun showHomeTeamFormation(viewState: LineupState.Content.HomeTeamFormation) {
        lineupView.hideProgressView()
        pitchView.hideMessageView()

        // This mirrors the away-only case: the away side has no formation, so all of its players
        // go into the list.
        pitchView.updateWithLineup(viewState.homeTeamLineup)

        adapter.submitList(mutableListOf<LineupPlayer>().apply {
            addAll(viewState.homeTeamBench)
            addAll(viewState.homeTeamAbsentPlayers)
            addAll(viewState.homeTeamSuspendedPlayers)
            addAll(viewState.awayTeamPlayers)
            addAll(viewState.awayTeamAbsentPlayers)
            addAll(viewState.awayTeamSuspendedPlayers)
        })
    }

    /**
     * The pitch is not updated here, so the list holds every player of both teams.
     */
    override fun showLineupNoFormation(viewState: LineupState.Content.NoFormation) {
        lineupView.hideProgressView()
        pitchView.hideMessageView()

        adapter.submitList(mutableListOf<LineupPlayer>().apply {
            addAll(viewState.homeTeamPlayers)
            addAll(viewState.homeTeamAbsentPlayers)
            addAll(viewState.homeTeamSuspendedPlayers)
            addAll(viewState.awayTeamPlayers)
            addAll(viewState.awayTeamAbsentPlayers)
            addAll(viewState.awayTeamSuspendedPlayers)
        })
    }

    override fun showNoData() {
        lineupView.hideProgressView()
        // This is the only state that shows the pitch message view.
        pitchView.showMessageView()

        // Null is submitted in place of a list, not an empty list.
        adapter.submitList(null)
    }

    /**
     * With no lineup, only absent and suspended players are left to show.
     */
    override fun showNoLineup(viewState: LineupState.Content.NoLineup) {
        lineupView.hideProgressView()
        pitchView.hideMessageView()

        adapter.submitList(mutableListOf<LineupPlayer>().apply {
            addAll(viewState.homeTeamAbsentPlayers)
            addAll(viewState.homeTeamSuspendedPlayers)
            addAll(viewState.awayTeamAbsentPlayers)
            addAll(viewState.awayTeamSuspendedPlayers)
        })
    }
}
