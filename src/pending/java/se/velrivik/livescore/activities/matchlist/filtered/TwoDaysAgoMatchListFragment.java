/*
 * Match list page for two days ago, using the shared day layout and the TWODAYSAGO day key with
 * the base fragment's behaviour.
 */
package se.velrivik.livescore.activities.matchlist.filtered;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.MainActivity;

public class TwoDaysAgoMatchListFragment extends BaseMatchListFragment {

    public TwoDaysAgoMatchListFragment() {
        super(R.layout.matchlist_day);
    }

    @Override
    protected MainActivity.MatchListDay getMatchListDay() {
        return MainActivity.MatchListDay.TWODAYSAGO;
    }

}
