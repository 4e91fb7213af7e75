/*
 * Holds one player injury read by Jackson, each public field bound to the JSON key in its
 * annotation, with value-based equality and a readable dump.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.Objects;

public class Injury {

    @JsonProperty("id")
    public Long injuryId;

    @JsonProperty("expected_return")
    public ExpectedReturn expectedReturn;

    @JsonProperty("expected_return_date")
    public Date expectedReturnDate;

    @JsonProperty("injury_type")
    public InjuryType injuryType;

    @JsonProperty("last_update_at")
    public String lastUpdateAt;

    @JsonProperty("player")
    public Player player;

    @JsonProperty("start_date")
    public String startDate;

    @Override
    public boolean equals(Object o) {
        // Equal only to an object of exactly this class whose seven fields all match; because
        // getClass is compared, a subclass instance is never equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass())
            return false;

        Injury injury = (Injury) o;

        // Objects.equals compares the fields null-safely, except injuryType, which is compared by
        // reference with ==.
        return Objects.equals(injuryId, injury.injuryId)
               && Objects.equals(expectedReturn, injury.expectedReturn)
               && Objects.equals(expectedReturnDate, injury.expectedReturnDate)
               && injuryType == injury.injuryType
               && Objects.equals(lastUpdateAt, injury.lastUpdateAt)
               && Objects.equals(player, injury.player)
               && Objects.equals(startDate, injury.startDate);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal injuries give equal hash
        // codes.
        return Objects.hash(injuryId, expectedReturn, expectedReturnDate, injuryType, lastUpdateAt, player, startDate);
    }

    @Override
    public String toString() {
        // Labels injuryId as "id", matching its JSON key.
        return "Injury{" +
               "id=" + injuryId +
               ", expectedReturn=" + expectedReturn +
               ", expectedReturnDate=" + expectedReturnDate +
               ", injuryType=" + injuryType +
               ", lastUpdateAt=" + lastUpdateAt +
               ", player=" + player +
               ", startDate=" + startDate +
               '}';
    }

}
