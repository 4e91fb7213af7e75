/*
 * A click listener that asks the held activity to open the TEAM_NEWS sub-screen.
 */
package se.velrivik.livescore.activities.follow;

import android.view.View;

class TeamDetailsMainActivity$7 implements View.OnClickListener {

    final TeamDetailsMainActivity activity;

    TeamDetailsMainActivity$7(TeamDetailsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        (this.activity).openSubActivity(TeamDetailsMainActivity$SubActivity.TEAM_NEWS);
    }
}
