/*
 * Builds LiveFeedsAdapter with a minimal match screen and three stoppage-time feeds in the first
 * half, then creates and binds single rows by hand, without laying out the list, and reads the
 * minute text and the visibility of the minute container. Position 2 holds the feed at minute 45
 * with 2 added, position 3 the one with the bench code -5. The first feed, at minute 10, sits at
 * position 1 and opens the period, so it is not checked.
 */
package se.velrivik.livescore.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.MatchInfo;
import se.velrivik.livescore.ad_system.model.ForzaAdContract;
import se.velrivik.livescore.domain.Stat;
import se.velrivik.livescore.legacy.api.model.entities.LiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.PeriodType;
import se.velrivik.livescore.legacy.api.model.entities.StoppageTimeFeed;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.theme.ForzaTheme;

/**
 * The minute column of the match events list: an event's minute is its match minute plus the added
 * time ("45" + 2 shows "47"); the server's bench code (-5) shows the bench label and hides the
 * minute column instead of a number.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveFeedsAdapterMinuteTest {

    /**
     * One empty match shared by all tests, returned by the match screen below.
     */
    private static final Match MATCH = new Match();

    /** The parent match screen, as the adapter reads it (only the match). */
    private static final MatchInfo MATCH_INFO = new MatchInfo() {
        // Only getMatch returns data; every other member returns null, zero or false, or does
        // nothing.
        @Override public Match getMatch() { return MATCH; }
        @Override public List<Stat> getMatchStats() { return null; }
        @Override public View getView() { return null; }
        @Override public void markTabSeen(MatchInfoTab tab) { }
        @Override public void refresh() { }
        @Override public Collection<Pair<LiveFeed, ForzaAdContract>> getLiveFeedItems() { return null; }
        @Override public ForzaTheme getHomeTeamTheme() { return null; }
        @Override public ForzaTheme getAwayTeamTheme() { return null; }
        @Override public android.app.Activity getMatchActivity() { return null; }
        @Override public ForzaTheme getCurrentTheme() { return null; }
        @Override public boolean isStandalone() { return false; }
        @Override public java.util.Date getLastUpdated() { return null; }
        @Override public se.velrivik.livescore.activities.playofftree.PlayoffTreeWrapper getPlayoffTreeWrapper() { return null; }
        @Override public se.velrivik.livescore.domain.TournamentTable getTournamentTable() { return null; }
        @Override public void selectTab(MatchInfoTab tab) { }
        @Override public io.reactivex.Observable<List<se.velrivik.livescore.domain.Team>> observeTeamsWithLiveMatches() { return null; }
        @Override public se.velrivik.livescore.legacy.api.model.entities.MatchLineup getMatchLineup() { return null; }
        @Override public java.util.Collection<LiveFeed> getMatchEvents() { return null; }
        @Override public se.velrivik.livescore.model.remote.old_entities.HeadToHead getHeadToHead() { return null; }
        @Override public int getHeaderHeight() { return 0; }
        @Override public int getContentHeight() { return 0; }
        @Override public void onTabDataSet(MatchInfoTab tab) { }
    };

    /**
     * Each feed is in the first half with a stoppage of 3 minutes; a null addedTime means no added
     * time, and the null second element means the row carries no ad.
     */
    private static Pair<LiveFeed, ForzaAdContract> stoppage(long id, int minute, Integer addedTime) {
        StoppageTimeFeed feed = new StoppageTimeFeed();
        feed.setId(id);
        feed.setPeriod(PeriodType.FIRST_HALF);
        feed.setMatchMinute(minute);
        feed.setAddedTime(addedTime);
        feed.setMinutes(3);
        return new Pair<>(feed, null);
    }

    /**
     * Creates the holder for the position's own view type and binds it directly, which needs no
     * layout pass; the cast is the holder type onBindViewHolder takes.
     */
    private static View bindRow(LiveFeedsAdapter adapter, RecyclerView parent, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder((BaseListAdapter.BaseViewHolder) holder, position);
        return holder.itemView;
    }

    @Test
    public void minuteIsMatchMinutePlusAddedTimeAndTheBenchCodeShowsTheBenchLabel() {
        Context context = RuntimeEnvironment.getApplication();
        // The adapter reads the app's "preferences" file, and the trailing callback ignores ads.
        LiveFeedsAdapter adapter = new LiveFeedsAdapter(context, MATCH_INFO, null, context.getSharedPreferences("preferences", Context.MODE_PRIVATE), null, null, null, null,
                false, ad -> { });
        // Position 0 is the header container; the first event of a period (position 1) opens the
        // period, the events after it are plain rows.
        adapter.setData(Arrays.asList(stoppage(1, 10, null), stoppage(2, 45, 2), stoppage(3, -5, null)));
        // The parent only supplies the context and layout params for inflation; no adapter is
        // attached to it.
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));

        // Position 2 is the feed with minute 45 and 2 added, so the minute reads 45 + 2 = 47 and
        // its column stays visible.
        View stoppageRow = bindRow(adapter, parent, 2);
        assertEquals("47", ((TextView) stoppageRow.findViewById(R.id.live_feed_row_item_minute)).getText().toString());
        assertEquals(View.VISIBLE, stoppageRow.findViewById(R.id.minute_container).getVisibility());

        // Position 3 is the feed with minute -5, which the adapter treats as the bench code.
        View benchRow = bindRow(adapter, parent, 3);
        assertEquals(context.getString(R.string.forza_time_from_bench),
                ((TextView) benchRow.findViewById(R.id.live_feed_row_item_minute)).getText().toString());
        // The minute text still holds the bench label, while the whole minute container is GONE.
        assertEquals(View.GONE, benchRow.findViewById(R.id.minute_container).getVisibility());
    }
}
