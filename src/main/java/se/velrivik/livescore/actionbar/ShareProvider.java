package se.velrivik.livescore.actionbar;

import android.content.Context;

import se.velrivik.livescore.R;

/**
 * Share button of the match screen's toolbar (menu match_info, action_share); taps go to the
 * listener set through setOnClickListener.
 */
public class ShareProvider extends BaseDrawableProvider {

    public ShareProvider(Context context) {
        super(context, R.drawable.ic_share, R.string.share);
    }
}
