/*
 * Inflates a vote-editing panel in which manager, chairman and squad each have a switch.
 * setUpWithTeamApproval sets up only the switches the user has already voted on: it sets the vote,
 * tints the switch with the accent pair for yes or the primary pair for no, and makes the whole
 * row toggle it. Any later change runs this class's onCheckedChanged, which sets shouldUpdateVote
 * and relabels the submit button. On submit, the listener gets that flag and all three switch
 * states in the order manager, chairman, squad. Call setShouldUpdateVote before
 * setUpWithTeamApproval if the first label should reflect it.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.FrameLayout;
import android.widget.TextView;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.model.remote.TeamApproval;
import se.velrivik.livescore.theme.ForzaTheme;

public class ApprovalDialogSwitch extends FrameLayout implements CompoundButton.OnCheckedChangeListener {

	/**
	 * Starts false, becomes true on any switch change or through setShouldUpdateVote, and is never
	 * reset to false by the switches; onSubmit receives it.
	 */
	private boolean shouldUpdateVote = false;

	public ApprovalDialogSwitch(Context context) {
		super(context);

		init(context, null);
	}

	private void init(Context context, AttributeSet attrs) {
		inflate(getContext(), R.layout.approval_dialog_switch, this);
	}

	public void setUpWithTeamApproval(TeamApproval teamApproval) {
		if (null != teamApproval) {
			final TextView title = (TextView) findViewById(android.R.id.title);
			title.setText(getContext().getString(R.string.XxFanApproval, teamApproval.getTeam().getName()));

			// The application object must be a ForzaApplication or this cast throws.
			ForzaTheme theme = ((ForzaApplication) getContext().getApplicationContext()).getCurrentTheme();
			final int accentStrongColor = theme.getAccentDarkColor();
			// An opaque color ends up at alpha 230 of 255, with RGB unchanged.
			final int accentLightColor = theme.getAccentColor() & 0xe6ffffff;
			final int primaryStrongColor = theme.getPrimaryDarkColor();
			final int primaryLightColor = theme.getPrimaryLightColor() & 0xe6ffffff;

			// Manager vote switch control.
			if (teamApproval.getManagerApproval().hasUserVote()) {
				// Switches whose part has no user vote are left as inflated, with no checked
				// state, tint or listeners from here.
				final SwitchCompat switchControl = (SwitchCompat) findViewById(R.id.manager_switch);
				boolean switchState = teamApproval.getManagerApproval().getUserVote();

				// No listener from this method is attached yet, so setting the stored vote does
				// not mark the vote as changed.
				switchControl.setChecked(switchState);
				switchControl.setOnCheckedChangeListener(this);

				if (switchState) {
					// MULTIPLY tints the thumb by multiplying its pixels, while SRC_ATOP paints
					// the track color over the track's opaque pixels.
					switchControl.getThumbDrawable().setColorFilter(accentLightColor, PorterDuff.Mode.MULTIPLY);
					switchControl.getTrackDrawable().setColorFilter(accentStrongColor, PorterDuff.Mode.SRC_ATOP);
				} else {
					switchControl.getThumbDrawable().setColorFilter(primaryLightColor, PorterDuff.Mode.MULTIPLY);
					switchControl.getTrackDrawable().setColorFilter(primaryStrongColor, PorterDuff.Mode.SRC_ATOP);
				}

				// A click anywhere in the row toggles the switch, which fires the checked-change
				// listener exactly as a direct tap does.
				findViewById(R.id.manager_switch_container).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						switchControl.toggle();
					}
				});

				// A view holds one checked-change listener, so this one takes over from the one
				// set above and passes each change on to it.
				switchControl.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// Updates the flag and submit label first, then tints to match the new
						// state.
						ApprovalDialogSwitch.this.onCheckedChanged(buttonView, isChecked);
						if (isChecked) {
							switchControl.getThumbDrawable().setColorFilter(accentLightColor, PorterDuff.Mode.MULTIPLY);
							switchControl.getTrackDrawable().setColorFilter(accentStrongColor, PorterDuff.Mode.SRC_ATOP);
						} else {
							switchControl.getThumbDrawable().setColorFilter(primaryLightColor, PorterDuff.Mode.MULTIPLY);
							switchControl.getTrackDrawable().setColorFilter(primaryStrongColor, PorterDuff.Mode.SRC_ATOP);
						}
					}
				});
			}

			// Chairman vote switch control.
			if (teamApproval.getChairmanApproval().hasUserVote()) {
				// Same setup as the manager switch, using the chairman views and vote.
				final SwitchCompat switchControl = (SwitchCompat) findViewById(R.id.chairman_switch);
				boolean switchState = teamApproval.getChairmanApproval().getUserVote();

				switchControl.setChecked(switchState);
				switchControl.setOnCheckedChangeListener(this);

				if (switchState) {
					switchControl.getThumbDrawable().setColorFilter(accentLightColor, PorterDuff.Mode.MULTIPLY);
					switchControl.getTrackDrawable().setColorFilter(accentStrongColor, PorterDuff.Mode.SRC_ATOP);
				} else {
					switchControl.getThumbDrawable().setColorFilter(primaryLightColor, PorterDuff.Mode.MULTIPLY);
					switchControl.getTrackDrawable().setColorFilter(primaryStrongColor, PorterDuff.Mode.SRC_ATOP);
				}

				findViewById(R.id.chairman_switch_container).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						switchControl.toggle();
					}
				});

				switchControl.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						ApprovalDialogSwitch.this.onCheckedChanged(buttonView, isChecked);
						if (isChecked) {
							switchControl.getThumbDrawable().setColorFilter(accentLightColor, PorterDuff.Mode.MULTIPLY);
							switchControl.getTrackDrawable().setColorFilter(accentStrongColor, PorterDuff.Mode.SRC_ATOP);
						} else {
							switchControl.getThumbDrawable().setColorFilter(primaryLightColor, PorterDuff.Mode.MULTIPLY);
							switchControl.getTrackDrawable().setColorFilter(primaryStrongColor, PorterDuff.Mode.SRC_ATOP);
						}
					}
				});
			}

			// Squad vote switch control.
			if (teamApproval.getSquadApproval().hasUserVote()) {
				// Same setup again for the squad views and vote.
				final SwitchCompat switchControl = (SwitchCompat) findViewById(R.id.squad_switch);
				boolean switchState = teamApproval.getSquadApproval().getUserVote();

				switchControl.setChecked(switchState);
				switchControl.setOnCheckedChangeListener(this);

				if (switchState) {
					switchControl.getThumbDrawable().setColorFilter(accentLightColor, PorterDuff.Mode.MULTIPLY);
					switchControl.getTrackDrawable().setColorFilter(accentStrongColor, PorterDuff.Mode.SRC_ATOP);
				} else {
					switchControl.getThumbDrawable().setColorFilter(primaryLightColor, PorterDuff.Mode.MULTIPLY);
					switchControl.getTrackDrawable().setColorFilter(primaryStrongColor, PorterDuff.Mode.SRC_ATOP);
				}

				findViewById(R.id.squad_switch_container).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						switchControl.toggle();
					}
				});

				switchControl.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						ApprovalDialogSwitch.this.onCheckedChanged(buttonView, isChecked);
						if (isChecked) {
							switchControl.getThumbDrawable().setColorFilter(accentLightColor, PorterDuff.Mode.MULTIPLY);
							switchControl.getTrackDrawable().setColorFilter(accentStrongColor, PorterDuff.Mode.SRC_ATOP);
						} else {
							switchControl.getThumbDrawable().setColorFilter(primaryLightColor, PorterDuff.Mode.MULTIPLY);
							switchControl.getTrackDrawable().setColorFilter(primaryStrongColor, PorterDuff.Mode.SRC_ATOP);
						}
					}
				});
			}

			final TextView submitButton = (TextView) findViewById(R.id.submit);
			// The label reflects the flag at setup time; onCheckedChanged changes it later.
			if (shouldUpdateVote) {
				submitButton.setText(R.string.submit);
			} else {
				submitButton.setText(R.string.show_results);
			}
		}
	}

	public interface OnSubmitClickListener {
		/**
		 * votes always holds three entries: manager, chairman, squad.
		 */
		public void onSubmit(boolean shouldUpdateVote, boolean[] votes);
	}

	/**
	 * listener must be non-null; it is only called on click.
	 */
	public void setSubmitButtonClickListener(final OnSubmitClickListener listener) {
		TextView submitButton = (TextView) findViewById(R.id.submit);

		submitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads all three switches, including ones never set up, which report their
				// inflated checked state.
				boolean[] userVotes = new boolean[] {
						((SwitchCompat) findViewById(R.id.manager_switch)).isChecked(),
						((SwitchCompat) findViewById(R.id.chairman_switch)).isChecked(),
						((SwitchCompat) findViewById(R.id.squad_switch)).isChecked()
				};

				// The flag is read at click time, so it includes any switch changes made since
				// setup.
				listener.onSubmit(shouldUpdateVote, userVotes);
			}
		});
	}

	public void setShouldUpdateVote(boolean shouldUpdateVote) {
		// The submit label is not changed here; only setUpWithTeamApproval and onCheckedChanged
		// set it.
		this.shouldUpdateVote = shouldUpdateVote;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Any change counts, even switching back to the original vote.
		shouldUpdateVote = true;

		final TextView submitButton = (TextView) findViewById(R.id.submit);
		submitButton.setText(R.string.submit);
	}
}
