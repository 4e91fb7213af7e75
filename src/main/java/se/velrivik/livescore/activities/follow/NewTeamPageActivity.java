/*
 * Shows a team's page: a header image tinted with the team colour, a flipper of recent and
 * upcoming matches, a follow toggle, a notifications action, and a pager whose club and squad tabs
 * read their data back through this activity's public getters. The team comes from the launching
 * intent or the saved state, and onCreate registers poller callbacks that load subscriptions,
 * follow status, squad, seasons, tables and news into fields. Each load is followed by
 * notifyFragment for the tab that shows it. View changes go through runOnUiThread or a view post,
 * because the loads run inside the poller callbacks.
 */
package se.velrivik.livescore.activities.follow;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Callback;

import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.kodein.di.DKodein;
import org.kodein.di.TypesKt;

import se.velrivik.livescore.R;
import se.velrivik.livescore.actionbar.FollowToggleProvider;
import se.velrivik.livescore.actionbar.NotificationProvider;
import se.velrivik.livescore.actionbar.TeamPageNotificationProvider;
import se.velrivik.livescore.activities.LsViewPagerActivity;
import se.velrivik.livescore.activities.NotifiableFragment;
import se.velrivik.livescore.adapters.TabsAdapter;
import se.velrivik.livescore.analytics.crashlytics.Crashlytics;
import se.velrivik.livescore.common.PagerSlidingTabStrip;
import se.velrivik.livescore.core.NavigationIntentFactory;
import se.velrivik.livescore.domain.NotificationEntityMapper;
import se.velrivik.livescore.domain.NotificationScreenIntentData;
import se.velrivik.livescore.features.remote.TaplyticsService;
import se.velrivik.livescore.follow.TeamTableFeedItem;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Manager;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.Subscription;
import se.velrivik.livescore.model.TeamNewsLanguage;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.old_entities.Season;
import se.velrivik.livescore.model.remote.old_entities.SquadPlayer;
import se.velrivik.livescore.model.remote.old_entities.TeamInfo;
import se.velrivik.livescore.model.remote.old_entities.TeamNewsItem;
import se.velrivik.livescore.model.remote.old_entities.TeamPageData;
import se.velrivik.livescore.model.remote.old_entities.Tournament;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;
import se.velrivik.livescore.multiball.mappers.LegacyTeamMapperKt;
import se.velrivik.livescore.service.SubscriptionService;
import se.velrivik.livescore.service.TeamRepository;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.theme.ThemeHelper;
import se.velrivik.livescore.theme.mapper.AppThemeMapperKt;
import se.velrivik.livescore.utils.di.KodeinKt;
import se.velrivik.livescore.utils.tracking.TrackedView;
import se.velrivik.livescore.utils.uikit.TeamTextUtilKt;
import se.velrivik.livescore.view.MatchFlipper;
import se.velrivik.livescore.view.TeamImage;

public class NewTeamPageActivity extends LsViewPagerActivity {

  /**
   * Notification subscriptions for the team; an empty collection marks the notifications action
   * off and a non-empty one marks it on.
   */
  private Collection<Subscription<? extends IdObject>> subscriptions;
  private View.OnClickListener notificationsClickListener;
  private Team team;
  private MenuItem notificationsMenuItem;
  /**
   * True until the first onPollSetup, which swaps in the stored team and applies its theme exactly
   * once.
   */
  private boolean firstLoad = true;
  private Collection<TeamNewsItem> teamNews;
  private TeamInfo teamInfo;
  /**
   * Stays null until refreshFollowStatus runs, and toggleFollow does nothing while it is null.
   */
  private FollowDetails.FollowingStatus followingStatus;
  /**
   * Decides in onFirstPoll whether team news is loaded at all.
   */
  private boolean isClubTeam;
  private List<TeamTableFeedItem> tableFeedItems;
  private List<SquadPlayer> squad;
  private FollowToggleProvider followToggleProvider;
  private MatchFlipper matchFlipper;
  private AppBarLayout appBarLayout;
  private Toolbar toolbar;
  /**
   * The absent, injured and suspended lists are rebuilt by loadSquad only when the squad is
   * non-empty, so they remain null until then.
   */
  private List<SquadPlayer> absentPlayers;
  private List<SquadPlayer> injuredPlayers;
  private List<SquadPlayer> suspendedPlayers;
  private List<Season> seasons;
  private ForzaTheme theme;
  private TeamPageData teamPageData;
  private DKodein kodein;
  private Crashlytics crashlytics;
  private TeamRepository teamRepository;
  private SubscriptionService subscriptionService;
  private SharedPreferences preferences;

  public NewTeamPageActivity() {
    super("TeamPage", R.layout.new_team_page_activity);
  }

  /**
   * Reassigns the collection and then updates the menu action on the UI thread;
   * refreshFollowStatus is always called after this, so subscriptions is set whenever
   * followingStatus is.
   */
  private void refreshSubscriptions() {
    subscriptions = subscriptionService.getSubscriptionsFor(team);
    runOnUiThread(() -> updateNotificationsStatus());
  }

  /**
   * Falls back to the default theme when the team has no main colour; otherwise the theme is
   * derived from the team's RGB colour before the views are restyled on the UI thread.
   */
  private void applyTheme() {
    ThemeHelper themeHelper = getForzaApplication().getThemeHelper();
    theme = themeHelper.getDefaultTheme();
    if (team != null && team.getMainColor() != null) {
      theme = themeHelper.getThemeForColor(team.getMainColorRGB());
    }

    runOnUiThread(() -> applyThemeToViews(theme));
  }

  /**
   * Returns without effect until subscriptions are loaded, so the menu shows no status before the
   * first refresh; onCreateOptionsMenu calls this again in case the data arrived first.
   */
  private void updateNotificationsStatus() {
    if (subscriptions == null) {
      return;
    }
    NotificationProvider provider = (TeamPageNotificationProvider) MenuItemCompat.getActionProvider(notificationsMenuItem);
    if (provider != null && subscriptions != null && team != null) {
      if (subscriptions.isEmpty()) {
        provider.setNotificationsStatus(0);
      } else {
        provider.setNotificationsStatus(1);
      }
    }
  }

  /**
   * Runs once in onCreate before any squad is loaded, which starts the page with hidden tabs and a
   * locked pager, and again after the first poll once the squad is known. Both the match flipper's
   * and the toolbar's bottom margins change so the header leaves room for the tab strip only when
   * it is shown.
   */
  private void updateSquadPanel() {
    if (tabStrip != null) {
      View view = findViewById(R.id.toolbar);
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) matchFlipper.getLayoutParams();
      FrameLayout.LayoutParams params = view != null ? (FrameLayout.LayoutParams) view.getLayoutParams() : null;
      if (squad != null && !squad.isEmpty()) {
        tabStrip.setVisibility(View.VISIBLE);
        viewPager.setLocked(false);
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.table_extended_column_width);
        if (params != null) {
          params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.header_height);
        }
      } else {
        // Without a squad only one tab is usable, so the tabs are hidden and paging is locked
        tabStrip.setVisibility(View.GONE);
        viewPager.setLocked(true);
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.padding_medium);
        if (params != null) {
          params.bottomMargin = 0;
        }
      }
      matchFlipper.setLayoutParams(layoutParams);
      if (view != null) {
        view.setLayoutParams(params);
      }
    }
  }

  /**
   * The fragment is found by the adapter's tag for the tab index, which is a TeamPageTab ordinal;
   * a tab whose fragment is not created yet is skipped, and it reads the current fields when it is
   * created.
   */
  private void notifyFragment(final int which) {
    runOnUiThread(() -> {
      NotifiableFragment frag = (NotifiableFragment) getSupportFragmentManager().findFragmentByTag(adapter.makeFragmentTag(which));
      if (frag != null) {
        frag.notifyDataSetChanged();
      }
    });
  }

  /**
   * Builds tableFeedItems from the fetched tournament tables, linking each one to a season of the
   * same unique tournament. An IOException from either fetch is only printed, which leaves seasons
   * and tableFeedItems with their earlier values, or null on the first load.
   */
  protected void loadSeasonsAndTables() {
    try {
      Collection<TournamentTable> tables = teamRepository.fetchTournamentTables(team);
      seasons = new ArrayList<>(teamRepository.getSeasons(team));
      // Running seasons first, then leagues before cups, then by world rank
      Collections.sort(seasons, (lhs, rhs) -> {
        boolean lhsEnded = lhs.getEndDate().before(new Date());
        boolean rhsEnded = rhs.getEndDate().before(new Date());
        if (lhsEnded && !rhsEnded)
          return 1;
        else if (!lhsEnded && rhsEnded) return -1;

        // Within the same ended or running group, seasons without a unique tournament sort after
        // those that have one, and two such seasons compare equal.
        if (lhs.getUniqueTournament() == null && rhs.getUniqueTournament() == null) {
          return 0;
        } else if (lhs.getUniqueTournament() == null) {
          return 1;
        } else if (rhs.getUniqueTournament() == null) {
          return -1;
        }
        boolean lhsCup = lhs.getUniqueTournament().isCup();
        boolean rhsCup = rhs.getUniqueTournament().isCup();
        if (lhsCup && !rhsCup) {
          return 1;
        } else if (!lhsCup && rhsCup) {
          return -1;
        } else {
          return Util.compareIntegers(lhs.getUniqueTournament().getWorldRank(), rhs.getUniqueTournament().getWorldRank());
        }
      });
      int lowestRank = 0;
      for (Season season : seasons) {
        UniqueTournament uniqueTournament = season.getUniqueTournament();
        if (uniqueTournament == null) {
          continue;
        }
        if (uniqueTournament.isCup()) {
          continue;
        } else if (uniqueTournament.getWorldRank() > lowestRank) {
          lowestRank = uniqueTournament.getWorldRank();
          season.getUniqueTournament();
        }
      }

      tableFeedItems = new ArrayList<>();

      // Tables that lack a tournament or a unique tournament are dropped, so every item that is
      // kept has both.
      for (TournamentTable table : tables) {
        if (table == null
            || table.getTournament() == null) {
          continue;
        }

        if (table.getTournament().getUniqueTournament() == null) {
          continue;
        }

        IdObject uniqueTournament = table.getTournament().getUniqueTournament();

        TeamTableFeedItem item = new TeamTableFeedItem();

        // Because seasons are already sorted, a unique tournament with several seasons is linked
        // to the first one in that order, usually the running one; if none matches, the item's
        // season stays unset and isCurrentSeason treats it as not current.
        for (Season season : seasons) {
          if (season.getUniqueTournament() == null){
            continue;
          }

          if (season.getUniqueTournament().getId() == uniqueTournament.getId()) {
            item.setSeason(season);
            break;
          }
        }

        item.setId(table.getTournament().getId());
        item.setTable(table);
        item.setHasPlayoffTree(table.getTournament().getUniqueTournament().getHasPlayoffTree());

        tableFeedItems.add(item);
      }

      // Items in a current season come first; within each group leagues come before cups and lower
      // world rank comes first. An item missing its tournament counts as a cup with rank
      // Integer.MAX_VALUE, so it sorts last in its group.
      Collections.sort(tableFeedItems, (lhs, rhs) -> {
        boolean lhsCurrent = isCurrentSeason(lhs.getSeason());
        boolean rhsCurrent = isCurrentSeason(rhs.getSeason());

        if (lhsCurrent && !rhsCurrent) {
          return -1;
        } else if (!lhsCurrent && rhsCurrent) {
          return 1;
        }

        boolean lhsIsCup = true;
        int lhsRank = Integer.MAX_VALUE;

        Tournament lhsTournament = lhs.getTournament();
        if (lhsTournament != null) {
          UniqueTournament uniqueTournament = lhsTournament.getUniqueTournament();
          if (uniqueTournament != null) {
            lhsIsCup = uniqueTournament.isCup();
            lhsRank = uniqueTournament.getWorldRank();
          }
        }

        boolean rhsIsCup = true;
        int rhsRank = Integer.MAX_VALUE;
        Tournament rhsTournament = rhs.getTournament();
        if (rhsTournament != null) {
          UniqueTournament uniqueTournament = rhsTournament.getUniqueTournament();
          if (uniqueTournament != null) {
            rhsIsCup = uniqueTournament.isCup();
            rhsRank = uniqueTournament.getWorldRank();
          }
        }

        if (!lhsIsCup && rhsIsCup) {
          return -1;
        } else if (lhsIsCup && !rhsIsCup) {
          return 1;
        }

        if (lhsRank < rhsRank) {
          return -1;
        } else if (lhsRank > rhsRank) {
          return 1;
        } else {
          return 0;
        }
      });

    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * News is fetched into the repository first and then read back for the language chosen in
   * settings, so the read returns what the fetch just stored.
   */
  public void loadNews() {
    TeamNewsLanguage language = se.velrivik.livescore.SettingsHelper.getTeamNewsLanguage(preferences);
    teamRepository.fetchTeamNews(team);
    this.teamNews = teamRepository.getTeamNews(team, language.getRemoteName(), 0);
  }

  /**
   * A null page data returns early and keeps every earlier value. Each squad player with injuries
   * is classed by the type of the first injury: a real injury goes to injuredPlayers and any other
   * type goes to absentPlayers. Suspensions are checked separately, so an injured player who is
   * also suspended appears in two lists.
   */
  public void loadSquad() {
    teamPageData = teamRepository.getTeamPageData2(team);
    if (teamPageData == null) {
      return;
    }

    teamInfo = teamPageData.getTeamInfo();
    squad = teamPageData.getSquad();
    if (squad != null && !squad.isEmpty()) {
      injuredPlayers = new ArrayList<>();
      absentPlayers = new ArrayList<>();
      suspendedPlayers = new ArrayList<>();
      for (SquadPlayer player : squad) {
        if (player.getInjuries() != null && !player.getInjuries().isEmpty()) {
          if (player.getInjuries().iterator().next().getInjuryType().isInjury()) {
            injuredPlayers.add(player);
          } else {
            absentPlayers.add(player);
          }
        }
        if (player.getSuspensions() != null && !player.getSuspensions().isEmpty()) {
          suspendedPlayers.add(player);
        }
      }
    }
  }

  public List<SquadPlayer> getAbsentPlayers() {
    return absentPlayers;
  }

  /**
   * Sets followingStatus from the repository, mirrors it on the toggle on the UI thread, and
   * returns true when the repository reports the team as followed; a null team gives false with no
   * other effect.
   */
  public boolean refreshFollowStatus() {
    if (team == null) {
      return false;
    }
    boolean isNotFollowingTeam = teamRepository.isFollowingTeam(team);
    if (isNotFollowingTeam) {
      followingStatus = FollowDetails.FollowingStatus.FOLLOWED;
    } else {
      followingStatus = FollowDetails.FollowingStatus.NOT_FOLLOWED;
    }
    runOnUiThread(() -> updateFollowToggle(followingStatus == FollowDetails.FollowingStatus.FOLLOWED));

    return isNotFollowingTeam;
  }

  public List<SquadPlayer> getInjuredPlayers() {
    return injuredPlayers;
  }

  /**
   * Null-safe so the club tab can ask for the manager before the team info has loaded.
   */
  public Manager getManager() {
    return teamInfo != null ? teamInfo.getManager() : null;
  }

  public List<Season> getSeasons() {
    return seasons;
  }

  public List<SquadPlayer> getSquad() {
    return squad;
  }

  public List<SquadPlayer> getSuspendedPlayers() {
    return suspendedPlayers;
  }

  public Collection<TeamTableFeedItem> getTableFeedItems() {
    return tableFeedItems;
  }

  public Team getTeam() {
    return team;
  }

  public TeamInfo getTeamInfo() {
    return teamInfo;
  }

  public Collection<TeamNewsItem> getTeamNews() {
    return teamNews;
  }

  public ForzaTheme getForzaTheme() {
    return theme;
  }

  /**
   * The local status and the toggle flip immediately and the club tab is refreshed before the
   * change is confirmed and applied, so the UI shows the new state even while the dialog in
   * confirmFollowChange is still open.
   */
  public void toggleFollow() {
    if (followingStatus == null) {
      return;
    }
    boolean following = followingStatus == FollowDetails.FollowingStatus.FOLLOWED;
    if (following) {
      followingStatus = FollowDetails.FollowingStatus.NOT_FOLLOWED;
    } else {
      followingStatus = FollowDetails.FollowingStatus.FOLLOWED;
    }

    updateFollowToggle(!following);

    notifyFragment       (TeamPageTab.CLUB.ordinal());
    confirmFollowChange(team, !following);
  }

  /**
   * Plays the slide-out-right exit animation with no enter animation for the screen underneath.
   */
  @Override
  public void finish() {
    super.finish();

    overridePendingTransition(0, R.anim.slide_out_right);

  }

  /**
   * With an overlay open, the default handling runs; otherwise finish is called directly so the
   * custom exit animation is used.
   */
  @Override
  public void onBackPressed() {
    if (isShowingOverlay()) {
      super.onBackPressed();
    } else {
      finish();
    }
  }

  /**
   * The ordinals serve as pager positions and fragment tags, which only holds because setupPager
   * adds the tabs in values() order, CLUB then SQUAD; reordering the constants moves both.
   */
  private enum TeamPageTab {
    CLUB(R.string.club, TeamClubFragment.class), SQUAD(R.string.squad, TeamSquadFragment.class);

    private Class<?> clss;
    private int titleResId;

    TeamPageTab(int titleResId, Class<?> clss) {
      this.titleResId = titleResId;
      this.clss = clss;
    }

    public Class<?> getFragment() {
      return clss;
    }

    public int getNameResource() {
      return titleResId;
    }
  }

  /**
   * Window transitions are set before super.onCreate, and the slide edge is END resolved to an
   * absolute side for the layout direction, which is the right edge for left-to-right layouts. A
   * missing team throws TeamNotFoundException, which ends creation.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    if (Util.supportsTransitions()) {
      int gravity = GravityCompat.getAbsoluteGravity(Gravity.END, getResources().getConfiguration().getLayoutDirection());
      Slide slide = new Slide(gravity);
      slide.setInterpolator(new DecelerateInterpolator());

      getWindow().setEnterTransition(slide);
      Slide slideExit = new Slide(gravity);
      slideExit.setInterpolator(new AccelerateInterpolator());
      getWindow().setExitTransition(slideExit);
    }
    super.onCreate(savedInstanceState);

    kodein = KodeinKt.getDKodein(KodeinKt.closestKodein(this, this));

    TaplyticsService taplyticsService = kodein.Instance(TypesKt.TT(TaplyticsService.class), null);
    crashlytics = kodein.Instance(TypesKt.TT(Crashlytics.class), null);
    teamRepository = kodein.Instance(TypesKt.TT(TeamRepository.class), null);
    subscriptionService = kodein.Instance(TypesKt.TT(SubscriptionService.class), null);
    preferences = kodein.Instance(TypesKt.TT(SharedPreferences.class), "preferences");

    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(true);

    Intent intent = getIntent();

    if (savedInstanceState != null) {
      // A saved team takes precedence over the intent extra, so a recreated activity keeps the
      // stored copy written by onSaveInstanceState under the same key.
      team = (Team) savedInstanceState.getSerializable("intent_extra_team");
    } else {
      team = (Team) intent.getSerializableExtra("intent_extra_team");
    }

    if (team == null) {
      throw new TeamNotFoundException();
    }

    // The team's notification settings are the app's entity notifications screen for the team.
    NavigationIntentFactory navigationIntentFactory = kodein.Instance(TypesKt.TT(NavigationIntentFactory.class), null);
    // Each click maps the legacy team to the domain team and opens the entity notifications
    // screen, with the team's display name including its sex, and then slides in from the right.
    notificationsClickListener = v -> {
      se.velrivik.livescore.domain.Team notificationTeam = LegacyTeamMapperKt.fromLegacyTeam(team);
      startActivity(navigationIntentFactory.entityNotificationsScreenIntent(this, new NotificationScreenIntentData.NotificationEntity(
          NotificationEntityMapper.toNotificationEntity(notificationTeam, t -> TeamTextUtilKt.displayNameWithSex(t, getResources()))),
          TrackedView.TEAM_PAGE.getValue()));
      overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_left);
    };

    setTitle(team.getNameWithDescription(this));

    // Because supportsTeamTable returns true, this is true exactly when the team is not a national
    // team.
    isClubTeam = team.isNational() || !supportsTeamTable() ? false : true;

    setPollerCallbacks(new PollerCallbacks() {

      // Runs before polling: the stored team and its theme are loaded only on the first call,
      // while subscriptions and follow status are refreshed on every call.
      @Override
      public void onPollSetup() {
        if (firstLoad) {
          team = teamRepository.getStoredTeam(team);
          applyTheme();
          firstLoad = false;
        }

        refreshSubscriptions();
        refreshFollowStatus();
      }

      @Override
      public void onPoll() {
        loadSquad();

        runOnUiThread(() -> updateMatchFlipper(false));
      }

      @Override
      public void onFirstPoll() {
        refreshSubscriptions();
        refreshFollowStatus();
        loadSquad();

        runOnUiThread(() -> {
          updateMatchFlipper(true);
          updateSquadPanel();
        });

        notifyFragment(TeamPageTab.SQUAD.ordinal());
        loadSeasonsAndTables();
        if (isClubTeam) {
          loadNews();
        }

        notifyFragment(TeamPageTab.CLUB.ordinal());
      }
    });

    toolbar = (Toolbar) findViewById(R.id.toolbar);
    matchFlipper = (MatchFlipper) findViewById(R.id.match_flipper);

    appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
    appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener());

    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);

    updateSquadPanel();

    getAmazonService().recordViewedTeam(intent.getStringExtra("intent_extra_referral"), (int) team.getId(), team.getName());

    crashlytics.setLong("latest_team_id", team.getId());
  }

  /**
   * Computes the fade threshold from the app bar height resource once, when the listener is
   * created in onCreate.
   */
  private class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final int appBarHeight;

    AppBarOffsetListener() {
      int transitionY = 0;
      if (toolbar != null) {
        transitionY= toolbar.getHeight();
      }
      if (matchFlipper != null) {
        transitionY = (int) matchFlipper.getY();
      }
      appBarHeight = getResources().getDimensionPixelSize(R.dimen.new_team_page_app_bar_height);
    }

    // Fades the match flipper out while the app bar collapses
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int scrollY) {
      // Alpha equals (th - scroll) / 100 with th = appBarHeight / 2.8. For a 280 px bar, th is
      // 100, so the flipper is fully opaque at rest, half transparent at 50 px of scroll and
      // invisible at 100 px; scrolling further gives negative values.
      int currentY = Math.abs(scrollY);
      int th = (int) (appBarHeight / 2.8f);

      float alpha = (th - currentY) / 100f;

      matchFlipper.setAlpha(alpha);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    this.getMenuInflater().inflate(R.menu.new_team_page_menu, menu);

    notificationsMenuItem = menu.findItem(R.id.notifications);
    ((TeamPageNotificationProvider) MenuItemCompat.getActionProvider(notificationsMenuItem))
        .setActivity(this)
        .setOnClickListener(notificationsClickListener);
    updateNotificationsStatus();

    MenuItem followTogglePlaceHolder = menu.findItem(R.id.follow_toggle);
    followToggleProvider = (FollowToggleProvider) MenuItemCompat.getActionProvider(followTogglePlaceHolder);
    followToggleProvider.setActivity(this);
    ImageView imageView = (ImageView) followToggleProvider.getLayout();
    updateFollowToggle(followingStatus == FollowDetails.FollowingStatus.FOLLOWED);
    followToggleProvider.setOnClickListener(v -> toggleFollow());

    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Notifies every tab the adapter holds, in position order.
   */
  public void onDatasetChanged() {
    for (int i = 0; i < adapter.getCount(); i++) {
      notifyFragment(i);
    }
  }

  @Override
  protected void onResume() {
    // Set before super.onResume so the flag is already true while the inherited resume logic runs.
    refreshOnResume = true;
    super.onResume();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves the current team, which after the first poll is the stored copy, under the key that
    // onCreate reads back.
    outState.putSerializable("intent_extra_team", team);
  }

  @Override
  protected void setupPager(ViewPager viewPager, TabsAdapter tabsAdapter) {
    for (TeamPageTab t : TeamPageTab.values()) {
      if (t == TeamPageTab.CLUB && team.isNational()) {
        tabsAdapter.addTab(this.getString(R.string.info), t.getFragment(), null, true);
      } else {
        tabsAdapter.addTab(this.getString(t.getNameResource()), t.getFragment(), null, true);
      }
    }
  }

  /**
   * Does nothing until loadSquad has provided team info. Takes at most the first four recent
   * matches plus the current match, or the next one when none is running, then sorts by kickoff.
   * For example, six recent matches with no current match and a next match give five matches, with
   * the next one last.
   */
  private void updateMatchFlipper(final boolean fullUpdate) {
    if (teamInfo == null) {
      return;
    }

    List<Match> matches = new ArrayList<>();
    List<Match> lastMatches = teamInfo.getRecentMatches();
    if (lastMatches != null && !lastMatches.isEmpty()) {
      Collection<Match> shortList = new ArrayList<>();
      for (int i = 0; i < 4 && i < lastMatches.size(); i++) {
        shortList.add(lastMatches.get(i));
      }
      matches.addAll(shortList);
    }

    if (teamInfo.getCurrentMatch() != null) {
      matches.add(teamInfo.getCurrentMatch());
    } else if (teamInfo.getNextMatch() != null) {
      matches.add(teamInfo.getNextMatch());
    }

    final List<Match> sortedMatches = new ArrayList<>(matches);

    Collections.sort(sortedMatches, (lhs, rhs) -> lhs.getKickoffAt().compareTo(rhs.getKickoffAt()));

    // The view work is posted to the flipper; a full update sets the team and matches, while a
    // partial one updates only the matches.
    matchFlipper.post(() -> {
      matchFlipper.setCurrentTheme(currentTheme);
      if (fullUpdate) {
        matchFlipper.setData(team, sortedMatches);
      } else {
        matchFlipper.updateMatches(sortedMatches);
      }
      // Touches are forwarded to the app bar so dragging on the flipper can collapse it, and
      // returning false leaves the flipper's own touch handling in place.
      matchFlipper.setOnTouchListener((view, motionEvent) -> {
        if (appBarLayout != null) {
          appBarLayout.onTouchEvent(motionEvent);
        }
        return false;
      });
    });
  }

  /**
   * Only an unfollow with at least one subscription asks the user. Remove applies the change with
   * notifications false and Keep with notifications true, while every other case applies it
   * directly without keeping notifications.
   */
  private void confirmFollowChange(final Team team, final boolean newStatus) {
    if (!newStatus && subscriptions.size() > 0) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(getString(R.string.youHaveNotificationsEnabled, team.getName()));
      builder.setPositiveButton(R.string.remove, (dialog, which) -> applyFollowChange(team, newStatus, false));
      builder.setNegativeButton(R.string.keep, (dialog, which) -> applyFollowChange(team, newStatus, true));
      builder.create().show();
    } else {
      applyFollowChange(team, newStatus, false);
    }
  }

  private void applyFollowChange(final Team team, final boolean newStatus, final boolean notifications) {
    // When the change finishes, subscriptions are refreshed, which also updates the notifications
    // action.
    Util.changeFollowStatus(this, team, newStatus, notifications, TrackedView.TEAM_PAGE.getValue(), -1, () -> {
      refreshSubscriptions();
    });
  }

  /**
   * Two copies of the team theme are styled differently: the toolbar theme gets a transparent
   * primary colour so the header image shows through, and the tab strip theme gets a white
   * background with main text colour.
   */
  private void applyThemeToViews(final ForzaTheme theme) {
    currentTheme = theme;

    ForzaTheme tabTheme = new ForzaTheme(currentTheme);
    tabTheme.setPrimaryColor(Color.TRANSPARENT);
    tabTheme.setTextColor(ContextCompat.getColor(this, R.color.secondary_text));
    onThemeLoaded(tabTheme);
    setToolbarColors(tabTheme);

    PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
    ForzaTheme tabsTheme = new ForzaTheme(currentTheme);
    tabsTheme.setPrimaryColor(Color.WHITE);
    tabsTheme.setTextColor(ContextCompat.getColor(this, R.color.main_text));
    tabs.setCustomTheme(AppThemeMapperKt.toAppTheme(tabsTheme));
    tabs.setCustomTypeFace(Typeface.create("sans-serif-medium", Typeface.NORMAL));

    tabs.updateTabStyles();
    tabs.invalidateTabs();

    Window window = getWindow();
    // From API 21 the status bar is made translucent in place of drawing its background; below
    // that, this happens only when the layout has a status bar background view.
    if (Build.VERSION.SDK_INT >= 21) {
      window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    } else {
      if (findViewById(R.id.status_bar_background) != null) {
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      }
    }
    final Resources resources = getResources();
    View opaqueOverlay = findViewById(R.id.header_overlay);
    opaqueOverlay.setBackgroundColor(Util.getColor(resources, R.color.team_image_overlay_end_color));
    final View teamColorOverlay = findViewById(R.id.header_overlay_team_color);
    final ImageView headerImage = (ImageView) findViewById(R.id.header_image);
    // The header image is requested at the team image height. Both outcomes make it visible, with
    // failure showing the placeholder, and then tint it with the team colour.
    PicassoHelper.loadWithCallback(this, TeamImage.getImageUrl(team.getId(), getResources().getDimensionPixelSize(R.dimen.team_image_height)), headerImage, new Callback() {
      @Override
      public void onError(Exception e) {
        headerImage.setVisibility(View.VISIBLE);
        headerImage.setImageResource(R.drawable.team_image_placeholder);
        applyOverlayColor();
      }

      private void applyOverlayColor() {
        // The overlay alpha is an integer percentage resource divided by 100; a value of 60 gives
        // 0.6 applied to the current theme's primary colour.
        float alpha = resources.getInteger(R.integer.team_image_overlay_alpha) / 100f;
        int overlayColor = Util.applyAlpha(currentTheme.getPrimaryColor(), alpha);
        teamColorOverlay.setBackgroundColor(overlayColor);
      }

      @Override
      public void onSuccess() {
        headerImage.setVisibility(View.VISIBLE);
        applyOverlayColor();
      }
    });
  }

  /**
   * Does nothing until onCreateOptionsMenu has created the provider. A true status marks the
   * toggle followed and shows the unfollow text, while false shows the follow text.
   */
  protected void updateFollowToggle(boolean status) {
    if (followToggleProvider == null) {
      return;
    }

    followToggleProvider.setFollowed(status);
    followToggleProvider.setTextResource(status ? R.string.unfollow_team_information : R.string.follow_team_information);
  }

  // A season counts as current if it overlaps the window from a few weeks ago to two weeks ahead
  private boolean isCurrentSeason(Season season) {
    if (season == null || season.getUniqueTournament() == null) {
      return false;
    }

    Date now = new Date();
    Calendar c = Calendar.getInstance();
    c.setTime(now);

    c.add(Calendar.WEEK_OF_YEAR, 2);
    Date futureDate = c.getTime();

    c.setTime(now);
    if (season.getUniqueTournament().isCup()) {
      c.add(Calendar.WEEK_OF_YEAR, -2);
    } else {
      c.add(Calendar.WEEK_OF_YEAR, -4);
    }
    Date pastDate = c.getTime();

    return season.getStartDate().before(futureDate) && season.getEndDate().after(pastDate);
  }

  private boolean supportsTeamTable() {
    return true;
  }

  @Override
  protected int getInitialTab() {
    return TeamPageTab.CLUB.ordinal();
  }

  @Override
  protected boolean usesCurrentTheme() {
    return false;
  }

}
