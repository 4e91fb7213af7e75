/*
 * Click listener that asks the activity to load its FIXTURES sub-activity through loadSubActivity
 * and holds no state besides the activity.
 */
package se.velrivik.livescore.activities.follow;

import android.view.View;

class TeamDetailsMainActivity$17
implements View.OnClickListener {

  final TeamDetailsMainActivity self;

  TeamDetailsMainActivity$17(TeamDetailsMainActivity self) {
    this.self = self;
  }

  @Override
  public void onClick(View v) {
    self.loadSubActivity(TeamDetailsMainActivity$SubActivity.FIXTURES);
  }
}
