/*
 * Groups the data shown for one team: its TeamInfo, its TeamApproval ratings and its squad as a
 * list of SquadPlayer entries. It holds no logic; each part is set and read separately and stays
 * null until set.
 */
package se.velrivik.livescore.model.remote;

import java.util.List;

public class TeamPageData {

    private TeamInfo teamInfo;
    private TeamApproval approval;
    private List<SquadPlayer> squad;

    public TeamInfo getTeamInfo() {
        return teamInfo;
    }

    public void setTeamInfo(TeamInfo teamInfo) {
        this.teamInfo = teamInfo;
    }

    public List<SquadPlayer> getSquad() {
        return squad;
    }

    public void setSquad(List<SquadPlayer> squad) {
        this.squad = squad;
    }

    public TeamApproval getApproval() {
        return approval;
    }

    public void setApproval(TeamApproval approval) {
        this.approval = approval;
    }
}
