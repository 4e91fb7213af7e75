/*
 * Match list that differs from its base only in reporting the yesterday ad placement.
 */
package se.velrivik.livescore.activities.matchlist;

import se.velrivik.livescore.ads.AdPlacement;
import se.velrivik.livescore.ads.OnAdCardHideListener;

public class YesterdayMatchListFragment extends AdvertMatchListFragment implements OnAdCardHideListener {

    @Override
    protected AdPlacement getAdPlacement() {
        return AdPlacement.MATCHLIST_YESTERDAY;
    }
}
