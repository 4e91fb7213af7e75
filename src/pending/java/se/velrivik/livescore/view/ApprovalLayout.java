/*
 * Shows three approval ratings (manager, chairman and squad) as arcs with rounded percentage
 * labels, and lets the user vote yes or no on each. bind() fills the arcs and texts from a
 * TeamApproval and shows the vote container only when the user follows the team. It also wires
 * each vote button to record the vote on that same approval object, replay its arc sweep and
 * repaint the buttons. updateVoteBackgrounds() works out the highlight only from the votes stored
 * on the approval, so the listeners and the repaint always read the same shared object.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.TeamApproval;
import se.velrivik.livescore.utils.tracking.Value;

public class ApprovalLayout extends FrameLayout {

	private ApprovalArcLollipop managerArc;
	private TextView managerText;
	private ApprovalArcLollipop chairmanArc;
	private TextView chairmanText;
	private ApprovalArcLollipop squadArc;
	private TextView squadText;
	private View voteContainer;
	private View headerDivider;
	private View managerVoteYes;
	private View managerVoteNo;
	private View squadVoteYes;
	private View squadVoteNo;
	private View chairmanVoteYes;
	private View chairmanVoteNo;
	/**
	 * This is the highlight color for a chosen vote button. It is resolved once in initViews and
	 * applied by updateVoteBackgrounds.
	 */
	private int selectedColor;

	public ApprovalLayout(Context context) {
		super(context);
		initViews(context, null);
	}

	public ApprovalLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, attrs);
	}

	public ApprovalLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context, attrs);
	}

	/**
	 * All three constructors call this. It inflates the layout into this frame and caches the
	 * child views, so every view field is set before bind can run.
	 */
	private void initViews(Context context, AttributeSet attrs) {
		inflate(context, R.layout.approval_layout, this);
		managerArc = ((ApprovalArcLollipop) findViewById(R.id.manager_approval));
		managerText = ((TextView) findViewById(R.id.manager_approval_text));
		chairmanArc = ((ApprovalArcLollipop) findViewById(R.id.chairman_approval));
		chairmanText = ((TextView) findViewById(R.id.chairman_approval_text));
		squadArc = ((ApprovalArcLollipop) findViewById(R.id.squad_approval));
		squadText = ((TextView) findViewById(R.id.squad_approval_text));
		voteContainer = findViewById(R.id.vote_container);
		headerDivider = findViewById(R.id.header_divider);

		managerVoteYes = findViewById(R.id.manager_vote_yes);
		managerVoteNo = findViewById(R.id.manager_vote_no);
		squadVoteYes = findViewById(R.id.squad_vote_yes);
		squadVoteNo = findViewById(R.id.squad_vote_no);
		chairmanVoteYes = findViewById(R.id.chairman_vote_yes);
		chairmanVoteNo = findViewById(R.id.chairman_vote_no);
		selectedColor = ContextCompat.getColor(context, R.color.interactive_main);

		setBackgroundColor(Color.TRANSPARENT);

		if (attrs != null) {
			getContext().obtainStyledAttributes(attrs, R.styleable.LargeCell).recycle();
		}
	}

	/**
	 * The approval must be non-null, and so must its manager, squad and chairman parts, because
	 * each is dereferenced without a check. Binding again replaces all six vote-button listeners.
	 */
	public void bind(final LsFragmentActivity activity, final TeamApproval approval, boolean isFollowing,
			final String analyticsSource) {
		setVisibility(VISIBLE);
		final ForzaApplication forzaApplication = activity.getForzaApplication();
		if (isFollowing) {
			voteContainer.setVisibility(VISIBLE);
			headerDivider.setVisibility(VISIBLE);
			// A following user votes directly, so the layout-wide click hint is removed.
			setOnClickListener(null);
		} else {
			voteContainer.setVisibility(GONE);
			headerDivider.setVisibility(GONE);
			final Team team = approval.getTeam();
			// Without a team there is no name for the hint, so no new click listener is set here.
			if (team != null) {
				setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Shows a message in the activity's content view asking the user to follow
						// the named team before voting.
						Util.showMessage(activity.findViewById(android.R.id.content), getContext().getString(R.string.followTeamToVoteApproval, team.getName()));
					}
				});
			}
		}

		final TeamApproval.ManagerApproval managerApproval = approval.getManagerApproval();

		managerArc.setApprovalPercentage(managerApproval.getTotalApprovalResult());
		// The result is treated as a fraction and scaled to a whole percentage. For example, 0.634
		// becomes Math.round(63.4) = 63.
		managerText.setText(getContext().getString(R.string.XxPercent, Math.round(managerApproval.getTotalApprovalResult() * 100)));

		managerVoteNo.setVisibility(VISIBLE);
		managerVoteYes.setVisibility(VISIBLE);

		// All three arcs get the same accent foreground and dark accent background colors.
		int manColColor = ContextCompat.getColor(forzaApplication, R.color.accent);
		int manBackgrundColor = ContextCompat.getColor(forzaApplication, R.color.accent_dark);

		managerArc.setColors(manColColor, manBackgrundColor);

		int chairmanColor = ContextCompat.getColor(forzaApplication, R.color.accent);
		int chairmanBackgrund = ContextCompat.getColor(forzaApplication, R.color.accent_dark);

		chairmanArc.setColors(chairmanColor, chairmanBackgrund);

		int squadColor = ContextCompat.getColor(forzaApplication, R.color.accent);
		int squadBackground = ContextCompat.getColor(forzaApplication, R.color.accent_dark);

		squadArc.setColors(squadColor, squadBackground);

		// Each vote handler records the vote on the shared approval part, replays that arc's sweep
		// and repaints every button from the stored votes. Only the yes handlers send a tracking
		// event, tagged with the source passed to bind.
		managerVoteNo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				managerApproval.setUserVote(false);
				managerArc.animateSweep();
				updateVoteBackgrounds(approval);
			}
		});
		managerVoteYes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				forzaApplication.getTracker().trackEvent(analyticsSource, Value.APPROVAL.getValue(),
						Value.MANAGER.getValue());
				managerApproval.setUserVote(true);
				managerArc.animateSweep();
				updateVoteBackgrounds(approval);
			}
		});

		final TeamApproval.SquadApproval squadApproval = approval.getSquadApproval();

		squadArc.setApprovalPercentage(squadApproval.getTotalApprovalResult());
		squadText.setText(getContext().getString(R.string.XxPercent, Math.round(squadApproval.getTotalApprovalResult() * 100)));

		squadVoteNo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				squadApproval.setUserVote(false);
				squadArc.animateSweep();
				updateVoteBackgrounds(approval);
			}
		});
		squadVoteYes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				forzaApplication.getTracker().trackEvent(analyticsSource, Value.APPROVAL.getValue(),
						Value.SQUAD.getValue());
				squadArc.animateSweep();
				squadApproval.setUserVote(true);
				updateVoteBackgrounds(approval);
			}
		});

		final TeamApproval.ChairmanApproval chairmanApproval = approval.getChairmanApproval();

		chairmanArc.setApprovalPercentage(chairmanApproval.getTotalApprovalResult());
		chairmanText.setText(getContext().getString(R.string.XxPercent, Math.round(chairmanApproval.getTotalApprovalResult() * 100)));

		chairmanVoteNo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				chairmanArc.animateSweep();
				chairmanApproval.setUserVote(false);
				updateVoteBackgrounds(approval);
			}
		});
		chairmanVoteYes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				chairmanArc.animateSweep();
				forzaApplication.getTracker().trackEvent(analyticsSource, Value.APPROVAL.getValue(),
						Value.CHAIRMAN.getValue());
				chairmanApproval.setUserVote(true);
				updateVoteBackgrounds(approval);
			}
		});

		// Paints the first highlight so that a vote already stored on the approval shows as soon
		// as the view is bound.
		updateVoteBackgrounds(approval);
	}

	/**
	 * Each pair is first reset to the pressable selector, and then only the button that matches a
	 * stored vote gets selectedColor. For example, with a manager vote of true and a squad vote of
	 * null, managerVoteYes is colored and both squad buttons keep the selector.
	 */
	private void updateVoteBackgrounds(TeamApproval teamApproval) {
		if (teamApproval == null) {
			return;
		}

		final TeamApproval.ManagerApproval managerApproval = teamApproval.getManagerApproval();

		// The reset is needed because a changed vote must clear the color that an earlier call put
		// on the other button.
		managerVoteNo.setBackgroundResource(R.drawable.selector_pressable);
		managerVoteYes.setBackgroundResource(R.drawable.selector_pressable);
		if (managerApproval != null) {
			// The vote is a nullable Boolean. Checking for null first avoids unboxing a missing
			// vote, and a null vote leaves both buttons unhighlighted.
			if (managerApproval.getUserVote() != null) {
				if (managerApproval.getUserVote()) {
					managerVoteYes.setBackgroundColor(selectedColor);
				} else {
					managerVoteNo.setBackgroundColor(selectedColor);
				}
			}
		}

		final TeamApproval.SquadApproval squadApproval = teamApproval.getSquadApproval();

		squadVoteNo.setBackgroundResource(R.drawable.selector_pressable);
		squadVoteYes.setBackgroundResource(R.drawable.selector_pressable);
		if (squadApproval != null) {
			if (squadApproval.getUserVote() != null) {
				if (squadApproval.getUserVote()) {
					squadVoteYes.setBackgroundColor(selectedColor);
				} else {
					squadVoteNo.setBackgroundColor(selectedColor);
				}
			}
		}

		final TeamApproval.ChairmanApproval chairmanApproval = teamApproval.getChairmanApproval();

		chairmanVoteNo.setBackgroundResource(R.drawable.selector_pressable);
		chairmanVoteYes.setBackgroundResource(R.drawable.selector_pressable);
		if (chairmanApproval != null) {
			if (chairmanApproval.getUserVote() != null) {
				if (chairmanApproval.getUserVote()) {
					chairmanVoteYes.setBackgroundColor(selectedColor);
				} else {
					chairmanVoteNo.setBackgroundColor(selectedColor);
				}
			}
		}
	}
}
