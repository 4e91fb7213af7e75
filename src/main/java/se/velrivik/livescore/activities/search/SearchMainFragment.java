/*
 * Search tab of the main screen: one SearchFragment is made with the tab and returned as its
 * default child every time, and the navigation holder the tab receives is passed on to that child
 * as well.
 */
package se.velrivik.livescore.activities.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.TrackedFragment;
import se.velrivik.livescore.screens.main.MainFragment;
import se.velrivik.livescore.screens.main.MainNavigationHolder;

/**
 * The main screen's search tab: hosts the search screen (SearchFragment) as its default child.
 */
public class SearchMainFragment extends MainFragment {

    private final SearchFragment searchFragment = new SearchFragment();

    @Override
    public TrackedFragment getDefaultFragment() {
        return searchFragment;
    }

    @Override
    public int getTitle() {
        return R.string.search;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.main_fragment, container, false);
    }

    @Override
    public void setMainNavigationHolder(MainNavigationHolder mainNavigationHolder) {
        super.setMainNavigationHolder(mainNavigationHolder);
        // Forwarded so the child search screen navigates through the same holder as its tab.
        searchFragment.setMainNavigationHolder(mainNavigationHolder);
    }
}
