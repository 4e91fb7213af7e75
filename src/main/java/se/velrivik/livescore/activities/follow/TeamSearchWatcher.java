package se.velrivik.livescore.activities.follow;

import android.text.Editable;
import android.text.TextWatcher;

/** Each change of the query filters the list again. */
final class TeamSearchWatcher implements TextWatcher {

	private final FollowTeamsActivity activity;

	TeamSearchWatcher(FollowTeamsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.adapter.getFilter().filter(s);
	}
}
