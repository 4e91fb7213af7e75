/*
 * Pairs a team with its follow state and an optional notification item. The adapter reads the
 * follow state to set a cell's switch and writes it back when the user toggles that cell.
 */
package se.velrivik.livescore.activities.newsetup;

import se.velrivik.livescore.activities.settings.NotificationItem;
import se.velrivik.livescore.legacy.api.model.entities.Team;

public class SetupTeamItem {

    Team team;
    /**
     * Reads true when the team is followed, and changes each time its cell is toggled.
     */
    boolean followed;
    NotificationItem notificationItem;

    public void setAnimate(boolean b) {

    }

    /**
     * Starts the team as not followed. The notification item stays null until it is set.
     */
    public SetupTeamItem(Team team) {
        this(team, false);
    }

    public NotificationItem getNotificationItem() {
        return notificationItem;
    }

    public Team getTeam() {
        return team;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setNotificationItem(NotificationItem notificationItem) {
        this.notificationItem = notificationItem;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public SetupTeamItem(Team team, boolean followed) {
        this.team = team;
        this.followed = followed;
    }

}
