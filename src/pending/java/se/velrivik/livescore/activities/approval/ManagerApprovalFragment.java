/*
 * Shows the manager confidence vote for the followed team. onCreateView labels the yes/no dialog
 * with the team name. setData reads the manager part of the host's TeamApproval to fill the arc,
 * percentage and vote count and to wire the vote buttons, and onClick shares the result as plain
 * text. followDetails must be set by onAttach with Team data before onCreateView, and setData uses
 * the views bound there.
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

public class ManagerApprovalFragment extends ApprovalFragment {
	private ApprovalDialogYesNo overallApprovalView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		overallApprovalView = (ApprovalDialogYesNo) v.findViewById(R.id.dialogYesNo1);
		// getDisplayName is called on the cast Team, so the host's data must already be a non-null
		// Team when the view is built.
		overallApprovalView.setText(getString(R.string.doYouHaveConfidenceInManager, ((Team) followDetails.getData()).getDisplayName(getActivity())));
		return v;
	}

	@Override
	public void setData() {
		if (followDetails != null && followDetails.getTeamApproval() != null) {
			final TeamApproval.ManagerApproval approval = followDetails.getTeamApproval().getManagerApproval();
			// No manager data means an early return, leaving the progress bar up and the content
			// hidden until a later setData supplies it.
			if (approval == null) {
				return;
			}

			// The vote dialog appears only when subscriptions are loaded. The aggregate result is
			// still filled in either way.
			if (followDetails != null && followDetails.getSubscriptions() != null) {
				overallApprovalView.setVisibility(View.VISIBLE);
				overallApprovalView.setOnYesClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// An event is recorded only on a change to yes, from no vote or a previous
						// no. Repeating yes only updates the dialog.
						if (approval.getUserVote() == null || !approval.getUserVote()) {
							AmazonHelper.recordEvent(followDetails.getActivity(), AmazonEvent.VOTE, AmazonAttribute.APPROVAL, AmazonValue.MANAGER);
						}
						// The vote is stored on the local approval object, so later setData calls
						// restore it.
						approval.setUserVote(true);
						overallApprovalView.setHasVotedYes();
					}
				});
				overallApprovalView.setOnNoClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Records only a change to no, from no vote or a previous yes.
						if (approval.getUserVote() == null || approval.getUserVote()) {
							AmazonHelper.recordEvent(followDetails.getActivity(), AmazonEvent.VOTE, AmazonAttribute.APPROVAL, AmazonValue.MANAGER);
						}
						approval.setUserVote(false);
						overallApprovalView.setHasVotedNo();
					}
				});
				// Re-applies an existing vote so the dialog shows the stored answer after the view
				// is rebuilt.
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
			// The fraction is scaled and rounded. For example, 0.5 * 100 = 50 gives "50%", and
			// 0.666 gives 66.6, which rounds to "67%".
			percentageText.setText(Math.round(approval.getTotalApprovalResult() * 100) + "%");
			voteText.setText(getString(R.string.basedOnXxVotes, approval.getTotalVotes()));
			content.setVisibility(View.VISIBLE);
			// The content is revealed only after manager data has been applied.
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		if (followDetails != null && followDetails.getTeamApproval() != null) {
			Approval managerApproval = followDetails.getTeamApproval().getManagerApproval();
			// Sharing needs both the manager result and the team, whose display name goes into the
			// message.
			if (managerApproval != null && followDetails.getData() != null) {
				AmazonHelper.recordEvent(followDetails.getActivity(), AmazonEvent.SHARE, AmazonAttribute.APPROVAL, AmazonValue.ANDROID);
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				sendIntent.setType("text/plain");
				// The message is the formatted manager-confidence sentence with percentage and
				// team name, then the link string on a new line.
				sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.XXXofTheFansHaveConfidenceInManager, Math.round(managerApproval.getTotalApprovalResult() * 100) + "%", ((Team) followDetails.getData()).getDisplayName(getActivity()))
						+ "\n" + getString(R.string.get_forza_url));
				startActivity(sendIntent);
			}
		}
	}
}
