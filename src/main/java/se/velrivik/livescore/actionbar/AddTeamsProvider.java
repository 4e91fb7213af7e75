/*
 * Action bar item that shows the add icon in the interactive color, with the add-teams label on
 * long press.
 */
package se.velrivik.livescore.actionbar;

import android.content.Context;

import se.velrivik.livescore.R;

public class AddTeamsProvider extends ForzaDrawableProvider {
	public AddTeamsProvider(Context context) {
		super(context, R.drawable.navigation_add, R.color.interactive_main, R.string.addTeams);
	}
}
