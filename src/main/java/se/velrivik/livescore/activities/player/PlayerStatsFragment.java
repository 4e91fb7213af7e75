/*
 * Fills the player statistics page from the PlayerInfo held by PlayerInfoActivity, in three
 * sections: matches, offense and discipline. Each stat that is set gets its row shown, and a
 * section header appears only when at least one row in it did. Each header gets the competition
 * name added when one is known. When no section has anything, a message is shown instead, and
 * until the stats are non-null the spinner stays.
 */
package se.velrivik.livescore.activities.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.NumberFormat;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.BasicNotifiableFragment;
import se.velrivik.livescore.model.remote.old_entities.PlayerInfo;

public class PlayerStatsFragment extends BasicNotifiableFragment {

	ViewGroup layout;
	PlayerInfoActivity activity;



	public PlayerStatsFragment() {
		super();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// setData finds every row through this field, so it needs onCreateView to have run first.
		layout = (ViewGroup) inflater.inflate(R.layout.player_stats, container, false);
		return layout;
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast ties the fragment to PlayerInfoActivity, so any other host throws
		// ClassCastException.
		this.activity = (PlayerInfoActivity) activity;
	}


	@Override
	public void setData() {
		final PlayerInfo playerInfo = this.activity.getPlayerInfo();
		if (playerInfo != null) {
			final PlayerInfo.PlayerStats stats = playerInfo.getPlayerStats();
			if (stats != null) {
				// Rows are only ever switched to VISIBLE here, so a later call never hides one
				// shown earlier.
				layout.findViewById(R.id.spinner).setVisibility(View.GONE);

				boolean matchInfo = false;
				if (stats.getMatchesPlayed() != null) {
					matchInfo = true;
					((TextView) layout.findViewById(R.id.matchesPlayedText)).setText(stats.getMatchesPlayed().toString());
					layout.findViewById(R.id.matchesPlayedContainer).setVisibility(View.VISIBLE);
				}
				if (stats.getMatchesStarted() != null) {
					matchInfo = true;
					((TextView) layout.findViewById(R.id.matchesStartedText)).setText(stats.getMatchesStarted().toString());
					layout.findViewById(R.id.matchesStartedContainer).setVisibility(View.VISIBLE);
				}
				// Shown only when both counts exist, as "in / out"; for example, 3 in and 5 out
				// give "3 / 5".
				if (stats.getSubstitutionsIn() != null && stats.getSubstitutionsOut() != null) {
					matchInfo = true;
					((TextView) layout.findViewById(R.id.substitutionsText)).setText(stats.getSubstitutionsIn() + " / " + stats.getSubstitutionsOut());
					layout.findViewById(R.id.substitutionsContainer).setVisibility(View.VISIBLE);
				}
				if (stats.getMinutesPlayed() != null) {
					matchInfo = true;
					((TextView) layout.findViewById(R.id.minutesPlayedText)).setText(stats.getMinutesPlayed().toString());
					layout.findViewById(R.id.minutesPlayedContainer).setVisibility(View.VISIBLE);
				}
				if (matchInfo) {
					// The header reads the matches string, " - " and the competition name, and
					// keeps its layout text when there is no competition.
					if (stats.getCompetition() != null) {
						((TextView) layout.findViewById(R.id.matchesHeaderText)).setText(this.activity.getString(R.string.matches) + " - " + stats.getCompetition().getName());
					}

					layout.findViewById(R.id.matchesHeader).setVisibility(View.VISIBLE);
				}


				boolean offenseInfo = false;
				if (stats.getGoals() != null) {
					offenseInfo = true;
					((TextView) layout.findViewById(R.id.goalsText)).setText(stats.getGoals().toString());
					layout.findViewById(R.id.goalsContainer).setVisibility(View.VISIBLE);
				}
				// The average is only meaningful once at least one match has been played
				if (stats.getGoals() != null && stats.getMatchesPlayed() != null && stats.getMatchesPlayed() > 0) {
					// A shown average also counts toward the offense header, though it can only
					// appear alongside the goals row.
					offenseInfo = true;
					// For example, 7 goals in 3 matches give 7.0 / 3 = 2.333..., which is
					// formatted to at most two fraction digits as 2.33 with the locale's
					// separator. The 1.0 factor keeps the division from being done in whole
					// numbers, which would give 2.
					final NumberFormat format = NumberFormat.getInstance();
					format.setMaximumFractionDigits(2);
					((TextView) layout.findViewById(R.id.goalAverageText)).setText(format.format((1.0 * stats.getGoals()) / stats.getMatchesPlayed()));
					layout.findViewById(R.id.goalAverageContainer).setVisibility(View.VISIBLE);
				}
				if (stats.getAssists() != null) {
					offenseInfo = true;
					((TextView) layout.findViewById(R.id.assistsText)).setText(stats.getAssists().toString());
					layout.findViewById(R.id.assistsContainer).setVisibility(View.VISIBLE);
				}
				if (offenseInfo) {
					if (stats.getCompetition() != null) {
						((TextView) layout.findViewById(R.id.offenseHeaderText)).setText(this.activity.getString(R.string.offense) + " - " + stats.getCompetition().getName());
					}

					layout.findViewById(R.id.offenseHeader).setVisibility(View.VISIBLE);
				}


				boolean disciplineInfo = false;
				if (stats.getYellowCards() != null) {
					disciplineInfo = true;
					((TextView) layout.findViewById(R.id.yellowCardsText)).setText(stats.getYellowCards().toString());
					layout.findViewById(R.id.yellowCardsContainer).setVisibility(View.VISIBLE);
				}
				if (stats.getDoubleYellowCards() != null) {
					disciplineInfo = true;
					((TextView) layout.findViewById(R.id.doubleYellowText)).setText(stats.getDoubleYellowCards().toString());
					layout.findViewById(R.id.doubleYellowContainer).setVisibility(View.VISIBLE);
				}
				if (stats.getRedCards() != null) {
					disciplineInfo = true;
					((TextView) layout.findViewById(R.id.redCardsText)).setText(stats.getRedCards().toString());
					layout.findViewById(R.id.redCardsContainer).setVisibility(View.VISIBLE);
				}
				if (disciplineInfo) {
					if (stats.getCompetition() != null) {
						((TextView) layout.findViewById(R.id.disciplineHeaderText)).setText(this.activity.getString(R.string.discipline) + " - " + stats.getCompetition().getName());
					}

					layout.findViewById(R.id.disciplineHeader).setVisibility(View.VISIBLE);
				}
				// The message appears only when all three sections are empty and is hidden
				// otherwise.
				if (!(matchInfo || offenseInfo || disciplineInfo)) {
					layout.findViewById(R.id.message).setVisibility(View.VISIBLE);
				}
				else {
					layout.findViewById(R.id.message).setVisibility(View.GONE);
				}
			}

		}
	}
}
