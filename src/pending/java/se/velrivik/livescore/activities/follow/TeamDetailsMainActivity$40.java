/*
 * Dialog button handler that applies the follow change for the team directly through
 * Util.updateTeamFollowing, tagged "Team Page", without the unsubscribe step that $41 performs.
 * The refresh flag and callback are captured when the dialog is built and passed on unchanged. The
 * button index is ignored.
 */
package se.velrivik.livescore.activities.follow;

import android.content.DialogInterface;

import se.velrivik.livescore.misc.Callback;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.Team;

class TeamDetailsMainActivity$40 implements DialogInterface.OnClickListener {
    final TeamDetailsMainActivity activity;
    final Team team;
    final boolean refreshAfter;
    final Callback callback;

    TeamDetailsMainActivity$40(TeamDetailsMainActivity activity, Team team, boolean refreshAfter, Callback callback) {
        this.activity = activity;
        this.team = team;
        this.refreshAfter = refreshAfter;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Util.updateTeamFollowing(this.activity, this.team, this.refreshAfter, "Team Page", this.callback);
    }
}
