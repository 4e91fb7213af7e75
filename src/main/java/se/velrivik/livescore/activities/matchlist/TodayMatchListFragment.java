/*
 * Advert match list that uses the MATCHLIST_TODAY ad placement and clears the filter-in-progress
 * flag whenever it is deselected.
 */
package se.velrivik.livescore.activities.matchlist;

import se.velrivik.livescore.ads.AdPlacement;
import se.velrivik.livescore.ads.OnAdCardHideListener;

public class TodayMatchListFragment extends AdvertMatchListFragment implements OnAdCardHideListener {

    @Override
    protected AdPlacement getAdPlacement() {
        return AdPlacement.MATCHLIST_TODAY;
    }

    @Override
    public void onDeselected() {
        super.onDeselected();
        // Runs after the parent's deselect handling, so the flag ends false.
        setFilterInProgress(false);
    }
}
