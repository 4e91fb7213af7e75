/*
 * Animates a ProgressBar from a start value to an end value over the given duration. On each frame
 * Android calls applyTransformation with the interpolated time, and each call writes the current
 * value straight into the bar.
 */
package se.velrivik.livescore.animations;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class ProgressBarAnimation extends Animation {
    private float endValue;
    private float startValue;
    private ProgressBar progressBar;

    /** Moves the bar's progress from one value to another over the duration (ms). */
    public ProgressBarAnimation(ProgressBar progressBar, float startValue, float endValue, long duration) {
        this.progressBar = progressBar;
        this.startValue = startValue;
        this.endValue = endValue;
        setDuration(duration);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        // Linear interpolation: start 20, end 80 and interpolatedTime 0.5 give 20 + 60 * 0.5 = 50.
        // The int cast below drops any fraction toward zero.
        float value = startValue + (endValue - startValue) * interpolatedTime;
        progressBar.setProgress((int)value);
    }
}
