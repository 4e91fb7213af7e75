/*
 * Action bar item that shows the sort icon in the interactive color, with the sort-by-time label
 * on long press.
 */
package se.velrivik.livescore.actionbar;

import android.content.Context;

import se.velrivik.livescore.R;

public class MatchListSortByTimeProvider extends ForzaDrawableProvider {

	public MatchListSortByTimeProvider(Context context) {
		super(context, R.drawable.header_sort, R.color.interactive_main, R.string.sortByTime);
	}
}
