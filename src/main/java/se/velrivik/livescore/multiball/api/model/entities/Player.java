/*
 * Holds a player profile as a Jackson-mapped value object. Every field except the id is marked
 * @Nullable, so partial records are expected. It links to other entities: Team for the player's
 * teams, Region, Analytics and the domain CalendarDate for the birth date. equals and hashCode
 * walk the fields in declaration order, comparing enums by == and everything else by null-safe
 * Objects.equals.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

import se.velrivik.livescore.domain.CalendarDate;

public class Player {

    /**
     * Bound to the JSON key "id"; the only field left unmarked as nullable.
     */
    @JsonProperty("id")
    public Long playerId;

    @Nullable
    @JsonProperty("nickname")
    public String nickname;

    @Nullable
    @JsonProperty("first_name")
    public String firstName;

    @Nullable
    @JsonProperty("last_name")
    public String lastName;

    /**
     * Plain integers with no unit or range check applied here.
     */
    @Nullable
    @JsonProperty("height")
    public Integer height;

    @Nullable
    @JsonProperty("weight")
    public Integer weight;

    @Nullable
    @JsonProperty("position")
    public Position position;

    @Nullable
    @JsonProperty("preferred_foot")
    public PreferredFoot preferredFoot;

    @Nullable
    @JsonProperty("region")
    public Region region;

    @Nullable
    @JsonProperty("sex")
    public Sex sex;

    /**
     * JSON key "birthdate" is all lower case, unlike the camel-case Java name.
     */
    @Nullable
    @JsonProperty("birthdate")
    public CalendarDate birthDate;

    /**
     * Each Team in the list carries its own region and analytics, so printing a player can produce
     * long output.
     */
    @Nullable
    @JsonProperty("teams")
    public List<Team> teams;

    @Nullable
    @JsonProperty("analytics")
    public Analytics analytics;

    /**
     * position, preferredFoot and sex are enums compared with ==; teams must hold equal Team
     * objects in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Player player = (Player) o;
        return Objects.equals(playerId, player.playerId) &&
                Objects.equals(nickname, player.nickname) &&
                Objects.equals(firstName, player.firstName) &&
                Objects.equals(lastName, player.lastName) &&
                Objects.equals(height, player.height) &&
                Objects.equals(weight, player.weight) &&
                position == player.position &&
                preferredFoot == player.preferredFoot &&
                Objects.equals(region, player.region) &&
                sex == player.sex &&
                Objects.equals(birthDate, player.birthDate) &&
                Objects.equals(teams, player.teams);
    }

    @Override
    public int hashCode() {
        return Objects.hash(playerId, nickname, firstName, lastName, height, weight, position, preferredFoot, region, sex, birthDate, teams);
    }

    /**
     * The name fields are wrapped in quotes, so a missing nickname prints as 'null' rather than an
     * empty string.
     */
    @Override
    public String toString() {
        return "Player{" +
                "id=" + playerId +
                ", nickname='" + nickname + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", height=" + height +
                ", weight=" + weight +
                ", position=" + position +
                ", preferredFoot=" + preferredFoot +
                ", region=" + region +
                ", sex=" + sex +
                ", birthDate=" + birthDate +
                ", teams=" + teams +
                '}';
    }
}
