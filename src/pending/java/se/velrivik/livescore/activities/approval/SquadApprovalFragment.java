/*
 * Shows the squad confidence vote for the followed team. onCreateView labels the yes/no dialog
 * with the team name. setData fills the arc, percentage and vote count from the squad part of the
 * host's TeamApproval and wires the vote buttons, and onClick shares the result as plain text.
 * onAttach must have supplied followDetails holding a Team before onCreateView, and setData relies
 * on the views bound there.
 */
package se.velrivik.livescore.activities.approval;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.velrivik.livescore.R;
import se.velrivik.livescore.common.AmazonHelper;
import se.velrivik.livescore.common.AmazonHelper.AmazonAttribute;
import se.velrivik.livescore.common.AmazonHelper.AmazonEvent;
import se.velrivik.livescore.common.AmazonHelper.AmazonValue;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.TeamApproval;
import se.velrivik.livescore.model.remote.TeamApproval.Approval;
import se.velrivik.livescore.view.ApprovalDialogYesNo;

public class SquadApprovalFragment extends ApprovalFragment {
	private ApprovalDialogYesNo overallApprovalView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		overallApprovalView = (ApprovalDialogYesNo) v.findViewById(R.id.dialogYesNo1);
		// The host's data is cast to Team and its name is read immediately, so it must be a loaded
		// Team at view creation.
		overallApprovalView.setText(getString(R.string.doYouHaveConfidenceInSquad, ((Team) followDetails.getData()).getDisplayName(getActivity())));
		return v;
	}

	@Override
	public void setData() {
		if (followDetails != null && followDetails.getTeamApproval() != null) {
			final TeamApproval.SquadApproval approval = followDetails.getTeamApproval().getSquadApproval();
			// Without squad data the method returns before revealing content, so loading stays on
			// screen.
			if (approval == null) {
				return;
			}
			// Vote controls are shown only once subscriptions exist; otherwise the dialog is
			// hidden and only the aggregate is shown.
			if (followDetails != null && followDetails.getSubscriptions() != null) {
				overallApprovalView.setVisibility(View.VISIBLE);
				overallApprovalView.setOnYesClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The event fires only when the answer becomes yes from none or no.
						// Repeated yes taps are not recorded.
						if (approval.getUserVote() == null || !approval.getUserVote()) {
							AmazonHelper.recordEvent(followDetails.getActivity(), AmazonEvent.VOTE, AmazonAttribute.APPROVAL, AmazonValue.SQUAD);
						}
						// The vote is stored on the approval object held by the host's
						// TeamApproval, which later setData calls read back.
						approval.setUserVote(true);
						overallApprovalView.setHasVotedYes();
					}
				});
				overallApprovalView.setOnNoClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The event fires only when the answer becomes no from none or yes.
						if (approval.getUserVote() == null || approval.getUserVote()) {
							AmazonHelper.recordEvent(followDetails.getActivity(), AmazonEvent.VOTE, AmazonAttribute.APPROVAL, AmazonValue.SQUAD);
						}
						approval.setUserVote(false);
						overallApprovalView.setHasVotedNo();
					}
				});
				// An already-stored vote is re-applied so the dialog reflects it when the view is
				// rebuilt.
				if (approval.hasUserVote()) {
					overallApprovalView.setVisibility(View.VISIBLE);
					if (approval.getUserVote()) {
						overallApprovalView.setHasVotedYes();
					} else {
						overallApprovalView.setHasVotedNo();
					}
				}
			} else {
				overallApprovalView.setVisibility(View.GONE);
			}
			approvalArc.setApprovalPercentage(approval.getTotalApprovalResult());
			// For example, a total result of 0.42 gives 42.0, which rounds to 42 and displays as
			// "42%".
			percentageText.setText(Math.round(approval.getTotalApprovalResult() * 100) + "%");
			voteText.setText(getString(R.string.basedOnXxVotes, approval.getTotalVotes()));
			content.setVisibility(View.VISIBLE);
			// This is the only place the loading indicator is cleared, reached only with squad
			// data.
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		Approval squadApproval = followDetails != null && followDetails.getTeamApproval() != null ? followDetails.getTeamApproval().getSquadApproval() : null;
		// Sharing requires both squad data and the team, whose name appears in the text.
		if (squadApproval != null && followDetails != null && followDetails.getData() != null) {
			AmazonHelper.recordEvent(followDetails.getActivity(), AmazonEvent.SHARE, AmazonAttribute.APPROVAL, AmazonValue.ANDROID);
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			sendIntent.setType("text/plain");
			// The message is the squad-confidence sentence with percentage and team name, then the
			// link string on its own line.
			sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.XXXofTheFansHaveConfidenceInSquad, Math.round(squadApproval.getTotalApprovalResult() * 100) + "%", ((Team) followDetails.getData()).getDisplayName(getActivity()))
					+ "\n" + getString(R.string.get_forza_url));
			startActivity(sendIntent);
		}
	}
}
