/*
 * Click listener that sets the user's chairman approval vote to false and reports an APPROVAL
 * change. Unlike the yes and toggle listeners for the chairman, it logs no tracking event.
 */
package se.velrivik.livescore.activities.follow;

import android.view.View;

import se.velrivik.livescore.model.remote.TeamApproval$ChairmanApproval;

class TeamDetailsMainActivity$29
implements View.OnClickListener {

  final TeamDetailsMainActivity self;
  final TeamApproval$ChairmanApproval approval;

  TeamDetailsMainActivity$29(TeamDetailsMainActivity self, TeamApproval$ChairmanApproval approval) {
    this.self = self;
    this.approval = approval;
  }

  @Override
  public void onClick(View v) {
    approval.setUserVote(false);
    self.changeData(TeamDetailsMainActivity$TeamDataType.APPROVAL);
  }
}
