/*
 * Base class for main-screen tabs that each host a default child fragment and, optionally, an edit
 * fragment in one container, switching between them by showing and hiding. On attach both are
 * added, with the edit one hidden. toggleEditMode swaps which one is shown, hides or shows the
 * main navigation through the holder, and flips editMode. Hide and show changes of the tab are
 * forwarded to whichever child is visible, and back presses go first to the edit fragment, then
 * close edit mode.
 */
package se.velrivik.livescore.screens.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.TrackedFragment;
import se.velrivik.livescore.activities.matchlist.EditFragment;

public abstract class MainFragment extends Fragment {

    /**
     * True while the edit fragment is the shown child; flipped only in toggleEditMode.
     */
    protected boolean editMode;
    /**
     * May be null, in which case navigation is left alone when edit mode toggles.
     */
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

        // Add fragments. The transaction calls are read as the older copy of this class
        // (activities/MainFragment) writes them: add, show or hide, then commitAllowingStateLoss
        // here and commit in toggleEditMode.
        TrackedFragment defaultFragment = getDefaultFragment();

        if(defaultFragment != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.fragment_container, defaultFragment, "default");
            ft.show(defaultFragment);
            // commitAllowingStateLoss lets the add go ahead even if the host's state has already
            // been saved.
            ft.commitAllowingStateLoss();
        }

        EditFragment editFragment = getEditFragment();
        if(editFragment != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.fragment_container, editFragment, "edit");
            ft.hide(editFragment);
            ft.commitAllowingStateLoss();
            // Gives the edit fragment a reference back to this tab.
            editFragment.setMainFragment(this);
        }
    }

    /**
     * Adds the new fragment under the same default tag without removing fragments already in the
     * container.
     */
    protected void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.fragment_container, fragment, "default");
        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }

    protected void hideFragment(Fragment fragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.hide(fragment);
        ft.commitAllowingStateLoss();
    }

    public abstract TrackedFragment getDefaultFragment();

    /**
     * Subclasses without an edit screen keep this null, so toggleEditMode only flips the flag and
     * onBackPressed skips the edit fragment.
     */
    protected EditFragment getEditFragment() {
        return null;
    }

    protected void onNavigateFromTab() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause is treated as leaving the tab, so onNavigateFromTab overrides run then.
        onNavigateFromTab();
    }

    public int getTitle() {
        return 0;
    }

    public boolean shouldDisplayHomeAsUp() {
        return false;
    }

    /**
     * Returns true when the press was consumed: the edit fragment gets the first chance to handle
     * it, and otherwise an active edit mode is closed.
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

    public void onTabReselected(boolean active) {

    }

    public void toggleEditMode() {
        TrackedFragment defaultFragment = getDefaultFragment();
        EditFragment editFragment = getEditFragment();
        if (editFragment != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            // With editMode false, the edit fragment is shown, the default one is hidden and the
            // navigation is hidden; the flag then becomes true.
            ft.show(editMode ? defaultFragment : editFragment);
            ft.hide(editMode ? editFragment : defaultFragment);
            ft.commit();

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
     * The edit fragment wins when both report visible; when neither is visible this returns null
     * and no event is forwarded.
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
