/*
 * Wraps a collection of unique tournaments in a serializable type. A null collection prints as
 * EMPTY.
 */
package se.velrivik.livescore.model.holder;

import java.io.Serializable;
import java.util.Collection;

import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;

public class UniqueTournamentsList implements Serializable {

    /**
     * Keep this value unchanged so previously serialized instances still deserialize.
     */
    private static final long serialVersionUID = -134090460428583111L;
    private Collection<UniqueTournament> tournaments;

    public UniqueTournamentsList(Collection<UniqueTournament> tournaments) {
        this.tournaments = tournaments;
    }

    public Collection<UniqueTournament> getTournaments() {
        return tournaments;
    }

    @Override
    public String toString() {
        // A non-null collection, even an empty one, prints through its own toString, so "EMPTY"
        // appears only for null.
        if (tournaments != null) {
            return tournaments.toString();
        }
        return "EMPTY";
    }

}
