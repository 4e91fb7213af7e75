/*
 * Advert match list that differs from its parent only in using the MATCHLIST_TOMORROW ad
 * placement.
 */
package se.velrivik.livescore.activities.matchlist;

import se.velrivik.livescore.ads.AdPlacement;
import se.velrivik.livescore.ads.OnAdCardHideListener;

public class TomorrowMatchListFragment extends AdvertMatchListFragment implements OnAdCardHideListener {

    @Override
    protected AdPlacement getAdPlacement() {
        return AdPlacement.MATCHLIST_TOMORROW;
    }
}
