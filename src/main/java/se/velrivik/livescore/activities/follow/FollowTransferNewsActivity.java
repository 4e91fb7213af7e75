/*
 * Shows transfer news for either a team or a tournament in a two-tab pager: team tabs split news
 * into incoming and outgoing, tournament tabs into rumours and confirmed. onCreate restores the
 * team, tournament, theme and up-navigation flag from saved state or the launching intent, then
 * sets the subtitle and theme. If it holds no news list, it registers poller callbacks that call
 * loadTransferNews. loadTransferNews fetches through the application's transfer news manager,
 * stores the collection, then asks each tab fragment, found by tag, to refresh on the UI thread.
 * The fragments read the shared collection back through filterTransferNews, which copies, filters
 * and sorts it.
 */
package se.velrivik.livescore.activities.follow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.TaskStackBuilder;
import androidx.viewpager.widget.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LsViewPagerActivity;
import se.velrivik.livescore.adapters.TabsAdapter;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.TopScorer;
import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.model.remote.IdObject;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.TournamentTable;
import se.velrivik.livescore.model.remote.UniqueTournament;
import se.velrivik.livescore.remote.TransferNewsItem;
import se.velrivik.livescore.activities.StartActivity;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.theme.ThemeHelper;
import se.velrivik.livescore.utils.tracking.TrackedView;

public class FollowTransferNewsActivity extends LsViewPagerActivity implements FollowDetails {

	/**
	 * Shared by all tabs and null until a load finishes or saved state restores it; fragments read
	 * it through getTransferNews and filterTransferNews.
	 */
	private Collection<TransferNewsItem> transferNews;

	private Team team;

	private UniqueTournament tournament;

	private ForzaTheme theme;

	/**
	 * When true, both up and back start StartActivity through a task stack instead of only
	 * finishing.
	 */
	private boolean goUpToMain;

	// The arguments are ignored; the screen always uses its own name and layout.
	protected FollowTransferNewsActivity(String name, int layoutResource) {
		super("transferact", R.layout.follow_viewpager_activity);
	}

	public FollowTransferNewsActivity() {
		super("transferact", R.layout.follow_viewpager_activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		Intent intent = getIntent();
		// Saved state wins over the intent, and only saved state can carry the news list, so a
		// fresh launch always starts with null news and therefore polls.
		if (savedInstanceState != null) {
			transferNews = (Collection<TransferNewsItem>) savedInstanceState.getSerializable("intent_extra_transfer_news");
			team = (Team) savedInstanceState.getSerializable("intent_extra_team");
			tournament = (UniqueTournament) savedInstanceState.getSerializable("intent_extra_competition");
			theme = (ForzaTheme) savedInstanceState.getSerializable("intent_extra_theme");
			goUpToMain = savedInstanceState.getBoolean("intent_go_up_to_main", false);
		} else {
			team = (Team) intent.getSerializableExtra("intent_extra_team");
			tournament = (UniqueTournament) intent.getSerializableExtra("intent_extra_competition");
			theme = (ForzaTheme) intent.getSerializableExtra("intent_extra_theme");
			goUpToMain = intent.getBooleanExtra("intent_go_up_to_main", false);
		}

		String referral = intent.getStringExtra("intent_extra_referral");
		// A non-null team decides the tracked page; anything else, including neither team nor
		// tournament, is tracked as a tournament page.
		TrackedView pageView = team != null ? TrackedView.TEAM_PAGE_TRANSFER_NEWS : TrackedView.TOURNAMENT_PAGE_TRANSFER_NEWS;
		getForzaApplication().getTracker().trackPageView(pageView.getValue(), referral);

		setTitle(getString(R.string.transfer_rumours));

		// Stays empty when neither a team nor a tournament was supplied.
		String subtitle = "";
		if (team != null) {
			subtitle = team.getNameWithDescription(this);
		} else if (tournament != null) {
			subtitle = tournament.getName();
		}
		setSubtitle(subtitle);

		// A theme is derived from the team only when none was passed in; a tournament screen
		// without a passed theme hands null to onThemeLoaded and setToolbarColors.
		if (theme == null && team != null) {
			applyTeamTheme();
		}
		onThemeLoaded(theme);
		setToolbarColors(theme);

		// With a restored list, polling is turned off and the tabs show that list as is; otherwise
		// the poller drives the first and later loads.
		if (transferNews != null) {
			pollEnabled = false;
		} else {
			setPollerCallbacks(new PollerCallbacks() {
				@Override
				public void onPoll() throws IOException {
					loadTransferNews();
				}

				// The first poll fetches as every poll does.
				@Override
				public void onFirstPoll() throws IOException {
					onPoll();
				}

				@Override
				public void onPollSetup() {
				}
			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The theme is applied again on every resume, not only at creation.
		onThemeLoaded(this.theme);
	}

	/**
	 * Each pager position is mapped to its fragment through the adapter's tag, and positions whose
	 * fragment has not been created yet are skipped. The cast holds because setupPager adds only
	 * FollowTransferNewsBaseFragment tabs.
	 */
	private void notifyFragments() {
		ForzaLogger.log("tranzf", adapter.getCount() + "");
		for (int i = 0; i < adapter.getCount(); i++) {
			FollowTransferNewsBaseFragment fragment = (FollowTransferNewsBaseFragment) getSupportFragmentManager().findFragmentByTag(adapter.makeFragmentTag(i));
			ForzaLogger.log("tranzf", fragment + " " + adapter.makeFragmentTag(i));
			if (fragment != null) {
				fragment.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// The default back handling runs first; after it, a StartActivity task stack is started or
		// the activity finishes.
		super.onBackPressed();
		if (goUpToMain) {
			Intent intent = new Intent(this, StartActivity.class);
			TaskStackBuilder.create(this).addNextIntent(intent).startActivities();
		} else {
			finish();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home (up) button is handled here, and it mirrors the back behaviour; other
		// items go to the superclass.
		switch (item.getItemId()) {
		case android.R.id.home:
			if (goUpToMain) {
				Intent intent = new Intent(this, StartActivity.class);
				TaskStackBuilder.create(this).addNextIntent(intent).startActivities();
			} else {
				finish();
			}
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Blocks on the network, so it runs off the main thread: from the poller or from a fragment's
	 * refresh task. An IOException reaches the caller. With neither team nor tournament it returns
	 * without touching the list or the tabs. Fragment updates are posted with runOnUiThread
	 * because views may only change on the main thread.
	 */
	public void loadTransferNews() throws IOException {
		if (team != null) {
			getForzaApplication().getTransferNewsManager().fetchTransferNews(team);
			transferNews = getForzaApplication().getTransferNewsManager().getTransferNews(team);
		} else if (tournament != null) {
			getForzaApplication().getTransferNewsManager().fetchTransferNews(tournament);
			transferNews = getForzaApplication().getTransferNewsManager().getTransferNews(tournament);
		} else {
			return;
		}

		ForzaLogger.log("tranzf", "FETCH: " + transferNews.size());

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				notifyFragments();
			}
		});
	}

	public Collection<TransferNewsItem> getTransferNews() {
		return transferNews;
	}

	/**
	 * Works on a copy, so the shared collection keeps every item. The news must be non-null, and
	 * IN and OUT also need a team. Example with team id 5: an item whose destination team id is 5
	 * is kept by IN and dropped by OUT, and an item going to team 9 is the reverse. RUMOURS keeps
	 * every item that is not CONFIRMED, and CONFIRMED keeps only those.
	 */
	public Collection<TransferNewsItem> filterTransferNews(TransferFilter filter) {
		ArrayList<TransferNewsItem> ret = new ArrayList<TransferNewsItem>(transferNews);
		// Matches are gathered first and removed after the loop, because removing from the list
		// during a for-each would throw ConcurrentModificationException.
		ArrayList<TransferNewsItem> removals = new ArrayList<>();
		
		switch (filter) {
			case IN:
				for (TransferNewsItem tni : ret) {
					if (team.getId() != tni.getToTeam().getId()) {
						removals.add(tni);
					}
				}
				break;
			case OUT:
				for (TransferNewsItem tni : ret) {
					if (team.getId() == tni.getToTeam().getId()) {
						removals.add(tni);
					}
				}
				break;
			case RUMOURS:
				for (TransferNewsItem tni : ret) {
					if (tni.getConfidence() == TransferNewsItem.TransferConfidence.CONFIRMED) {
						removals.add(tni);
					}
				}
				break;
			case CONFIRMED:
				for (TransferNewsItem tni : ret) {
					if (tni.getConfidence() != TransferNewsItem.TransferConfidence.CONFIRMED) {
						removals.add(tni);
					}
				}
				break;

			default: break;
		}
		ret.removeAll(removals);

		// Newest first
		Collections.sort(ret, new Comparator() {
			@Override
			public int compare(Object a, Object b) {
				return compareByPublishedAt((TransferNewsItem)a, (TransferNewsItem)b);
			}

			public int compareByPublishedAt(TransferNewsItem tni1, TransferNewsItem tni2) {
				// Negating compareTo reverses the natural order. For items published at times 10
				// and 20, compareTo gives a negative value, the negation makes it positive, and
				// the item from 20 sorts first.
				return -(tni1.getPublishedAt().compareTo(tni2.getPublishedAt()));
			}
		});

		return ret;
	}

	public IdObject getTeam() {
		return team;
	}

	@Override
	public void finish() {
		super.finish();
		// The slide-out animation applies to every finish, including those from up and back.
		overridePendingTransition(0, R.anim.slide_out_right);
	}

	/**
	 * This screen supplies no top scorers, table or matches, so these getters return null.
	 */
	public Collection<TopScorer> getTopScorers(boolean fetch) {
		return null;
	}

	@Override
	public Collection<se.velrivik.livescore.model.remote.old_entities.TournamentTable> getTable() {
		return null;
	}

	@Override
	public Collection<MatchHolder> getMatches() {
		return null;
	}

	public UniqueTournament getTournament() {
		return null;
	}

	@Override
	public ForzaTheme getCurrentTheme() {
		return theme;
	}

	/**
	 * Fragments use this as the context for their adapter.
	 */
	public Activity getActivity() {
		return this;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without inflating anything shows an empty options menu.
		return true;
	}

	/**
	 * Each filter carries the string resource that serves as its tab title.
	 */
	public enum TransferFilter {
		IN(R.string.in), OUT(R.string.out), RUMOURS(R.string.rumours), CONFIRMED(R.string.confirmed);

		private final int textResource;

		TransferFilter(int textResource) {
			this.textResource = textResource;
		}

		public int getTextResource() {
			return this.textResource;
		}
	}

	/**
	 * Declaration order sets the pager positions: IN is at 0 and OUT at 1.
	 */
	private enum TeamTransferNewsTab {
		FIRST(FollowTransferNewsBaseFragment.class, TransferFilter.IN),

		SECOND(FollowTransferNewsBaseFragment.class, TransferFilter.OUT);

		private final Class<?> fragment;
		private final TransferFilter filter;

		TeamTransferNewsTab(Class<?> fragment, TransferFilter filter) {
			this.fragment = fragment;
			this.filter = filter;
		}

		public int getNameResource() {
			return filter.getTextResource();
		}

		public Class<?> getFragment() {
			return fragment;
		}

		public TransferFilter getFilter() {
			return filter;
		}
	}

	/**
	 * Declaration order sets the pager positions: RUMOURS is at 0 and CONFIRMED at 1.
	 */
	private enum CompetitionTransferNewsTab {
		FIRST(FollowTransferNewsBaseFragment.class, TransferFilter.RUMOURS),

		SECOND(FollowTransferNewsBaseFragment.class, TransferFilter.CONFIRMED);

		private final Class<?> fragment;
		private final TransferFilter filter;

		CompetitionTransferNewsTab(Class<?> fragment, TransferFilter filter) {
			this.fragment = fragment;
			this.filter = filter;
		}

		public int getNameResource() {
			return filter.getTextResource();
		}

		public Class<?> getFragment() {
			return fragment;
		}

		public TransferFilter getFilter() {
			return filter;
		}
	}

	@Override
	protected int getInitialTab() {
		// IN.ordinal() is 0, so both team and tournament screens open on their first tab.
		return TransferFilter.IN.ordinal();
	}

	@Override
	protected void setupPager(ViewPager viewPager, TabsAdapter adapter) {
		// A team takes precedence over a tournament; with neither, no tabs are added.
		if (team != null) {
			for (TeamTransferNewsTab tab : TeamTransferNewsTab.values()) {
				Bundle args = new Bundle();
				if (tab.getFilter() != null) {
					// The fragment reads this key back in its onCreate to choose its filter.
					args.putSerializable("bundle_filter", tab.getFilter());
				}
				adapter.addTab(getString(tab.getNameResource()), tab.getFragment(), args, true);
			}
		} else if (tournament != null) {
			for (CompetitionTransferNewsTab tab : CompetitionTransferNewsTab.values()) {
				Bundle args = new Bundle();
				if (tab.getFilter() != null) {
					args.putSerializable("bundle_filter", tab.getFilter());
				}
				adapter.addTab(getString(tab.getNameResource()), tab.getFragment(), args, true);
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Saving the list here is what lets onCreate turn polling off after the activity is
		// recreated.
		outState.putSerializable("intent_extra_transfer_news", (Serializable) transferNews);
		outState.putSerializable("intent_extra_team", team);
		outState.putSerializable("intent_extra_competition", tournament);
		outState.putSerializable("intent_extra_theme", theme);
		outState.putBoolean("intent_go_up_to_main", goUpToMain);
	}

	@Override
	protected boolean shouldTrackPageView() {
		return false;
	}

	/**
	 * Falls back to the app's default theme when the team has no main colour.
	 */
	private void applyTeamTheme() {
		ThemeHelper themeHelper = getForzaApplication().getThemeHelper();
		ForzaTheme appTheme = themeHelper.getDefaultTheme();
		theme = team.getMainColor() != null ? themeHelper.getThemeForColor(team.getMainColorRGB()) : appTheme;
	}

	@Override
	protected boolean usesCurrentTheme() {
		return false;
	}

}
