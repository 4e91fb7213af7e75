/*
 * Summarises a team: its display name, league position, manager, injured and suspended player
 * counts, its previous, current and next match, and a list of recent matches. getNextWidgetMatch
 * picks one of the stored matches based on the current date. All other members store and return
 * fields unchanged, and toString prints every field.
 */
package se.velrivik.livescore.model.remote.old_entities;

import java.util.Date;
import java.util.List;

import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Manager;
import se.velrivik.livescore.misc.Util;

public class TeamInfo extends IdObject {

	private static final long serialVersionUID = -3108289254931390964L;
	private Match currentMatch;
	/**
	 * These primitive ints read 0 when unset, so a league position of 0 means either it was never
	 * set or it was sent as 0.
	 */
	private int injuredPlayerCount;
	private int leaguePosition;
	private Manager manager;
	private Match nextMatch;
	private Match previousMatch;
	private List<Match> recentMatches;
	private int suspendedPlayerCount;
	private String teamDisplayName;

	public Match getCurrentMatch() {
		return currentMatch;
	}

	public int getInjuredPlayerCount() {
		return injuredPlayerCount;
	}

	public int getLeaguePosition() {
		return leaguePosition;
	}

	public Manager getManager() {
		return manager;
	}

	public Match getNextMatch() {
		return nextMatch;
	}

	/**
	 * Priority: the previous match when it kicked off on today's date (Util.e read as isSameDay, the
	 * one Util member taking two dates to a boolean), else
	 * the next match, else the previous match again, which may be null. The result depends on when
	 * it is called, because "now" is read on each call.
	 */
	public Match getNextWidgetMatch() {
		// Example: a previous match that kicked off earlier today wins even when a next match
		// exists. One from yesterday, with a next match set, falls through to the next match.
		if (previousMatch != null && Util.isSameDay(previousMatch.getKickoffAt(), new Date())) {
			return previousMatch;
		} else if (nextMatch != null) {
			return nextMatch;
		} else {
			// Reached only when nextMatch is null. It returns previousMatch whether or not it is
			// from today, or null when neither match is set.
			return previousMatch;
		}
	}

	public Match getPreviousMatch() {
		return previousMatch;
	}

	public List<Match> getRecentMatches() {
		return recentMatches;
	}

	public int getSuspendedPlayerCount() {
		return suspendedPlayerCount;
	}

	public String getTeamDisplayName() {
		return teamDisplayName;
	}

	public void setCurrentMatch(Match currentMatch) {
		this.currentMatch = currentMatch;
	}

	public void setInjuredPlayerCount(int injuredPlayerCount) {
		this.injuredPlayerCount = injuredPlayerCount;
	}

	public void setLeaguePosition(int leaguePosition) {
		this.leaguePosition = leaguePosition;
	}

	public void setManager(Manager manager) {
		this.manager = manager;
	}

	public void setNextMatch(Match nextMatch) {
		this.nextMatch = nextMatch;
	}

	public void setPreviousMatch(Match previousMatch) {
		this.previousMatch = previousMatch;
	}

	public void setRecentMatches(List<Match> recentMatches) {
		this.recentMatches = recentMatches;
	}

	public void setSuspendedPlayerCount(int suspendedPlayerCount) {
		this.suspendedPlayerCount = suspendedPlayerCount;
	}

	public void setTeamDisplayName(String teamDisplayName) {
		this.teamDisplayName = teamDisplayName;
	}

	@Override
	public String toString() {
		// Each match, and every entry of the recent list, is rendered with its own toString, so
		// the output grows with the recent list.
		return "TeamInfo{" + "recentMatches=" + recentMatches + ", previousMatch=" + previousMatch + ", nextMatch=" + nextMatch + ", currentMatch=" + currentMatch + ", leaguePosition=" + leaguePosition + ", teamDisplayName='" + teamDisplayName + '\'' + ", injuredPlayerCount=" + injuredPlayerCount + ", suspendedPlayerCount=" + suspendedPlayerCount + ", manager=" + manager + '}';
	}
}
