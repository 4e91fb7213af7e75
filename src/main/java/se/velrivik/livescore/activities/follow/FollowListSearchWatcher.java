/*
 * Only afterTextChanged acts: on each edit it hands the field's whole text to the list adapter's
 * Filter, the other two callbacks doing nothing.
 */
package se.velrivik.livescore.activities.follow;

import android.text.Editable;
import android.text.TextWatcher;

/** Each change of a followed list's query filters the list again. */
class FollowListSearchWatcher implements TextWatcher {

	private final FollowListScreen<?> screen;

	FollowListSearchWatcher(FollowListScreen<?> screen) {
		this.screen = screen;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The adapter is looked up anew on every edit, not cached.
		screen.adapter().getFilter().filter(s);
	}
}
