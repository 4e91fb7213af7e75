/*
 * Inflates a read-only results panel showing the team name in the title and, for manager, chairman
 * and squad, a rounded percentage label beside an ApprovalArcLollipop. bindTeamApproval fills all
 * of these from one TeamApproval and tints each arc by the user's vote. An accent color pair is
 * used for yes and a primary pair for no, with the lighter color on the wedge and the darker on
 * the disc. Vote and share button listeners are supplied by the caller.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import se.velrivik.livescore.R;
import se.velrivik.livescore.model.remote.TeamApproval;
import se.velrivik.livescore.theme.ForzaTheme;

public class ApprovalDialogResult extends FrameLayout {

	public ApprovalDialogResult(Context context) {
		super(context);

		init(context, null);
	}

	private void init(Context context, AttributeSet attrs) {
		// The setters below look views up in this inflated layout, so it must exist first; the
		// constructor does this.
		inflate(getContext(), R.layout.approval_dialog_result, this);
	}

	public void setOnVoteButtonClickListener(View.OnClickListener listener) {
		findViewById(R.id.vote_button).setOnClickListener(listener);
	}

	public void setOnShareButtonClickListener(View.OnClickListener listener) {
		findViewById(R.id.share_button).setOnClickListener(listener);
	}

	public void bindTeamApproval(ForzaTheme theme, TeamApproval teamApproval) {
		// A null teamApproval leaves every view as it was.
		if (null != teamApproval) {
			final int accentStrongColor = theme.getAccentDarkColor();
			// Masking keeps RGB and ANDs the alpha byte with 0xe6; an opaque color ends up at
			// alpha 230 of 255, about 90%.
			final int accentLightColor = theme.getAccentColor() & 0xe6ffffff;
			final int primaryStrongColor = theme.getPrimaryDarkColor();
			final int primaryLightColor = theme.getPrimaryLightColor() & 0xe6ffffff;

			final TextView title = (TextView) findViewById(android.R.id.title);
			title.setText(getContext().getString(R.string.XxFanApproval, teamApproval.getTeam().getName()));

			// Manager percentage.
			final TextView managerPercentageLabel = (TextView) findViewById(R.id.manager_percentage_text);
			// Example: 0.456 becomes 45.6, rounds to 46 and shows as "46%".
			managerPercentageLabel.setText(String.format("%d%%", Math.round(100f * teamApproval.getManagerApproval().getTotalApprovalResult())));

			final ApprovalArcLollipop managerArc = (ApprovalArcLollipop) findViewById(R.id.manager_percentage_arc);
			// The final wedge appears at once; nothing here calls animateSweep.
			managerArc.setApprovalPercentage(teamApproval.getManagerApproval().getTotalApprovalResult());
			// Only the manager arc gets colors when the user has not voted; the chairman and squad
			// arcs keep whatever colors they already had.
			managerArc.setColors(accentLightColor, accentStrongColor);

			// If the user has voted, this overrides the default above.
			if (teamApproval.getManagerApproval().hasUserVote()) {
				if (teamApproval.getManagerApproval().getUserVote()) {
					managerArc.setColors(accentLightColor, accentStrongColor);
				} else {
					managerArc.setColors(primaryLightColor, primaryStrongColor);
				}
			}

			// Chairman percentage.
			final TextView chairmanPercentageLabel = (TextView) findViewById(R.id.chairman_percentage_text);
			chairmanPercentageLabel.setText(String.format("%d%%", Math.round(100f * teamApproval.getChairmanApproval().getTotalApprovalResult())));

			final ApprovalArcLollipop chairmanArc = (ApprovalArcLollipop) findViewById(R.id.chairman_percentage_arc);
			// Same pattern as the manager arc, but with no default colors.
			chairmanArc.setApprovalPercentage(teamApproval.getChairmanApproval().getTotalApprovalResult());

			if (teamApproval.getChairmanApproval().hasUserVote()) {
				if (teamApproval.getChairmanApproval().getUserVote()) {
					chairmanArc.setColors(accentLightColor, accentStrongColor);
				} else {
					chairmanArc.setColors(primaryLightColor, primaryStrongColor);
				}
			}

			// Squad percentage.
			final TextView squadPercentageLabel = (TextView) findViewById(R.id.squad_percentage_text);
			squadPercentageLabel.setText(String.format("%d%%", Math.round(100f * teamApproval.getSquadApproval().getTotalApprovalResult())));

			final ApprovalArcLollipop squadArc = (ApprovalArcLollipop) findViewById(R.id.squad_percentage_arc);
			// Same pattern again for the squad.
			squadArc.setApprovalPercentage(teamApproval.getSquadApproval().getTotalApprovalResult());

			if (teamApproval.getSquadApproval().hasUserVote()) {
				if (teamApproval.getSquadApproval().getUserVote()) {
					squadArc.setColors(accentLightColor, accentStrongColor);
				} else {
					squadArc.setColors(primaryLightColor, primaryStrongColor);
				}
			}
		}
	}
}
