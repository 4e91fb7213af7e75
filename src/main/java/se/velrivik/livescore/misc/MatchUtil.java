/*
 * Derives a match winner when none is set and marks the losing side on screen.
 * setWinnerIfNoneAvailable writes into the Match itself, picking the first available result source
 * in a fixed order. strikeOutLoser reads only the aggregated winner and changes the paint flags of
 * the two name views.
 */
package se.velrivik.livescore.misc;

import android.graphics.Paint;
import android.widget.TextView;

import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.model.remote.Match.WinnerType;

public class MatchUtil {

	/**
	 * Acts only when the winner is null or NOT_AVAILABLE. Sources are tried in order: penalties
	 * score, aggregated winner, aggregated score, regular score. For example, a 1-1 score with
	 * penalties 4-3 gives HOME_TEAM, because penalties are checked first. With no source present
	 * the winner becomes NOT_AVAILABLE.
	 */
	public static void setWinnerIfNoneAvailable(Match match) {
		if (match.getWinner() == WinnerType.NOT_AVAILABLE || match.getWinner() == null) {
			if (match.getPenaltiesScore() != null) {
				int homeTeamGoals = match.getPenaltiesScore().getHomeTeamGoals();
				int awayTeamGoals = match.getPenaltiesScore().getAwayTeamGoals();

				if (homeTeamGoals > awayTeamGoals) {
					match.setWinner(WinnerType.HOME_TEAM);
				} else if (homeTeamGoals < awayTeamGoals) {
					match.setWinner(WinnerType.AWAY_TEAM);
				} else {
					match.setWinner(WinnerType.DRAW);
				}
			} else if (match.getAggregatedWinner() != null && match.getAggregatedWinner() != WinnerType.NOT_AVAILABLE) {
				match.setWinner(match.getAggregatedWinner());
			} else if (match.getAggregatedScore() != null) {
				int homeTeamGoals = match.getAggregatedScore().getHomeTeamGoals();
				int awayTeamGoals = match.getAggregatedScore().getAwayTeamGoals();

				if (homeTeamGoals > awayTeamGoals) {
					match.setWinner(WinnerType.HOME_TEAM);
				} else if (homeTeamGoals < awayTeamGoals) {
					match.setWinner(WinnerType.AWAY_TEAM);
				} else {
					match.setWinner(WinnerType.DRAW);
				}
			} else if (match.getScore() != null) {
				int homeTeamGoals = match.getScore().getHomeTeamGoals();
				int awayTeamGoals = match.getScore().getAwayTeamGoals();

				if (homeTeamGoals > awayTeamGoals) {
					match.setWinner(WinnerType.HOME_TEAM);
				} else if (homeTeamGoals < awayTeamGoals) {
					match.setWinner(WinnerType.AWAY_TEAM);
				} else {
					match.setWinner(WinnerType.DRAW);
				}
			} else {
				match.setWinner(WinnerType.NOT_AVAILABLE);
			}
		}
	}

	/**
	 * Only HOME_TEAM and AWAY_TEAM strike through a name; null, DRAW or any other value leaves
	 * both views as they are. The flag is OR-ed in, so the view's other paint flags are kept.
	 */
	public static void strikeOutLoser(Match match, TextView homeTeamName, TextView awayTeamName) {
		if (match.getAggregatedWinner() != null) {
			switch (match.getAggregatedWinner()) {
				case HOME_TEAM:
					awayTeamName.setPaintFlags(awayTeamName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					break;
				case AWAY_TEAM:
					homeTeamName.setPaintFlags(homeTeamName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					break;
			}
		}
	}

}
