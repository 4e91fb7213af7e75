/*
 * Carries one goal event from the match feed: scorer, assisting player, a flag for how the goal
 * was scored, the home and away scores, and a showAd switch. Instances are filled through Jackson
 * or Gson. The Flag enum carries annotations for both libraries, so each writes it as its
 * lowercase name. Several fields take JSON names that differ from their Java names.
 */
package se.velrivik.livescore.model.remote.old_entities;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoalLiveFeed extends TeamLiveFeed implements Serializable {

    /**
     * A fixed UID keeps Java serialization of stored instances working across class changes that
     * stay compatible.
     */
    private static final long serialVersionUID = -6505424670047554183L;

    public enum Flag {
        @SerializedName("penalty")
        PENALTY("penalty"),
        @SerializedName("owngoal")
        OWNGOAL("owngoal"),
        @SerializedName("heading")
        HEADING("heading");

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
    private boolean showAd;
    @JsonProperty("assisting_player_name")
    private String assistPlayerName;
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

    /**
     * May be null when the feed gives no flag; LineupUtil and PostMatchPreview treat a null flag
     * like an ordinary goal.
     */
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
