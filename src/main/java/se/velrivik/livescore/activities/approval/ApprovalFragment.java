/*
 * Base for the approval tabs. onAttach takes the host activity as the FollowDetails data source,
 * and onCreateView binds the shared approval layout. Subclasses supply setData and the
 * share-button onClick. They call super.onCreateView first and then look up their own views in the
 * returned layout.
 */
package se.velrivik.livescore.activities.approval;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.BasicNotifiableFragment;
import se.velrivik.livescore.activities.follow.FollowDetails;
import se.velrivik.livescore.view.ApprovalArc;

public abstract class ApprovalFragment extends BasicNotifiableFragment implements View.OnClickListener {
	protected View progressBar;
	protected View content;
	protected FollowDetails followDetails;
	protected ApprovalArc approvalArc;
	protected TextView percentageText;
	protected TextView voteText;
	protected View shareButton;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement FollowDetails, or this cast throws ClassCastException.
		followDetails = (FollowDetails) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.approval_team_fragment, container, false);
		progressBar = v.findViewById(R.id.progressBar1);
		content = v.findViewById(R.id.content);
		approvalArc = (ApprovalArc) v.findViewById(R.id.percentage_arc);
		percentageText = (TextView) v.findViewById(R.id.percentage_text);
		voteText = (TextView) v.findViewById(R.id.vote_text);
		shareButton = v.findViewById(R.id.share_button);
		// The fragment handles share clicks itself, so each subclass's onClick acts as the share
		// action.
		shareButton.setOnClickListener(this);
		return v;
	}

}
