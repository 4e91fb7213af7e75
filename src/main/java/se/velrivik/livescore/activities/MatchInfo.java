package se.velrivik.livescore.activities;

import android.app.Activity;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import io.reactivex.Observable;

import kotlin.Pair;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.match.LiveFeedsFragment;
import se.velrivik.livescore.activities.playofftree.PlayoffTreeWrapper;
import se.velrivik.livescore.activities.match.StatsFragment;
import se.velrivik.livescore.ad_system.model.ForzaAdContract;
import se.velrivik.livescore.deeplinking.deeplink.DeepLinkView;
import se.velrivik.livescore.domain.Stat;
import se.velrivik.livescore.domain.Team;
import se.velrivik.livescore.domain.TournamentTable;
import se.velrivik.livescore.legacy.api.model.entities.LiveFeed;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.screens.lineup.LineupFragment;
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableFragment;
import se.velrivik.livescore.screens.match_info.media.MediaFragment;
import se.velrivik.livescore.screens.match_info.odds.OddsFragment;
import se.velrivik.livescore.screens.playoff_trees.MatchInfoPlayoffTreeFragment;
import se.velrivik.livescore.theme.ForzaTheme;

public interface MatchInfo {

	/**
	 * Constant order defines ordinals. fromOrdinal indexes this order, so reordering constants
	 * changes which tab a stored or passed ordinal means.
	 */
	public enum MatchInfoTab {

		/**
		 * argumentKey and argumentValue are null for every tab.
		 */
		STATISTICS(R.string.match_tab_stats, R.drawable.ic_stats, StatsFragment.class, null, null, "Statistics", DeepLinkView.STATISTICS),
		LIVE_TABLE(R.string.match_tab_live_table, R.drawable.ic_livetable, LeagueTableFragment.class, null, null, "Table", DeepLinkView.TABLE),
		EVENTS(R.string.match_tab_events, R.drawable.ic_events, LiveFeedsFragment.class, null, null, "Events",DeepLinkView.EVENTS),
		ODDS(R.string.match_tab_odds, R.drawable.ic_match_odds, OddsFragment.class, null, null, "Odds",DeepLinkView.ODDS),
		MEDIA(R.string.match_tab_media, R.drawable.ic_match_video, MediaFragment.class, null, null, "Media",DeepLinkView.MEDIA),
		LINEUP(R.string.match_tab_lineup, R.drawable.ic_lineups, LineupFragment.class, null, null, "Lineup",DeepLinkView.LINEUP),
		/**
		 * The only tab with a null tracking name, so getTrackingName can return null.
		 */
		PLAYOFF_TREE(R.string.match_tab_playoffs, R.drawable.ic_report, MatchInfoPlayoffTreeFragment.class, null, null, null,DeepLinkView.EMPTY);

		private int titleResId;
		private int iconResId;
		private Class<?> fragmentClass;
		private String argumentKey;
		private String argumentValue;
		private String trackingName;
		private final DeepLinkView deepLinkView;

		private MatchInfoTab(int titleResId, int iconResId, Class<?> fragmentClass, String argumentKey, String argumentValue, String trackingName, DeepLinkView deepLinkView) {
			this.titleResId = titleResId;
			this.iconResId = iconResId;
			this.fragmentClass = fragmentClass;
			this.argumentKey = argumentKey;
			this.argumentValue = argumentValue;
			this.trackingName = trackingName;
			this.deepLinkView = deepLinkView;
		}

		/**
		 * Throws IndexOutOfBoundsException for an ordinal outside 0 to 6.
		 */
		public static MatchInfoTab fromOrdinal(int ordinal) {
			return getAllTabs().get(ordinal);
		}

		/**
		 * Returns a new mutable list on each call, so callers may edit it without affecting
		 * others.
		 */
		public static List<MatchInfoTab> getAllTabs() {
			List<MatchInfoTab> tabList = new ArrayList<MatchInfoTab>(Arrays.asList(MatchInfoTab.values()));
			return tabList;
		}

		public String getArgumentKey() {
			return argumentKey;
		}

		public String getArgumentValue() {
			return argumentValue;
		}

		public DeepLinkView getDeepLinkView() {
			return deepLinkView;
		}

		public Class<?> getFragment() {
			return fragmentClass;
		}

		public int getIconRes() {
			return iconResId;
		}

		public int getNameResource() {
			return titleResId;
		}

		public String getTrackingName() { return trackingName; }
	}

	Match getMatch();

	List<Stat> getMatchStats();

	View getView();

	void markTabSeen(MatchInfoTab tab);

	void refresh() throws IOException;

	Collection<Pair<LiveFeed, ForzaAdContract>> getLiveFeedItems();

	ForzaTheme getHomeTeamTheme();

	ForzaTheme getAwayTeamTheme();

	// What the match's table tab (activities/match/LiveTableFragment) reads from its host.

	/** The activity showing the match. */
	Activity getMatchActivity();

	ForzaTheme getCurrentTheme();

	/** Whether the match screen was opened on its own (a tap on the playoff tree closes it then). */
	boolean isStandalone();

	/** When the match's table was last updated. */
	Date getLastUpdated();

	/** The playoff trees of the match's competition, null until loaded. */
	PlayoffTreeWrapper getPlayoffTreeWrapper();

	/** The live table of the match's competition, null until loaded. */
	TournamentTable getTournamentTable();

	void selectTab(MatchInfoTab tab);

	/** The teams of the table that play a live match now. */
	Observable<List<Team>> observeTeamsWithLiveMatches();

	// What the older lineup tab (activities/match/LineupFragment) reads from its host.

	/** The match's lineups, null until loaded. */
	se.velrivik.livescore.legacy.api.model.entities.MatchLineup getMatchLineup();

	/** The match's events (goals, cards, substitutions) the lineup marks its players with. */
	Collection<LiveFeed> getMatchEvents();

	/** The teams' injuries and suspensions before the match, null until loaded. */
	se.velrivik.livescore.model.remote.old_entities.HeadToHead getHeadToHead();

	/** Height of the match header above the tabs, 0 without one. */
	int getHeaderHeight();

	/** Height the tabs' content has. */
	int getContentHeight();

	/** A tab has shown its data. */
	void onTabDataSet(MatchInfoTab tab);
}
