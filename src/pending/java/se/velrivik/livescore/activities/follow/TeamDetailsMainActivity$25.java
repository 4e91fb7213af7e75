/*
 * Check listener for the manager approval button. Each change is logged as an approval event for
 * the manager, then stored as the user's vote and reported to the activity as an APPROVAL data
 * change.
 */
package se.velrivik.livescore.activities.follow;

import android.widget.CompoundButton;

import se.velrivik.livescore.model.remote.TeamApproval$ManagerApproval;
import se.velrivik.livescore.tracking.AmazonHelper$Value;

class TeamDetailsMainActivity$25
implements CompoundButton.OnCheckedChangeListener {

  final TeamDetailsMainActivity self;
  final TeamApproval$ManagerApproval approval;

  TeamDetailsMainActivity$25(TeamDetailsMainActivity self, TeamApproval$ManagerApproval managerApproval) {
    this.self = self;
    this.approval = managerApproval;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    self.getAmazonService().trackEvent("Team Page", AmazonHelper$Value.APPROVAL.getName(), AmazonHelper$Value.MANAGER.getName());
    // isChecked maps directly onto the vote, so unchecking the button stores false.
    approval.setUserVote(isChecked);
    self.changeData(TeamDetailsMainActivity$TeamDataType.APPROVAL);
  }
}
