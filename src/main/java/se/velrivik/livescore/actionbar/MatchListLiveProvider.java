/*
 * Action bar icon with two states: setLive swaps between the idle and active live drawables,
 * tinting them with the theme's text or accent colour. The state is kept in isLive, so a state set
 * before the view exists is applied by createActionView.
 */
package se.velrivik.livescore.actionbar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import se.velrivik.livescore.R;

public class MatchListLiveProvider extends BaseDrawableProvider {

    private boolean isLive = false;
    private String contentDescription;

    public MatchListLiveProvider(Context context) {
        super(context, R.drawable.header_live, R.string.ongoing_matches_information);
        contentDescription = context.getString(R.string.ongoing_matches_information);
    }

    @Override
    public View createActionView() {
        View view = super.createActionView();
        setLive(isLive);
        view.setContentDescription(contentDescription);
        return view;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean isLive) {
        this.isLive = isLive;
        // layout is null until the action view is built; until then only the flag is stored.
        ImageView layout = this.layout;
        if (layout != null) {
            if (isLive) {
                layout.setImageResource(R.drawable.header_live_active);
                this.layout.setColorFilter(theme.getAccentColor());
            } else {
                layout.setImageResource(R.drawable.header_live);
                this.layout.setColorFilter(theme.getTextColor());
            }
        }
    }
}
