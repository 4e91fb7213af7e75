/*
 * Click listener for one squad player. It opens the player page with the player's id, name and
 * shirt number, the current team and a SQUAD referral tag, after clearing the activity's
 * animateTransition flag.
 */
package se.velrivik.livescore.activities.follow;

import android.os.Bundle;
import android.view.View;

import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.SquadPlayer;
import se.velrivik.livescore.tracking.AmazonHelper$Value;

class TeamDetailsMainActivity$31
implements View.OnClickListener {

  final TeamDetailsMainActivity self;
  final SquadPlayer player;

  TeamDetailsMainActivity$31(TeamDetailsMainActivity self, SquadPlayer player) {
    this.self = self;
    this.player = player;
  }

  @Override
  public void onClick(View v) {
    Bundle playerExtras = new Bundle();
    playerExtras.putLong("playerId", player.getId());
    playerExtras.putString("playerName", player.getName());
    // The team is read from the activity at click time and stored with putSerializable, so its
    // type must implement Serializable.
    playerExtras.putSerializable("team", self.team);
    playerExtras.putString("playerNumber", player.getShirtNumber());
    playerExtras.putString("intent_extra_referal", AmazonHelper$Value.SQUAD.getName());
    self.animateTransition = false;
    Util.openPlayer(self, player, playerExtras);
  }
}
