/*
 * One player in a lineup, with names, an optional id, position, shirt number and an optional
 * digest of the player's match events; equality and hashing cover all seven fields.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

public class LineupPlayer {

    /**
     * Nullable; when it is present, its own field-wise equals takes part in comparing players.
     */
    @JsonProperty("event_digest")
    @Nullable
    public EventDigest eventDigest;

    @JsonProperty("first_name")
    public String firstName;

    @JsonProperty("last_name")
    public String lastName;

    @JsonProperty("nickname")
    public String nickname;

    /**
     * Nullable, so a player without an id still compares by names, position and shirt number.
     */
    @JsonProperty("player_id")
    @Nullable
    public Long playerId;

    @JsonProperty("position")
    public Position position;

    @JsonProperty("shirt_number")
    public Integer shirtNumber;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LineupPlayer that = (LineupPlayer) o;
        // position is compared by identity with ==, while the other fields use Objects.equals,
        // which also accepts two nulls.
        return Objects.equals(eventDigest, that.eventDigest) && Objects.equals(firstName, that.firstName) && Objects.equals(lastName, that.lastName) && Objects.equals(nickname, that.nickname) && Objects.equals(playerId, that.playerId) && position == that.position && Objects.equals(shirtNumber, that.shirtNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventDigest, firstName, lastName, nickname, playerId, position, shirtNumber);
    }

    /**
     * Quotes the three name fields so that empty names stay visible.
     */
    @Override
    public String toString() {
        return "LineupPlayer{" +
                "eventDigest=" + eventDigest +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", nickname='" + nickname + '\'' +
                ", playerId=" + playerId +
                ", position=" + position +
                ", shirtNumber=" + shirtNumber +
                '}';
    }
}
