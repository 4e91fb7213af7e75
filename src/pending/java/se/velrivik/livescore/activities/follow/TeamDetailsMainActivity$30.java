/*
 * Click listener that records a yes vote on chairman approval. It logs an approval event for the
 * chairman, sets the user's vote to true and reports an APPROVAL data change to the activity.
 */
package se.velrivik.livescore.activities.follow;

import android.view.View;

import se.velrivik.livescore.model.remote.TeamApproval$ChairmanApproval;
import se.velrivik.livescore.tracking.AmazonHelper$Value;

class TeamDetailsMainActivity$30
implements View.OnClickListener {

  final TeamDetailsMainActivity self;
  final TeamApproval$ChairmanApproval approval;

  TeamDetailsMainActivity$30(TeamDetailsMainActivity self, TeamApproval$ChairmanApproval approval) {
    this.self = self;
    this.approval = approval;
  }

  @Override
  public void onClick(View v) {
    self.getAmazonService().trackEvent("Team Page", AmazonHelper$Value.APPROVAL.getName(), AmazonHelper$Value.CHAIRMAN.getName());
    approval.setUserVote(true);
    self.changeData(TeamDetailsMainActivity$TeamDataType.APPROVAL);
  }
}
