// Stand-in for the ExoMedia 4.x controls view (com.devbrackets.android:exomedia 4.x is not served; 5.0.0
// moved controls to ui.widget.controls): a controls bar that holds extra views the app adds and the
// button listener that gets the presses.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import com.devbrackets.android.exomedia.listener.VideoControlsButtonListener;

public class VideoControls extends LinearLayout {
    protected VideoControlsButtonListener buttonsListener;

    public VideoControls(Context context) {
        super(context);
    }

    public VideoControls(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtonListener(VideoControlsButtonListener listener) {
        this.buttonsListener = listener;
    }

    public void addExtraView(View view) {
        addView(view);
    }

    public void removeExtraView(View view) {
        removeView(view);
    }

    /** A press of the play/pause button: the listener may take it. */
    protected boolean onPlayPauseClick() {
        return buttonsListener != null && buttonsListener.onPlayPauseClicked();
    }
}
