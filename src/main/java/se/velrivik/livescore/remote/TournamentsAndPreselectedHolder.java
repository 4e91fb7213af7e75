/*
 * Serializable holder that pairs a collection of UniqueTournament with a preselected count, filled
 * through its setters. Its fields are package-visible, so code in the same package can also read
 * or set them directly.
 */
package se.velrivik.livescore.remote;

import java.io.Serializable;
import java.util.Collection;

import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;

public class TournamentsAndPreselectedHolder implements Serializable {
    int preselectedCount;
    Collection<UniqueTournament> uniqueTournaments;

    public int getPreselectedCount() {
        return this.preselectedCount;
    }

    public Collection<UniqueTournament> getUniqueTournaments() {
        return this.uniqueTournaments;
    }

    public void setPreselectedCount(int i) {
        this.preselectedCount = i;
    }

    public void setUniqueTournaments(Collection<UniqueTournament> collection) {
        this.uniqueTournaments = collection;
    }
}
