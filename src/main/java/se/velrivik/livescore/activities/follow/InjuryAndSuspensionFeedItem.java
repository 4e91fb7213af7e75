/*
 * Carries a team's suspended, injured and absent players and its squad as one feed item, titled by
 * the injuries string and typed INJURIES_AND_SUSPENSIONS. Each setter stores the list it is given
 * by reference, with no copy, and each getter returns null until its setter has run.
 */
package se.velrivik.livescore.activities.follow;

import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.follow.TeamFeedItem;
import se.velrivik.livescore.model.remote.old_entities.SquadPlayer;

public class InjuryAndSuspensionFeedItem extends TeamFeedItem {

    private List<SquadPlayer> suspensions;
    private List<SquadPlayer> injuries;
    private List<SquadPlayer> squad;
    private List<SquadPlayer> absentees;

    public InjuryAndSuspensionFeedItem() {
        super(R.string.injuries);
    }

    public List<SquadPlayer> getAbsentees() {
        return absentees;
    }

    public List<SquadPlayer> getInjuredPlayers() {
        return injuries;
    }

    public List<SquadPlayer> getSquad() {
        return squad;
    }

    public List<SquadPlayer> getSuspendedPlayers() {
        return suspensions;
    }

    @Override
    public TeamFeedItemType getType() {
        return TeamFeedItemType.INJURIES_AND_SUSPENSIONS;
    }

    public void setAbsentees(List<SquadPlayer> absentees) {
        this.absentees = absentees;
    }

    public void setInjuries(List<SquadPlayer> injuries) {
        this.injuries = injuries;
    }

    public void setSquad(List<SquadPlayer> squad) {
        this.squad = squad;
    }

    public void setSuspensions(List<SquadPlayer> suspensions) {
        this.suspensions = suspensions;
    }

}
