/*
 * Keeps a favourites-versus-all toggle for the action bar. The chosen state lives in
 * showFavourites, and showFavourites(boolean) writes it to the inherited layout once that layout
 * exists. createActionView replays the stored state onto the freshly built view before the
 * caller's listener is attached.
 */
package se.velrivik.livescore.actionbar;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.ForzaLogger;

public class FavoriteToggleProvider extends BaseSwitchProvider {

	private boolean showFavourites = false;

	private CompoundButton.OnCheckedChangeListener favoriteOnCheckedChangeListener;
	private final String seeAllMatches;
	private final String seeFavoriteMatches;

	public FavoriteToggleProvider(Context context) {
		super(context, R.drawable.header_favorites_icon,
				R.drawable.header_all_icon,
				R.string.ongoingMatchesInformation);
		seeFavoriteMatches = context.getString(R.string.see_favorite_matches);
		seeAllMatches = context.getString(R.string.see_all_matches);
	}

	@Override
	public View createActionView() {
		View view = super.createActionView();
		ForzaLogger.log("sswitch", "from actionview");
		// The stored state is applied while no listener is attached, so restoring it does not
		// reach favoriteOnCheckedChangeListener.
		setOnCheckedChangeListener(null);
		showFavourites(showFavourites);
		setOnCheckedChangeListener(favoriteOnCheckedChangeListener);
		return view;
	}

	/**
	 * Can be called before the action view exists; then only the flag is stored, and
	 * createActionView applies it later. The description names the action a tap would take, so the
	 * checked (favourites) state reads as see-all.
	 */
	public void showFavourites(boolean favouritesChecked) {
		ForzaLogger.log("sswitch", "explicit checked");
		showFavourites = favouritesChecked;
		if (layout != null) {
			if (favouritesChecked) {
				layout.setContentDescription(seeAllMatches);
			} else {
				layout.setContentDescription(seeFavoriteMatches);	
			}
			layout.setChecked(favouritesChecked);
		}
	}

	public boolean isShowingFavourites() {
		return showFavourites;
	}

	/**
	 * Takes effect only at the next createActionView, which is where this listener is handed to
	 * setOnCheckedChangeListener.
	 */
	public void setFavoriteOnCheckedChangeListener(
			CompoundButton.OnCheckedChangeListener favoriteOnCheckedChangeListener) {
		this.favoriteOnCheckedChangeListener = favoriteOnCheckedChangeListener;
	}

}
