/*
 * The app's main screen keeps one fragment per main tab in a shared container and shows the
 * selected one while hiding the rest, driven by the bottom tab bar's select and reselect
 * callbacks. On a fresh start it runs start-up work (app-rate prompt, notification resync, session
 * and referral tracking) and routes the launch intent to a pending notification match, a deep
 * link, or extras that open match info, a team's transfer news or an ad page. Matches are loaded
 * off the main thread, with the progress dialog posted back to it. Loaded ads queue a promotion
 * popup and can rebuild the tab bar with the challenge tab's title and icon, and tab fragments ask
 * it to slide the bar in or out.
 */
package se.velrivik.livescore.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.view.ViewCompat;
import androidx.appcompat.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.ForzaApplication.OnTeamsAndCompetitionsLoadedListener;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.follow.FollowTransferNewsActivity;
import se.velrivik.livescore.screens.lineup.LineupFragment;
import se.velrivik.livescore.activities.match.LiveFeedsFragment;
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableFragment;
import se.velrivik.livescore.screens.match_info.media.MediaFragment;
import se.velrivik.livescore.activities.match.StatsFragment;
import se.velrivik.livescore.ads.AdzerkAd;
import se.velrivik.livescore.ads.AppAdsRequestHandler;
import se.velrivik.livescore.ads.OnAdLoadedListener;
import se.velrivik.livescore.ads.OnAdsLoadedListener;
import se.velrivik.livescore.ads.controllers.ExternalLinkAdController;
import se.velrivik.livescore.ads.controllers.ForzaChallengeAdController;
import se.velrivik.livescore.ads.controllers.PromotionAdController;
import se.velrivik.livescore.apprate.AppRate;
import se.velrivik.livescore.messages.MessageHandler;
import se.velrivik.livescore.messages.PromotionMessage;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.NotificationType;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.tracking.AmazonHelper;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.screens.main.MainFragment;
import se.velrivik.livescore.screens.main.MainNavigationHolder;
import se.velrivik.livescore.screens.main.MainTab;
import se.velrivik.livescore.screens.main.MainTabFactory;
import se.velrivik.livescore.view.MainTabManager;
import se.velrivik.livescore.view.MainTabManagerImpl;
import se.velrivik.livescore.view.OnTabSelectedListener;

/**
 * Serves as the MainNavigationHolder that tab fragments use to show or hide the tab bar and read
 * the previous tab, and as the listener for the ad request started in onCreate.
 */
public class MainActivity extends LsFragmentActivity implements Serializable, MainNavigationHolder, OnAdsLoadedListener {

  /** The match lists the main screen offers (the last one shown is kept by ordinal in the settings). */
  public enum MatchList { FAVOURITE_MATCHES, ALL_MATCHES }

  /**
   * Extra keys read by handleIntent: the match-info tab class, the match to open (0 means none)
   * and a question id that is passed on only together with a tab class.
   */
  public static final String INTENT_EXTRA_MATCHINFO_TAB_CLASS = "matchinfo_tab";
  public static final String INTENT_EXTRA_LAUNCH_MATCH_ID = "launch_match_id";
  public static final String INTENT_EXTRA_LAUNCH_QUESTION_ID = "launch_question_id";

  /**
   * Passed to the fragment on reselect and set true after every reselect, but reset to false in
   * onResume, so a reselect fired by onResume's own setSelectedTab reaches the fragment as false.
   */
  private boolean tabBarUserInteractable = false;

  private ViewGroup mainNavigationContainer;
  private MainTabManager mainTabManager;

  /**
   * The last requested bar state, read by the delayed hide so that a show arriving during the
   * slide-out keeps the bar visible.
   */
  private boolean mainNavigationShown;
  private MainTab activeTab;
  /**
   * The tab active before the current one. It is cleared in onPause, so getPreviousTabValue
   * reports DEFAULT until the next tab change.
   */
  private MainTab previousTab;
  /**
   * Shown only while a language update reloads teams and competitions, and dismissed when loading
   * finishes or on pause.
   */
  private Snackbar teamsAndCompetitionsUpdatingSnackbar;
  /**
   * Milliseconds used both as the slide duration and as the delay before the bar is set to GONE,
   * so the view is removed only after the slide ends.
   */
  private final int ANIM_DURATION = 300;
  protected MessageHandler messageHandler;
  /** True when the screen is made again from a saved state (the start-up steps then run once only). */
  private boolean isRestarting;
  /**
   * Created in onCreate; its promotion and challenge controllers are read once onAdsLoaded fires.
   */
  private AppAdsRequestHandler appAdsController;
  private FragmentManager fragmentManager;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);
    // The popup queue as the app builds it: the screen's news container, the theme, the settings file and the app news.
    org.kodein.di.DKodein appKodein = se.velrivik.livescore.utils.di.KodeinKt.getDKodein(((org.kodein.di.KodeinAware) getApplicationContext()).getKodein());
    // Built first because onResume resumes it and onAdsLoaded queues promotions into it.
    messageHandler = new MessageHandler(this, (ViewGroup) findViewById(R.id.news_container),
        appKodein.Instance(org.kodein.di.TypesKt.TT(se.velrivik.livescore.theme.ThemeService.class), null), getForzaApplication().getSettings(),
        getForzaApplication().getAppNewsRepository());

    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      // The title stays hidden during start-up and is shown again with the calendar title once
      // start-up finishes.
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    // A saved state means the launch intent and the one-time tracking were already handled by the
    // earlier instance, so the !isRestarting block is skipped.
    isRestarting = savedInstanceState != null;
    final SharedPreferences sharedPreferences = getForzaApplication().getSettings();

    // The rating prompt needs at least 1 day and 20 launches, and showing is enabled only when the
    // stored app-rate version code equals the running build's version code.
    final AppRate appRate = new AppRate(this)
        .setMinDays(1L)
        .setMinLaunches(20L);

    appRate.setShowEnabled(SettingsHelper.getAppRateVersionCode(sharedPreferences) == getForzaApplication().getVersionCode());
    appRate.setShowUserFraction(SettingsHelper.getAppRateUserFraction(sharedPreferences));

    appRate.init();

    findViewById(R.id.match_list_container);

    SettingsHelper.registerAppStart(sharedPreferences);
    fragmentManager = getSupportFragmentManager();


    Intent intent = getIntent();
    // A resync is only scheduled here when the settings flag it; the sync itself runs in the
    // subscription service.
    if (SettingsHelper.isNotificationResyncNeeded(sharedPreferences)) {
      getForzaApplication().getSubscriptionService().scheduleSync();
    }

    appAdsController = new AppAdsRequestHandler(this);
    // Answers arrive asynchronously through onAdsLoaded or onAdsError on this activity.
    appAdsController.requestAdsAsync(this);

    // The referral stays the DEFAULT value unless the intent carries one, and only a non-default
    // referral is tracked and starts the AppsFlyer SDK.
    String referralId = Value.DEFAULT.getValue();
    if (intent.hasExtra("intent_extra_referral")) {
      referralId = intent.getStringExtra("intent_extra_referral");
    }
    if (!isRestarting) {
      handleIntent(intent);
      AmazonHelper.sendSessionInfo(getForzaApplication());
      // The Firebase instance id and its creation time (as a string) are sent to the tracking
      // service once per fresh start.
      FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
      getAmazonService().trackInstanceId(instanceId.getId(), String.valueOf(instanceId.getCreationTime()));
      if (!Value.DEFAULT.getValue().equals(referralId)) {
        getAmazonService().trackReferral(referralId);
        AppsFlyerLib.getInstance().start(getForzaApplication(), getString(R.string.appflyer_dev_key));
      }
    }
    Util.handleStartup(sharedPreferences, this);

    if (actionBar != null) {
      getSupportActionBar().setDisplayShowTitleEnabled(true);
      getSupportActionBar().setTitle(R.string.calendar);
    }

    // Fragments restored from saved state are dropped and replaced by a fresh set, one per
    // MainTab.
    resetFragments();

    mainNavigationContainer = (ViewGroup) findViewById(R.id.main_navigation_container);
    initTabManager();
  }

  private void initTabManagerWithAds() {
    mainTabManager = new MainTabManagerImpl(this, true);
    setupMainTabs();
  }

  private void initTabManager() {
    mainTabManager = new MainTabManagerImpl(this);
    setupMainTabs();
  }

  /**
   * Shared by both tab-manager variants. The container is emptied first so a rebuilt bar replaces
   * the old view instead of stacking on it, and the final setSelectedTab restores the saved tab
   * through the listeners set here.
   */
  private void setupMainTabs() {
    final ForzaTheme theme = getForzaApplication().getCurrentTheme();
    if (theme != null) {
      mainTabManager.setTheme(theme);
    }
    mainNavigationContainer.removeAllViews();
    mainNavigationContainer.addView(mainTabManager.getView());
    mainTabManager.setOnTabSelectedListener(new OnTabSelectedListener() {
      @Override
      public void onTabSelected(@NonNull MainTab tab) {
        trackTabChange(activeTab, tab);
        selectTab(tab);
        // The view-loaded event is recorded from this callback only while the bar view is not
        // attached to a window; otherwise only the tab change is tracked.
        if (!ViewCompat.isAttachedToWindow(mainTabManager.getView())) {
          trackTabView(tab);
        }
      }
    });
    mainTabManager.setOnTabReselectedListener(new OnTabSelectedListener() {
      @Override
      public void onTabSelected(@NonNull MainTab tab) {
        // If the tab's fragment is hidden, the reselect is treated as a normal selection; if it is
        // visible, the fragment handles the reselect itself.
        MainFragment mainFragment = getFragmentForTab(tab);
        if (!mainFragment.isVisible()) {
          trackTabChange(activeTab, tab);
          selectTab(tab);
        } else {
          mainFragment.onTabReselected(tabBarUserInteractable);
        }
        updateActionBar(mainFragment);
        tabBarUserInteractable = true;
      }
    });
    mainTabManager.setSelectedTab(getForzaApplication().getTabSettings().getLastActiveMainTab());
  }

  /**
   * A title resource id of 0 means the fragment has no title, and the previous action bar title is
   * kept.
   */
  private void updateActionBar(MainFragment mainFragment) {
    final ActionBar actionBar = getSupportActionBar();
    int tabIndex = mainFragment.getTitle();
    if (tabIndex != 0) {
      actionBar.setTitle(tabIndex);
    }
    actionBar.setDisplayHomeAsUpEnabled(mainFragment.shouldDisplayHomeAsUp());
  }

  @Nullable
  private MainFragment getFragmentForMenuItem(MenuItem selectedItem) {
    return getFragmentForTab(MainTab.getById(selectedItem.getItemId()));
  }

  @Nullable
  private MainFragment getFragmentForTab(MainTab tab) {
    if (fragmentManager.findFragmentByTag(tab.getTag()) == null) {
      resetFragments();
    }
    return (MainFragment) fragmentManager.findFragmentByTag(tab.getTag());
  }

  private void resetFragments() {
    // Removal and re-adding happen in one transaction that is committed synchronously, so
    // findFragmentByTag sees the new fragments right after this call; allowing state loss lets it
    // run after the state was saved.
    addTabFragments(removeAllFragments(fragmentManager.beginTransaction())).commitNowAllowingStateLoss();
  }

  private FragmentTransaction removeAllFragments(FragmentTransaction transaction) {
    for (Fragment fragment : fragmentManager.getFragments()) {
      transaction.remove(fragment);
    }
    return transaction;
  }

  private FragmentTransaction addTabFragments(FragmentTransaction transaction) {
    for (MainTab tab : MainTab.values()) {
      // Every fragment is added visible to the same container under its tab's tag;
      // hideOtherFragments later leaves only one of them showing.
      transaction.add(R.id.main_fragment_container, MainTabFactory.create(tab, this), tab.getTag());
    }
    return transaction;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The up arrow is handed to the fragment of the tab mapped from the item's id, and the
        // fragment's boolean becomes the menu result.
        return getFragmentForMenuItem(item).onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  private void trackTabChange(MainTab from, MainTab to) {
    // A null from (the first selection after start) is reported as DEFAULT, together with the
    // current time in milliseconds and a count of 1.
    Value valueFrom = from != null ? from.getTrackingValue() : Value.DEFAULT;
    getForzaApplication().getAmazonService()
        .recordTabNavigated(valueFrom.getValue(), to.getTrackingValue().getValue(), String.valueOf(System.currentTimeMillis()), 1);
  }

  private void trackTabView(MainTab tab) {
    se.velrivik.livescore.utils.tracking.AmazonHelper.recordFragmentViewLoaded(this, getFragmentForTab(tab).getDefaultFragment(),
        Value.DEFAULT.getValue());
  }

  /**
   * It hides the other fragments before showing the target, hides the action bar only on the
   * challenge tab, and saves the tab as the last active one so setupMainTabs and onResume reopen
   * it.
   */
  private void selectTab(@NonNull MainTab tab) {
    final MainFragment fragment = getFragmentForTab(tab);

    hideOtherFragments(fragment);

    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      if (tab == MainTab.FORZA_CHALLENGE) {
        actionBar.hide();
      } else {
        actionBar.show();
      }
      updateActionBar(fragment);
    }
    fragmentManager.beginTransaction()
        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        .show(fragment)
        .commitAllowingStateLoss();
    getForzaApplication().getTabSettings().setLastActiveMainTab(tab);
    previousTab = activeTab;
    activeTab = tab;
  }

  private void hideOtherFragments(@NonNull MainFragment mainFragment) {
    FragmentTransaction hideOthersTransaction = fragmentManager.beginTransaction();
    for (Fragment item : fragmentManager.getFragments()) {
      // Entries in the fragment list can be null and are skipped, and all hides go into one
      // transaction.
      if (item != null && item != mainFragment) {
        hideOthersTransaction = hideOthersTransaction.hide(item);
      }
    }
    hideOthersTransaction.commitAllowingStateLoss();
  }

  /**
   * A pending match id saved in the settings takes priority and returns early; it is set to -1
   * (none) before opening so it is used only once. Otherwise a deep link is tried, then the intent
   * extras, and the language-update check runs on both of those paths.
   */
  private void handleIntent(Intent intent) {
    final SharedPreferences sharedPreferences = getForzaApplication().getSettings();

    long notificationMatchId = SettingsHelper.getPendingMatchId(sharedPreferences);
    if (notificationMatchId != -1) {
      SettingsHelper.setPendingMatchId(sharedPreferences, -1L);
      openMatchWithTab(notificationMatchId, null, Value.DEEP_LINK.getValue(), 0L, null, false);
      return;
    }

    if (!handleDeepLink(intent)) {
      String referralId = intent.getStringExtra("intent_extra_referral");

      // The id is removed after it is read, so the same Intent object no longer carries it.
      Long launchMatchId = intent.getLongExtra(INTENT_EXTRA_LAUNCH_MATCH_ID, 0);
      intent.removeExtra(INTENT_EXTRA_LAUNCH_MATCH_ID);
      if (launchMatchId != 0) {
        // The notification-opened event is tracked only when the referral equals the
        // push-notification value.
        if (Value.PUSH_NOTIFICATION.getValue().equals(referralId)) {
          Util.trackNotificationOpened(launchMatchId, getForzaApplication());
        }
      }
      Class<?> launchMatchInfoTabClass = (Class<?>) intent.getSerializableExtra(INTENT_EXTRA_MATCHINFO_TAB_CLASS);
      final String adUrl = intent.getStringExtra("AdActivity.URL");
      Team followedTeam = (Team) intent.getSerializableExtra("intent_extra_team");
      long questionId = intent.getLongExtra(INTENT_EXTRA_LAUNCH_QUESTION_ID, 0L);

      if (launchMatchId != 0) {
        Uri data = intent.getData();
        String param = data != null ? data.getQueryParameter("present_in_current_context") : null;
        // The query parameter present_in_current_context=true in the intent data makes this
        // activity finish after starting match info.
        boolean presentInCurrentContext = param != null && param.equals("true");
        openMatchWithTab(launchMatchId, launchMatchInfoTabClass, referralId, questionId, adUrl, presentInCurrentContext);
      }

      // A team extra opens that team's transfer news screen.
      if (null != followedTeam) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_extra_team", followedTeam);
        Intent newIntent = new Intent(this, FollowTransferNewsActivity.class);
        newIntent.putExtra("intent_extra_team", followedTeam);
        startActivity(newIntent);
      }
      // An ad URL opens the ad screen after 500 ms on the main looper; when a match id is also
      // present, the same URL is handed to match info as well.
      if(null != adUrl){
        Handler delayedAdHandler = new Handler(getMainLooper());
        delayedAdHandler.postDelayed(new Runnable() {
          @Override
          public void run() {
            Intent newIntent = new Intent(MainActivity.this, AdActivity.class);
            newIntent.putExtra("AdActivity.URL", adUrl);
            startActivity(newIntent);
          }
        }, 500L);
      }
    }

    if (SettingsHelper.isLanguageUpdatePending(sharedPreferences)) {
      // The flag is cleared before the snackbar is shown, so the indefinite snackbar appears for
      // one update only and closes through the loaded listener.
      SettingsHelper.setLanguageUpdatePending(sharedPreferences, false);
      //show snackbar
      teamsAndCompetitionsUpdatingSnackbar = Snackbar.make(findViewById(R.id.main_fragment_container), getString(
          R.string.updating_language), Snackbar.LENGTH_INDEFINITE);
      teamsAndCompetitionsUpdatingSnackbar.show();
      getForzaApplication().setOnTeamsAndCompetitionsLoadedListener(new OnTeamsAndCompetitionsLoadedListener() {
        @Override
        public void onTeamsAndCompetitionsLoaded() {
          if (teamsAndCompetitionsUpdatingSnackbar.isShown()) {
            teamsAndCompetitionsUpdatingSnackbar.dismiss();
          }
        }
      });
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // getIntent() keeps returning the launch intent, because the new intent is handled here but
    // not stored with setIntent.
    handleIntent(intent);
  }

  @Override
  protected void onResume() {
    super.onResume();
    messageHandler.resume();
    if (isNetworkConnected()) {
      ((ForzaApplication) getApplication()).loadMessages(messageHandler);
    }
    if (se.velrivik.livescore.SettingsHelper.isQuestionAvailable(getForzaApplication().getSettings()) && !se.velrivik.livescore.SettingsHelper.isQuestionPushDone(getForzaApplication().getSettings())) {
      new AsyncTask<Void, Void, Void>() {
        @Override
        protected Void doInBackground(Void... params) {
          getForzaApplication().getNotificationService().updateSubscriptions(NotificationType.QUESTIONS,
              getForzaApplication().getQuestionService().getQuestions(1));
          return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
          se.velrivik.livescore.SettingsHelper.setQuestionPushDone(getForzaApplication().getSettings());
        }
      }.execute();
    }
    tabBarUserInteractable = false;
    // Reselecting the saved tab after resume goes through the listeners with
    // tabBarUserInteractable false.
    mainTabManager.setSelectedTab(getForzaApplication().getTabSettings().getLastActiveMainTab());
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (teamsAndCompetitionsUpdatingSnackbar != null && teamsAndCompetitionsUpdatingSnackbar.isShown()) {
      teamsAndCompetitionsUpdatingSnackbar.dismiss();
    }
    // Paired with messageHandler.resume in onResume.
    previousTab = null;
    messageHandler.pause();
  }

  @Override
  protected void onThemeLoaded(ForzaTheme theme) {
    super.onThemeLoaded(theme);
    mainTabManager.setTheme(theme);
    // themeChanged comes from the base activity, and the options menu is rebuilt only when the
    // theme actually changed.
    if(themeChanged) {
      ActivityCompat.invalidateOptionsMenu(this);
    }
  }

  @Override
  protected void onDestroy() {
    // An IllegalArgumentException thrown by the base onDestroy is logged instead of propagated.
    try {
      super.onDestroy();
    } catch (IllegalArgumentException e) {
      ForzaLogger.logException(null, null, e);
    }
  }

  @Override
  public void onBackPressed() {
    // The selected tab's fragment gets the first chance; the default back handling runs when there
    // is no fragment or it returns false.
    final MainFragment fragment = getFragmentForTab(mainTabManager.getSelectedTab());
    final boolean backHandled = fragment != null ? fragment.onBackPressed() : false;
    if (!backHandled) {
      super.onBackPressed();
    }
  }

  @Override
  public ForzaTheme getCurrentTheme() {
    return currentTheme;
  }

  /**
   * Handles only ACTION_VIEW intents that carry data, and returns false for an unknown host so
   * handleIntent falls back to the intent extras. For example, host show_match with id=123 and
   * view=lineup opens match 123 on the lineup tab.
   */
  private boolean handleDeepLink(Intent intent) {
    String action = intent.getAction();
    String dataString = intent.getDataString();
    if (dataString == null || !Intent.ACTION_VIEW.equals(action)) {
      return false;
    }
    ForzaLogger.log("deeplink", "action: " + action + " data: " + dataString);
    Uri uri = Uri.parse(dataString);
    switch (uri.getHost()) {
      case "show_match":
        handleShowMatchDeepLink(uri);
        break;
      case "show_page":
        openExternalLinkAd(uri);
        break;
      case "debug":
        Util.showDebugInfo(this);
        break;
      default:
        return false;
    }
    return true;
  }

  private void openExternalLinkAd(final Uri uri) {
    // Each query parameter name is copied with its first value into the params the ad controller
    // is built with.
    Map<String, String> params = new HashMap<>();
    for (String key : uri.getQueryParameterNames()) {
      params.put(key, uri.getQueryParameter(key));
    }

    ExternalLinkAdController controller = new ExternalLinkAdController(this, null, params);
    // The ad screen opens with the original URI only when the controller returns an ad; a null ad
    // does nothing.
    controller.requestAdAsync(new OnAdLoadedListener() {
      @Override
      public void onAdLoaded(@Nullable AdzerkAd ad) {
        if (ad != null) {
          Intent intent = new Intent(MainActivity.this, AdActivity.class);
          intent.setData(uri);
          startActivity(intent);
        }
      }
    });
  }

  private void handleShowMatchDeepLink(Uri uri) {
    final long matchId;
    try {
      // A missing or non-numeric id makes parseLong throw NumberFormatException, so the link is
      // logged and ignored.
      matchId = Long.parseLong(uri.getQueryParameter("id"));
    } catch (NumberFormatException e) {
      ForzaLogger.log("deeplink", e.toString());
      return;
    }
    String source = uri.getQueryParameter("source");
    String view = uri.getQueryParameter("view");
    ForzaLogger.log("deeplink",
        "HOST: " + uri.getHost() + " SOURCE: " + source + " ID: " + matchId + " VIEW " + view);

    Class<?> fragmentClass = null;
    // view=notifications opens the match's notification settings instead of match info; any other
    // view picks a tab, and no view means no tab class.
    if (view != null) {
      if (view.equals("notifications")) {
        openNotificationMatch(matchId);
        return;
      } else {
        fragmentClass = getFragmentClassForView(view);
      }
    }

    String param = uri.getQueryParameter("present_in_current_context");
    boolean presentInCurrentContext = param != null && param.equals("true");
    openMatchWithTab(matchId, fragmentClass, Value.DEEP_LINK.getValue(), 0/* no question id */,
        /* no Ad url */ null, presentInCurrentContext);
  }

  /**
   * Unknown names fall back to the live feed tab, the same as "events".
   */
  private Class<?> getFragmentClassForView(@NonNull String view) {
    switch (view) {
      case "statistics":
        return StatsFragment.class;
      case "standings":
        return LeagueTableFragment.class;
      case "events":
        return LiveFeedsFragment.class;
      case "media":
        return MediaFragment.class;
      case "lineup":
        return LineupFragment.class;
      default:
        return LiveFeedsFragment.class;
    }
  }

  /**
   * A one-thread executor runs the load: it posts the progress dialog, takes the cached match or
   * fetches it (then sleeps 1000 ms), posts the dismissal and then starts match info. shutdown
   * still lets the submitted task run to completion.
   */
  private void openMatchWithTab(final Long matchId, @Nullable final Class<?> tabClass, final String refferal, final long questionId,
      final String adUrl, final boolean presentInCurrentContext
  ) {
    ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    final Handler handler = new Handler(getMainLooper());

    executor.execute(new Runnable() {
      @Override
      public void run() {
        handler.post(new Runnable() {
          @Override
          public void run() {
            showProgressDialog(R.string.opening_match);
          }
        });
        Match fullMatch = getForzaApplication().getMatchService().getMatchById(matchId);
        if (null == fullMatch) {
          try {
            fullMatch = getForzaApplication().getMatchService().fetchMatchById(matchId);
            Thread.sleep(1000);
          } catch (IOException | InterruptedException e) {
            e.printStackTrace();
          }
        }
        final Match finalFullMatch = fullMatch;
        handler.post(new Runnable() {
          @Override
          public void run() {
            dismissProgressDialog();
          }
        });
        if(finalFullMatch != null) {
          startMatchInfo(finalFullMatch, tabClass, refferal, questionId, adUrl, presentInCurrentContext);
        }
      }
    });
    executor.shutdown();
  }

  /**
   * The match is loaded from the cache or the network, but onPostExecute opens the notification
   * screen from matchId alone, even when the result is null.
   */
  private void openNotificationMatch(final Long matchId) {
    new AsyncTask<Void, Void, Match>() {
      @Override
      protected Match doInBackground(Void... params) {
        Match fullMatch = getForzaApplication().getMatchService().getMatchById(matchId);
        if (null != fullMatch) {
          return fullMatch;
        }
        try {
          return getForzaApplication().getMatchService().fetchMatchById(matchId);
        } catch (IOException e) {
          e.printStackTrace();
        }
        return null;
      }

      @Override
      protected void onPostExecute(Match result) {
        super.onPostExecute(result);
        // The match's notification settings are the app's entity notifications screen for the match.
        se.velrivik.livescore.core.NavigationIntentFactory navigation = se.velrivik.livescore.utils.di.KodeinKt.getDKodein(
            ((org.kodein.di.KodeinAware) getApplicationContext()).getKodein()).Instance(
            org.kodein.di.TypesKt.TT(se.velrivik.livescore.core.NavigationIntentFactory.class), null);
        Intent intent = navigation.entityNotificationsScreenIntent(MainActivity.this,
            new se.velrivik.livescore.domain.NotificationScreenIntentData.MatchId(matchId), Value.PUSH_NOTIFICATION.getValue());
        startActivity(intent);
      }
    }.execute();
  }

  /**
   * CLEAR_TOP is set, and the referral falls back to DEFAULT when null. The tab and question id
   * are sent only with a tab class, and finishAfter closes this activity once match info has
   * started.
   */
  private void startMatchInfo(Match fullMatch, Class<?> tabClass,
      String refferal, final long questionId, String adUrl, boolean finishAfter
  ) {
    if(fullMatch == null) {
      return;
    }
    Intent intent = new Intent();
    intent.setClass(MainActivity.this, MatchInfoActivity.class);
    intent.putExtra("match", fullMatch);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("intent_extra_referral", refferal == null ? Value.DEFAULT.getValue() : refferal);
    if (null != tabClass) {
      intent.putExtra("tab", tabClass);
      intent.putExtra("questionId", questionId);
    }
    if (null != adUrl) {
      intent.putExtra("AdActivity.URL", adUrl);
    }
    startActivity(intent);
    if (finishAfter) {
      finish();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Reselecting the current tab reapplies hide, show and the action bar state after the
    // configuration change.
    selectTab(mainTabManager.getSelectedTab());
  }

  /** A failed ad request leaves the screen without promotions and the challenge tab as it was. */
  @Override
  public void onAdsError(Throwable error) {
    ForzaLogger.logException(error);
  }

  @Override
  public void onAdsLoaded(Collection<AdzerkAd> list) {
    List<PromotionAdController> promotions = appAdsController.getPromotionControllers();
    if(promotions.isEmpty()) {
      SettingsHelper.resetPromotionShown(getForzaApplication().getSettings());
    } else {
      List<PromotionAdController> unreadPromotions = new ArrayList<>();
      for (PromotionAdController promotion : promotions) {
        if(promotion != null && promotion.getAd() != null && !promotion.getAd().isRead()) {
          unreadPromotions.add(promotion);
        }
      }

      if (!unreadPromotions.isEmpty() && SettingsHelper.canShowPromotion(getForzaApplication().getSettings())) {
        Collections.sort(unreadPromotions);
        PromotionAdController promotion = unreadPromotions.get(0);
        messageHandler.addMessage(new PromotionMessage(promotion, unreadPromotions.size()));
        messageHandler.setShowImmediately(false);
        promotion.trackImpression();
      }
    }

    ForzaChallengeAdController forzaChallengeAdController = appAdsController.getForzaChallengeAdController();
    // The challenge tab gets its ad only when its fragment is found; the tab bar is then rebuilt
    // with ads, and the ad's title and icon override the tab's only when they are non-null.
    if (forzaChallengeAdController != null && forzaChallengeAdController.getAd() != null) {
      ForzaChallengeMainFragment fragment = (ForzaChallengeMainFragment) getFragmentForTab(MainTab.FORZA_CHALLENGE);
      if(fragment == null) {
        return;
      }
      fragment.setAdController(forzaChallengeAdController);

      // The rebuild runs setupMainTabs again, which reselects the last active tab.
      initTabManagerWithAds();

      String title = forzaChallengeAdController.getAd().getTabTitle();
      if(title != null) {
        mainTabManager.setTabTitle(MainTab.FORZA_CHALLENGE, title);
      }
      String iconUrl = forzaChallengeAdController.getAd().getTabIconUrl();
      if(iconUrl != null) {
        mainTabManager.setTabIconUrl(MainTab.FORZA_CHALLENGE, iconUrl);
      }
    }
  }

  @Override
  public void hideMainNavigation(final boolean animate) {
    mainNavigationShown = false;
    mainNavigationContainer.post(new Runnable() {
      @Override
      public void run() {
        if (animate) {
          mainNavigationContainer.animate()
              .translationY(mainNavigationContainer.getHeight())
              .setDuration(ANIM_DURATION)
              .start();
          mainNavigationContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
              //hide after animation when the view hasnt been again shown already
              if (!mainNavigationShown) {
                mainNavigationContainer.setVisibility(View.GONE);
              }
            }
          }, ANIM_DURATION);
        } else {
          mainNavigationContainer.setVisibility(View.GONE);
        }
      }
    });
  }

  @Override
  public void showMainNavigation(final boolean animate) {
    mainNavigationShown = true;
    mainNavigationContainer.post(new Runnable() {
      @Override
      public void run() {
        if (animate) {
          mainNavigationContainer.animate()
              .translationY(0)
              .setDuration(ANIM_DURATION)
              .start();
        } else {
          mainNavigationContainer.setTranslationY(0);
        }
        mainNavigationContainer.setVisibility(View.VISIBLE);
      }
    });
  }

  @NonNull
  @Override
  public Value getPreviousTabValue() {
    return previousTab == null ? Value.DEFAULT : previousTab.getTrackingValue();
  }

  @Override
  protected boolean shouldTrackPageView() {
    return false;
  }

  // The older day pager's (activities/MatchListFragment) state on its host: the page it was on (-1: none yet),
  // the live-only filter, and the sort order.

  public int matchListPage = -1;

  boolean liveOnly;

  /**
   * Stores the day pager's current page on this activity.
   */
  public void setMatchListPage(int matchListPage) {
    this.matchListPage = matchListPage;
  }

  /** The match lists' sort order (the calendar's setting). */
  public se.velrivik.livescore.domain.SortOrder getSortOrder() {
    return getForzaApplication().getCalendarSettings().getSortOrder();
  }
}
