package se.velrivik.livescore.activities;

import androidx.fragment.app.Fragment;

/**
 * A plain (non-list) fragment that its host notifies, through notifyDataSetChanged(), when new
 * data is there; the subclass shows it in setData().
 */
public abstract class BasicNotifiableFragment extends Fragment implements NotifiableFragment {

	@Override
	public void notifyDataSetChanged() {
		setData();
	}
}
