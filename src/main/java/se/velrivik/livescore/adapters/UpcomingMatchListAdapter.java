package se.velrivik.livescore.adapters;

import android.content.Context;

import se.velrivik.livescore.activities.matchlist.MatchListDay;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.view.MatchView;

/**
 * The upcoming matches' list: the calendar list, which MatchListAdapter keeps sorted by priority
 * and whose competition headers CalendarMatchListAdapter leaves without a link.
 */
public class UpcomingMatchListAdapter extends CalendarMatchListAdapter {

    public UpcomingMatchListAdapter(Context context, SelectedMatchInterface selectedMatchListener, MatchView.MatchPopupCallback popupCallback,
            MatchListDay calendarDay, ForzaTheme theme, int viewResourceId) {
        super(context, selectedMatchListener, popupCallback, calendarDay, theme, viewResourceId);
    }
}
