/*
 * Click listener that opens MatchInfoActivity for the team's current match, passing the match
 * under the "match" extra.
 */
package se.velrivik.livescore.activities.follow;

import android.content.Intent;
import android.view.View;

import se.velrivik.livescore.activities.MatchInfoActivity;

class TeamDetailsMainActivity$15
implements View.OnClickListener {

  final TeamDetailsMainActivity self;

  TeamDetailsMainActivity$15(TeamDetailsMainActivity self) {
    this.self = self;
  }

  @Override
  public void onClick(View v) {
    Intent openMatch = new Intent();
    openMatch.setClass(self, MatchInfoActivity.class);
    // teamInfo is read at click time, so the match sent is whatever teamInfo holds at that moment.
    openMatch.putExtra("match", self.teamInfo.getCurrentMatch());
    self.startActivity(openMatch);
  }
}
