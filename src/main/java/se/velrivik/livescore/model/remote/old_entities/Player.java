/*
 * Keeps one lineup player as a mutable bean that setters fill and getters read back, with no
 * checks or derived values. Its getName is the one AbstractPlayer requires, so a lineup player can
 * be listed wherever that abstract type is expected.
 */
package se.velrivik.livescore.model.remote.old_entities;

import java.io.Serializable;

import se.velrivik.livescore.model.PlayerLineupIndicators;

/**
 * A player in a match lineup (Lineup's pitch and bench): Lineup gives each its team, bench flag,
 * position on the pitch and captain flag; MatchLineup sets the lineup indicators.
 */
public class Player extends AbstractPlayer implements Serializable {
    private String name;
    /**
     * Boxed, so a player with no known shirt number stays null rather than 0.
     */
    private Integer shirtNumber;
    /**
     * Boxed like the shirt number; null until set.
     */
    private Long teamId;
    /**
     * False until set, so a player never marked reads as not on the bench.
     */
    private boolean substitute;
    private boolean captain;
    /**
     * A primitive int, so a player whose position was never set reports 0, not null.
     */
    private int position;
    /**
     * Starts as a new PlayerLineupIndicators, so the getter returns an object even before
     * MatchLineup sets one; passing null to the setter would end that.
     */
    private PlayerLineupIndicators playerLineupIndicators = new PlayerLineupIndicators();

    /**
     * Implements AbstractPlayer's abstract getName; null until setName is called.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getShirtNumber() {
        return shirtNumber;
    }

    public void setShirtNumber(Integer shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public boolean isSubstitute() {
        return substitute;
    }

    public void setSubstitute(boolean substitute) {
        this.substitute = substitute;
    }

    public boolean isCaptain() {
        return captain;
    }

    public void setCaptain(boolean captain) {
        this.captain = captain;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public PlayerLineupIndicators getPlayerLineupIndicators() {
        return playerLineupIndicators;
    }

    public void setPlayerLineupIndicators(PlayerLineupIndicators playerLineupIndicators) {
        this.playerLineupIndicators = playerLineupIndicators;
    }
}
