/*
 * Click listener that records a yes vote on squad approval. It logs an approval event for the
 * squad, sets the user's vote to true and reports an APPROVAL data change to the activity.
 */
package se.velrivik.livescore.activities.follow;

import android.view.View;

import se.velrivik.livescore.model.remote.TeamApproval$SquadApproval;
import se.velrivik.livescore.tracking.AmazonHelper$Value;

class TeamDetailsMainActivity$24
implements View.OnClickListener {

  final TeamDetailsMainActivity self;
  final TeamApproval$SquadApproval approval;

  TeamDetailsMainActivity$24(TeamDetailsMainActivity self, TeamApproval$SquadApproval approval) {
    this.self = self;
    this.approval = approval;
  }

  @Override
  public void onClick(View v) {
    self.getAmazonService().trackEvent("Team Page", AmazonHelper$Value.APPROVAL.getName(), AmazonHelper$Value.SQUAD.getName());
    approval.setUserVote(true);
    self.changeData(TeamDetailsMainActivity$TeamDataType.APPROVAL);
  }
}
