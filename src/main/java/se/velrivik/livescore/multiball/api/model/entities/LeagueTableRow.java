/*
 * One team's line in a standings table: rank, results, goals, points, rank change, outcome text,
 * recent form and a live flag, bound by Jackson from snake_case keys.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;
import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

public class LeagueTableRow {
    @JsonProperty("team")
    public Team team;
    /**
     * Primitive ints, so any missing numeric key leaves 0 rather than null.
     */
    @JsonProperty("rank")
    public int rank;
    @JsonProperty("played")
    public int played;
    @JsonProperty("wins")
    public int wins;
    @JsonProperty("losses")
    public int losses;
    @JsonProperty("draws")
    public int draws;
    @JsonProperty("goals_for")
    public int goalsFor;
    @JsonProperty("goals_against")
    public int goalsAgainst;
    @JsonProperty("points")
    public int points;
    @JsonProperty("rank_change")
    public int rankChange;
    @JsonProperty("outcome")
    @Nullable
    public String outcome;
    /**
     * One char per entry; nullable, and arrays compare by identity unless the Arrays helpers are
     * used.
     */
    @JsonProperty("form")
    @Nullable
    public char[] form;
    /**
     * Defaults to false when absent.
     */
    @JsonProperty("live")
    public boolean live;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LeagueTableRow that = (LeagueTableRow) o;
        // form goes through Arrays.equals because array equals compares identity; two rows holding
        // separate arrays {'W','D'} still compare equal.
        return rank == that.rank && played == that.played && wins == that.wins && losses == that.losses && draws == that.draws && goalsFor == that.goalsFor && goalsAgainst == that.goalsAgainst && points == that.points && rankChange == that.rankChange && live == that.live && Objects.equals(team, that.team) && Objects.equals(outcome, that.outcome) && Arrays.equals(form, that.form);
    }

    @Override
    public int hashCode() {
        // form is kept out of Objects.hash, which would hash the array by identity, and is folded
        // in as 31 * result + Arrays.hashCode(form) to match equals; a null form adds 0.
        int result = Objects.hash(team, rank, played, wins, losses, draws, goalsFor, goalsAgainst, points, rankChange, outcome, live);
        result = 31 * result + Arrays.hashCode(form);
        return result;
    }

    @Override
    public String toString() {
        return "LeagueTableRow{" +
                "team=" + team +
                ", rank=" + rank +
                ", played=" + played +
                ", wins=" + wins +
                ", losses=" + losses +
                ", draws=" + draws +
                ", goalsFor=" + goalsFor +
                ", goalsAgainst=" + goalsAgainst +
                ", points=" + points +
                ", rankChange=" + rankChange +
                ", outcome='" + outcome + '\'' +
                ", form=" + Arrays.toString(form) +
                ", isLive=" + live +
                '}';
    }
}
