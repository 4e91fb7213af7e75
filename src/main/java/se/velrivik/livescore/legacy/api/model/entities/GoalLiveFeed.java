package se.velrivik.livescore.legacy.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;


/**
 * Team live-feed entry for a goal: the scorer, an optional assisting player, a Flag for how it was
 * scored, and the two team scores carried with the event. Jackson fills it through the setters,
 * and three fields are mapped to JSON names that differ from their Java names.
 */
public class GoalLiveFeed extends TeamLiveFeed {

    private static final long serialVersionUID = -6505424670047554183L;

    public enum Flag {
        @JsonProperty("penalty")    PENALTY("penalty"),
        @JsonProperty("owngoal")    OWNGOAL("owngoal"),
        @JsonProperty("heading")    HEADING("heading");


        private final String name;

        Flag(String name) {
            this.name = name;
        }

        @JsonValue
        public String getName() {
            return name;
        }
    }

    private String playerName;

    private Flag flag;

    private Long playerId;

    private Long assistingPlayerId;

    /**
     * Primitive, so a JSON object without this property leaves it false.
     */
    private boolean showAd;

    /**
     * Read from and written as "assisting_player_name" rather than a name taken from the field.
     */
    @JsonProperty("assisting_player_name")
    private String assistPlayerName;

    /**
     * The home score comes from the JSON property "team1" and, below, the away score from "team2";
     * both are boxed, so either stays null when absent.
     */
    @JsonProperty("team1")
    private Integer homeTeamScore;

    @JsonProperty("team2")
    private Integer awayTeamScore;

    public String getAssistPlayerName() {
        return assistPlayerName;
    }

    public Long getAssistingPlayerId() {
        return assistingPlayerId;
    }

    public Integer getAwayTeamScore() {
        return awayTeamScore;
    }

    public Flag getFlag() {
        return flag;
    }

    public Integer getHomeTeamScore() {
        return homeTeamScore;
    }

    public Long getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public void setAssistPlayerName(String assistPlayerName) {
        this.assistPlayerName = assistPlayerName;
    }

    public void setAssistingPlayerId(Long assistingPlayerId) {
        this.assistingPlayerId = assistingPlayerId;
    }

    public void setAwayTeamScore(Integer awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public void setFlag(Flag flag) {
        this.flag = flag;
    }

    public void setHomeTeamScore(Integer homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setPlayerId(Long playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    /**
     * Lists only this class's own fields; id, match minute and the other inherited values are left
     * out.
     */
    @Override
    public String toString() {
        return "GoalLiveFeed{" +
                "playerName='" + playerName + '\'' +
                ", flag=" + flag +
                ", playerId=" + playerId +
                ", assistingPlayerId=" + assistingPlayerId +
                ", showAd=" + showAd +
                ", assistPlayerName='" + assistPlayerName + '\'' +
                ", homeTeamScore=" + homeTeamScore +
                ", awayTeamScore=" + awayTeamScore +
                '}';
    }
}
