/*
 * Click listener that shows a short snackbar with the followTeamToVoteApproval text, formatted
 * with the team's display name.
 */
package se.velrivik.livescore.activities.follow;

import android.view.View;

import se.velrivik.livescore.R;

class TeamDetailsMainActivity$20
implements View.OnClickListener {

  final TeamDetailsMainActivity self;

  TeamDetailsMainActivity$20(TeamDetailsMainActivity self) {
    this.self = self;
  }

  @Override
  public void onClick(View v) {
    self.showSnackbarShort(self.getString(R.string.followTeamToVoteApproval, new Object[] { self.team.getDisplayName(self) }));
  }
}
