/*
 * Holds one player's suspension as Jackson reads it from JSON. The charge string is turned into a
 * Charge constant, the matches array fills suspendedMatches, and the counts of banned and
 * remaining matches stay nullable. Charge lookups fall back to UNKNOWN for null or unrecognised
 * names, so once the charge key is read the suspension holds a constant with a label resource
 * rather than failing or holding null.
 */
package se.velrivik.livescore.legacy.api.model.entities;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.Collection;
import java.util.Date;

import se.velrivik.livescore.utils.uikit.R;

public class Suspension extends IdObject {

    public enum Charge {

        DISCIPLINARY_POINTS("disciplinary_points", R.string.o4),
        DISCIPLINARY_REASONS("disciplinary_reasons", R.string.p4),
        RED_CARD_2ND_YELLOW("red_card_2nd_yellow", R.string.q4),
        RED_CARD_DIRECT("red_card_direct", R.string.r4),
        UNKNOWN("unknown", R.string.s4);


        String serverName;
        int textResource;

        Charge(String serverName, int textResource) {
            this.serverName = serverName;
            this.textResource = textResource;
        }

        /**
         * Compares case-sensitively against each serverName in declaration order. For example,
         * "red_card_direct" gives RED_CARD_DIRECT, while null, "Red_Card_Direct" or any name not
         * listed gives UNKNOWN instead of throwing, and "unknown" itself also maps to UNKNOWN.
         */
        @JsonCreator
        public static Charge fromServerName(final String serverName) {
            if (serverName == null) {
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
         * Enum constants are single shared instances, so this changes the label for every
         * Suspension holding that charge for the rest of the process.
         */
        public void setTextResource(int textResource) {
            this.textResource = textResource;
        }
    }

    /**
     * Bound to the JSON key "matches" rather than to the field name; the field is package-private,
     * so annotation and getter are how it gets filled and read.
     */
    @JsonProperty("matches")
    Collection<SuspensionMatch> suspendedMatches;

    private Charge charge;
    private Date lastUpdateAt;

    /**
     * Boxed, so an absent count stays null rather than reading as 0 the way the primitive playerId
     * does.
     */
    private Integer matchesBanned;

    private Integer matchesLeft;

    private long playerId;

    private String playerName;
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
     * The annotation routes the JSON "charge" value through this string setter, so server names
     * are converted by fromServerName instead of being bound as enum constant names, which would
     * not match the lowercase server names.
     */
    @JsonSetter("charge")
    public void setChargeFromString(final String charge) {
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
     * Leaves out matchesBanned, matchesLeft and uniqueTournament.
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
}
