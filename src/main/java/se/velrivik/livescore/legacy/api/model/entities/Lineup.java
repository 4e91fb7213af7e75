/*
 * A team's lineup: formation, starting players on the pitch, bench players, team id, captain id
 * and reporter metadata. The setters copy team-level values into the Player objects when they run.
 * setPitch and setBench set team id and the substitute flag, and setPitch also numbers positions
 * and marks the captain. setTeamId updates lists that are already set. Since values are copied at
 * set time, team id and captain id should be set before the lists.
 */
package se.velrivik.livescore.legacy.api.model.entities;

import java.util.List;

public class Lineup {

    private String formation;
    private List<Player> bench;
    private List<Player> pitch;
    private Long teamId;
    /**
     * -1 until setCaptainId runs, so before then no pitch player is marked captain by an id match
     * on a real id.
     */
    private Long captainId = -1L;
    private ReporterMetaData meta;


    public List<Player> getBench() {
        return bench;
    }

    public Long getCaptainId() {
        return captainId;
    }

    public String getFormation() {
        return formation;
    }

    public List<Player> getPitch() {
        return pitch;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setBench(List<Player> bench) {
        this.bench = bench;
        // The list is walked at once, so a null bench throws NullPointerException. teamId is
        // copied as it is now, possibly null.
        for (Player player : this.bench) {
            player.setTeamId(teamId);
            player.setSubstitute(true);
        }
    }

    public void setCaptainId(Long captainId) {
        this.captainId = captainId;
    }

    public void setFormation(String formation) {
        this.formation = formation;
    }


    public void setPitch(List<Player> pitch) {
        this.pitch = pitch;
        int currentPosition = 0;
        for (Player player : this.pitch) {
            player.setTeamId(teamId);
            player.setSubstitute(false);
            // Positions follow list order from 0: the first pitch player gets 0, the eleventh gets
            // 10.
            player.setPosition(currentPosition++);
            // The captain flag uses captainId as it stands now. A later setCaptainId does not
            // update players that are already set.
            player.setCaptain(player.getId() == captainId);
        }
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
        if (bench != null) {
            for (Player player : bench) {
                player.setTeamId(teamId);
            }
        }
        if (pitch != null) {
            for (Player player : pitch) {
                player.setTeamId(teamId);
            }
        }
    }

    @Override
    public String toString() {
        return "Lineup{" +
                "teamId=" + teamId +
                ", formation='" + formation + '\'' +
                ", bench=" + bench +
                ", pitch=" + pitch +
                ", captainId=" + captainId +
                ", meta=" + meta +
                '}';
    }

    public void setMeta(ReporterMetaData meta) {
        this.meta = meta;
    }

    // The older lineup tab (activities/match/LineupFragment) reads these, as old_entities.Lineup has them.
    public ReporterMetaData getMeta() {
        return meta;
    }

    public boolean hasElevenPlayersOnTheField() {
        // Needs exactly 11, so 10 or 12 players give false, as does a null pitch.
        return pitch != null && pitch.size() == 11;
    }

    /** At least three dash-separated parts ("4-4-2"); the numbers themselves are not checked. */
    public boolean hasValidFormation() {
        return formation != null && !formation.isEmpty() && formation.split("-").length >= 3;
    }
}
