/*
 * One row of a live league table, bound by Jackson from snake_case JSON keys onto public boxed
 * fields. The numbers are Integer, so a missing key leaves null rather than zero. Nothing here
 * derives one value from another: goal_diff is stored as sent, separate from goals_for and
 * goals_against. equals, hashCode and toString cover all twelve fields, with the team compared by
 * its own equals. Rows are wrapped one each in TableEntryWrapper inside the live feed's table
 * list.
 */
package se.velrivik.livescore.model.remote.multiball_entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import se.velrivik.livescore.multiball.api.model.entities.Team;

public class TableEntry {
    @JsonProperty("change") public Integer change;
    @JsonProperty("draws") public Integer draws;
    @JsonProperty("games") public Integer games;
    /**
     * Taken from JSON as is; it is not computed here from goals_for and goals_against.
     */
    @JsonProperty("goal_diff") public Integer goalDiff;
    @JsonProperty("goals_against") public Integer goalsAgainst;
    @JsonProperty("goals_for") public Integer goalsFor;
    @JsonProperty("losses") public Integer losses;
    @JsonProperty("wins") public Integer wins;
    @JsonProperty("points") public Integer points;
    @JsonProperty("pos") public Integer pos;
    @JsonProperty("promotion_id") public Integer promotionId;
    @JsonProperty("team") public Team team;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || TableEntry.class != o.getClass()) return false;
        final TableEntry that = (TableEntry) o;
        // Objects.equals compares boxed Integers by value, not identity, so two separately read
        // values of 200 still match. The first mismatch returns false.
        return
                !Objects.equals(change, that.change) ||
                !Objects.equals(draws, that.draws) ||
                !Objects.equals(games, that.games) ||
                !Objects.equals(goalDiff, that.goalDiff) ||
                !Objects.equals(goalsAgainst, that.goalsAgainst) ||
                !Objects.equals(goalsFor, that.goalsFor) ||
                !Objects.equals(losses, that.losses) ||
                !Objects.equals(wins, that.wins) ||
                !Objects.equals(points, that.points) ||
                !Objects.equals(pos, that.pos) ||
                !Objects.equals(promotionId, that.promotionId) ||
                !Objects.equals(team, that.team) ? false : true;
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields that equals compares.
        return Objects.hash(change, draws, games, goalDiff, goalsAgainst, goalsFor, losses, wins, points, pos, promotionId, team);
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
                ", pos=" + pos +
                ", promotionId=" + promotionId +
                ", team=" + team +
                '}';
    }
}
