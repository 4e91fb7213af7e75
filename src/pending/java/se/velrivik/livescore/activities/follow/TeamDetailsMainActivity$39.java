/*
 * Completion callback that reloads the activity's follow state once the work it was handed to
 * reports that it has finished.
 */
package se.velrivik.livescore.activities.follow;

import se.velrivik.livescore.misc.Callback;

class TeamDetailsMainActivity$39 implements Callback {
    final TeamDetailsMainActivity activity;

    TeamDetailsMainActivity$39(TeamDetailsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        this.activity.loadFollowState();
    }
}
