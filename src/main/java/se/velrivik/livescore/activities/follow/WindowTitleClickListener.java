/*
 * Opens the competition details screen for the fragment's competition, passing it under
 * "COMPETITION_OBJECT" after the unique-tournament service turns it into its stored tournament
 * form; the fragment's activity is the intent's context.
 */
package se.velrivik.livescore.activities.follow;

import android.content.Intent;
import android.view.View;

/** The competition pane's title: opens the competition's page. */
final class WindowTitleClickListener implements View.OnClickListener {

	private final CompetitionDetailsMainFragment fragment;

	WindowTitleClickListener(CompetitionDetailsMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.activity, CompetitionDetailsMainActivity.class);
		intent.putExtra("COMPETITION_OBJECT", fragment.numberTask.getUniqueTournamentService().toStoredTournament(fragment.competition));
		fragment.startActivity(intent);
	}
}
