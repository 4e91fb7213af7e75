/*
 * Runs a match detail screen: onCreate reads the match from the fragment arguments, configureTabs
 * builds the tab pages, and onStart connects the live feed, stats, media count, post-match preview
 * and tab status streams, whose updates come back through refreshTabs and setTabTint. Poller
 * callbacks set up in trackMatchViewed call refresh and refreshData, and on the first poll they
 * also load the live teams of the same competition into teamsRelay for the tabs. The fields
 * matchBundle, match, tabs and the relays are shared state: the view models read
 * liveFeedStateRelay and matchBundleRelay, and the child tabs reach the rest through the MatchInfo
 * methods. The host activity must be set in onAttach before onCreate runs, and onCreate must have
 * filled matchBundle before the menu, tabs and streams are built. The disposables are cleared in
 * onStop and rebuilt in onStart, while the follow and notification subscriptions are cleared only
 * in onDestroy.
 */
package se.velrivik.livescore.activities;

import static org.kodein.di.TypesKt.TT;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.core.view.ActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import logging.Logger;

import org.kodein.di.DKodein;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.actionbar.BaseDrawableProvider;
import se.velrivik.livescore.actionbar.FollowToggleProvider;
import se.velrivik.livescore.actionbar.MatchInfoNotificationProvider;
import se.velrivik.livescore.activities.follow.FollowingStatus;
import se.velrivik.livescore.activities.match.LiveFeedFacade;
import se.velrivik.livescore.activities.match.LiveFeedState;
import se.velrivik.livescore.activities.match.MatchInfoDiModuleKt;
import se.velrivik.livescore.activities.pmp.PmpState;
import se.velrivik.livescore.activities.pmp.PmpUtil;
import se.velrivik.livescore.activities.pmp.PostMatchPreviewViewModel;
import se.velrivik.livescore.activities.pmp.PostMatchPreviewViewModelMultiballImpl;
import se.velrivik.livescore.ad_system.AdInteractor;
import se.velrivik.livescore.ad_system.advertising_settings.AdvertisingSettings;
import se.velrivik.livescore.ad_system.model.ForzaAdContract;
import se.velrivik.livescore.ad_system.model.MatchAdPropertiesKt;
import se.velrivik.livescore.adapters.TabsAdapter;
import se.velrivik.livescore.analytics.AnalyticsEngine;
import se.velrivik.livescore.analytics.amazon.AmazonService;
import se.velrivik.livescore.analytics.crashlytics.Crashlytics;
import se.velrivik.livescore.analytics.events.amazon.AddToCalendarEvent;
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError;
import se.velrivik.livescore.analytics.events.facebook.ViewedMatchEvent;
import se.velrivik.livescore.core.ImplicitIntentFactory;
import se.velrivik.livescore.core.NavigationIntentFactory;
import se.velrivik.livescore.deeplinking.DeepLinkGenerator;
import se.velrivik.livescore.deeplinking.deeplink.DeepLinkView;
import se.velrivik.livescore.domain.ExternalCalendarBundle;
import se.velrivik.livescore.domain.MatchToFollowBundle;
import se.velrivik.livescore.domain.NotificationScreenIntentData;
import se.velrivik.livescore.domain.Stat;
import se.velrivik.livescore.domain.Team;
import se.velrivik.livescore.domain.TournamentTable;
import se.velrivik.livescore.activities.playofftree.PlayoffTreeWrapper;
import se.velrivik.livescore.domain.notifications.NotificationEntityType;
import se.velrivik.livescore.domain.notifications.RelatedEntity;
import se.velrivik.livescore.features.model.ExtendedOddsService;
import se.velrivik.livescore.features.model.PlayoffTree;
import se.velrivik.livescore.features.model.PlayoffTreesKt;
import se.velrivik.livescore.features.remote.RemoteFeatures;
import se.velrivik.livescore.legacy.api.model.entities.LiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.ShareController;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.multiball.api.MultiballService;
import se.velrivik.livescore.multiball.api.model.entities.MatchStatus;
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates;
import se.velrivik.livescore.multiball.api.model.mappers.MatchMapperKt;
import se.velrivik.livescore.multiball.api.model.response.MatchResponse;
import se.velrivik.livescore.multiball.persistence.core.database.dao.MediaDao;
import se.velrivik.livescore.multiball.persistence.core.database.followed_items.FollowedItemsRepository;
import se.velrivik.livescore.multiball.persistence.core.database.followed_items.GetFollowedMatchesIdsResult;
import se.velrivik.livescore.multiball.persistence.data_settings.BettingSettings;
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings;
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesSettings;
import se.velrivik.livescore.notifications.FollowInteractor;
import se.velrivik.livescore.notifications.NotificationSubscriptionRepository;
import se.velrivik.livescore.remote_config.RemoteConfigService;
import se.velrivik.livescore.schedulers.SchedulersFactory;
import se.velrivik.livescore.screens.ad_consent_settings.AdConsentDataSource;
import se.velrivik.livescore.screens.match_info.core.MatchInfoStatus;
import se.velrivik.livescore.screens.match_info.core.MatchInfoStatusState;
import se.velrivik.livescore.screens.match_info.core.MatchInfoStatusWire;
import se.velrivik.livescore.screens.match_info.core.TabSwitchTracker;
import se.velrivik.livescore.screens.match_info.league_table.model.TableOf;
import se.velrivik.livescore.screens.match_info.media.MediaAction;
import se.velrivik.livescore.screens.navigation.NavigationActivity;
import se.velrivik.livescore.subscription.interactor.SubscriptionInteractor;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.theme.ThemeHelper;
import se.velrivik.livescore.time.TimeProvider;
import se.velrivik.livescore.utils.android.ContextUtil;
import se.velrivik.livescore.utils.di.KodeinKt;
import se.velrivik.livescore.utils.locale.CountryHelper;
import se.velrivik.livescore.utils.tracking.TrackedView;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.utils.uikit.FixturesTextUtilKt;
import se.velrivik.livescore.utils.uikit.models.MatchBundle;
import se.velrivik.livescore.utils.uikit.models.MatchBundleKt;

/**
 * Child tabs query this fragment through MatchInfo for the match, its stats, live feed items and
 * themes, and report back through markTabSeen and onTabDataSet.
 */
public class MatchInfoFragment extends LsViewPagerFragment implements MatchInfo, DefaultLifecycleObserver {

    /**
     * Parceled match summary from the arguments. It supplies the ids, names and kickoff time used
     * by the menu, the tab arguments, following and the poll filter.
     */
    public MatchBundle matchBundle;
    /**
     * Serializable match from the arguments. When it is null or its id is 0, the host activity is
     * finished.
     */
    protected Match match;
    /**
     * Assigned in onAttach only when the context is a MatchInfoActivity. Almost every method below
     * reads the intent, theme or application from it.
     */
    protected LsFragmentActivity activity;
    private ShareController shareController;
    private DKodein kodein;
    private ViewGroup contentContainer;
    /**
     * Holds the post-match preview events. It is shown or hidden by onPostMatchState.
     */
    private android.widget.LinearLayout previewContainer;

    private AnalyticsEngine analyticsEngine;
    private FollowInteractor followInteractor;
    private TimeProvider timeProvider;
    private FollowedItemsRepository followedItemsRepository;
    private NotificationSubscriptionRepository notificationSubscriptionRepository;
    private DataSettings dataSettings;
    private PhoneServicesSettings phoneServicesSettings;
    private CountryHelper countryHelper;
    private AdConsentDataSource adConsentDataSource;

    private StatsViewModel statsViewModel;
    private LiveFeedViewModel liveFeedViewModel;
    private MultiballService multiballService;
    private PostMatchPreviewViewModel postMatchPreviewViewModel;
    /**
     * Taken from the arguments, or from the intent extra when the arguments lack the key. When
     * true, the home button finishes the activity instead of navigating up.
     */
    private boolean finishOnBackPress;
    private SchedulersFactory schedulersFactory;
    private LiveFeedFacade liveFeedFacade;
    private MediaDao mediaDao;
    private AdvertisingSettings advertisingSettings;
    private MatchInfoStatusWire matchInfoStatusWire;
    private TabSwitchTracker tabSwitchTracker;
    private RemoteFeatures remoteFeatures;
    /**
     * Looked up once in onCreate. When it is non-null, configureTabs adds the playoff tree tab
     * instead of the live table tab, and position 1 is tinted active.
     */
    private PlayoffTree playoffTree;
    private ExtendedOddsService extendedOddsService;
    private RemoteConfigService remoteConfigService;
    private SubscriptionInteractor subscriptionInteractor;
    private BettingSettings bettingSettings;

    private Toolbar toolbar;

    /**
     * Every tab is flagged on the first poll; a tab's flag is cleared by {@link #markTabSeen}.
     */
    private Map<MatchInfoTab, Boolean> tabEnabledMap;

    /**
     * Page order of the adapter. Indexes into this list are the page positions used by
     * getDefaultTab, onTabSelected, onStatusState and selectTab, and addTab refuses duplicates.
     */
    private final ArrayList<MatchInfoTab> tabs = new ArrayList<>();

    /**
     * Starts with an empty list, so observers of observeTeamsWithLiveMatches get a value before
     * the first poll answers.
     */
    private BehaviorRelay<List<Team>> teamsRelay = BehaviorRelay.createDefault(new ArrayList<>());
    /**
     * Has no initial value and is fed only by onLiveFeedContent. The stats and post-match preview
     * view models and getMatchEvents read it.
     */
    private BehaviorRelay<LiveFeedState> liveFeedStateRelay = BehaviorRelay.create();
    /**
     * Receives matchBundle in onCreate, so the post-match preview view model sees it when it
     * subscribes later.
     */
    private BehaviorRelay<MatchBundle> matchBundleRelay = BehaviorRelay.create();
    /**
     * Resolved from Kodein under the tag "match_info_network_requests". refreshData pushes a
     * network request action for this match into it.
     */
    private PublishRelay<MediaAction> mediaActionRelay;

    /**
     * Holds the subscriptions of the current start/stop cycle and is cleared in onStop.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the follow and notification-status subscriptions. These outlive onStop and are cleared
     * only in onDestroy.
     */
    private CompositeDisposable followDisposables = new CompositeDisposable();
    /**
     * Stays null until the stats view model first emits. hasStats treats both null and empty as
     * having no stats.
     */
    private List<Stat> matchStats;
    private ForzaTheme homeTheme;
    private ForzaTheme awayTheme;
    /**
     * Starts as not followed. Only onFollowedResult changes it, after the repository reports, so a
     * click never sets it directly.
     */
    private FollowingStatus followingStatus;
    private ImageView followIconView;
    private MenuItem notificationMenuItem;
    private FollowToggleProvider followToggle;

    /**
     * Passes a tracking name, a layout resource id and the pager view id to the pager base class.
     */
    public MatchInfoFragment() {
        super("matchinfo", 2131558960, R.id.view_pager);
        followingStatus = FollowingStatus.NOT_FOLLOWED;
        tabEnabledMap = new HashMap<>();
    }

    /**
     * The "tab" intent extra is compared against each tab's deep link view in page order, and the
     * first match wins. If none matches, the events tab is used, which is at position 2 in every
     * layout configureTabs builds.
     */
    @Override
    protected int getDefaultTab() {
        DeepLinkView view = (DeepLinkView) activity.getIntent().getSerializableExtra("tab");
        int count = tabs.size();
        for (int i = 0; i < count; i++) {
            if (view == tabs.get(i).getDeepLinkView()) {
                return i;
            }
        }
        return tabs.indexOf(MatchInfoTab.EVENTS);
    }

    /**
     * The first selection while the activity's initialViewTracked is false records the view with
     * the intent's referral and the default tab. Every later selection records the current tab
     * with the default referral value. The flag is then set on the activity, so it holds across
     * resumes of this fragment.
     */
    @Override
    protected void onTabSelected(int position) {
        super.onTabSelected(position);
        // Nothing is tracked until onCreate has loaded a match.
        if (match == null)
            return;
        if (activity.initialViewTracked) {
            recordTabViewLoaded(Value.DEFAULT.getValue(), selectedTab);
        } else {
            Intent intent = activity.getIntent();

            String referrerValue = intent.getStringExtra("intent_extra_referral");
            if (referrerValue == null) {
                referrerValue = Value.DEFAULT.getValue();
            }
            recordTabViewLoaded(referrerValue, getDefaultTab());
            activity.initialViewTracked = true;
        }

        MatchInfoTab tab = tabs.get(position);

        // Tab switch tracking runs on the common pool scheduler, off the thread that handled the
        // selection.
        schedulersFactory.commonPool().scheduleDirect(() -> trackTab(tab));

        // Tabs without a tracking name are skipped here. The match id is narrowed to int for this
        // call.
        String trackingName = tab.getTrackingName();
        if (trackingName != null) {
            activity.getAmazonService().recordMatchTabLoaded((int) match.getId(), trackingName);
        }
    }

    /**
     * Only request code 1 with RESULT_OK is handled: a long snackbar is shown and the tabs are
     * redrawn. Other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Snackbar.make(requireView(), 2131951926, Snackbar.LENGTH_LONG).show();
                refreshTabs();
            }
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (activity instanceof MatchInfoActivity) {
            this.activity = (MatchInfoActivity) activity;
        }
    }

    /**
     * Builds a direct Kodein from the match info module bound to this fragment, then resolves the
     * services. The activity field from onAttach is already needed here for the share controller
     * and the intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kodein = KodeinKt.getDirectKodein(this, MatchInfoDiModuleKt.matchInfoModule(this));
        analyticsEngine = kodein.Instance(TT(AnalyticsEngine.class), null);
        shareController = new ShareController(activity, amazonService);
        multiballService = kodein.Instance(TT(MultiballService.class), null);
        schedulersFactory = kodein.Instance(TT(SchedulersFactory.class), null);
        followInteractor = kodein.Instance(TT(FollowInteractor.class), null);
        timeProvider = kodein.Instance(TT(TimeProvider.class), null);
        followedItemsRepository = kodein.Instance(TT(FollowedItemsRepository.class), null);
        notificationSubscriptionRepository = kodein.Instance(TT(NotificationSubscriptionRepository.class), null);
        dataSettings = kodein.Instance(TT(DataSettings.class), null);
        phoneServicesSettings = kodein.Instance(TT(PhoneServicesSettings.class), null);
        // The tagged relay instance is what ties refreshData's media requests to whoever listens
        // on the same binding.
        mediaActionRelay = kodein.Instance(TT(PublishRelay.class), "match_info_network_requests");
        mediaDao = kodein.Instance(TT(MediaDao.class), null);
        advertisingSettings = kodein.Instance(TT(AdvertisingSettings.class), null);
        countryHelper = kodein.Instance(TT(CountryHelper.class), null);
        adConsentDataSource = kodein.Instance(TT(AdConsentDataSource.class), null);
        tabSwitchTracker = kodein.Instance(TT(TabSwitchTracker.class), null);
        remoteFeatures = kodein.Instance(TT(RemoteFeatures.class), null);
        remoteConfigService = kodein.Instance(TT(RemoteConfigService.class), null);
        extendedOddsService = kodein.Instance(TT(ExtendedOddsService.class), null);
        subscriptionInteractor = kodein.Instance(TT(SubscriptionInteractor.class), null);
        bettingSettings = kodein.Instance(TT(BettingSettings.class), null);

        Intent intent = activity.getIntent();

        Bundle arguments = getArguments();
        // Missing arguments, a missing match bundle key or a null match each finish the activity.
        // They also return early, so the later fields, including liveFeedFacade and
        // matchInfoStatusWire, stay unset.
        if (arguments == null) {
            activity.finish();
            return;
        }
        if (arguments.containsKey("intent_open_match_object")) {
            matchBundle = arguments.getParcelable("intent_open_match_object");
            matchBundleRelay.accept(matchBundle);

            match = (Match) arguments.getSerializable("match");
            if (match == null) {
                activity.finish();
                return;
            }
            // Uses the current value of the remote playoff trees and selects by match id and
            // tournament id. A null result means the screen shows the live table.
            playoffTree = PlayoffTreesKt.treeByMatch(remoteFeatures.getPlayoffTrees().getValue(), match.getId(), match.getTournament().getId());

            // For each setting, the argument wins and the intent extra is the fallback. The list
            // position defaults to -1, and finishing on back press defaults to false, when neither
            // source has the setting.
            String referrerValue = arguments.getString("intent_extra_referral");
            if (referrerValue == null) {
                referrerValue = intent.getStringExtra("intent_extra_referral");
            }
            int listPosition;
            if (arguments.containsKey("intent_extra_match_list_position")) {
                listPosition = getArguments().getInt("intent_extra_match_list_position");
            } else {
                listPosition = intent.getIntExtra("intent_extra_match_list_position", -1);
            }
            if (arguments.containsKey("intent_extra_finish_on_backpress")) {
                finishOnBackPress = arguments.getBoolean("intent_extra_finish_on_backpress", false);
            } else {
                finishOnBackPress = intent.getBooleanExtra("intent_extra_finish_on_backpress", false);
            }

            // Besides sending the viewed event, this call installs the poller callbacks, so
            // polling depends on it running here.
            trackMatchViewed(referrerValue, listPosition);
            // These two are resolved only when a match was loaded. initLiveFeedViewModel and
            // setupStatusObserver rely on them.
            liveFeedFacade = kodein.Instance(TT(LiveFeedFacade.class), null);
            matchInfoStatusWire = kodein.Instance(TT(MatchInfoStatusWire.class), null);
            Crashlytics crashlytics = kodein.Instance(TT(Crashlytics.class), null);
            // Stores the match id under "latest_match_id" in the crash reporting keys.
            crashlytics.setLong("latest_match_id", match.getId());
        } else {
            activity.finish();
        }

    }

    /**
     * Inflates the menu and wires the follow, share, notifications and show-match items. It then
     * starts the follow and notification status subscriptions, which are added to
     * followDisposables on each call.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (activity.currentTheme == null) {
            activity.currentTheme = forzaApplication().getCurrentTheme();
        }
        inflater.inflate(2131623941, menu);

        MenuItem followMenuItem = menu.findItem(R.id.action_follow);
        followIconView = (ImageView) MenuItemCompat.getActionView(followMenuItem);
        // Util.getBaseProvider supplies the follow toggle. onFollowedResult later uses it to show
        // the followed state.
        followToggle = (FollowToggleProvider) Util.getBaseProvider(followMenuItem);

        View.OnClickListener followClickListener = this::onFollowClicked;

        followToggle.setActivity(activity).setOnClickListener(followClickListener);

        MenuItem shareMenuItem = menu.findItem(R.id.action_share);
        ActionProvider shareIcon = wrapMenuItem(shareMenuItem);
        ((BaseDrawableProvider) shareIcon).setActivity(activity)
                .setOnClickListener(this::onShareClicked);

        notificationMenuItem = menu.findItem(R.id.action_notifications);
        // The notifications item is shown only when the phone services settings report the
        // notification function enabled. Its provider is still wired either way.
        notificationMenuItem.setVisible(phoneServicesSettings.getState().isNotificationFunctionEnabled());
        ActionProvider notificationIcon = wrapMenuItem(notificationMenuItem);
        ((BaseDrawableProvider) notificationIcon).setActivity(activity)
                .setOnClickListener(notificationsClickListener);

        MenuItem showMenuItem = menu.findItem(R.id.action_share_link);

        // The kickoff time stamp is compared with the wall clock in milliseconds. For example,
        // with kickoff one hour ahead, the item is visible and opens the calendar flow; from
        // kickoff on, it is hidden and gets no listener.
        if (System.currentTimeMillis() < matchBundle.getKickoffTimeStamp()) {
            ((BaseDrawableProvider) wrapMenuItem(showMenuItem))
                    .setActivity(activity)
                    .setOnClickListener(showMatchClickListener);
            showMenuItem.setVisible(true);
        } else {
            showMenuItem.setVisible(false);
        }

        subscribeToFollowStatus(matchBundle);
        observeNotificationStatus(matchBundle);

        super.onCreateOptionsMenu(menu, inflater);

    }

    /**
     * Every emission of followed matches updates followingStatus and the toggle on the main
     * thread.
     */
    private void subscribeToFollowStatus(MatchBundle matchBundle) {
        followDisposables.add(followedItemsRepository.observeFollowedMatches()
                .observeOn(schedulersFactory.mainThread())
                .subscribe(result -> onFollowedResult(matchBundle, result)));
    }

    /**
     * combineLatest waits until both the active categories for this match entity and the muted
     * match ids have emitted once. It then recomputes the 0, 1 or 2 state on each change and hands
     * it to the notification menu provider.
     */
    private void observeNotificationStatus(MatchBundle matchBundle) {
        MatchInfoNotificationProvider notificationProvider =
                (MatchInfoNotificationProvider) wrapMenuItem(notificationMenuItem);

        followDisposables.add(
                Observable.combineLatest(
                        notificationSubscriptionRepository.observeAllCategoriesActiveForEntity(MatchBundleKt.toNotificationEntity(matchBundle)),
                        dataSettings.observeMutedMatches(),
                        (categories, mutedMatchIds) ->
                                computeNotificationState(matchBundle, categories, mutedMatchIds)
                )
                        .observeOn(schedulersFactory.mainThread())
                        .subscribe(notificationProvider::setNotificationsStatus,
                                Logger::error));
    }

    /**
     * Maps the tab at the given position to its tracked view name. A playoff tree tab has no case
     * here, so no view is recorded for it.
     */
    private void recordTabViewLoaded(String key, int tabIndex) {
        AmazonService amazonService = forzaApplication().getAmazonService();
        switch (tabs.get(tabIndex)) {
            case EVENTS:
                amazonService.recordViewLoaded(TrackedView.MATCHINFO_EVENT_LIST.getValue(), key);
                break;
            case LIVE_TABLE:
                amazonService.recordViewLoaded(TrackedView.MATCHINFO_TABLE.getValue(), key);
                break;
            case STATISTICS:
                amazonService.recordViewLoaded(TrackedView.MATCHINFO_STATISTICS.getValue(), key);
                break;
            case ODDS:
                amazonService.recordViewLoaded(TrackedView.MATCHINFO_ODDS.getValue(), key);
                break;
            case LINEUP:
                amazonService.recordViewLoaded(TrackedView.MATCHINFO_LINEUPS.getValue(), key);
                break;
            case MEDIA:
                amazonService.recordViewLoaded(TrackedView.MATCHINFO_MEDIA.getValue(), key);
                break;
        }
    }

    /**
     * The unfollow request goes into disposables, so an unfinished request is disposed at onStop.
     * Follow requests use followDisposables instead.
     */
    private void unfollowMatch(MatchBundle matchBundle) {
        disposables.add(
                followInteractor.unfollowMatch(matchBundle.getMatchId(), Value.MATCHINFO.getValue())
                        .subscribe()
        );
    }

    /**
     * Works by position and relies on the order from configureTabs: 0 is statistics, tinted by
     * hasStats; 1 is the table or tree; 2 is events, always active. Position 1 is tinted active
     * only with a playoff tree; otherwise its tint is left to the status observer.
     */
    private void updateTabAvailability(int tabIndex) {
        switch (tabIndex) {
            case 0:
                setTabTint(tabIndex, hasStats());
                break;
            case 1:
                if (playoffTree != null)
                    setTabTint(tabIndex, true);
                break;
            case 2:
                setTabTint(tabIndex, true);
                break;
            case 3:
            case 4:
            // Positions 3 to 5 hold odds, media and lineup, or media and lineup when odds are
            // hidden. Their tint comes from onStatusState.
            case 5:
                // tinted by the status observer
                break;
            default:
                setTabTint(tabIndex, false);
        }
    }

    /**
     * Adding the same tab twice is a no-op, so the page order stays as first added. configureTabs
     * passes false and leaves the tab strip update to the pager base class.
     */
    private void addTab(TabsAdapter adapter, MatchInfoTab tab, boolean notifyTabStrip) {
        if (tabs.contains(tab)) {
            return;
        }
        tabs.add(tab);

        Bundle args = createTabArguments(tab);
        adapter.addIconTab(getString(tab.getNameResource()), tab.getIconRes(), tab.getFragment(), args);
        if (notifyTabStrip) {
            tabStrip.notifyDataSetChanged();
        }
    }

    /**
     * Every tab gets matchBundle under "intent_open_match_object". It also gets its own key and
     * value pair when the tab defines both, plus the tab-specific extras below.
     */
    private Bundle createTabArguments(MatchInfoTab tab) {
        Bundle args = new Bundle();
        if (tab.getArgumentKey() != null && tab.getArgumentValue() != null) {
            args.putString(tab.getArgumentKey(), tab.getArgumentValue());
        }
        args.putParcelable("intent_open_match_object", matchBundle);

        // The live table highlights exactly two rows: the home and away team ids.
        if (tab == MatchInfoTab.LIVE_TABLE) {
            args.putLong("entity_id", matchBundle.getMatchId());
            args.putSerializable("table_of", TableOf.MATCH);
            args.putInt("root_id", R.id.match_info_live_table_container);
            args.putLongArray("high_lighted_team_ids",
                    new long[]{matchBundle.getHomeTeamId(), matchBundle.getAwayTeamId()});
        }

        if (tab == MatchInfoTab.MEDIA) {
            args.putParcelable("match_bundle", matchBundle);
        }

        if (tab == MatchInfoTab.LINEUP) {
            args.putLong("match_id", matchBundle.getMatchId());

            args.putLong("home_team_id", matchBundle.getHomeTeamId());
            args.putString("home_team_name", matchBundle.getHomeTeamName());
            args.putString("home_team_badge_url", matchBundle.getHomeTeamThumbnailImageUrl());

            args.putLong("away_team_id", matchBundle.getAwayTeamId());
            args.putString("away_team_name", matchBundle.getAwayTeamName());
            args.putString("away_team_badge_url", matchBundle.getAwayTeamThumbnailImageUrl());

            args.putString("tournament_name", matchBundle.getTournamentName());
            args.putParcelable("match_ad_properties", MatchAdPropertiesKt.toMatchAdProperties(matchBundle));

            // A deep link opened on the lineup tab is passed on through the lineup_deeplink flag.
            if ((DeepLinkView) activity.getIntent().getSerializableExtra("tab") == DeepLinkView.LINEUP) {
                args.putBoolean("lineup_deeplink", true);
            }
        }

        // Reached only when configureTabs chose the playoff tree tab, which it does only when
        // playoffTree is non-null.
        if (tab == MatchInfoTab.PLAYOFF_TREE) {
            UniqueTournament uniqueTournament = match.getTournament().getUniqueTournament();
            args.putLong("TOURNAMENT_ID", uniqueTournament.getId());
            args.putString("TOURNAMENT_NAME", uniqueTournament.getName());
            args.putString("TREE_URL", playoffTree.getUrl());
        }

        return args;
    }

    /**
     * An id of 0 is treated like a missing match and finishes the activity. Otherwise the poller
     * is set up first, then a viewed event is sent with the default referral when none was given.
     */
    public void trackMatchViewed(String referralValue, int listPosition) {
        if (match != null && match.getId() != 0) {
            setupPoller();
            if (referralValue == null) {
                referralValue = Value.DEFAULT.getValue();
            }
            analyticsEngine.track(
                    new ViewedMatchEvent(
                            match.getId(),
                            match.getHomeTeam().getId(),
                            match.getAwayTeam().getId(),
                            Util.minutesBetween(
                                    new Date(),
                                    match.getKickoffAt(),
                                    false),
                            Util.combineSex(matchBundle.getHomeTeamSex(), matchBundle.getAwayTeamSex()),
                            match.getMatchStatus().getValue(),
                            referralValue));
        } else {
            ForzaLogger.logDebugWithTag("No match", "We have no match!");
            activity.finish();
        }
    }

    /**
     * Builds the follow request from this match: id, current time, kickoff, title, the related
     * team and tournament entities, and the tournament flag. The two false flags go to
     * MatchToFollowBundle unchanged.
     */
    private void followMatch(MatchBundle matchBundle) {
        followDisposables.add(
                followInteractor.followMatch(new MatchToFollowBundle(
                        matchBundle.getMatchId(),
                        timeProvider.now(),
                        matchBundle.getKickoffTimeStamp(),
                        false,
                        matchTitle(),
                        relatedEntitiesOf(matchBundle),
                        matchBundle.getTournamentFlagUrl(),
                        false
                ), Value.MATCHINFO.getValue()).subscribe()
        );
    }

    /**
     * Builds "Home - Away" from each team's name with description, resolved through the activity.
     */
    private String matchTitle() {
        return match.getHomeTeam().getNameWithDescription(activity) + " - " + match.getAwayTeam().getNameWithDescription(activity);
    }

    /**
     * Called on poll setup and after each live feed fetch. It asks for new stats and media,
     * rebuilds both team themes, and uses the default theme when a team colour is null. Tabs are
     * refreshed through runOnUiThread, which runs at once on the UI thread and posts otherwise.
     */
    public void refreshData() {
        statsViewModel.updateStats();

        mediaActionRelay.accept(new MediaAction.FireNetworkRequest(matchBundle.getMatchId()));

        ThemeHelper helper = forzaApplication().getThemeHelper();
        if (matchBundle.getGetHomeTeamRgbColor() != null) {
            homeTheme = helper.getThemeForColor(matchBundle.getGetHomeTeamRgbColor());
        } else {
            homeTheme = helper.getDefaultTheme();
        }
        if (matchBundle.getGetAwayTeamRgbColor() != null) {
            awayTheme = helper.getThemeForColor(matchBundle.getGetAwayTeamRgbColor());
        } else {
            awayTheme = helper.getDefaultTheme();
        }
        activity.runOnUiThread(this::refreshTabsIfAdded);
    }

    private ActionProvider wrapMenuItem(MenuItem menuItem) {
        return MenuItemCompat.getActionProvider(menuItem);
    }

    /**
     * Always three entities, in this order: home team, away team, tournament.
     */
    private List<RelatedEntity> relatedEntitiesOf(MatchBundle matchBundle) {
        return Arrays.asList(
                new RelatedEntity(matchBundle.getHomeTeamId(), NotificationEntityType.TEAM),
                new RelatedEntity(matchBundle.getAwayTeamId(), NotificationEntityType.TEAM),
                new RelatedEntity(matchBundle.getTournamentId(), NotificationEntityType.TOURNAMENT));
    }

    /**
     * ViewModelProvider scopes the view model to this fragment, so onStart gets the same instance
     * each time and only the subscription is new. Only Content states pass, and
     * distinctUntilChanged skips a refresh when equal content repeats.
     */
    private void initLiveFeedViewModel() {
        LiveFeedViewModel.Companion.Factory factory = LiveFeedViewModel.Companion.getFactory(
                matchBundle,
                ContextUtil.isTablet(requireContext()),
                liveFeedFacade,
                kodein.Instance(TT(AdInteractor.class), null),
                kodein.Instance(TT(AnalyticsEngine.class), null));
        liveFeedViewModel = new ViewModelProvider(this, factory).get(LiveFeedViewModel.class);

        disposables.add(liveFeedViewModel.getLiveFeedState()
                .ofType(LiveFeedState.Content.class)
                .distinctUntilChanged()
                .observeOn(schedulersFactory.mainThread())
                .doOnNext(this::onLiveFeedContent)
                .subscribe());
    }

    /**
     * Every page is first tinted disabled and the strip restyled. After that, only status states
     * from the wire, together with refreshTabs, turn pages back to active.
     */
    private void setupStatusObserver() {

        if (activity.currentTheme == null) {
            activity.currentTheme = forzaApplication().getCurrentTheme();
        }

        // tabsAdapter and tabStrip are supplied by the pager base class.
        for (int i = 0; i < tabsAdapter.getCount(); i++) {
            setTabTint(i, false);
        }
        tabStrip.updateTabStyles();

        disposables.add(matchInfoStatusWire.observeState()
                .subscribe(this::onStatusState));
    }

    /**
     * The media count is read on the io scheduler and reduced to a has-media flag. Only changes
     * are forwarded to the status wire, which reaches onStatusState and tints the media tab.
     */
    private void observeMediaCount() {
        disposables.add(mediaDao.observeMediaCountForMatch(matchBundle.getMatchId())
                .map(MatchInfoFragment::toMediaAvailable)
                .distinctUntilChanged()
                .subscribeOn(schedulersFactory.io())
                .observeOn(schedulersFactory.mainThread())
                .subscribe(this::onMediaCount, Logger::error));
    }

    /**
     * The preview view model derives its state from liveFeedStateRelay and matchBundleRelay. Its
     * scheduler factory is resolved again from Kodein, not taken from the field.
     */
    private void initPostMatchPreview() {
        SchedulersFactory schedulersFactory1 = kodein.Instance(TT(SchedulersFactory.class), null);
        PostMatchPreviewViewModelMultiballImpl.Companion.Factory pmpFactory = PostMatchPreviewViewModelMultiballImpl.Companion.getFactory(
                liveFeedStateRelay, matchBundleRelay, schedulersFactory1);

        postMatchPreviewViewModel = new ViewModelProvider(this, pmpFactory).get(PostMatchPreviewViewModelMultiballImpl.class);

        disposables.add(postMatchPreviewViewModel.getState()
                .observeOn(schedulersFactory1.mainThread())
                .subscribe(this::onPostMatchState));
    }

    /**
     * The stats view model reads live feed content from liveFeedStateRelay. Its results land in
     * matchStats through onStats.
     */
    private void initStats() {
        StatsViewModel.Companion.Factory statsFactory = StatsViewModel.Companion.getFactory(
                liveFeedFacade,
                liveFeedStateRelay,
                schedulersFactory);
        statsViewModel = new ViewModelProvider(this, statsFactory).get(StatsViewModel.class);

        disposables.add(statsViewModel.getStats()
                .observeOn(schedulersFactory.mainThread())
                .subscribe(this::onStats));
    }

    /**
     * refreshData posts this to the UI thread. By the time it runs, the fragment may have been
     * detached.
     */
    private void refreshTabsIfAdded() {
        if (!isAdded()) {
            return;
        }
        refreshTabs();
    }

    /**
     * Tabs are refreshed before the relay is fed, so the stats and preview view models receive the
     * new content after the tabs have been told to update.
     */
    private void onLiveFeedContent(final LiveFeedState.Content newContent) throws Exception {
        refreshTabs();
        liveFeedStateRelay.accept(newContent);
    }

    /**
     * Tints by tab identity, not by position. When odds are hidden, tabs.indexOf returns -1 for
     * ODDS, and that value is passed on to setTabTint.
     */
    private void onStatusState(MatchInfoStatusState infoState) throws Exception {
        setTabTint(tabs.indexOf(MatchInfoTab.STATISTICS), infoState.getStatsAvailable());
        setTabTint(tabs.indexOf(MatchInfoTab.LIVE_TABLE), infoState.getLeagueTableAvailable());
        setTabTint(tabs.indexOf(MatchInfoTab.ODDS), infoState.getOddsAvailable());
        setTabTint(tabs.indexOf(MatchInfoTab.MEDIA), infoState.getMediaAvailable());
        setTabTint(tabs.indexOf(MatchInfoTab.LINEUP), infoState.getLineupAvailable());

        tabStrip.updateTabStyles();
    }

    /**
     * A count of 0 maps to false and any positive count maps to true. For example, 3 items gives
     * true.
     */
    private static Boolean toMediaAvailable(Integer mediaCount) throws Exception {
        return mediaCount > 0;
    }

    private void onMediaCount(Boolean hasMedia) throws Exception {
        matchInfoStatusWire.accept(new MatchInfoStatus.Media(hasMedia));
    }


    /**
     * The view model decides whether the preview applies. When it does, PmpUtil adds the events to
     * the container, which is then shown; otherwise the container is hidden.
     */
    private void onPostMatchState(PmpState pmpState) throws Exception {
        if (postMatchPreviewViewModel.shouldShowPreview(pmpState)) {
            PmpUtil pmpUtil = PmpUtil.INSTANCE;
            pmpUtil.addEventsToLayout(pmpState, previewContainer, getResources(), LayoutInflater.from(activity));
            previewContainer.setVisibility(View.VISIBLE);
        } else {
            previewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the stats for getMatchStats, the share action and hasStats, then redraws tabs so
     * position 0's tint follows them.
     */
    private void onStats(List<Stat> stats) throws Exception {
        matchStats = stats;
        refreshTabs();
    }

    public ForzaApplication forzaApplication() {
        return activity.getForzaApplication();
    }

    public View getContentView() {
        return getView();
    }

    /**
     * Bound once per instance and attached to the show-match item in onCreateOptionsMenu.
     */
    private final View.OnClickListener showMatchClickListener = this::onShowMatchClicked;

    /**
     * A failure to generate the link is replaced with an empty string by fallbackEmptyLink, so the
     * calendar entry is still created, just without a link.
     */
    private void onShowMatchClicked(View v) {
        DeepLinkGenerator deepLinkGenerator = kodein.Instance(TT(DeepLinkGenerator.class), null);
        disposables.add(deepLinkGenerator.generateShowMatch(matchBundle.getMatchId())
                .onErrorResumeNext(MatchInfoFragment::fallbackEmptyLink)
                .subscribe(this::onShareLink, this::onLinkError));
    }

    private static SingleSource<String> fallbackEmptyLink(Throwable e) throws Exception {
        return Single.just("");
    }

    private void onShareLink(String link) throws Exception {
        addToCalendar(matchBundle, link);
    }

    private void onLinkError(Throwable error) throws Exception {
        Logger.error(error);
        analyticsEngine.track(new NonFatalError(error));
    }

    /**
     * Chooses follow or unfollow from the last status the repository reported. The toggle changes
     * only when the repository emits again.
     */
    private void onFollowClicked(View v) {
        if (followingStatus == FollowingStatus.NOT_FOLLOWED) {
            followMatch(matchBundle);
        } else {
            unfollowMatch(matchBundle);
        }
    }

    /**
     * matchStats is passed as it is, so a share before the first stats arrive passes null.
     */
    private void onShareClicked(View v) {
        activity.getAmazonService().recordButtonTap(Value.MATCHINFO.getValue(), Value.SHARE_BUTTON.getValue());
        shareController.shareMatch(matchBundle, getString(2131952711), matchStats, Value.MATCHINFO.getValue(), Value.MATCH.getValue());
    }

    /**
     * Forwards the activity's "AdActivity.URL" extra to AdActivity. onCreateView schedules this
     * call.
     */
    private void openAdActivity() {
        Intent intent = new Intent(activity, AdActivity.class);
        intent.putExtra("AdActivity.URL", activity.getIntent().getStringExtra("AdActivity.URL"));
        startActivity(intent);
    }

    private void trackTab(MatchInfoTab tab) {
        tabSwitchTracker.acceptTab(MatchInfoFragmentUtil.convert(tab));
    }

    /**
     * Only a Success result changes the state: follow it when its id list contains this match,
     * otherwise unfollow it. Any other result leaves both status and toggle as they were.
     */
    private void onFollowedResult(MatchBundle bundle, GetFollowedMatchesIdsResult result) throws Exception {
        if (result instanceof GetFollowedMatchesIdsResult.Success) {
            if (((GetFollowedMatchesIdsResult.Success) result).getMatchIds().contains(bundle.getMatchId())) {
                followingStatus = FollowingStatus.FOLLOWED;
                followToggle.setFollowed(true);
            } else {
                followingStatus = FollowingStatus.NOT_FOLLOWED;
                followToggle.setFollowed(false);

            }
        }
    }

    /**
     * Opens the notification settings screen for this match as a notification entity, with the
     * match info source value.
     */
    private View.OnClickListener notificationsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NavigationIntentFactory f = kodein.Instance(TT(NavigationIntentFactory.class), null);
            Intent intent = f.entityNotificationsScreenIntent(
                    activity,
                    new NotificationScreenIntentData.NotificationEntity(MatchBundleKt.toNotificationEntity(matchBundle)),
                    Value.MATCHINFO.getValue()
            );
            startActivity(intent);
        }
    };

    // 0: no active categories, 1: notifications active, 2: match muted
    private static Integer computeNotificationState(
            MatchBundle matchBundle,
            List<?> categories,
            List<?> mutedMatchIds
    ) throws Exception {

        int notificationState;

        // Muting is checked only when some category is active. For example, one active category
        // with this match id in the muted list gives 2, and no active categories give 0 whatever
        // is muted.
        if (categories.isEmpty()) {
            notificationState = 0;
        } else {
            notificationState = mutedMatchIds.contains(matchBundle.getMatchId())
                    ? 2 : 1;
        }

        return notificationState;
    }

    /**
     * Builds the calendar entry from the title, kickoff, id, tournament name, competition subtext
     * and the share link, which may be empty. It then starts the platform's calendar intent and
     * tracks the event.
     */
    private void addToCalendar(MatchBundle matchBundle, String shareLink) {
        ExternalCalendarBundle bundle = new ExternalCalendarBundle(
                matchTitle(),
                matchBundle.getKickoffTimeStamp(),
                matchBundle.getMatchId(),
                matchBundle.getTournamentName(),
                FixturesTextUtilKt.fixturesCompetitionSubText(matchBundle, requireContext()),
                shareLink
        );
        ImplicitIntentFactory implicitIntentFactory = kodein.Instance(TT(ImplicitIntentFactory.class), null);
        Intent addToCalendarIntent = implicitIntentFactory.addToCalendarIntent(bundle);
        activity.startActivity(addToCalendarIntent);
        analyticsEngine.track(new AddToCalendarEvent(Value.MATCHINFO.getValue()));
    }

    /**
     * Reloads the application's current theme into the activity on every call, so a theme change
     * shows up on the next tint. Only the page colour changes here; refreshTabs and onStatusState
     * call updateTabStyles afterwards.
     */
    private void setTabTint(int position, boolean active) {
        activity.currentTheme = forzaApplication().getCurrentTheme();
        int textColor = activity.currentTheme.getTextColor();
        int disabledTextColor = activity.currentTheme.getDisabledTextColor();

        if (active) {
            tabsAdapter.setPageColor(position, textColor);
        } else {
            tabsAdapter.setPageColor(position, disabledTextColor);
        }
    }

    @Override
    public List<Stat> getMatchStats() {
        return matchStats;
    }

    @Override
    public Match getMatch() {
        return match;
    }

    /**
     * homeTheme and awayTheme stay null until the first refreshData.
     */
    @Override
    public ForzaTheme getHomeTeamTheme() {
        return homeTheme;
    }

    @Override
    public ForzaTheme getAwayTeamTheme() {
        return awayTheme;
    }


    /**
     * Set up poller settings.
     */
    private void setupPoller() {
        // onPollSetup only rebuilds local data. Each poll and the first poll also fetch a new live
        // feed through refresh.
        setPollerCallbacks(new LsViewPagerActivity.PollerCallbacks() {
            @Override
            public void onPollSetup() {
                refreshData();
            }

            @Override
            public void onPoll() {
                refresh();
            }

            @Override
            public void onFirstPoll() {
                refresh();
                // Locks the anonymous callbacks object. The map is filled with every current tab
                // only when it is empty, so a repeated first poll does not reset tabs already
                // marked seen.
                synchronized (this) {
                    if (tabEnabledMap.size() <= 0) {
                        for (MatchInfoTab tab : tabs) {
                            tabEnabledMap.put(tab, true);
                        }
                    }
                }
                // Requests today's matches in ISO local date form for the device's zone, with the
                // UTC offset in minutes. The work runs on the io scheduler, and the result goes to
                // teamsRelay.
                disposables.add(multiballService.getMatches(
                        LocalDate.now(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_LOCAL_DATE),
                        timeProvider.utcOffsetInMinutes()
                )
                        .map(
                                this::mapLiveMatches
                        )
                        .subscribeOn(schedulersFactory.io())
                        .subscribe(this::storeMatches, this::logMatchesError));
            }

            // Keeps matches of this match's tournament whose status is LIVE and adds two teams for
            // each, home then away. For example, three such live matches give six teams; the
            // list's initial capacity is the total match count.
            private List mapLiveMatches(MatchResponse matchResponse) throws Exception {
                UrlTemplates urlTemplates = matchResponse.getUrlTemplates();
                List<Team> teams = new ArrayList<>(matchResponse.getData().size());
                for (se.velrivik.livescore.multiball.api.model.entities.Match matchDto : matchResponse.getData()) {
                    // only live matches of this match's tournament
                    if (matchDto.tournament.tournamentId.longValue() == matchBundle.getTournamentId()
                            && matchDto.status == MatchStatus.LIVE) {
                        se.velrivik.livescore.domain.Match match = MatchMapperKt.toDomain(matchDto, urlTemplates.baseUrl, urlTemplates.imageTemplates);
                        teams.add(match.getHomeTeam());
                        teams.add(match.getAwayTeam());
                    }
                }
                return teams;
            }

            /**
             * Stores teams in data relay
             * @param teams teams from live matches in the tournament
             */
            private void storeMatches(List<Team> teams) throws Exception {
                Logger.debug("getMatches. multiballMatchInTournament = %s, id = %s", teams.toString(), matchBundle.getTournamentId());
                teamsRelay.accept(teams);
            }

            /**
             * Handles errors for data retrieval.
             * @param error error in data retrieval
             */
            private void logMatchesError(Throwable error) throws Exception {
                Logger.errorWithMessage(error, "Error getMatches. Tournament id = %s", matchBundle.getTournamentId());
                // On failure the relay is reset to an empty list, so observers do not keep the
                // previous poll's teams.
                teamsRelay.accept(new ArrayList<>());
            }
        });
    }

    /**
     * blockingFirst waits on the calling thread until the live feed view model's state emits. The
     * result is the content's feed and ad pairs, or an empty list for any other state.
     */
    @Override
    public Collection<Pair<LiveFeed, ForzaAdContract>> getLiveFeedItems() {
        final LiveFeedState state = liveFeedViewModel.getLiveFeedState().blockingFirst();

        if (state instanceof LiveFeedState.Content) {
            return ((LiveFeedState.Content) state).getLiveFeedAndAdList();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Only a true flag is cleared. Tabs missing from the map, before the first poll, are left
     * missing, and a false flag stays false.
     */
    @Override
    public void markTabSeen(MatchInfoTab tab) {
        if (Boolean.TRUE.equals(tabEnabledMap.get(tab))) {
            tabEnabledMap.put(tab, false);
        }
    }

    @Override
    public Activity getMatchActivity() {
        return activity;
    }

    @Override
    public ForzaTheme getCurrentTheme() {
        return activity.currentTheme;
    }

    /** Opened on its own (it finishes on back press instead of navigating up). */
    @Override
    public boolean isStandalone() {
        return finishOnBackPress;
    }

    // This screen's table tab is the multiball LeagueTableFragment, which loads its table itself:
    // the screen keeps no legacy table, update time or playoff tree wrapper for the older table tab.
    @Override
    public Date getLastUpdated() {
        return null;
    }

    @Override
    public PlayoffTreeWrapper getPlayoffTreeWrapper() {
        return null;
    }

    @Override
    public TournamentTable getTournamentTable() {
        return null;
    }

    /**
     * A tab missing from the list gives -1, and ViewPager clamps a negative item to the first
     * page.
     */
    @Override
    public void selectTab(MatchInfoTab tab) {
        viewPager.setCurrentItem(tabs.indexOf(tab));
    }

    // This screen's lineup tab is the multiball LineupFragment, which loads lineups, injuries and
    // suspensions itself: the screen keeps no legacy lineup or head-to-head for the older lineup tab.
    @Override
    public se.velrivik.livescore.legacy.api.model.entities.MatchLineup getMatchLineup() {
        return null;
    }

    @Override
    public se.velrivik.livescore.model.remote.old_entities.HeadToHead getHeadToHead() {
        return null;
    }

    /** The events of the last live feed shown, without its ads; empty before the first. */
    @Override
    public Collection<LiveFeed> getMatchEvents() {
        List<LiveFeed> events = new ArrayList<>();
        LiveFeedState state = liveFeedStateRelay.getValue();
        if (state instanceof LiveFeedState.Content) {
            for (Pair<LiveFeed, ForzaAdContract> item : ((LiveFeedState.Content) state).getLiveFeedAndAdList()) {
                if (item.getFirst() != null) {
                    events.add(item.getFirst());
                }
            }
        }
        return events;
    }

    /** The match header is part of the tabs' scrolling content here: no header above them. */
    @Override
    public int getHeaderHeight() {
        return 0;
    }

    /**
     * Returns 0 until the pager view exists, and the pager's measured height afterwards.
     */
    @Override
    public int getContentHeight() {
        return viewPager != null ? viewPager.getHeight() : 0;
    }

    /** The tab that showed its data is tinted as having some. */
    @Override
    public void onTabDataSet(MatchInfoTab tab) {
        setTabTint(tabs.indexOf(tab), true);
    }

    /** The teams playing a live match of this match's competition now (fed by each poll). */
    @Override
    public Observable<List<Team>> observeTeamsWithLiveMatches() {
        return teamsRelay;
    }

    /**
     * Fetches a new live feed, then refreshes local data. liveFeedViewModel exists only after the
     * first onStart.
     */
    @Override
    public void refresh() {
        liveFeedViewModel.fetchNew();

        refreshData();
    }

    private boolean hasStats() {
        return matchStats != null && !matchStats.isEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ad screen is scheduled 1000 ms after creation, and only on a fresh creation with an
        // ad URL in the intent and an ad info view in the layout. A restored state therefore does
        // not reopen it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (savedInstanceState == null &&
                activity.getIntent() != null &&
                activity.getIntent().getStringExtra("AdActivity.URL") != null &&
                view.findViewById(R.id.ad_info_msg) != null) {
            view.findViewById(R.id.ad_info_msg).postDelayed(this::openAdActivity, 1000L);
        }
        // The toolbar, when present, becomes the support action bar, with the up arrow shown and
        // the title hidden.
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);
            ActionBar supportActionBar = activity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowTitleEnabled(false);
            }
        }
        previewContainer = (LinearLayout) view.findViewById(R.id.match_info_pmp_container);
        setHasOptionsMenu(true);
        // The content container is looked up and made visible only once per fragment instance,
        // since the field survives view recreation.
        if (contentContainer == null) {
            contentContainer = (ViewGroup) view.findViewById(R.id.match_info_main_container);
            contentContainer.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Releases the share controller and ends the follow and notification subscriptions. The other
     * subscriptions were already cleared in onStop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        shareController.release();
        followDisposables.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity when it was opened standalone. Otherwise it rebuilds the task
        // with the navigation screen as parent when the system asks for that or this activity is
        // the task root, and else navigates up to it.
        if (item.getItemId() == android.R.id.home) {
            Context context = requireContext();
            Intent intent = NavigationActivity.intent(
                    context,
                    false);
            if (finishOnBackPress) {
                activity.finish();
            } else if (NavUtils.shouldUpRecreateTask(requireActivity(), intent) || requireActivity().isTaskRoot()) {
                TaskStackBuilder
                        .create(context)
                        .addNextIntentWithParentStack(intent)
                        .startActivities();
            } else {
                NavUtils.navigateUpTo(requireActivity(), intent);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (toolbar != null) {
            // Alpha 0 makes the toolbar background fully transparent on every resume.
            toolbar.getBackground().setAlpha(0);
        }

        // Re-running selection tracking on each resume records the current tab view again.
        onTabSelected(selectedTab);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the match so a recreated fragment state carries it.
        outState.putSerializable("match", match);
        outState.putSerializable("intent_extra_referral", outState.getString("intent_extra_referral"));
    }

    /**
     * The view models and streams are rebuilt on every start because onStop clears their
     * subscriptions. setupStatusObserver runs last; it resets all tab tints before the status
     * stream starts tinting.
     */
    @Override
    public void onStart() {
        super.onStart();

        initLiveFeedViewModel();

        initStats();

        observeMediaCount();

        initPostMatchPreview();

        setupStatusObserver();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends every subscription in disposables, including pending unfollow and link requests.
        // The view models survive for the next onStart.
        disposables.clear();
    }

    /**
     * The page order is statistics, then live table or playoff tree, events, odds when allowed,
     * media, and lineup. Without odds that puts events at 2, media at 3 and lineup at 4; with
     * odds, odds is at 3 and lineup moves to 5.
     */
    @Override
    protected void configureTabs(
            ViewPager viewPager,
            TabsAdapter tabsAdapter
    ) {
        boolean shouldShowOdds = shouldShowOdds();

        addTab(tabsAdapter, MatchInfoTab.STATISTICS, false);

        if (playoffTree == null) {
            addTab(tabsAdapter, MatchInfoTab.LIVE_TABLE, false);
        } else {
            addTab(tabsAdapter, MatchInfoTab.PLAYOFF_TREE, false);
        }

        addTab(tabsAdapter, MatchInfoTab.EVENTS, false);

        if (shouldShowOdds) {
            addTab(tabsAdapter, MatchInfoTab.ODDS, false);
        }

        addTab(tabsAdapter, MatchInfoTab.MEDIA, false);
        addTab(tabsAdapter, MatchInfoTab.LINEUP, false);


    }

    /**
     * Odds show only for a user without an ad-free subscription, with betting allowed, and with
     * either odds service enabling its tab. The services receive whether the match is before
     * kickoff or live; for a finished match both flags are false.
     */
    private boolean shouldShowOdds() {
        se.velrivik.livescore.domain.MatchStatus status = matchBundle.getMatchStatus();
        boolean isOddsTabEnabled
                = extendedOddsService.isMatchOddsTabEnabledForMatch(
                status == se.velrivik.livescore.domain.MatchStatus.BEFORE,
                status == se.velrivik.livescore.domain.MatchStatus.LIVE);
        boolean isOddsComparisonTabEnabled
                = extendedOddsService.isMatchOddsComparisonTabEnabledForMatch(
                status == se.velrivik.livescore.domain.MatchStatus.BEFORE,
                status == se.velrivik.livescore.domain.MatchStatus.LIVE);

        return !subscriptionInteractor.isAdFree()
                && bettingSettings.isBettingAllowed()
                && (isOddsTabEnabled || isOddsComparisonTabEnabled);
    }

    /**
     * For each page, the tint is updated by position, and the child fragment, found by its page
     * title as tag, is notified when it is a NotifiableFragment. The strip is restyled once at the
     * end.
     */
    public void refreshTabs() {
        if (!isAdded()) {
            return;
        }

        if (activity.currentTheme == null) {
            activity.currentTheme = forzaApplication().getCurrentTheme();
        }

        for (int i = 0; i < tabsAdapter.getCount(); i++) {
            updateTabAvailability(i);

            Fragment fragment = getChildFragmentManager().findFragmentByTag(getPageTitle(i));
            if (fragment instanceof NotifiableFragment) {
                NotifiableFragment notifiableFragment = (NotifiableFragment) fragment;
                notifiableFragment.notifyDataSetChanged();
            }
        }
        tabStrip.updateTabStyles();
    }

}
