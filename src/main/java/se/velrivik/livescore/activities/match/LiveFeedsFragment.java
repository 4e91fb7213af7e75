/*
 * Shows a match's live feed events as a list with a header and a footer that are reused across
 * views. onCreateView builds a Kodein container with the live feeds module for this fragment,
 * pulls the status wire, the Amazon service and the ad tracker, and inflates the views.
 * onViewCreated hooks up the motion layout listener and the live feed and match info bindings.
 * onActivityCreated creates the adapter once and attaches it. setData sorts the match's feed pairs
 * with compareFeeds and hands them to the adapter. The adapter, header and footer survive a view
 * recreation, while onDestroyView detaches the adapter and releases the share controller.
 */
package se.velrivik.livescore.activities.match;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;

import kotlin.Pair;

import org.kodein.di.TypesKt;
import org.kodein.di.DKodein;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.MatchInfo;
import se.velrivik.livescore.activities.match.matchInfo.MatchInfoBinding;
import se.velrivik.livescore.ad_system.MessageJsInterface;
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker;
import se.velrivik.livescore.ad_system.model.MatchAdProperties;
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory;
import se.velrivik.livescore.ad_system.view.web.WebClientFactory;
import se.velrivik.livescore.adapters.LiveFeedsAdapter;
import se.velrivik.livescore.analytics.amazon.AmazonService;
import se.velrivik.livescore.features.BuildInfo;
import se.velrivik.livescore.features.local.Features;
import se.velrivik.livescore.legacy.api.model.entities.LiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.PeriodType;
import se.velrivik.livescore.legacy.api.model.entities.StartedEndedFeed;
import se.velrivik.livescore.misc.Animations;
import se.velrivik.livescore.misc.ShareController;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache;
import se.velrivik.livescore.screens.match_info.core.MatchInfoStatusState;
import se.velrivik.livescore.screens.match_info.core.MatchInfoStatusWire;
import se.velrivik.livescore.screens.match_info.live_feed.LiveFeedBinding;
import se.velrivik.livescore.screens.match_info.live_feed.di.LiveFeedModuleBundle;
import se.velrivik.livescore.screens.match_info.live_feed.di.LiveFeedScreen;
import se.velrivik.livescore.screens.potm.view.PlayerOfTheMatchBinding;
import se.velrivik.livescore.utils.di.KodeinKt;
import se.velrivik.livescore.utils.uikit.models.MatchBundle;

public class LiveFeedsFragment extends MatchInfoDetailsFragment implements LiveFeedScreen {

    private LiveFeedsAdapter adapter;
    protected ViewGroup footerView;
    private ViewGroup headerView;
    protected View headerOverlay;
    protected Resources resources;
    private ShareController shareController;
    private View postTagView;
    private MatchInfoStatusWire statusWire;
    private ForzaAdTracker adTracker;
    /**
     * Created lazily, once a status reports a lineup, then kept for the life of the fragment.
     */
    private PlayerOfTheMatchBinding playerOfTheMatchBinding;
    private MotionLayout motionLayout;
    private DKodein kodein;

    private Match getMatch() {
        return getMatchInfo().getMatch();
    }

    /**
     * The player-of-the-match card in the list header; read by the live feeds module when the
     * player-of-the-match view is first resolved, after onCreateView.
     */
    public View getPotmCard() {
        return headerView.findViewById(R.id.potm_card);
    }

    private Activity getHostActivity() {
        return getActivity();
    }

    private AmazonService amazonService;

    /**
     * The binding observes the view lifecycle, so it follows each view's creation and destruction
     * rather than the fragment's.
     */
    private void registerMatchInfoBinding() {
        MatchInfoBinding matchInfoBinding = kodein.Instance(TypesKt.TT(MatchInfoBinding.class), null);
        getViewLifecycleOwner().getLifecycle().addObserver(matchInfoBinding);
    }

    private void observeStatus() {
        getDisposables().add(
        statusWire.observeState()
                .subscribe(this::onStatusChanged));
    }

    private void initPlayerOfTheMatch() {
        // Observes the fragment lifecycle, not the view's, so the binding outlives a view
        // recreation.
        playerOfTheMatchBinding = kodein.Instance(TypesKt.TT(PlayerOfTheMatchBinding.class), null);
        getLifecycle().addObserver(playerOfTheMatchBinding);
    }

    private View inflateContentView(LayoutInflater inflater) {
        // The header and footer are reused when the view is recreated, so the adapter, which
        // outlives the view, keeps the same instances.
        if (footerView == null) {
            footerView = (ViewGroup) inflater.inflate(R.layout.cellview_live_feed_pre_match_footer, null);
        }
        if (headerView == null) {
            headerView = (ViewGroup) inflater.inflate(R.layout.cellview_live_feed_header, null);
        }

        headerOverlay = headerView.findViewById(R.id.header_dark_ground);
        footerView.setOnClickListener(null);
        viewInflated = true;

        View inflatedLayout = inflater.inflate(R.layout.fragment_generic_listview_grey_background, null);
        inflatedLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // postSetData null-checks this marker before tagging it.
        postTagView = inflatedLayout.findViewById(R.id.maker);

        return inflatedLayout;
    }

    private void onStatusChanged(MatchInfoStatusState matchInfoStatusState) throws Exception {
       // Only the first status with a lineup creates the binding; later statuses find it set and
       // do nothing.
       if (matchInfoStatusState.getLineupAvailable() && playerOfTheMatchBinding == null) {
           initPlayerOfTheMatch();
       }
    }

    /**
     * Each raw Pair's first element must be a LiveFeed, or the casts throw ClassCastException.
     * Feeds without a period sort last. Among the others, higher period ordinals come first:
     * ordinals 2 and 0 compare as -1, so the ordinal-2 feed goes ahead. Feeds in the same period
     * fall back to LiveFeed.compareTo.
     */
    private static int compareFeeds(Pair pair, Pair pair1) {
        LiveFeed liveFeed1 = (LiveFeed) pair.getFirst();
        LiveFeed liveFeed2 = (LiveFeed) pair1.getFirst();

        PeriodType periodType1 = liveFeed1.getPeriod();
        PeriodType periodType2 = liveFeed2.getPeriod();

        if (periodType1 == null && periodType2 == null) {
            return 0;
        }

        if (periodType1 == null) {
            return 1;
        }

        if (periodType2 == null) {
            return -1;
        }

        int i1 = periodType1.ordinal();
        int i2 = periodType2.ordinal();

        // Within one period, a StartedEndedFeed sorts below the other feeds of FIRST_HALF and
        // above those of any other period. Two StartedEndedFeeds fall through to the checks below.
        if (liveFeed1 instanceof StartedEndedFeed && !(liveFeed2 instanceof StartedEndedFeed)) {
            // For two FIRST_HALF feeds, 1 puts the StartedEndedFeed after the other feed; in any
            // other shared period, -1 puts it first. Feeds in different periods skip these
            // returns.
            if (periodType1 == PeriodType.FIRST_HALF) {
                if (i1 == i2) return 1;
            } else {
                if (i1 == i2) return -1;
            }
        } else if (liveFeed2 instanceof StartedEndedFeed && !(liveFeed1 instanceof StartedEndedFeed)) {
            // Mirrors the case above with the arguments swapped. Since i1 == i2 is required,
            // testing periodType1 is the same as testing periodType2.
            if (periodType1 == PeriodType.FIRST_HALF) {
                if (i1 == i2) return -1;
            } else {
                if (i1 == i2) return 1;
            }
        }

        // Reversed from natural order: a lower ordinal for the first feed returns 1, so later
        // periods appear nearer the start of the list.
        if (i1 < i2) {
            return 1;
        }

        if (i1 > i2) {
            return -1;
        }

        return liveFeed1.compareTo(liveFeed2);
    }

    @Override
    protected void postSetData() {
        // Marks the events tab as seen each time data is posted.
        getMatchInfo().markTabSeen(MatchInfo.MatchInfoTab.EVENTS);

        if (postTagView != null) {
            postTagView.setTag(getString(R.string.maker_live_feed));
        }
    }

    private void addHeaderIfNeeded() {
        // The header-count check stops repeated setData calls from adding the same header again.
        if (adapter.getHeaderViewCount() == 0) {
            adapter.addHeaderView(headerView);
        }
    }

    public LiveFeedModuleBundle getLiveFeedModuleBundle() {
        // Team ids go in home-then-away order. The ad holders come from the header and footer, so
        // both must already be inflated, and getMatchBundle must return non-null here.
        MatchBundle matchBundle = getMatchBundle();
        MatchAdProperties matchAdProperties = new MatchAdProperties(
                matchBundle.getMatchId(),
                matchBundle.getTournamentId(),
                matchBundle.getMatchStatus(),
                Arrays.asList(matchBundle.getHomeTeamId(), matchBundle.getAwayTeamId()),
                matchBundle.getTournamentAgeGroup()
        );

        return new LiveFeedModuleBundle(
                matchAdProperties,
                headerView.findViewById(R.id.view_ad_holder_topbanner),
                headerView.findViewById(R.id.view_ad_holder_menubar),
                footerView.findViewById(R.id.view_sapo),
                matchBundle.getMatchId()
        );
    }

    /**
     * Returns early until onCreateView has inflated the views. The adapter is built only when it
     * is absent and an activity is attached, so after a view recreation setListAdapter reattaches
     * the same adapter with its header and footer.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (!viewInflated) {
            return;
        }

        if (adapter == null && getHostActivity() != null) {
            adapter = new LiveFeedsAdapter(getHostActivity(),
                    getMatchInfo(),
                    kodein.Instance(TypesKt.TT(UserIdCache.class), null),
                    kodein.Instance(TypesKt.TT(SharedPreferences.class), "preferences"),
                    kodein.Instance(TypesKt.TT(BuildInfo.class), null),
                    kodein.Instance(TypesKt.TT(WebClientFactory.class), null),
                    kodein.Instance(TypesKt.TT(MessageJsInterface.Factory.class), null),
                    kodein.Instance(TypesKt.TT(DeepLinkActionsCallbackFactory.class), null),
                    kodein.Instance(TypesKt.TT(Features.class), null).getShowDebugUi().getValue(),
                    adTracker::trackImpression);

            // The footer is added hidden; setData shows it once there is data.
            adapter.addFooterView(footerView);
            footerView.setVisibility(View.GONE);
        }

        setListAdapter(adapter);
        getListView().setHasFixedSize(true);
    }

    /**
     * Set in inflateContentView; until then onActivityCreated and setData return early.
     */
    private boolean viewInflated = false;

    public void onAttach(Context context) {
        super.onAttach(context);
        resources = context.getResources();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container includes liveFeedsModule(this), so its bindings can call back into this
        // fragment. It is rebuilt each time the view is created.
        kodein = KodeinKt.getDirectKodein(this, LiveFeedsDiModuleKt.liveFeedsModule(this));

        statusWire = kodein.Instance(TypesKt.TT(MatchInfoStatusWire.class), null);
        amazonService = kodein.Instance(TypesKt.TT(AmazonService.class), null);
        adTracker  = kodein.Instance(TypesKt.TT(ForzaAdTracker.class), null);
        // A new ShareController is made for each view and released in onDestroyView.
        shareController = new ShareController(getContext(), amazonService);

        return inflateContentView(inflater);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Detaching keeps the surviving adapter off the destroyed list; onActivityCreated attaches
        // it to the next view.
        setListAdapter(null);
        shareController.release();
        if (motionLayout != null) {
            // The listener is one final instance, so the listener added in onViewCreated is the
            // same one removed here.
            motionLayout.removeTransitionListener(transitionListener);
        }
    }

    private final MotionLayout.TransitionListener transitionListener  = new MotionLayout.TransitionListener() {
        @Override
        public void onTransitionStarted(MotionLayout motionLayout, int i, int i1) {
        }

        @Override
        public void onTransitionChange(MotionLayout motionLayout, int i, int i1, float v) {
        }

        @Override
        public void onTransitionCompleted(MotionLayout motionLayout, int i) {
        }

        // Pull-to-refresh is turned off while the trigger's flag is true and turned back on when
        // it is false; the other callbacks do nothing.
        @Override
        public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {
            SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(!b);
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The motion layout is looked up in the host activity, which must be non-null here. When
        // the layout is not found, no listener is added.
        motionLayout = getHostActivity().findViewById(R.id.match_info_motion_layout);
        if (motionLayout != null) {
            motionLayout.addTransitionListener(transitionListener);
        }
        getViewLifecycleOwner().getLifecycle().addObserver(kodein.Instance(TypesKt.TT(LiveFeedBinding.class), null));
        observeStatus();
        registerMatchInfoBinding();
    }

    public void setData() {
        if (!viewInflated) {
            return;
        }

        Collection pairs = getMatchInfo().getLiveFeedItems();
        Match match = getMatch();

        // When the match or the feed data is missing, the fragment is only marked as having no
        // content; the adapter's rows are left as they are.
        if (match != null && pairs != null) {
            // The late-coverage note is shown only for LATE_MATCH_EVENT and hidden otherwise, so a
            // change of coverage type updates it.
            if (match.getSpecialCoverageType() == Match.SpecialCoverageType.LATE_MATCH_EVENT) {
                footerView.findViewById(R.id.lateCoverageExplanation).setVisibility(View.VISIBLE);
            } else {
                footerView.findViewById(R.id.lateCoverageExplanation).setVisibility(View.GONE);
            }

            if (headerView != null && footerView != null) {
                addHeaderIfNeeded();
            }

            // An empty feed collection still goes on, so the header and footer show with no rows.
            setHasContent(!pairs.isEmpty());

            // Sorts a copy, so the collection returned by getLiveFeedItems() is not reordered.
            ArrayList sortedFeeds = new ArrayList<>(pairs);
            sortedFeeds.sort((Comparator<Pair>) (f1, f2) -> compareFeeds(f1, f2));

            MatchBundle matchBundle = getMatchBundle();
            if (matchBundle != null) {
                adapter.setScoreHolder(matchBundle.getScore());
            }

            adapter.setData(sortedFeeds);
            if (footerView != null) {
                footerView.setVisibility(View.VISIBLE);
                footerView.setOnClickListener(null);
            }

            if (getHostActivity() != null && getHostActivity().findViewById(R.id.errorView) != null) {
                getHostActivity().findViewById(R.id.errorView).setVisibility(View.GONE);
            }

            getListView().setVisibility(View.VISIBLE);
            // The fade-in runs once; clearing the flag stops later updates from fading the list in
            // again.
            if (shouldAnimateIn) {
                Animations.fadeIn(getListView());
                shouldAnimateIn = false;
            }
        } else {
            setHasContent(false);
        }
    }
}
