/*
 * Describes a player's suspension: the charge, how many matches the ban covers and how many are
 * left, when it was last updated, the affected matches and the tournament. Jackson fills it,
 * sending the JSON key matches to suspendedMatches and passing the charge string through
 * setChargeFromString into the Charge enum. Charge pairs each server name with an Android string
 * resource and falls back to UNKNOWN.
 */
package se.velrivik.livescore.model.remote.old_entities;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.Collection;
import java.util.Date;

import se.velrivik.livescore.R;

public class Suspension extends IdObject {

    private long playerId;
    private String playerName;
    private Charge charge;
    private Date lastUpdateAt;
    /**
     * Boxed, so counts missing from the data stay null instead of reading as 0.
     */
    private Integer matchesBanned;
    private Integer matchesLeft;
    @JsonProperty("matches")
    Collection<SuspensionMatch> suspendedMatches;
    private UniqueTournament uniqueTournament;

    public Charge getCharge() {
        return charge;
    }

    public Date getLastUpdateAt() {
        return lastUpdateAt;
    }

    public Integer getMatchesBanned() {
        return matchesBanned;
    }

    public Integer getMatchesLeft() {
        return matchesLeft;
    }

    public long getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public Collection<SuspensionMatch> getSuspendedMatches() {
        return suspendedMatches;
    }

    public UniqueTournament getUniqueTournament() {
        return uniqueTournament;
    }

    public void setCharge(Charge charge) {
        this.charge = charge;
    }

    /**
     * Jackson sends the JSON charge string here instead of to setCharge, so a null or unknown
     * value becomes UNKNOWN instead of failing.
     */
    @JsonSetter("charge")
    public void setChargeFromString(String charge) {
        setCharge(Charge.fromServerName(charge));
    }

    public void setLastUpdateAt(Date lastUpdateAt) {
        this.lastUpdateAt = lastUpdateAt;
    }

    public void setMatchesBanned(Integer matchesBanned) {
        this.matchesBanned = matchesBanned;
    }

    public void setMatchesLeft(Integer matchesLeft) {
        this.matchesLeft = matchesLeft;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setSuspendedMatches(Collection<SuspensionMatch> suspendedMatches) {
        this.suspendedMatches = suspendedMatches;
    }

    public void setUniqueTournament(UniqueTournament uniqueTournament) {
        this.uniqueTournament = uniqueTournament;
    }

    /**
     * Leaves out matchesBanned, matchesLeft and uniqueTournament, so two suspensions that differ
     * only in those fields print the same.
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
        DISCIPLINARY_POINTS("disciplinary_points", R.string.suspension_disciplinary_points),
        DISCIPLINARY_REASONS("disciplinary_reasons", R.string.suspension_disciplinary_reasons),
        RED_CARD_2ND_YELLOW("red_card_2nd_yellow", R.string.suspension_red_card_2nd_yellow),
        RED_CARD_DIRECT("red_card_direct", R.string.suspension_red_card_direct),
        UNKNOWN("unknown", R.string.suspension_unknown);

        String serverName;
        int textResource;

        Charge(String serverName, int textResource) {
            this.serverName = serverName;
            this.textResource = textResource;
        }

        /**
         * Matches the server name exactly and case-sensitively: "red_card_direct" gives
         * RED_CARD_DIRECT, but "Red_Card_Direct" gives UNKNOWN. The null check comes first because
         * the loop calls equals on serverName.
         */
        @JsonCreator
        public static Charge fromServerName(String serverName) {

            if (serverName == null) {
                return Charge.UNKNOWN;
            }

            for (int i = 0; i < Charge.values().length; i++) {
                Charge charge = Charge.values()[i];
                if (serverName.equals(charge.serverName)) {
                    return charge;
                }
            }

            return Charge.UNKNOWN;
        }

        public int getTextResource() {
            return textResource;
        }

        /**
         * Changes the shared constant for every user in the process.
         */
        public void setTextResource(int textResource) {
            this.textResource = textResource;
        }
    }
}
