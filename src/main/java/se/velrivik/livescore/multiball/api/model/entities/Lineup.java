/*
 * One team's lineup: bench and pitch players, formation, captain index and reporter, all bound by
 * Jackson and compared field by field.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

public class Lineup {

    @JsonProperty("bench_players")
    public List<LineupPlayer> benchPlayers;

    @JsonProperty("pitch_players")
    public List<LineupPlayer> pitchPlayers;

    /**
     * Boxed, so null when no captain index is sent.
     */
    @JsonProperty("captain_index")
    public Integer captainIndex;

    /**
     * An ordered list of integers; the order matters for equality.
     */
    @JsonProperty("formation")
    public List<Integer> formation;

    @JsonProperty("reporter")
    public Reporter reporter;

    @JsonProperty("team")
    public Team team;

    /**
     * List equality is order-sensitive, so the same players listed in a different order make two
     * lineups unequal; each LineupPlayer is compared through its own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Lineup lineup = (Lineup) o;
        return Objects.equals(benchPlayers, lineup.benchPlayers) && Objects.equals(pitchPlayers, lineup.pitchPlayers) && Objects.equals(captainIndex, lineup.captainIndex) && Objects.equals(formation, lineup.formation) && Objects.equals(reporter, lineup.reporter) && Objects.equals(team, lineup.team);
    }

    @Override
    public int hashCode() {
        return Objects.hash(benchPlayers, pitchPlayers, captainIndex, formation, reporter, team);
    }

    /**
     * Prints the player lists under the shorter labels bench and pitch.
     */
    @Override
    public String toString() {
        return "Lineup{" +
                "bench=" + benchPlayers +
                ", pitch=" + pitchPlayers +
                ", captainIndex=" + captainIndex +
                ", formation=" + formation +
                ", reporter=" + reporter +
                ", team=" + team +
                '}';
    }
}
