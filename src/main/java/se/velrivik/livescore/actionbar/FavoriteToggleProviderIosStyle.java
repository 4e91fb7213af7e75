/*
 * Provides an action bar control with two buttons, all matches and favourites, that act as a
 * two-way toggle. The chosen side is kept in showFavourites, which may be set before the view
 * exists and is applied when createActionView inflates it. Button taps call showFavourites, so the
 * selected side gets the accent color and the other the dark primary color, and then the
 * registered listener gets the new state. Long presses show each button's label as a toast.
 */
package se.velrivik.livescore.actionbar;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.Util;

public class FavoriteToggleProviderIosStyle extends BaseProvider {

    private final String seeFavoriteMatches;
    private final String seeAllMatches;
    private View layout;

    /**
     * Stored even while layout is null, so a value set early is shown once the view is built.
     */
    private boolean showFavourites = false;
    private CompoundButton.OnCheckedChangeListener favoriteOnCheckedChangeListener;

    public FavoriteToggleProviderIosStyle(Context context) {
        super(context, R.string.ongoingMatchesInformation);

        seeFavoriteMatches = context.getString(R.string.see_favorite_matches);
        seeAllMatches = context.getString(R.string.see_all_matches);
    }

    @Override
    public View createActionView() {
        // With a non-null root, inflate attaches the layout to the new LinearLayout and returns
        // that wrapper, so layout holds the wrapper.
        layout = LayoutInflater.from(getContext()).inflate(R.layout.favorite_toggle, new LinearLayout(getContext()));
        // Passing true applies the saved state without notifying the listener on the first build.
        showFavourites(showFavourites, true);


        View allButton = layout.findViewById(R.id.all_button);
        allButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFavourites(false, false);
            }
        });
        allButton.setContentDescription(seeAllMatches);
        allButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Activity activity = getActivity();
                if (activity != null) {
                    Util.showToastAbove(activity, view, seeAllMatches);
                    return true;
                }
                // Without an activity no toast is shown, and false leaves the long press
                // unconsumed.
                return false;
            }
        });

        View favoriteButton = layout.findViewById(R.id.favorite_button);
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFavourites(true, false);
            }
        });
        favoriteButton.setContentDescription(seeFavoriteMatches);
        favoriteButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Activity activity = getActivity();
                if (activity != null) {
                    Util.showToastAbove(activity, view, seeFavoriteMatches);
                    return true;
                }
                return false;
            }
        });

        return layout;
    }

    public void showFavourites(boolean showFavourites, boolean skipListener) {
        this.showFavourites = showFavourites;
        // Before the view exists only the field changes, and nothing is notified.
        if (layout != null) {
            layout.setOnClickListener(null);
            if (showFavourites) {
                layout.findViewById(R.id.all_button).setBackgroundColor(theme.getPrimaryDarkColor());
                layout.findViewById(R.id.favorite_button).setBackgroundColor(theme.getAccentColor());
            } else {
                layout.findViewById(R.id.all_button).setBackgroundColor(theme.getAccentColor());
                layout.findViewById(R.id.favorite_button).setBackgroundColor(theme.getPrimaryDarkColor());
            }
            if (!skipListener && favoriteOnCheckedChangeListener != null) {
                // No CompoundButton backs this toggle, so the listener gets null as its button
                // argument.
                favoriteOnCheckedChangeListener.onCheckedChanged(null, showFavourites);
            }
        }
    }

    @Override
    public View getLayout() {
        return layout;
    }

    public boolean isShowingFavourites() {
        return showFavourites;
    }

    public void setFavoriteOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener favoriteOnCheckedChangeListener) {
        this.favoriteOnCheckedChangeListener = favoriteOnCheckedChangeListener;
    }
}
