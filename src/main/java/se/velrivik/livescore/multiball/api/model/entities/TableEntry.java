/*
 * Holds one row of a league table as Jackson reads it from JSON: one value per snake_case key, a
 * nested team, and a list of trend strings. Every number is a boxed Integer, so a key that is
 * absent from the JSON stays null rather than becoming zero. Equality, hashing and the text form
 * all cover the same thirteen fields.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

public class TableEntry {

    @JsonProperty("change")
    public Integer change;

    @JsonProperty("draws")
    public Integer draws;

    @JsonProperty("games")
    public Integer games;

    @JsonProperty("goal_diff")
    public Integer goalDiff;

    @JsonProperty("goals_against")
    public Integer goalsAgainst;

    @JsonProperty("goals_for")
    public Integer goalsFor;

    @JsonProperty("losses")
    public Integer losses;

    @JsonProperty("wins")
    public Integer wins;

    @JsonProperty("points")
    public Integer points;

    @JsonProperty("position")
    public Integer position;

    @JsonProperty("promotion_id")
    public Integer promotionId;

    @JsonProperty("team")
    public Team team;

    @JsonProperty("trend")
    public List<String> trend;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means an instance of a subclass never equals a plain TableEntry,
        // even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        TableEntry that = (TableEntry) o;
        // Objects.equals counts two nulls as equal, so rows that both lack a key can still match.
        // The team is compared through Team's own equals. The trend lists must hold the same
        // strings in the same order.
        return Objects.equals(change, that.change) && Objects.equals(draws, that.draws) && Objects.equals(games, that.games) && Objects.equals(goalDiff, that.goalDiff) && Objects.equals(goalsAgainst, that.goalsAgainst) && Objects.equals(goalsFor, that.goalsFor) && Objects.equals(losses, that.losses) && Objects.equals(wins, that.wins) && Objects.equals(points, that.points) && Objects.equals(position, that.position) && Objects.equals(promotionId, that.promotionId) && Objects.equals(team, that.team) && Objects.equals(trend, that.trend);
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields that equals compares, so equal rows always hash the same.
        return Objects.hash(change, draws, games, goalDiff, goalsAgainst, goalsFor, losses, wins, points, position, promotionId, team, trend);
    }

    @Override
    public String toString() {
        return "TableEntry{" +
                "change=" + change +
                ", draws=" + draws +
                ", games=" + games +
                ", goalDiff=" + goalDiff +
                ", goalsAgainst=" + goalsAgainst +
                ", goalsFor=" + goalsFor +
                ", losses=" + losses +
                ", wins=" + wins +
                ", points=" + points +
                ", position=" + position +
                ", promotionId=" + promotionId +
                ", team=" + team +
                ", trend=" + trend +
                '}';
    }
}
