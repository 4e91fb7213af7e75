/*
 * Click listener that opens the player page for a suspended player. It passes the suspension's
 * player id and name plus a referral tag, after turning off the activity's animateTransition flag.
 */
package se.velrivik.livescore.activities.follow;

import android.os.Bundle;
import android.view.View;

import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.SquadPlayer;
import se.velrivik.livescore.model.remote.Suspension;
import se.velrivik.livescore.tracking.AmazonHelper$Value;

class TeamDetailsMainActivity$3
implements View.OnClickListener {

  final TeamDetailsMainActivity self;
  final Suspension initSuspension;
  final SquadPlayer player;

  TeamDetailsMainActivity$3(TeamDetailsMainActivity self, Suspension initSuspension, SquadPlayer player) {
    this.self = self;
    this.initSuspension = initSuspension;
    this.player = player;
  }

  @Override
  public void onClick(View v) {
    Bundle locExtras = new Bundle();
    // The id and name are taken from the suspension, not from player, which is handed to
    // openPlayer separately.
    locExtras.putLong("playerId", initSuspension.getPlayerId());
    locExtras.putString("playerName", initSuspension.getPlayerName());
    locExtras.putString("intent_extra_referal", AmazonHelper$Value.TOP_SCORERS.getName());
    self.animateTransition = false;
    Util.openPlayer(self.context, player, locExtras);
  }
}
