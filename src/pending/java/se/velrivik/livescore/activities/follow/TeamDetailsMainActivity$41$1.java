/*
 * Unsubscribes the team chosen in the $41 dialog in the background. Then, on the main thread, it
 * clears the activity's item list, resets the team's notification status to NONE and updates the
 * follow state.
 */
package se.velrivik.livescore.activities.follow;

import android.os.AsyncTask;

import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.activities.settings.NotificationStatus;
import se.velrivik.livescore.misc.Util;

class TeamDetailsMainActivity$41$1 extends AsyncTask<Void, Void, Void> {
    final TeamDetailsMainActivity$41 listener;

    TeamDetailsMainActivity$41$1(TeamDetailsMainActivity$41 listener) {
        super();
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void[] params) {
        // All values are read through the captured $41 handler's fields, since this task holds no
        // state of its own.
        this.listener.activity.subscriptions.unsubscribe(this.listener.team);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // onPostExecute runs on the main thread only after unsubscribe has returned, so the list,
        // settings and follow change never run ahead of it.
        this.listener.activity.items.clear();
        SettingsHelper.setNotificationStatus(this.listener.activity.getForzaApplication().getSettings(), this.listener.team, NotificationStatus.NONE);
        Util.updateTeamFollowing(this.listener.activity, this.listener.team, this.listener.refreshAfter, "Team Page", this.listener.callback);
    }
}
