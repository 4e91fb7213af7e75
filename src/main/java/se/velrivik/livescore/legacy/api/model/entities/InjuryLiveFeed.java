/*
 * Injury item of a team live feed, holding the injured player's id and name; both stay null until
 * set.
 */
package se.velrivik.livescore.legacy.api.model.entities;

/**
 * An injury on a team feed: the injured player.
 */
public class InjuryLiveFeed extends TeamLiveFeed {

    /**
     * A boxed Long, so an absent id stays null rather than 0.
     */
    private Long playerId;

    private String playerName;

    public Long getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerId(Long playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }
}
