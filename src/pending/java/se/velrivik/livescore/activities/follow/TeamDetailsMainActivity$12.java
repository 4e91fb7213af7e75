/*
 * Click listener that passes every click on its view to the activity's toggleFollow and keeps no
 * state of its own.
 */
package se.velrivik.livescore.activities.follow;

import android.view.View;

class TeamDetailsMainActivity$12 implements View.OnClickListener {
  final TeamDetailsMainActivity self;

  TeamDetailsMainActivity$12(TeamDetailsMainActivity self) {
    this.self = self;
  }

  @Override
  public void onClick(View view) {
    self.toggleFollow();
  }
}
