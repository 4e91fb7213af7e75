/*
 * Settings screen where an inverted seek bar sets the live-update interval in seconds; moving the
 * thumb right shortens the interval. onResume loads the stored interval and converts it to a bar
 * position. Each bar change converts back to seconds and refreshes the label, and onPause stores
 * the current value. On tablets the window is shown as a fixed-size popup over a half-dimmed
 * background.
 */
package se.velrivik.livescore.activities.settings;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.settings.SettingsHelper;

public class UpdateFrequencyActivity extends LsFragmentActivity {

	/**
	 * 35 gives 36 positions: progress 0 is 180 seconds and progress 35 is 5 seconds, in steps of
	 * 5.
	 */
	private static int MAX = 35;

	TextView everyXSeconds;
	SeekBar seekbar;
	private int value;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (Util.isTablet(this)) {
			// Window features must be requested before the content view is set, so this block runs
			// before super.onCreate and setContentView.
			requestWindowFeature(Window.FEATURE_ACTION_BAR);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.alpha = 1.0f;
			params.dimAmount = 0.5f;
			getWindow().setAttributes(params);
			getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.tablet_popup_width), getResources().getDimensionPixelSize(R.dimen.tablet_popup_height));
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_update_frequency);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(getString(R.string.updateFrequency));

		everyXSeconds = (TextView) findViewById(R.id.everyXdSeconds);

		seekbar = (SeekBar) findViewById(R.id.seekbar);
		seekbar.setMax(MAX);
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				value = progressToValue(progress);
				updateText();
			}
		});
	}

	private void updateText() {
		everyXSeconds.setText(String.format(getResources().getString(R.string.everyXdSeconds), value));
	}

	/**
	 * Worked values: progress 35 gives 5 + 0*5 = 5, progress 30 gives 5 + 5*5 = 30, and progress 0
	 * gives 5 + 35*5 = 180.
	 */
	private int progressToValue(int progress) {
		return 5 + (MAX - progress) * 5;
	}

	/**
	 * Inverse of progressToValue, rounded to the nearest step. For 30: (30-5)/175 ≈ 0.143, so 1 -
	 * 0.143 = 0.857, and 0.857*35 = 30. For 32: (1 - 27/175)*35 ≈ 29.6, which rounds to 30.
	 */
	private int valueToProgress(int value) {
		double real_max = MAX * 5.0;
		double scaledValue = (value - 5) / real_max;
		double invertedScaledValue = 1 - scaledValue;
		double progress = invertedScaledValue * (double) MAX;
		return (int) (0.5 + progress);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// setProgress fires onProgressChanged, which overwrites value with the step value. A
		// stored 32 therefore becomes 30 and is saved that way on pause.
		value = SettingsHelper.getUpdateInterval(((ForzaApplication) getApplication()).getSettings());
		seekbar.setProgress(valueToProgress(value));
		updateText();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SettingsHelper.setUpdateInterval((ForzaApplication) getApplication(), value);
	}

	@Override
	protected boolean shouldTrackPageView() {
		return true;
	}
}
