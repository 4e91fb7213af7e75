/*
 * Pairs a unique tournament with a selected flag. The flag is the only value changed after
 * construction.
 */
package se.velrivik.livescore.model.holder;

import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;

public class UniqueTournamentAndFollowedHolder {

    private UniqueTournament uniqueTournament;
    private boolean selected;

    public UniqueTournamentAndFollowedHolder(UniqueTournament uniqueTournament, boolean selected) {
        this.uniqueTournament = uniqueTournament;
        this.selected = selected;
    }

    public UniqueTournament getUniqueTournament() {
        return uniqueTournament;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only the flag changes here; the tournament reference stays the one given to the constructor.
     */
    public void setSelected(boolean newIsSelected) {
        this.selected = newIsSelected;
    }

}
