/*
 * Click listener that sets the user's squad approval vote to false and reports an APPROVAL change.
 * Unlike the yes and toggle listeners for the squad, it logs no tracking event.
 */
package se.velrivik.livescore.activities.follow;

import android.view.View;

import se.velrivik.livescore.model.remote.TeamApproval$SquadApproval;

class TeamDetailsMainActivity$22
implements View.OnClickListener {

  final TeamDetailsMainActivity self;
  final TeamApproval$SquadApproval approval;

  TeamDetailsMainActivity$22(TeamDetailsMainActivity self, TeamApproval$SquadApproval approval) {
    this.self = self;
    this.approval = approval;
  }

  @Override
  public void onClick(View v) {
    approval.setUserVote(false);
    self.changeData(TeamDetailsMainActivity$TeamDataType.APPROVAL);
  }
}
