package se.velrivik.livescore.screens.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.TrackedFragment;
import se.velrivik.livescore.activities.matchlist.EditFragment;

/**
 * Base for tab screens. Each screen hosts a default child and an optional edit child in
 * R.id.fragment_container, tagged "default" and "edit".
 */
public abstract class MainFragment extends Fragment {

    protected boolean editMode;
    protected MainNavigationHolder mainNavigationHolder;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden) {
            didHide();
        } else {
            didShow();
        }
    }

    protected void didHide() {
        TrackedFragment fragment = getVisibleFragment();
        if(fragment != null) {
            fragment.didHide();
        }
    }

    protected void didShow() {
        TrackedFragment fragment = getVisibleFragment();
        if(fragment != null) {
            fragment.didShow();
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // Add fragments
        TrackedFragment defaultFragment = getDefaultFragment();

        if(defaultFragment != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.a(R.id.fragment_container, defaultFragment, "default");
            ft.f(defaultFragment);
            ft.b();
        }

        EditFragment editFragment = getEditFragment();
        if(editFragment != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.a(R.id.fragment_container, editFragment, "edit");
            ft.c(editFragment);
            ft.b();
            editFragment.setMainFragment(this);
        }
    }

    /**
     * The new fragment takes the "default" tag.
     */
    protected void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.a(R.id.fragment_container, fragment, "default");
        ft.f(fragment);
        ft.b();
    }

    protected void hideFragment(Fragment fragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.c(fragment);
        ft.b();
    }

    protected abstract TrackedFragment getDefaultFragment();

    protected EditFragment getEditFragment() {
        return null;
    }

    protected void onNavigateFromTab() {

    }

    /**
     * onNavigateFromTab also runs on every pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        onNavigateFromTab();
    }

    public int getTitle() {
        return 0;
    }

    public boolean shouldDisplayHomeAsUp() {
        return false;
    }

    /**
     * The edit fragment handles back first. Next, leaving edit mode consumes the press. Returning
     * false lets the caller handle it.
     */
    public boolean onBackPressed() {
        EditFragment editFragment = getEditFragment();
        if (editFragment != null && editFragment.onBackPressed()) {
            return true;
        } else if (editMode) {
            toggleEditMode();
            return true;
        }
        return false;
    }

    protected void onTabReselected(boolean active) {

    }

    /**
     * editMode holds the state before the toggle. Navigation is shown when leaving edit mode and
     * hidden when entering it. With no edit fragment, only the flag changes.
     */
    public void toggleEditMode() {
        TrackedFragment defaultFragment = getDefaultFragment();
        EditFragment editFragment = getEditFragment();
        if (editFragment != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.f(editMode ? defaultFragment : editFragment);
            ft.c(editMode ? editFragment : defaultFragment);
            ft.a();

            MainNavigationHolder navigationHolder = mainNavigationHolder;
            if (navigationHolder != null) {
                if(editMode) {
                    navigationHolder.showMainNavigation(true);
                } else {
                    navigationHolder.hideMainNavigation(true);
                }
            }
        }
        editMode = !editMode;
    }

    public MainNavigationHolder getMainNavigationHolder() {
        return mainNavigationHolder;
    }

    public void setMainNavigationHolder(MainNavigationHolder mainNavigationHolder) {
        this.mainNavigationHolder = mainNavigationHolder;
    }

    /**
     * The edit fragment is checked first. Returns null when neither child is visible.
     */
    private TrackedFragment getVisibleFragment() {
        EditFragment editFragment = getEditFragment();
        if (editFragment != null && editFragment.isVisible()) {
            return editFragment;
        }
        TrackedFragment defaultFragment = getDefaultFragment();
        if(defaultFragment != null && defaultFragment.isVisible()) {
            return defaultFragment;
        }
        return null;
    }
}
