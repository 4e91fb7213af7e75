/*
 * Hosts the settings list as a child fragment inside a main-screen tab. It forwards the main
 * navigation holder to that child and tags its root view for tracking.
 */
package se.velrivik.livescore.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import se.velrivik.livescore.R;
import se.velrivik.livescore.screens.main.MainFragment;
import se.velrivik.livescore.screens.main.MainNavigationHolder;
import se.velrivik.livescore.utils.tracking.Value;

public class SettingsMainFragment extends MainFragment {

	/**
	 * Created once per fragment instance and added to the child manager when this fragment
	 * is created, unless the child manager already restored one.
	 */
	private SettingsFragment settingsFragment = new SettingsFragment();

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After recreation the child manager already holds the restored SettingsFragment. The
		// field then switches to that fragment and gives it the holder, and adding the fresh
		// instance is skipped so the container does not get a second one.
		Fragment existing = getChildFragmentManager().findFragmentById(R.id.settings_fragment_container);
		if (existing instanceof SettingsFragment) {
			settingsFragment = (SettingsFragment) existing;
			settingsFragment.setMainNavigationHolder(getMainNavigationHolder());
			return;
		}
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		transaction.add(R.id.settings_fragment_container, settingsFragment);
		transaction.commit();
	}

	@Override
	public TrackedFragment getDefaultFragment() {
		// No default child fragment is returned; the settings child is added in onCreate instead.
		return null;
	}

	@Override
	public int getTitle() {
		return R.string.settings_information;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.settings_fragment, container, false);

		if(view != null){
			view.setTag(Value.SETTINGS.getValue());
		}

		setHasOptionsMenu(true);

		return view;
	}

	@Override
	public void setMainNavigationHolder(MainNavigationHolder mainHolder) {
		super.setMainNavigationHolder(mainHolder);
		// The holder may arrive before or after onCreate: this call covers whichever child the
		// field holds now, and onCreate covers a restored one.
		settingsFragment.setMainNavigationHolder(getMainNavigationHolder());
	}

	@Override
	public void onNavigateFromTab() {

	}

}
