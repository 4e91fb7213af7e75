/*
 * Click handler that opens the transfer news sub-page; $45 opens the same page at launch when
 * viewParam is "transfer-news".
 */
package se.velrivik.livescore.activities.follow;

import android.view.View;

class TeamDetailsMainActivity$5 implements View.OnClickListener {
    final TeamDetailsMainActivity activity;

    TeamDetailsMainActivity$5(TeamDetailsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openSubActivity(TeamDetailsMainActivity.SubActivity.TRANSFER_NEWS);
    }
}
