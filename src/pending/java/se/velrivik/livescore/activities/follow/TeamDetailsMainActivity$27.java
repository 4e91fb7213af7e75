/*
 * Click listener that records a yes vote on manager approval. It logs an approval event for the
 * manager, sets the user's vote to true and reports an APPROVAL data change to the activity.
 */
package se.velrivik.livescore.activities.follow;

import android.view.View;

import se.velrivik.livescore.model.remote.TeamApproval$ManagerApproval;
import se.velrivik.livescore.tracking.AmazonHelper$Value;

class TeamDetailsMainActivity$27
implements View.OnClickListener {

  final TeamDetailsMainActivity self;
  final TeamApproval$ManagerApproval approval;

  TeamDetailsMainActivity$27(TeamDetailsMainActivity self, TeamApproval$ManagerApproval managerApproval) {
    this.self = self;
    this.approval = managerApproval;
  }

  @Override
  public void onClick(View v) {
    self.getAmazonService().trackEvent("Team Page", AmazonHelper$Value.APPROVAL.getName(), AmazonHelper$Value.MANAGER.getName());
    approval.setUserVote(true);
    self.changeData(TeamDetailsMainActivity$TeamDataType.APPROVAL);
  }
}
