/*
 * Sends the activity's approval value to the approval service in the background, tagged
 * "team_page" with a null third argument. An IOException is only logged, so a failed send is
 * dropped with no retry and no message to the user.
 */
package se.velrivik.livescore.activities.follow;

import android.os.AsyncTask;

import java.io.IOException;

import se.velrivik.livescore.misc.DebugLog;

class TeamDetailsMainActivity$38 extends AsyncTask<Void, Void, Void> {
    final TeamDetailsMainActivity activity;

    TeamDetailsMainActivity$38(TeamDetailsMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void[] params) {
        try {
            this.activity.getForzaApplication().getApprovalService().sendApproval(this.activity.approval, "team_page", null);
        } catch (IOException e) {
            DebugLog.logException(e);
        }
        return null;
    }
}
