/*
 * Click listener that opens the season's tournament page, tagged with the "Team Page" source,
 * after it clears the activity's animateTransition flag.
 */
package se.velrivik.livescore.activities.follow;

import android.view.View;

import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.Season;

class TeamDetailsMainActivity$19
implements View.OnClickListener {

  final TeamDetailsMainActivity self;
  final Season season;

  TeamDetailsMainActivity$19(TeamDetailsMainActivity self, Season season) {
    this.self = self;
    this.season = season;
  }

  @Override
  public void onClick(View v) {
    self.animateTransition = false;
    Util.openTournament(self, season.getUniqueTournament(), "Team Page");
  }
}
