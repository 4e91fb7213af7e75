package se.velrivik.livescore.model.remote;

/**
 * A row of a live or predicted league table under the name the table screens and LiveTableEntryHolder
 * use: the same row as TournamentTableEntry (position, change, points, the match counts, goals,
 * trends, the team and its promotion type).
 */
public class LiveTableEntry extends TournamentTableEntry {

	private static final long serialVersionUID = 1L;
}
