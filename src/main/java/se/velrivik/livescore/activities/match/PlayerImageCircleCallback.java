package se.velrivik.livescore.activities.match;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import se.velrivik.livescore.bitmaps.Circles;

/** Puts the drawn circle behind a pitch player's photo, while the lineup tab is still shown. */
class PlayerImageCircleCallback implements Circles.CircleCallback {

    private final LineupFragment fragment;
    private final ImageView playerImage;

    PlayerImageCircleCallback(LineupFragment fragment, ImageView playerImage) {
        this.fragment = fragment;
        this.playerImage = playerImage;
    }

    @Override
    public void onCircleReady(BitmapDrawable bmDrawable) {
        if (fragment.isAdded()) {
            playerImage.setBackground(bmDrawable);
        }
    }
}
