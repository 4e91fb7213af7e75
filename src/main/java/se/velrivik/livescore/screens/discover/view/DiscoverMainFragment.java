/*
 * Supplies the discover tab's pieces to its MainFragment base: the child fragment it shows by
 * default, the tab title's string resource and the root layout main_fragment.
 */
package se.velrivik.livescore.screens.discover.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.TrackedFragment;
import se.velrivik.livescore.screens.main.MainFragment;

/**
 * The main screen's discover tab: hosts the discover screen (DiscoverFragment) as its default child.
 */
public class DiscoverMainFragment extends MainFragment {

    /**
     * Created once with the tab, so every call of getDefaultFragment returns this same instance.
     */
    private final DiscoverFragment discoverFragment = new DiscoverFragment();

    @Override
    public TrackedFragment getDefaultFragment() {
        return discoverFragment;
    }

    @Override
    public int getTitle() {
        return R.string.discover;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.main_fragment, container, false);
    }
}
