/*
 * Action bar item that shows the edit icon in the interactive color, with the edit label on long
 * press.
 */
package se.velrivik.livescore.actionbar;

import android.content.Context;

import se.velrivik.livescore.R;

public class MatchListEditProvider extends ForzaDrawableProvider {
	public MatchListEditProvider(Context context) {
		super(context, R.drawable.header_edit, R.color.interactive_main, R.string.edit);
	}
}
