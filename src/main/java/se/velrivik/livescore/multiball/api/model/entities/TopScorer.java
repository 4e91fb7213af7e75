/*
 * Holds one row of a top-scorer table as Jackson maps it from JSON, with every field allowed to be
 * null. equals, hashCode and toString all leave out position. As a result, two rows that differ
 * only in rank compare equal and hash alike.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

public class TopScorer {
    @Nullable
    @JsonProperty("position")
    public Integer position;
    @Nullable
    @JsonProperty("assists")
    public Integer assists;
    @Nullable
    @JsonProperty("goals")
    public Integer goals;
    @Nullable
    @JsonProperty("matches")
    public Integer matches;
    /**
     * A Float, so equality goes through Float.equals, which compares bit patterns: two NaN values
     * are equal, but 0.0f and -0.0f are not.
     */
    @Nullable
    @JsonProperty("mins_per_goal")
    public Float minutesPerGoal;
    @Nullable
    @JsonProperty("minutes_played")
    public Integer minutesPlayed;
    @Nullable
    @JsonProperty("player")
    public Player player;
    @Nullable
    @JsonProperty("team")
    public Team team;

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TopScorer.class != o.getClass()) return false;
        TopScorer topScorer = (TopScorer) o;
        // Compares the seven fields other than position with Objects.equals. hashCode hashes the
        // same seven fields, so the two stay consistent.
        return Objects.equals(assists, topScorer.assists) &&
                Objects.equals(goals, topScorer.goals) &&
                Objects.equals(matches, topScorer.matches) &&
                Objects.equals(minutesPerGoal, topScorer.minutesPerGoal) &&
                Objects.equals(minutesPlayed, topScorer.minutesPlayed) &&
                Objects.equals(player, topScorer.player) &&
                Objects.equals(team, topScorer.team);
    }

    @Override public int hashCode() {
        return Objects.hash(assists, goals, matches, minutesPerGoal, minutesPlayed, player, team);
    }

    @Override public String toString() {
        return "TopScorer{" +
                "assists=" + assists +
                ", goals=" + goals +
                ", matches=" + matches +
                ", minutesPerGoal=" + minutesPerGoal +
                ", minutesPlayed=" + minutesPlayed +
                ", player=" + player +
                ", team=" + team +
                '}';
    }
}
