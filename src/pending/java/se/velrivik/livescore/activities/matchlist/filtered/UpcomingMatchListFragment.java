/*
 * Upcoming match list page under the UPCOMING key. It swaps in an upcoming adapter with its own
 * header layout, and the base fragment leaves it out of the shared view pool.
 */
package se.velrivik.livescore.activities.matchlist.filtered;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.MainActivity;
import se.velrivik.livescore.adapters.UpcomingMatchListAdapter;

public class UpcomingMatchListFragment extends BaseMatchListFragment {

    public UpcomingMatchListFragment() {
        super(R.layout.matchlist_day);
    }

    @Override
    protected MainActivity.MatchListDay getMatchListDay() {
        return MainActivity.MatchListDay.UPCOMING;
    }

    @Override
    public void createAdapter() {
        adapter = new UpcomingMatchListAdapter(mainActivity, R.layout.list_header_upcoming, createPopupCallback(), getMatchListDay(), mainActivity.getCurrentTheme());
        adapter.setFilter(mainActivity.getMatchListFilter());
        MainActivity.MatchListDay day = mainActivity.getSelectedDay();
        if (day != null && day == getMatchListDay()) {
            if (mainActivity.getSelectedItem() != null) {
                adapter.setSelectedItem(mainActivity.getSelectedItem());
            }
        }
    }
}
