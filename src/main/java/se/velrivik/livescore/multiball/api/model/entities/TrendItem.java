/*
 * Holds one trend entry read from JSON by Jackson into public fields: a match, its date as text
 * and an outcome label. Equality, hashing and the debug string each cover all three fields.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

public class TrendItem {

    @JsonProperty("match")
    public Match match;

    @JsonProperty("match_date")
    public String matchDate;

    @JsonProperty("outcome_label")
    public String outcomeLabel;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TrendItem trendItem = (TrendItem) o;

        // Objects.equals lets any field be null, so two items whose three fields are all null are
        // equal.
        return Objects.equals(match, trendItem.match)
                && Objects.equals(matchDate, trendItem.matchDate)
                && Objects.equals(outcomeLabel, trendItem.outcomeLabel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(match, matchDate, outcomeLabel);
    }

    @Override
    public String toString() {
        return "TrendItem{" +
                "match=" + match +
                ", matchDate=" + matchDate +
                ", outcomeLabel='" + outcomeLabel + '\'' +
                '}';
    }
}
