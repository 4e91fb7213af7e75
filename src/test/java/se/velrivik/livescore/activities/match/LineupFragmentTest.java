/*
 * Shows a LineupFragment inside a Host fragment, which implements MatchInfo and hands it a
 * MatchLineup and a HeadToHead. It then checks the pitch rows, the players in the list adapter,
 * and the intent a tap starts. The lineup and player helpers build a team lineup with consecutive
 * ids, shirt numbers from 1 and one bench player. show attaches Host to a new FragmentActivity,
 * adds the fragment into Host's content frame, calls notifyDataSetChanged and idles the main
 * looper before returning.
 */
package se.velrivik.livescore.activities.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.MatchInfo;
import se.velrivik.livescore.activities.follow.FollowPlayerDetailsActivity;
import se.velrivik.livescore.activities.playofftree.PlayoffTreeWrapper;
import se.velrivik.livescore.ad_system.model.ForzaAdContract;
import se.velrivik.livescore.domain.Stat;
import se.velrivik.livescore.domain.TournamentTable;
import se.velrivik.livescore.legacy.api.model.entities.Injury;
import se.velrivik.livescore.legacy.api.model.entities.Lineup;
import se.velrivik.livescore.legacy.api.model.entities.LiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.MatchLineup;
import se.velrivik.livescore.legacy.api.model.entities.Player;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.model.remote.old_entities.HeadToHead;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.theme.ForzaTheme;

/**
 * The older lineup tab on a match screen: a lineup with a valid formation is drawn on the pitch,
 * goalkeeper row first ("4-4-2" gives four rows); a lineup whose formation is not valid shows the
 * team's "no lineup" text and its players go into the list with the bench and the injured players
 * of the head-to-head; a tap on a pitch player opens his page; without lineups or absences the
 * message shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LineupFragmentTest {

    @Test
    public void pitchRowsListAndPlayerTap() {
        // Home plays "4-4-2" with pitch ids 100–110 and bench player 111. Away plays "4-3" with
        // ids 200–210 and bench player 211; 4+3 places seven outfield players for ten, and the
        // test expects its no-lineup text.
        MatchLineup matchLineup = new MatchLineup();
        matchLineup.setHomeTeamLineup(lineup(1L, "4-4-2", 100, 11));
        matchLineup.setAwayTeamLineup(lineup(2L, "4-3", 200, 11));
        HeadToHead headToHead = new HeadToHead();
        Injury injury = new Injury();
        injury.setPlayerId(300);
        injury.setPlayerName("Ivo Hurt");
        injury.setInjuryType(Injury.InjuryType.ANKLE_INJURY);
        // Ivo Hurt, id 300, is a home injury, and the player list is expected to include him.
        headToHead.setHomeTeamInjuries(new ArrayList<>(Collections.singletonList(injury)));

        LineupFragment lineup = show(matchLineup, headToHead);

        LinearLayout home = lineup.getView().getRootView().findViewById(R.id.home_team_players_container);
        // "4-4-2" gives four rows: the goalkeeper, then 4, 4 and 2 players. Row 0 holds one view
        // and row 3 holds two.
        assertEquals(4, home.getChildCount());
        assertEquals(1, ((ViewGroup) home.getChildAt(0)).getChildCount());
        assertEquals(4, ((ViewGroup) home.getChildAt(1)).getChildCount());
        assertEquals(2, ((ViewGroup) home.getChildAt(3)).getChildCount());
        // Shirt numbers start at 1, so the goalkeeper, the first pitch player, shows "1".
        TextView keeperNumber = home.getChildAt(0).findViewById(R.id.player_number);
        assertEquals("1", keeperNumber.getText().toString());
        assertEquals(View.VISIBLE, lineup.getView().getRootView().findViewById(R.id.away_team_no_lineup).getVisibility());

        List<String> listed = new ArrayList<>();
        // Items that are not Player are skipped; only player names are collected.
        for (int i = 0; i < lineup.adapter.getItemCount(); i++) {
            Object item = lineup.adapter.getItem(i);
            if (item instanceof Player) {
                listed.add(((Player) item).getName());
            }
        }
        // The list must hold the injured Ivo Hurt, away pitch player 200 and home bench player
        // 111. Home pitch player 100 is drawn on the pitch and must not be listed.
        assertTrue(listed.toString(), listed.contains("Ivo Hurt"));
        assertTrue(listed.toString(), listed.contains("Player 200"));
        assertTrue(listed.toString(), listed.contains("Player 111"));
        assertTrue(listed.toString(), !listed.contains("Player 100"));

        ((ViewGroup) home.getChildAt(0)).getChildAt(0).performClick();
        // Clicking the goalkeeper's view in row 0 starts FollowPlayerDetailsActivity with his id,
        // 100, as the playerId extra.
        Intent opened = shadowOf(lineup.getActivity()).getNextStartedActivity();
        assertEquals(FollowPlayerDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(100L, opened.getLongExtra("playerId", 0));
    }

    @Test
    public void noLineupNorAbsenceShowsTheMessage() {
        LineupFragment lineup = show(null, null);
        assertEquals(View.VISIBLE, lineup.messageView.getVisibility());
    }

    /**
     * Pitch players get ids firstId to firstId+count-1 and shirt numbers 1 to count. The bench
     * holds one player, with id firstId+count and number 12. For lineup(1L, "4-4-2", 100, 11) that
     * gives ids 100–110 and bench player 111.
     */
    private static Lineup lineup(long teamId, String formation, long firstId, int count) {
        Lineup lineup = new Lineup();
        lineup.setTeamId(teamId);
        lineup.setFormation(formation);
        List<Player> pitch = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            pitch.add(player(firstId + i, i + 1));
        }
        lineup.setPitch(pitch);
        lineup.setBench(new ArrayList<>(Collections.singletonList(player(firstId + count, 12))));
        return lineup;
    }

    private static Player player(long id, int number) {
        Player player = new Player();
        player.setId(id);
        // The name comes from the id, so "Player 200" in the assertions is the player with id 200.
        player.setName("Player " + id);
        player.setShirtNumber(number);
        return player;
    }

    private static LineupFragment show(MatchLineup matchLineup, HeadToHead headToHead) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Host host = new Host();
        host.matchLineup = matchLineup;
        host.headToHead = headToHead;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        LineupFragment lineup = new LineupFragment();
        // Host's view carries R.id.content, so this id puts the fragment into Host's frame. It is
        // not android.R.id.content, which holds Host itself.
        host.getChildFragmentManager().beginTransaction().add(R.id.content, lineup).commitNow();
        // notifyDataSetChanged is called once the fragment is attached. The main looper is then
        // idled so any work it posted runs before the caller's assertions.
        lineup.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        return lineup;
    }

    /** A match screen holding one match, its lineups and head-to-head. */
    public static class Host extends Fragment implements MatchInfo {
        /**
         * show sets these before Host is attached; either may be null.
         */
        MatchLineup matchLineup;
        HeadToHead headToHead;
        private final Match match = new Match();

        /**
         * The match has team 1 at home and team 2 away, the same team ids the lineups use.
         */
        public Host() {
            Team home = new Team();
            home.setId(1L);
            home.setName("Harbor City FC");
            Team away = new Team();
            away.setId(2L);
            away.setName("Northbridge");
            match.setHomeTeam(home);
            match.setAwayTeam(away);
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout content = new FrameLayout(inflater.getContext());
            content.setId(R.id.content);
            return content;
        }

        @Override public Match getMatch() { return match; }
        @Override public MatchLineup getMatchLineup() { return matchLineup; }
        @Override public HeadToHead getHeadToHead() { return headToHead; }
        @Override public Collection<LiveFeed> getMatchEvents() { return new ArrayList<>(); }
        @Override public int getHeaderHeight() { return 0; }
        /**
         * Content height is fixed at 800; the remaining getters return an empty list, null, zero
         * or false.
         */
        @Override public int getContentHeight() { return 800; }
        @Override public void onTabDataSet(MatchInfoTab tab) { }
        @Override public Activity getMatchActivity() { return getActivity(); }
        @Override public ForzaTheme getCurrentTheme() { return ((ForzaApplication) requireContext().getApplicationContext()).getCurrentTheme(); }
        @Override public List<Stat> getMatchStats() { return null; }
        @Override public void markTabSeen(MatchInfoTab tab) { }
        @Override public void refresh() throws IOException { }
        @Override public Collection<Pair<LiveFeed, ForzaAdContract>> getLiveFeedItems() { return null; }
        @Override public ForzaTheme getHomeTeamTheme() { return null; }
        @Override public ForzaTheme getAwayTeamTheme() { return null; }
        @Override public boolean isStandalone() { return false; }
        @Override public Date getLastUpdated() { return null; }
        @Override public PlayoffTreeWrapper getPlayoffTreeWrapper() { return null; }
        @Override public TournamentTable getTournamentTable() { return null; }
        @Override public void selectTab(MatchInfoTab tab) { }
        @Override public io.reactivex.Observable<List<se.velrivik.livescore.domain.Team>> observeTeamsWithLiveMatches() { return null; }
    }
}
