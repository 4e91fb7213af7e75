/*
 * Match list page for the day after tomorrow, using the shared day layout and the INTWODAYS day
 * key with the base fragment's behaviour.
 */
package se.velrivik.livescore.activities.matchlist.filtered;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.MainActivity;

public class InTwoDaysMatchListFragment extends BaseMatchListFragment {

    public InTwoDaysMatchListFragment() {
        super(R.layout.matchlist_day);
    }

    @Override
    protected MainActivity.MatchListDay getMatchListDay() {
        return MainActivity.MatchListDay.INTWODAYS;
    }

}
