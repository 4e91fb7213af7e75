/*
 * Holds one team's lineup: formation string, starting and bench players, captain id and reporter
 * metadata. setPitch and setBench stamp each Player with this lineup's teamId and substitute flag.
 * setPitch also numbers the starters and sets the captain flag from captainId as it stands at that
 * moment, so setCaptainId must run first. setTeamId re-stamps whichever lists are already set, so
 * it may come before or after them.
 */
package se.velrivik.livescore.model.remote.old_entities;

import java.util.List;

import se.velrivik.livescore.legacy.api.model.entities.ReporterMetaData;

public class Lineup {
    private Long teamId;
    private String formation;
    private List<Player> bench;
    private List<Player> pitch;
    /**
     * Starts at -1, so before a real captain id is set no starter is flagged unless its id equals
     * -1.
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

    public ReporterMetaData getMeta() {
        return meta;
    }

    public List<Player> getPitch() {
        return pitch;
    }

    public Long getTeamId() {
        return teamId;
    }

    public boolean hasElevenPlayersOnTheField() {
        return pitch != null && pitch.size() == 11;
    }

    public boolean hasValidFormation() {
        if (this.formation == null || this.formation.isEmpty()) {
            return false;
        }

        // split drops trailing empty strings, so "4-4-2" gives three parts and passes, while "4-4"
        // or "4-4-" give two and fail. The parts are not checked for being numbers.
        String[] stringLengths = formation.split("-");

        if (stringLengths.length < 3) {
            return false;
        }

        return true;
    }

    public void setBench(List<Player> bench) {
        this.bench = bench;
        // Uses the teamId current at call time; a later setTeamId updates these players again.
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

    public void setMeta(ReporterMetaData meta) {
        this.meta = meta;
    }

    public void setPitch(List<Player> pitch) {
        this.pitch = pitch;
        int position = 0;
        for (Player player : this.pitch) {
            player.setTeamId(teamId);
            player.setSubstitute(false);
            // Positions follow list order starting at 0, so the first starter gets 0 and the
            // eleventh gets 10.
            player.setPosition(position++);
            player.setCaptain(player.getId() == captainId.longValue());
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
}
