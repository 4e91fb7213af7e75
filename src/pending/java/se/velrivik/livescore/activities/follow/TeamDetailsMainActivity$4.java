/*
 * Click handler that opens the injuries and suspensions sub-page of the team page through
 * openSubActivity.
 */
package se.velrivik.livescore.activities.follow;

import android.view.View;

class TeamDetailsMainActivity$4 implements View.OnClickListener {
    final TeamDetailsMainActivity activity;

    TeamDetailsMainActivity$4(TeamDetailsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openSubActivity(TeamDetailsMainActivity.SubActivity.INJURIES_AND_SUSPENSIONS);
    }
}
