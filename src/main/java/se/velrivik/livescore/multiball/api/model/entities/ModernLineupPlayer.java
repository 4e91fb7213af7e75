/*
 * Describes one lineup player as Jackson maps it from JSON: name parts, id, shirt number, position
 * and an optional event digest. equals, hashCode and toString all cover the same seven fields, so
 * they stay consistent with one another.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

public class ModernLineupPlayer {
    @Nullable
    @JsonProperty("event_digest")
    public EventDigest eventDigest;

    @JsonProperty("first_name")
    public String firstName;

    @JsonProperty("last_name")
    public String lastName;

    @JsonProperty("nickname")
    public String nickname;

    @JsonProperty("player_id")
    public Long playerId;

    @JsonProperty("position")
    public Position position;

    @JsonProperty("shirt_number")
    public Integer shirtNumber;

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ModernLineupPlayer.class != o.getClass()) return false;
        ModernLineupPlayer that = (ModernLineupPlayer) o;
        // position is compared with ==, so two players match on it only when they hold the same
        // Position instance. Every other field uses Objects.equals.
        return Objects.equals(eventDigest, that.eventDigest) &&
                Objects.equals(firstName, that.firstName) &&
                Objects.equals(lastName, that.lastName) &&
                Objects.equals(nickname, that.nickname) &&
                Objects.equals(playerId, that.playerId) &&
                position == that.position &&
                Objects.equals(shirtNumber, that.shirtNumber);
    }

    @Override public int hashCode() {
        return Objects.hash(eventDigest, firstName, lastName, nickname, playerId, position, shirtNumber);
    }

    @Override public String toString() {
        return "ModernLineupPlayer{" +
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
