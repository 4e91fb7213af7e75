/*
 * Maps the single-letter position codes found in JSON to enum constants, each carrying string
 * resource ids for its singular and plural display labels; Jackson calls fromString when it
 * deserializes a position value.
 */
package se.velrivik.livescore.legacy.api.model.entities;

import com.fasterxml.jackson.annotation.JsonCreator;

import se.velrivik.livescore.utils.uikit.R;

public enum PlayerPosition {
    GOALKEEPER("G", R.string.goalkeeper, R.string.goalkeepers), 
    DEFENDER("D", R.string.defender, R.string.defenders), 
    MIDFIELDER("M", R.string.midfielder, R.string.midfielders), 
    FORWARD("F", R.string.forward, R.string.forwards);

    private int pluralStringRes;
    private String remotePos;
    private int singularStringRes;
    
    private PlayerPosition(String remotePos, int singularStringRes, int pluralStringRes) {
        this.remotePos = remotePos;
        this.singularStringRes = singularStringRes;
        this.pluralStringRes = pluralStringRes;
    }
    
    /**
     * Matching ignores case, so "d" and "D" both give DEFENDER; a null value or any code other
     * than G, D, M or F returns null rather than throwing.
     */
    @JsonCreator
    public static PlayerPosition fromString(String value) {
        if (value != null) {
            for (PlayerPosition position : values()) {
                if (value.equalsIgnoreCase(position.remotePos)) return position;
            }
        }
        return null;
    }
    
    public int getPluralStringRes() {
        return this.pluralStringRes;
    }
    
    public String getRemotePos() {
        return this.remotePos;
    }
    
    public int getSingularStringRes() {
        return this.singularStringRes;
    }
}
