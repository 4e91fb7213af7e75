/*
 * Click handler that opens the notifications sub-page; $45 also opens this page at launch when
 * viewParam is "notifications".
 */
package se.velrivik.livescore.activities.follow;

import android.view.View;

class TeamDetailsMainActivity$42 implements View.OnClickListener {
    final TeamDetailsMainActivity activity;

    TeamDetailsMainActivity$42(TeamDetailsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openSubActivity(TeamDetailsMainActivity.SubActivity.NOTIFICATIONS);
    }
}
