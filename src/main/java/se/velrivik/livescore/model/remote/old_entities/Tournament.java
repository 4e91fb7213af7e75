/*
 * Extends IdObject with a link to its unique tournament, an addon name and a flag read through
 * isPotmEnabled.
 */
package se.velrivik.livescore.model.remote.old_entities;

import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;

public class Tournament extends IdObject {

    /**
     * Pins the serialized form of this subclass; changing it breaks the reading of instances
     * stored earlier.
     */
    private static final long serialVersionUID = 3059183101775542716L;

    private UniqueTournament uniqueTournament;

    private String addonName;
    /**
     * Defaults to false until setPotmEnabled is called.
     */
    private boolean potmEnabled;

    public String getAddonName() {
        return addonName;
    }

    public UniqueTournament getUniqueTournament() {
        return uniqueTournament;
    }

    public boolean isPotmEnabled() {
        return potmEnabled;
    }

    public void setAddonName(String addonName) {
        this.addonName = addonName;
    }

    public void setPotmEnabled(boolean potmEnabled) {
        this.potmEnabled = potmEnabled;
    }

    public void setUniqueTournament(UniqueTournament uniqueTournament) {
        this.uniqueTournament = uniqueTournament;
    }

}
