/*
 * Check listener for the squad approval button. Each change is logged as an approval event for the
 * squad, then stored as the user's vote and reported to the activity as an APPROVAL data change.
 */
package se.velrivik.livescore.activities.follow;

import android.widget.CompoundButton;

import se.velrivik.livescore.model.remote.TeamApproval$SquadApproval;
import se.velrivik.livescore.tracking.AmazonHelper$Value;

class TeamDetailsMainActivity$21
implements CompoundButton.OnCheckedChangeListener {

  final TeamDetailsMainActivity self;
  final TeamApproval$SquadApproval approval;

  TeamDetailsMainActivity$21(TeamDetailsMainActivity self, TeamApproval$SquadApproval approval) {
    this.self = self;
    this.approval = approval;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    self.getAmazonService().trackEvent("Team Page", AmazonHelper$Value.APPROVAL.getName(), AmazonHelper$Value.SQUAD.getName());
    // isChecked maps directly onto the vote, so unchecking the button stores false.
    approval.setUserVote(isChecked);
    self.changeData(TeamDetailsMainActivity$TeamDataType.APPROVAL);
  }
}
