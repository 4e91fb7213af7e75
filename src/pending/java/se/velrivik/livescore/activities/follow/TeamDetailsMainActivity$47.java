/*
 * Click handler for an injury row that opens the injured player's page. It passes the player id
 * and name from the injury, plus a referral value, in a Bundle.
 */
package se.velrivik.livescore.activities.follow;

import android.os.Bundle;
import android.view.View;

import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.Injury;
import se.velrivik.livescore.model.remote.SquadPlayer;
import se.velrivik.livescore.tracking.AmazonHelper;

class TeamDetailsMainActivity$47 implements View.OnClickListener {
    final TeamDetailsMainActivity activity;
    final Injury injury;
    final SquadPlayer player;

    TeamDetailsMainActivity$47(TeamDetailsMainActivity activity, Injury injury, SquadPlayer player) {
        this.activity = activity;
        this.injury = injury;
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        Bundle extras = new Bundle();
        extras.putLong("playerId", this.injury.getPlayerId());
        extras.putString("playerName", this.injury.getPlayerName());

        extras.putString("intent_extra_referal", AmazonHelper.Value.TOP_SCORERS.getName());

        this.activity.animateTransition = false;

        // The extras come from the injury, while Util.showPlayer also receives the squad player
        // object itself.
        Util.showPlayer(this.activity.context, this.player, extras);
    }
}
