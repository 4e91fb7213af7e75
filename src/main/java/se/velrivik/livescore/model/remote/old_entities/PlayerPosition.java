/*
 * Maps the single-letter position codes from the server to playing positions, each with singular
 * and plural Android string resources for labels. Jackson uses fromString to read the code from
 * JSON.
 */
package se.velrivik.livescore.model.remote.old_entities;

import com.fasterxml.jackson.annotation.JsonCreator;

import se.velrivik.livescore.R;

public enum PlayerPosition {
    GOALKEEPER("G", R.string.goalkeeper, R.string.goalkeepers),
    DEFENDER("D", R.string.defender, R.string.defenders),
    MIDFIELDER("M", R.string.midfielder, R.string.midfielders),
    FORWARD("F", R.string.forward, R.string.forwards);

    private String remotePos;
    private int singularStringRes;
    private int pluralStringRes;

    PlayerPosition(String remotePos, int singularStringRes, int pluralStringRes) {
        this.remotePos = remotePos;
        this.singularStringRes = singularStringRes;
        this.pluralStringRes = pluralStringRes;
    }

    @JsonCreator
    public static PlayerPosition fromString(String string) {
        if (string != null) {
            for (PlayerPosition playerPosition : values()) {
                if (string.equalsIgnoreCase(playerPosition.remotePos)) {
                    return playerPosition;
                }
            }
        }
        return null;
    }

    public int getPluralStringRes() {
        return pluralStringRes;
    }

    public String getRemotePos() {
        return remotePos;
    }

    public int getSingularStringRes() {
        return singularStringRes;
    }
}
