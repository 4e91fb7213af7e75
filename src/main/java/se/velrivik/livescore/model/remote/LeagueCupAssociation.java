/*
 * Serializable bean linking a league and its unique tournament id to a list of associated cup ids.
 * The list is stored and returned as the same instance, so changes through either side are shared.
 */
package se.velrivik.livescore.model.remote;

import java.io.Serializable;
import java.util.ArrayList;

public class LeagueCupAssociation implements Serializable {

    private long leagueId;
    private long uniqueTournamentId;
    /**
     * Null until set, in which case getAssociatedCupIds returns null rather than an empty list.
     */
    private ArrayList<Long> associatedCupIds;

    public long getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(long leagueId) {
        this.leagueId = leagueId;
    }

    public long getUniqueTournamentId() {
        return uniqueTournamentId;
    }

    public void setUniqueTournamentId(long uniqueTournamentId) {
        this.uniqueTournamentId = uniqueTournamentId;
    }

    public ArrayList<Long> getAssociatedCupIds() {
        return associatedCupIds;
    }

    public void setAssociatedCupIds(ArrayList<Long> associatedCupIds) {
        this.associatedCupIds = associatedCupIds;
    }
}
