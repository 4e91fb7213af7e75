/*
 * Suspension record bound from JSON by Jackson: who is suspended, why, for which matches, and how
 * many matches are banned and left. The charge arrives as a string, and setChargeFromString turns
 * it into a Charge through fromServerName, which maps null or unrecognized values to UNKNOWN.
 * Charge pairs each server string with a text resource for its label.
 */
package se.velrivik.livescore.model.remote;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.Collection;
import java.util.Date;

import se.velrivik.livescore.R;

public class Suspension extends IdObject{

    private long playerId;
    private String playerName;
    private Charge charge;
    private Date lastUpdateAt;
    /**
     * Bound to the JSON key "matches" instead of the field name. The field is package-private.
     */
    @JsonProperty("matches")
    Collection<SuspensionMatch> suspendedMatches;
    /**
     * Boxed Integers, so both counts are null when they are not set.
     */
    private Integer matchesBanned;
    private Integer matchesLeft;
    private UniqueTournament uniqueTournament;

    public long getPlayerId() {
        return playerId;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public Charge getCharge() {
        return charge;
    }

    public void setCharge(Charge charge) {
        this.charge = charge;
    }

    /**
     * Jackson calls this setter for the "charge" property, so the raw string goes through
     * fromServerName. Code that already holds a Charge uses setCharge.
     */
    @JsonSetter("charge")
    public void setChargeFromString(String charge) {
        setCharge(Charge.fromServerName(charge));
    }

    public Date getLastUpdateAt() {
        return lastUpdateAt;
    }

    public void setLastUpdateAt(Date lastUpdateAt) {
        this.lastUpdateAt = lastUpdateAt;
    }

    public Collection<SuspensionMatch> getSuspendedMatches() {
        return suspendedMatches;
    }

    public void setSuspendedMatches(Collection<SuspensionMatch> suspendedMatches) {
        this.suspendedMatches = suspendedMatches;
    }

    public void setMatchesBanned(Integer matchesBanned) {
        this.matchesBanned = matchesBanned;
    }

    public void setMatchesLeft(Integer matchesLeft) {
        this.matchesLeft = matchesLeft;
    }

    public Integer getMatchesBanned() {
        return matchesBanned;
    }

    public Integer getMatchesLeft() {
        return matchesLeft;
    }

    public void setUniqueTournament(UniqueTournament uniqueTournament) {
        this.uniqueTournament = uniqueTournament;
    }

    public UniqueTournament getUniqueTournament() {
        return uniqueTournament;
    }

    /**
     * Lists the player, charge, update time and matches. matchesBanned, matchesLeft and
     * uniqueTournament are not included.
     */
    @Override
    public String toString() {
        return "Suspension{" +
                "playerId=" + playerId +
                ", playerName='" + playerName + '\'' +
                ", charge=" + charge +
                ", lastUpdateAt=" + lastUpdateAt +
                ", suspendedMatches=" + suspendedMatches +
                '}';
    }

    public enum Charge {
        DISCIPLINARY_POINTS("disciplinary_points",R.string.suspension_disciplinary_points),
        DISCIPLINARY_REASONS("disciplinary_reasons",R.string.suspension_disciplinary_reasons),
        RED_CARD_2ND_YELLOW("red_card_2nd_yellow",R.string.suspension_red_card_2nd_yellow),
        RED_CARD_DIRECT("red_card_direct",R.string.suspension_red_card_direct),
        UNKNOWN("unknown",R.string.suspension_unknown);
        String serverName;
        int textResource;

        private Charge(String serverName, int textResource) {
            this.serverName = serverName;
            this.textResource = textResource;
        }

        @JsonCreator
        public static Charge fromServerName(String serverName) {
            if (serverName == null){
                return UNKNOWN;
            }

            for (int i = 0; i < values().length; i++) {
                Charge charge = values()[i];
                if (serverName.equals(charge.serverName)) {
                    return charge;
                }
            }
            return UNKNOWN;
        }

        public int getTextResource() {
            return textResource;
        }

        /**
         * Enum constants are single shared instances, so this changes the label resource for that
         * constant everywhere it is used.
         */
        public void setTextResource(int textResource) {
            this.textResource = textResource;
        }
    }
}
