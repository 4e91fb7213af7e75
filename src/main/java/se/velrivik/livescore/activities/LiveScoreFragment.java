package se.velrivik.livescore.activities;

import androidx.fragment.app.Fragment;

/**
 * A page that fills its views from its host's data: refreshContent runs each time the page is
 * shown.
 */
public abstract class LiveScoreFragment extends Fragment {

	public abstract void refreshContent();

	@Override
	public void onResume() {
		super.onResume();
		refreshContent();
	}
}
