package se.velrivik.livescore.actionbar;

import android.content.Context;
import android.view.View;

import se.velrivik.livescore.R;

/**
 * Follow toggle of the action bar: a star, filled while the shown entity is followed and outlined
 * otherwise. Taps go to the listener set through setOnClickListener.
 */
public class FollowToggleProvider extends BaseDrawableProvider {

    private boolean followed;

    public FollowToggleProvider(Context context) {
        super(context, R.drawable.ic_favorite_outline_24, R.string.follow);
    }

    @Override
    public View createActionView() {
        View view = super.createActionView();
        setFollowed(followed);
        return view;
    }

    /** Shows the filled star when followed, the outlined one otherwise. */
    public void setFollowed(boolean followed) {
        this.followed = followed;
        if (layout != null) {
            layout.setImageResource(followed ? R.drawable.ic_favorite_24 : R.drawable.ic_favorite_outline_24);
        }
    }
}
