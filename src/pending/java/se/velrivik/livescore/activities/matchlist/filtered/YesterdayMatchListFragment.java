/*
 * Match list page for yesterday, using the shared day layout and the YESTERDAY day key with the
 * base fragment's behaviour.
 */
package se.velrivik.livescore.activities.matchlist.filtered;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.MainActivity;

public class YesterdayMatchListFragment extends BaseMatchListFragment {

    public YesterdayMatchListFragment() {
        super(R.layout.matchlist_day);
    }

    @Override
    protected MainActivity.MatchListDay getMatchListDay() {
        return MainActivity.MatchListDay.YESTERDAY;
    }

}
