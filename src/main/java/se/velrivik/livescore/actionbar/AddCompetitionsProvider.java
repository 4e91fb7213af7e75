/*
 * Action bar item that shows the add icon in the interactive color, with the add-competitions
 * label on long press.
 */
package se.velrivik.livescore.actionbar;

import android.content.Context;

import se.velrivik.livescore.R;

public class AddCompetitionsProvider extends ForzaDrawableProvider {
	public AddCompetitionsProvider(Context context) {
		super(context, R.drawable.navigation_add, R.color.interactive_main, R.string.addCompetitions);
	}
}
