/*
 * Base screen that hosts a main child fragment and an optional edit child fragment in the same
 * container, switching between them and telling the host to hide the main navigation while
 * editing. Both children are added on attach with the edit one hidden; toggleFragments swaps them
 * and flips showingMain. Visibility changes of this fragment are passed on to whichever child is
 * visible, and back presses go first to the edit child, then close the edit view.
 */
package se.velrivik.livescore.activities;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.matchlist.EditFragment;

public abstract class MainFragment extends Fragment {
    /**
     * Starts false with the main child shown; toggleFragments sets it true when the edit child
     * becomes visible, so true means the edit view is up.
     */
    protected boolean showingMain;
    protected MainNavigationHolder navigationHolder;

    public void setMainNavigationHolder(MainNavigationHolder h) {
        navigationHolder = h;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        TrackedFragment fragment = getMainFragment();
        if (fragment != null) {
            // Tag "default" for the main child; state loss is allowed because the add may happen
            // after state is saved.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment, "default")
                    .show(fragment)
                    .commitAllowingStateLoss();
        }

        EditFragment editFragment = getEditFragment();
        if (editFragment != null) {
            // Added hidden under tag "edit" so only the main child is visible at first.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, editFragment, "edit")
                    .hide(editFragment)
                    .commitAllowingStateLoss();

            editFragment.setMainFragment(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHide();
        } else {
            onShow();
        }
    }

    @CallSuper
    protected void onShow() {
        TrackedFragment visibleFragment = getVisibleFragment();
        if (visibleFragment != null) {
            visibleFragment.didShow();
        }
    }

    @CallSuper
    protected void onHide() {
        TrackedFragment visibleFragment = getVisibleFragment();
        if (visibleFragment != null) {
            visibleFragment.didHide();
        }
    }

    @Nullable
    private TrackedFragment getVisibleFragment() {
        // The edit child is checked first, so it wins if both report visible.
        TrackedFragment editFragment = getEditFragment();
        if (editFragment != null && editFragment.isVisible()) {
            return editFragment;
        }

        TrackedFragment fragment = getMainFragment();
        if (fragment != null && fragment.isVisible()) {
            return fragment;
        }

        return null;
    }

    @Nullable
    protected abstract TrackedFragment getMainFragment();

    @Nullable
    protected EditFragment getEditFragment() {
        return null;
    }

    public int getTabIndex() {
        return 0;
    }

    protected void onSwitched(boolean shown) {

    }

    @Override
    public void onPause() {
        super.onPause();
        onPaused();
    }

    protected void onPaused() {

    }

    public boolean onBackPressed() {
        EditFragment fragment = getEditFragment();
        // The edit child may consume the press itself; only otherwise does an open edit view get
        // closed.
        if (fragment != null && fragment.handleBackPressed()) {
            return true;
        }

        if (showingMain) {
            toggleFragments();
            return true;
        }

        return false;
    }

    public void toggleFragments() {
        TrackedFragment main = getMainFragment();
        EditFragment edit = getEditFragment();
        // With no edit child nothing is swapped, but the flag below still flips.
        if (edit != null) {
            getChildFragmentManager().beginTransaction()
                    .show(showingMain ? main : edit)
                    .hide(showingMain ? edit : main)
                    .commit();

            if (navigationHolder != null) {
                // Leaving the edit view brings the navigation back; entering it hides the
                // navigation.
                if (showingMain) {
                    navigationHolder.showMainNavigation(true);
                } else {
                    navigationHolder.hideMainNavigation(true);
                }
            }
        }

        showingMain = !showingMain;
    }

    public boolean isBackHandled() {
        return false;
    }

    public MainNavigationHolder getNavigationHolder() {
        return navigationHolder;
    }
}
