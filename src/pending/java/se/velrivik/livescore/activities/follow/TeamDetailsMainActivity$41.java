/*
 * Dialog button handler for a follow change that must first remove the team's notification
 * subscriptions. It starts $41$1, which reads the team, refresh flag and callback back from this
 * object's fields.
 */
package se.velrivik.livescore.activities.follow;

import android.content.DialogInterface;

import se.velrivik.livescore.misc.Callback;
import se.velrivik.livescore.model.remote.Team;

class TeamDetailsMainActivity$41 implements DialogInterface.OnClickListener {
    final TeamDetailsMainActivity activity;
    final Team team;
    final boolean refreshAfter;
    final Callback callback;

    TeamDetailsMainActivity$41(TeamDetailsMainActivity activity, Team team, boolean refreshAfter, Callback callback) {
        this.activity = activity;
        this.team = team;
        this.refreshAfter = refreshAfter;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A new task is created on every click, because an AsyncTask instance can be executed only
        // once.
        new TeamDetailsMainActivity$41$1(this).execute(new Void[0]);
    }
}
