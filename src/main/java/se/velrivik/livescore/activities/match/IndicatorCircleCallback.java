package se.velrivik.livescore.activities.match;

import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import se.velrivik.livescore.bitmaps.Circles;

/** Puts the drawn circle behind a pitch player's goal count, while the lineup tab is still shown. */
class IndicatorCircleCallback implements Circles.CircleCallback {

    private final LineupFragment fragment;
    private final TextView text;

    IndicatorCircleCallback(LineupFragment fragment, TextView text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onCircleReady(BitmapDrawable bmDrawable) {
        if (fragment.isAdded()) {
            text.setBackground(bmDrawable);
        }
    }
}
