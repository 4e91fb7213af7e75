/*
 * Adapts a day's list of match holders for the calendar match list. For each position it decides
 * whether the row is a tournament header or a plain match row, then fills the header's icon, text
 * and click actions. Position 1 is always a header. After that, time sorting makes every row a
 * plain match row, while other sort orders start a header wherever a row's tournament differs from
 * the previous row's. Item clicks go to the SelectedMatchInterface together with the item's
 * position. The filter flag is only stored here, for callers to set and read.
 */
package se.velrivik.livescore.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.home.AdapterViewType;
import se.velrivik.livescore.activities.matchlist.MatchListDay;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.domain.SortOrder;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.view.MatchView;

public class CalendarMatchListAdapter extends MatchListAdapter<MatchHolder> {

    /**
     * The day lists' special rows carry negative match ids: the section headers the older match
     * service puts in the day's list (followed matches, followed teams, followed competitions, then
     * the all-competitions row) and the coupon's ad row. Each gets a view type of its own; NO_MARGIN
     * and HAS_MARGIN are the plain match rows, and 7 the all-competitions row, as
     * WeekDayMatchListAdapter.getViewTypeResource names them.
     */
    protected static final long FAVOURITE_MATCHES_ROW = FOLLOWED_HEADER_ID;
    protected static final long FAVOURITE_TEAMS_COVER_ROW = FOLLOWED_TEAMS_HEADER_ID;
    protected static final long FAVOURITE_COMPETITIONS_ROW = FOLLOWED_COMPETITIONS_HEADER_ID;
    protected static final long ALL_LEAGUE_COVER_ROW = NOT_FOLLOWED_HEADER_ID;
    protected static final int COUPON_AD_ROW = -11;
    protected static final int NO_MARGIN = 1;
    protected static final int FAVOURITE_MATCHES_HEADER_ROW = 3;
    protected static final int FAVOURITE_TEAMS_HEADER_ROW = 4;
    protected static final int FAVOURITE_COMPETITION_HEADER_ROW = 5;
    protected static final int HAS_MARGIN = 6;

    private SelectedMatchInterface selectedMatchListener;
    /**
     * Starts false and changes only through setFilterInProgress.
     */
    private boolean filterInProgress = false;

    CalendarMatchListAdapter(Context context, SelectedMatchInterface selectedMatchListener, int viewResourceId, MatchView.MatchPopupCallback popupCallback, MatchListDay calendarDay, ForzaTheme theme) {
        // Uses the calendar tracking value, so both package constructors report the same tracking
        // context.
        this(context, selectedMatchListener, viewResourceId, popupCallback, calendarDay, theme, Value.CALENDAR.getValue());
    }

    /**
     * Takes the same arguments in a different order and passes them on unchanged.
     */
    CalendarMatchListAdapter(Context context, SelectedMatchInterface selectedMatchListener, MatchView.MatchPopupCallback popupCallback, MatchListDay calendarDay, ForzaTheme theme, int viewResourceId) {
        this(context, selectedMatchListener, viewResourceId, popupCallback, calendarDay, theme);
    }


    private CalendarMatchListAdapter(Context context, SelectedMatchInterface selectedMatchListener, int viewResourceId, MatchView.MatchPopupCallback popupCallback, MatchListDay calendarDay, ForzaTheme theme, String trackingValue) {
        super(context, trackingValue, viewResourceId, popupCallback, theme);

        this.selectedMatchListener = selectedMatchListener;
    }

    @Override
    public long getItemId(int position) {
        // Header and footer containers have no item of their own, so they are checked before any
        // item lookup.
        try {
            // Header and footer containers get fixed negative ids
            if (isHeaderContainer(position)) {
                return -1L;
            }
            if (isFooterContainer(position)) {
                return -2L;
            }
            return getItem(position).getId();

        } catch (IndexOutOfBoundsException ie) {
        }
        // Any position the data lookup rejects with an index error yields id 0, rather than a
        // crash.
        return 0;
    }

    @Override
    public int getItemViewTypeInternal(int position) {
        // Positions outside the range of data rows, such as header or footer containers, get the
        // invalid type and never reach the item lookups below.
        if (position > getIndexOfLastObject()) {
            return AdapterViewType.INVALID_VIEW_TYPE.getId();
        }
        if (position < getIndexOfFirstObject()) {
            return AdapterViewType.INVALID_VIEW_TYPE.getId();
        }
        // Position 1 has no earlier data row to compare with, so it always opens with a header.
        if (position == 1) {
            return AdapterViewType.HEADER_VIEW_TYPE.getId();
        }
        MatchHolder current = getItem(position);
        MatchHolder prev = getItem(position - 1);

        final boolean sortedByTime = sortOrder == SortOrder.TIME;
        // Under time sorting the header at position 1 is the only one, so every later row is a
        // plain match row.
        if (sortedByTime) {
            return AdapterViewType.NORMAL_VIEW_TYPE.getId();
        } else {
            // A header starts when either tournament is null or the two differ. For rows A and B
            // in tournament T1 followed by C in T2, B is a normal row and C a header.
            if (prev.getMatch().getUniqueTournament() != null && current.getMatch().getUniqueTournament() != null
                    && prev.getMatch().getUniqueTournament().equals(current.getMatch().getUniqueTournament())) {
                return AdapterViewType.NORMAL_VIEW_TYPE.getId();
            } else {
                return AdapterViewType.HEADER_VIEW_TYPE.getId();
            }
        }
    }

    @Override
    protected int getViewTypeResource(int viewType) {
        // Only favourite section headers and tournament headers get their own layouts; every other
        // type uses the plain match item layout.
        if (viewType == AdapterViewType.FAVORITE_SECTION_VIEW_TYPE.getId()) {
            return R.layout.matchlist_item_favourite_section_header;
        } else if (viewType == AdapterViewType.HEADER_VIEW_TYPE.getId()) {
            return headerLayout;
        } else {
            return R.layout.matchlist_item;
        }
    }

    /**
     * True as soon as one holder has a positive match id, so special rows with zero or negative
     * ids never count. Empty data gives false.
     */
    public boolean hasMatches() {
        boolean hasMatches = false;
        for (MatchHolder mh : getData()) {
            if (mh.getMatch().getId() > 0) {
                hasMatches = true;
                break;
            }
        }
        return hasMatches;
    }

    boolean isFilterInProgress() {
        return filterInProgress;
    }

    @Override
    protected void onItemClick(MatchHolder item) {
        // The position comes from looking the item up in the data, not from the clicked view.
        int position = getPosition(item);
        selectedMatchListener.onItemClicked(item, position);
    }

    public void setFilterInProgress(boolean filterInProgress) {
        this.filterInProgress = filterInProgress;
    }

    @Override
    protected void updateHeaderView(View headerView, final MatchHolder mh, ViewGroup parent, ViewTag viewHolder) {
        // The divider is shown by default and is hidden below only when the row before this header
        // is a favourite section header.
        if (viewHolder.headerDivider != null)
            viewHolder.headerDivider.setVisibility(View.VISIBLE);
        if (getPosition(mh) > getIndexOfFirstObject() && viewHolder.headerDivider != null) {
            if (getItemViewTypeInternal(getPosition(mh) - 1) == AdapterViewType.FAVORITE_SECTION_VIEW_TYPE.getId()) {
                viewHolder.headerDivider.setVisibility(View.GONE);
            }
        }
        Match m = mh.getMatch();
        // Week-day lists always show the header. Other lists hide it for followed matches.
        if (this instanceof WeekDayMatchListAdapter || !m.isFollowed()) {
            viewHolder.headerContainer.setVisibility(View.VISIBLE);
        } else {
            viewHolder.headerContainer.setVisibility(View.GONE);
        }

        // A reused header may still hold an earlier tournament's click action, so it is cleared
        // here. Only the priority branch below sets a new one.
        viewHolder.headerContainer.setOnClickListener(null);
        viewHolder.headerText.setTextColor(iconColor);

        if (mh.getMatch().getUniqueTournament() != null) {
            // Time sorting shows a clock icon and a fixed sorted-by-time label, with no badge and
            // no overflow menu.
            if (sortOrder == SortOrder.TIME) {
                viewHolder.headerIcon.setImageDrawable(scheduleIcon);
                viewHolder.badgeIcon.setVisibility(View.GONE);
                viewHolder.headerIcon.setVisibility(View.VISIBLE);
                if (viewHolder.contextMenuHeader != null) {
                    viewHolder.contextMenuHeader.setVisibility(View.GONE);
                }
                viewHolder.headerText.setText(getContext().getString(R.string.sorted_by_time));
                if (viewHolder.headerContainer != null) {
                    viewHolder.headerContainer.setBackgroundColor(sectionHeaderColor);
                    viewHolder.headerContainer.setVisibility(View.VISIBLE);
                }
            } else {
                // Every sort order other than time shows the tournament's badge and overflow menu
                // in place of the clock icon.
                viewHolder.headerIcon.setVisibility(View.GONE);
                viewHolder.badgeIcon.setVisibility(View.VISIBLE);
                if (viewHolder.contextMenuHeader != null) {
                    viewHolder.contextMenuHeader.setVisibility(View.VISIBLE);
                }
                Flags.loadFlag(getContext(), mh.getMatch().getUniqueTournament().getCategory(), mh.getMatch().getUniqueTournament().getId(), false, viewHolder.badgeIcon);


                // Upcoming-match headers keep no click action. Other lists open the tournament
                // screen, passing the row's tracking context as the referral.
                if (viewHolder.headerContainer != null && !(this instanceof UpcomingMatchListAdapter)) {
                    viewHolder.headerContainer.setBackground(ContextCompat.getDrawable(app, R.drawable.selector_pressable_white));
                    viewHolder.headerContainer.setOnClickListener(view -> {
                        Bundle b = new Bundle();
                        b.putString("intent_extra_referral", getTrackingContext(mh));
                        Util.startTournamentActivity((Activity) getContext(), mh.getMatch().getUniqueTournament(), b);
                    });
                }
                if (viewHolder.contextMenuHeader != null) {
                    // The popup is kept on the holder so the overflow menu set up on the next line
                    // opens it.
                    viewHolder.popup = setupIdObjectPopup((Activity) getContext(), popupCallback, mh, viewHolder.contextMenuHeader);
                    Util.setupOverflowMenu(getContext(), viewHolder.contextMenuHeader, viewHolder.popup, getContext().getResources().getDimensionPixelOffset(R.dimen.section_header_height));
                }
            }
            String headerName = mh.getMatch().getUniqueTournament().getName();
            // Only priority sorting puts the tournament name in the header; the time branch has
            // already set its own label.
            if (sortOrder == SortOrder.PRIORITY) {
                viewHolder.headerText.setText(headerName);
            }

        } else {
            // Without a tournament both icons are hidden, while the text and container keep the
            // settings made above.
            viewHolder.headerIcon.setVisibility(View.GONE);
            viewHolder.badgeIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Calendar rows never show team descriptions.
     */
    @Override
    protected boolean showTeamDescriptions() {
        return false;
    }

    public interface SelectedMatchInterface {
        void onItemClicked(MatchHolder item, int position);
    }

}
