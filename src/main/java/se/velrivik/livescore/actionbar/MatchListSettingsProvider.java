/*
 * Action bar item that shows the more icon in the selected color, with the settings-information
 * label on long press.
 */
package se.velrivik.livescore.actionbar;

import android.content.Context;

import se.velrivik.livescore.R;

public class MatchListSettingsProvider extends ForzaDrawableProvider {

	public MatchListSettingsProvider(Context context) {
		super(context, R.drawable.more_icon_actionbar, R.color.main_item_selected, R.string.settingsInformation);
	}
}
