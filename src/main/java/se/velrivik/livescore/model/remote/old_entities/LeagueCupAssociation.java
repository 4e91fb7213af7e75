/*
 * Serializable record linking one league id and one unique tournament id to a list of associated
 * cup ids. The primitive ids read 0 until set, while the list stays null; the list is stored and
 * returned by reference.
 */
package se.velrivik.livescore.model.remote.old_entities;

import java.io.Serializable;
import java.util.ArrayList;

public class LeagueCupAssociation implements Serializable {

    private ArrayList<Long> associatedCupIds;

    private long leagueId;

    private long uniqueTournamentId;

    public ArrayList<Long> getAssociatedCupIds() {
        return associatedCupIds;
    }

    public long getLeagueId() {
        return leagueId;
    }

    public long getUniqueTournamentId() {
        return uniqueTournamentId;
    }

    public void setAssociatedCupIds(ArrayList<Long> associatedCupIds) {
        this.associatedCupIds = associatedCupIds;
    }

    public void setLeagueId(long leagueId) {
        this.leagueId = leagueId;
    }

    public void setUniqueTournamentId(long uniqueTournamentId) {
        this.uniqueTournamentId = uniqueTournamentId;
    }
}
