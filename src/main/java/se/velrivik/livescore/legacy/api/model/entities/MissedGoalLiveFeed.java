package se.velrivik.livescore.legacy.api.model.entities;

/**
 * A shot that hit the woodwork on a team feed: the player and, as the name of a ReasonType, what was hit (null when not known).
 */
public class MissedGoalLiveFeed extends TeamLiveFeed {

    private Long playerId;

    private String playerName;

    public enum ReasonType {
        CROSSBAR, POST
    }

    private String reason;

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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
