package se.velrivik.livescore.activities.follow;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down to the season prediction's pivot time (when predicting closes), showing the time
 * left as days, hours, minutes and seconds.
 */
class PivotCountdownTimer extends CountDownTimer {

	private final Activity activity;
	private final TextView display;

	PivotCountdownTimer(Activity activity, long millisInFuture, long countDownInterval, TextView display) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		this.display = display;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		long seconds = millisUntilFinished / 1000;
		display.setText(String.format("%d:%02d:%02d:%02d", seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60));
	}

	@Override
	public void onFinish() {
		display.setText("0:00:00:00");
	}
}
