/*
 * Holds two lists of TrendItem values, one per team, which Jackson fills from the JSON keys team1
 * and team2, and compares by those lists' contents.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

public class MatchTrends {

    @JsonProperty("team1")
    public List<TrendItem> team1Trends;
    @JsonProperty("team2")
    public List<TrendItem> team2Trends;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of any subclass never
        // equals a plain MatchTrends.
        if (o == null || getClass() != o.getClass()) return false;
        MatchTrends that = (MatchTrends) o;
        // Objects.equals counts two null lists as equal, so two objects with unset lists are
        // equal.
        return Objects.equals(team1Trends, that.team1Trends) && Objects.equals(team2Trends, that.team2Trends);
    }

    @Override
    public int hashCode() {
        return Objects.hash(team1Trends, team2Trends);
    }

    @Override
    public String toString() {
        return "MatchTrends{" +
                "team1Trend=" + team1Trends +
                ", team2Trend=" + team2Trends +
                '}';
    }
}
