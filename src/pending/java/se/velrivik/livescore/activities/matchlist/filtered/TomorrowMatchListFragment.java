/*
 * Match list page for tomorrow, using the shared day layout and the TOMORROW day key with the base
 * fragment's behaviour.
 */
package se.velrivik.livescore.activities.matchlist.filtered;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.MainActivity;

public class TomorrowMatchListFragment extends BaseMatchListFragment {

    public TomorrowMatchListFragment() {
        super(R.layout.matchlist_day);
    }

    @Override
    protected MainActivity.MatchListDay getMatchListDay() {
        return MainActivity.MatchListDay.TOMORROW;
    }

}
