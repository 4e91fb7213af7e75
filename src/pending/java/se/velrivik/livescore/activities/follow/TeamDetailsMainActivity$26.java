/*
 * Click listener that sets the user's manager approval vote to false and reports an APPROVAL
 * change. Unlike the yes and toggle listeners for the manager, it logs no tracking event.
 */
package se.velrivik.livescore.activities.follow;

import android.view.View;

import se.velrivik.livescore.model.remote.TeamApproval$ManagerApproval;

class TeamDetailsMainActivity$26
implements View.OnClickListener {

  final TeamDetailsMainActivity self;
  final TeamApproval$ManagerApproval approval;

  TeamDetailsMainActivity$26(TeamDetailsMainActivity self, TeamApproval$ManagerApproval managerApproval) {
    this.self = self;
    this.approval = managerApproval;
  }

  @Override
  public void onClick(View v) {
    approval.setUserVote(false);
    self.changeData(TeamDetailsMainActivity$TeamDataType.APPROVAL);
  }
}
