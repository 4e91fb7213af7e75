package se.velrivik.livescore.legacy.api.model.entities;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Team live-feed entry for a card shown to a player, adding the player's id and name and the card
 * type to what TeamLiveFeed holds.
 */
public class CardLiveFeed extends TeamLiveFeed {

    private static final long serialVersionUID = 8941845318218415621L;

    public enum CardType {
        RED("Red"), YELLOW("Yellow"), YELLOW_RED("YellowRed");

        private final String name;

        CardType(String name) {
            this.name = name;
        }

        @JsonValue
        public String getName() {
            return name;
        }
    }

    private Long playerId;

    private String playerName;

    private CardType type;







    public Long getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public CardType getType() {
        return type;
    }

    public void setPlayerId(Long playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setType(CardType type) {
        this.type = type;
    }

}
