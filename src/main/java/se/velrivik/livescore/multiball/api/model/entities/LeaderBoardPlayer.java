/*
 * One leaderboard entry that joins a rank and a stat value with the player and team it belongs to.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

public class LeaderBoardPlayer {

    @JsonProperty("rank")
    public Integer rank;

    /**
     * Boxed, so rank and value are null when their keys are absent.
     */
    @JsonProperty("value")
    public Integer value;

    @JsonProperty("player")
    public Player player;

    @JsonProperty("team")
    public Team team;

    /**
     * Equality needs all four fields to be equal, so Player and Team equality decides whether two
     * entries with the same rank and value match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LeaderBoardPlayer that = (LeaderBoardPlayer) o;
        return Objects.equals(rank, that.rank) && Objects.equals(value, that.value) && Objects.equals(player, that.player) && Objects.equals(team, that.team);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rank, value, player, team);
    }

    @Override
    public String toString() {
        return "LeaderBoardPlayer{" +
                "rank=" + rank +
                ", value=" + value +
                ", player=" + player +
                ", team=" + team +
                '}';
    }
}
