/*
 * Holds a tournament's id, an add-on name, a link to its UniqueTournament and a potm flag. It has
 * no logic beyond getters and setters.
 */
package se.velrivik.livescore.model.remote;

import java.io.Serializable;

public class Tournament extends IdObject implements Serializable {

    private static final long serialVersionUID = 3059183101775542716L;

    private String addonName;
    private UniqueTournament uniqueTournament;
    /**
     * A primitive, so it reads as false until it is set.
     */
    private boolean potmEnabled;

    public String getAddonName() {
        return addonName;
    }

    public void setAddonName(String addonName) {
        this.addonName = addonName;
    }

    public UniqueTournament getUniqueTournament() {
        return uniqueTournament;
    }

    public void setUniqueTournament(UniqueTournament uniqueTournament) {
        this.uniqueTournament = uniqueTournament;
    }

    public boolean isPotmEnabled() {
        return potmEnabled;
    }

    public void setPotmEnabled(boolean potmEnabled) {
        this.potmEnabled = potmEnabled;
    }
}
