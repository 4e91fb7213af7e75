/*
 * Shows the chairman confidence vote for the followed team. onCreateView labels the yes/no dialog
 * with the team name. setData fills the arc, percentage and vote count from the host's
 * TeamApproval and wires the vote buttons, and onClick shares the current result as plain text.
 * onAttach must have set followDetails with Team data before onCreateView runs, and setData relies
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

public class ChairmanApprovalFragment extends ApprovalFragment {
	private ApprovalDialogYesNo overallApprovalView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		overallApprovalView = (ApprovalDialogYesNo) v.findViewById(R.id.dialogYesNo1);
		// The host's data is cast to Team and used for the name before any approval data is
		// checked, so it must already be a non-null Team here.
		overallApprovalView.setText(getString(R.string.doYouHaveConfidenceInChairman, ((Team) followDetails.getData()).getDisplayName(getActivity())));
		return v;
	}

	@Override
	public void setData() {
		if (followDetails != null && followDetails.getTeamApproval() != null) {
			final TeamApproval.ChairmanApproval approval = followDetails.getTeamApproval().getChairmanApproval();
			// Without chairman data this returns before the reveal below, so the progress bar
			// stays visible and the content stays hidden.
			if (approval == null) {
				return;
			}

			// Voting is offered only once subscriptions are loaded. Otherwise the dialog is
			// hidden, but the result below is still shown.
			if (followDetails != null && followDetails.getSubscriptions() != null) {
				overallApprovalView.setVisibility(View.VISIBLE);
				overallApprovalView.setOnYesClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// A vote event is recorded only when the answer changes, from none or from
						// no to yes. Repeated yes taps just refresh the dialog.
						if (approval.getUserVote() == null || !approval.getUserVote()) {
							AmazonHelper.recordEvent(followDetails.getActivity(), AmazonEvent.VOTE, AmazonAttribute.APPROVAL, AmazonValue.CHAIRMAN);
						}
						// The vote is kept on this approval object, which later setData calls read
						// to restore the dialog.
						approval.setUserVote(true);
						overallApprovalView.setHasVotedYes();
					}
				});
				overallApprovalView.setOnNoClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Mirrors the yes case: an event is recorded only when moving from none or
						// yes to no.
						if (approval.getUserVote() == null || approval.getUserVote()) {
							AmazonHelper.recordEvent(followDetails.getActivity(), AmazonEvent.VOTE, AmazonAttribute.APPROVAL, AmazonValue.CHAIRMAN);
						}
						approval.setUserVote(false);
						overallApprovalView.setHasVotedNo();
					}
				});
				// Restores a vote already cast, so a rebuilt view shows the chosen answer
				// highlighted.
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
			// The total result is a fraction. For example, 0.734 * 100 = 73.4, which rounds to 73
			// and displays as "73%".
			percentageText.setText(Math.round(approval.getTotalApprovalResult() * 100) + "%");
			voteText.setText(getString(R.string.basedOnXxVotes, approval.getTotalVotes()));
			content.setVisibility(View.VISIBLE);
			// This reveal happens only on this path, so loading ends only once chairman approval
			// data exists.
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the common Approval type is needed, since the share text reads just the total
		// result.
		Approval chairmanApproval = followDetails != null && followDetails.getTeamApproval() != null ? followDetails.getTeamApproval().getChairmanApproval() : null;
		if (chairmanApproval != null && followDetails != null && followDetails.getData() != null) {
			AmazonHelper.recordEvent(followDetails.getActivity(), AmazonEvent.SHARE, AmazonAttribute.APPROVAL, AmazonValue.ANDROID);
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			sendIntent.setType("text/plain");
			// The share text is the formatted confidence sentence with the rounded percentage and
			// team name, followed by the link string on its own line.
			sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.XXXofTheFansHaveConfidenceInChairman, Math.round(chairmanApproval.getTotalApprovalResult() * 100) + "%", ((Team) followDetails.getData()).getDisplayName(getActivity()))
					+ "\n" + getString(R.string.get_forza_url));
			startActivity(sendIntent);
		}
	}
}
