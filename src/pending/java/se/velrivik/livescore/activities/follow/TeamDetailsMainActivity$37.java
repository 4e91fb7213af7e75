/*
 * Turns the cached following status into a boolean for setFollowing: only FOLLOWED gives true, and
 * any other status counts as not followed.
 */
package se.velrivik.livescore.activities.follow;

class TeamDetailsMainActivity$37 implements Runnable {
    final TeamDetailsMainActivity activity;

    TeamDetailsMainActivity$37(TeamDetailsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.setFollowing(this.activity.followingStatus == FollowDetails.FollowingStatus.FOLLOWED);
    }
}
