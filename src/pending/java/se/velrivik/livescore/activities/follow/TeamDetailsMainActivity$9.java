/*
 * An AsyncTask that calls the held activity's refreshTeamNews on a background thread.
 */
package se.velrivik.livescore.activities.follow;

import android.os.AsyncTask;

import java.io.IOException;

class TeamDetailsMainActivity$9 extends AsyncTask<Void, Void, Void> {

    final TeamDetailsMainActivity activity;

    TeamDetailsMainActivity$9(TeamDetailsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... args) {
        try {
            (this.activity).refreshTeamNews();
        } catch (IOException e) {
            // An IOException is printed and then dropped. The task still returns null, and no
            // UI-thread step follows it.
            e.printStackTrace();
        }
        return null;
    }
}
