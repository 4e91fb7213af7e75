package se.velrivik.livescore.legacy.api.model.entities;

/**
 * A missed penalty on a team feed: the player who took it.
 */
public class MissedPenaltyLiveFeed extends TeamLiveFeed {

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
