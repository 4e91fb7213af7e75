// Stand-in for the ExoMedia 4.x listener (com.devbrackets.android:exomedia 4.x is not served; 5.0.0
// dropped it): the control-button callbacks. Returning true means the press was handled and the
// default action is skipped.
package com.devbrackets.android.exomedia.listener;

public interface VideoControlsButtonListener {
    boolean onPlayPauseClicked();

    boolean onPreviousClicked();

    boolean onNextClicked();

    boolean onRewindClicked();

    boolean onFastForwardClicked();
}
