/*
 * Loads all of the team page's data off the main thread. The loading view is shown first. Follow
 * state, fixtures, competitions, news, tournaments, squad and ads then load in that fixed order.
 * Afterwards a squad page requested at start may be opened.
 */
package se.velrivik.livescore.activities.follow;

import android.os.AsyncTask;
import android.view.View;

import java.io.IOException;

class TeamDetailsMainActivity$34 extends AsyncTask<Void, Void, Void> {
    final TeamDetailsMainActivity activity;

    TeamDetailsMainActivity$34(TeamDetailsMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        // onPreExecute runs on the main thread before doInBackground starts, so the loading view
        // is visible before any loading step begins.
        this.activity.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(Void[] params) {
        try {
            this.activity.loadFollowState();
            this.activity.loadFixtures();
            this.activity.loadCompetitions();

            // Team news is refreshed only when that feature is enabled; transfer news is refreshed
            // on every run.
            if (this.activity.isPopularTeamNewsEnabled()) {
                this.activity.refreshTeamNews();
            }
            this.activity.refreshTransferNews();
            this.activity.loadTournaments();
            this.activity.loadSquad();
            this.activity.loadAds();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Opens the squad page once if it was requested when the activity was started
        if ((this.activity.active) && ("squad".equals(this.activity.viewParam))) {
            this.activity.openSubActivity(TeamDetailsMainActivity.SubActivity.SQUAD);
            // Clearing active also turns off the launch checks in $45, so no other section opens
            // itself after this.
            this.activity.active = false;
        }
    }
}
