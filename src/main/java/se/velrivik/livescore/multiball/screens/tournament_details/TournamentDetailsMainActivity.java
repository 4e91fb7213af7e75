/*
 * Shows one tournament's detail page as a vertical stack of cards: a header, the top scorers, a
 * season progress card and the league table, plus a follow button and a notification label.
 * onCreate builds the cards and dependencies, then resolves a tournament id from saved state, a
 * deep link or the launch extras and starts an asynchronous load. A successful load goes through
 * bindTournament, which fills the season card, fetches the tables (these are rendered by
 * showTableCard and populateTableRows) and subscribes to the notification status. Top scorers and
 * table-header ads arrive separately through the TournamentView methods, and the ad odds are kept
 * in fields that the table rendering reads. All Rx subscriptions go into one CompositeDisposable
 * that is disposed in onDestroy.
 */
package se.velrivik.livescore.multiball.screens.tournament_details;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import arrow.core.Either;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Unit;

import timber.log.Timber;

import org.kodein.di.TypesKt;
import org.kodein.di.DKodein;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.follow.FollowingStatus;
import se.velrivik.livescore.ad_system.model.ForzaAd;
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder;
import se.velrivik.livescore.ads.table.TableHeaderAdResult;
import se.velrivik.livescore.ads.table.TableRowWithOdds;
import se.velrivik.livescore.analytics.events.amazon.ViewLoadedEvent;
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError;
import se.velrivik.livescore.bitmaps.Circles;
import se.velrivik.livescore.bitmaps.PlayerPhoto;
import se.velrivik.livescore.core.NavigationIntentFactory;
import se.velrivik.livescore.deeplinking.deeplink.DeepLinkView;
import se.velrivik.livescore.deeplinking.deeplink.TournamentDeepLink;
import se.velrivik.livescore.domain.CalendarDate;
import se.velrivik.livescore.domain.LeaderBoardPlayer;
import se.velrivik.livescore.domain.NotificationEntityMapper;
import se.velrivik.livescore.domain.NotificationScreenIntentData;
import se.velrivik.livescore.domain.Season;
import se.velrivik.livescore.domain.Team;
import se.velrivik.livescore.domain.Tournament;
import se.velrivik.livescore.domain.TournamentTable;
import se.velrivik.livescore.domain.TournamentTableEntry;
import se.velrivik.livescore.domain.notifications.NotificationEntity;
import se.velrivik.livescore.image_loader.ImageRequest;
import se.velrivik.livescore.image_loader.Transformation;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.TournamentTableEntryHolder;
import se.velrivik.livescore.model.holder.PromotionHolder;
import se.velrivik.livescore.model.remote.old_entities.SimpleTournamentTable;
import se.velrivik.livescore.multiball.api.model.entities.templates.ImageTemplates;
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates;
import se.velrivik.livescore.multiball.api.model.mappers.TournamentMapperKt;
import se.velrivik.livescore.multiball.api.model.mappers.TournamentTableMapperKt;
import se.velrivik.livescore.multiball.api.model.response.TournamentResponse;
import se.velrivik.livescore.multiball.mappers.LegacyTournamentTableEntryMapperKt;
import se.velrivik.livescore.notifications.NotificationSubscriptionRepository;
import se.velrivik.livescore.screens.fixtures.FixturesActivity;
import se.velrivik.livescore.screens.leader_boards.LeaderBoardActivity;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.android.ContextUtil;
import se.velrivik.livescore.utils.di.KodeinKt;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.view.FormItemView;

public class TournamentDetailsMainActivity extends TournamentDetailsActivity implements TournamentView {
    /**
     * Maps a sorted entry list to its promotion-priority holders, so getPromotionPriority converts
     * and computes once per list instead of once per row. Lookups use List equality, which
     * compares element by element, so a list with equal contents built on a later render finds the
     * same cached value.
     */
    private final Map<List<TournamentTableEntry>, List<TournamentTableEntryHolder>> holdersCache = new HashMap<>();
    private CardView seasonCard;
    private CardView tableCard;
    private CardView topScorersCard;

    /**
     * Odds keyed by team id cast to int. A null value means no ad odds are available, and
     * populateTableRows then hides the odds column and keeps the first table header plain.
     */
    private SparseArray<Double> oddsByTeamId;
    private Collection<TournamentTable> tournamentTables;
    /**
     * Ad shown in the first table header. It is set together with oddsByTeamId when an ad is
     * available and is not cleared when one is not.
     */
    private ForzaAd.WebViewAd.DefaultWebViewAd tableAd;
    private NotificationSubscriptionRepository mNotificationSubscriptionRepository;
    /**
     * Written as a side effect of notificationLabelFor; showUnsubscribeDialog opens only while it
     * is true.
     */
    private boolean notificationsOn = false;
    private DeepLinkView deepLinkView;
    private NavigationIntentFactory navigationIntentFactory;
    /**
     * Direct DI container built in onCreate with the tournament ad module; bindLifecycleObserver
     * in onStart also resolves from it, so onCreate must have run first.
     */
    private DKodein kodein2;
    protected CardView headerCard;
    /**
     * One-shot switch: openTeam clears it to skip the slide animation for the next startActivity,
     * and startActivity sets it back to true afterwards.
     */
    private boolean transitionEnabled = true;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Key used both in launch extras and in the saved instance state, which lets
     * loadTournamentFromIntent read either bundle the same way.
     */
    private static final String INTENT_EXTRA_TOURNAMENT_ID = "TOURNAMENT_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag already holds its value while the superclass
        // runs.
        isRestarting = (savedInstanceState != null);
        super.onCreate(savedInstanceState);

        // The theme is read on the io scheduler, but blockingGet holds the main thread until it
        // arrives. contentPalette therefore exists before setupFollowButton and applyPrimaryHeader
        // read it below.
        setContentPalette(Single.fromCallable(this::loadTheme).subscribeOn(getSchedulers().io())
                .blockingGet());

        // Each card is inflated with attachToRoot false, added by hand, and kept hidden until its
        // data arrives. They are added in the order header, top scorers, table; showSeasonCard
        // later inserts the season card at index 1.
        headerCard = (CardView) inflater
                .inflate(R.layout.view_tournament_header_card, container, false);
        headerCard.setVisibility(View.GONE);
        container.addView(headerCard);

        topScorersCard = (CardView) inflater
                .inflate(R.layout.view_tournament_leader_card, container,
                        false);
        topScorersCard.setVisibility(View.GONE);
        container.addView(topScorersCard);

        tableCard = (CardView) inflater
                .inflate(R.layout.view_tournament_table_card, container, false);
        tableCard.setVisibility(View.GONE);
        container.addView(tableCard);

        // The container has to exist before the navigation factory and the notification repository
        // are resolved, because click handlers and bindTournament use both.
        kodein2 = KodeinKt.getDirectKodein(this, TournamentModuleKt.tournamentAdModule(this));
        navigationIntentFactory = kodein2.Instance(TypesKt.TT(NavigationIntentFactory.class), null);
        mNotificationSubscriptionRepository = kodein2.Instance(TypesKt.TT(NotificationSubscriptionRepository.class), null);

        notificationView.setOnClickListener(view -> {
            openSubScreen(SubActivity.NOTIFICATIONS);
        });

        // Both read contentPalette, so they must run after the palette is set above.
        setupFollowButton();
        applyPrimaryHeader();

        // Called last because the load callbacks touch the cards, the progress view and the
        // injected dependencies set up above.
        loadTournamentFromIntent(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending loads and the notification label stream, so their callbacks no longer
        // run against this destroyed activity.
        disposables.dispose();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The id is saved only once a tournament has loaded. On recreation
        // loadTournamentFromIntent reads this bundle and skips deep-link handling.
        Tournament tournament = getTournament();

        if (tournament != null)
            outState.putLong(INTENT_EXTRA_TOURNAMENT_ID, tournament.getId());
    }

    @Override
    protected void onStart() {
        super.onStart();
        bindLifecycleObserver();
    }

    /**
     * Builds a launch intent carrying a parcelable deep link and a referral, clearing activities
     * above an existing instance. When the context is not an Activity, NEW_TASK is added, because
     * Android requires that flag to start an activity from such a context.
     */
    public static Intent createDeepLinkIntent(Context context, TournamentDeepLink tournamentDeepLink, String referral) {
        Intent intent = new Intent(context, TournamentDetailsMainActivity.class)
                .putExtra("deep_link_key", tournamentDeepLink)
                .putExtra("intent_extra_referral", referral)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Passes the id and referral as extras under the keys that loadTournamentFromIntent and
     * bindTournament read. tournamentId must be non-null, since putLong unboxes it.
     */
    public static Intent createIntent(Context context, Long tournamentId, String referral) {
        Intent intent = new Intent(context, TournamentDetailsMainActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("intent_extra_referral", referral);
        bundle.putLong(TournamentDetailsMainActivity.INTENT_EXTRA_TOURNAMENT_ID, tournamentId);

        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void updateTopScorers(List<LeaderBoardPlayer> topScorers) {
        if (topScorers.size() > 0) {

            // Re-inflates the card if the field is null; the card is attached to the container
            // further down.
            if (topScorersCard == null)
                topScorersCard = (CardView) inflater
                        .inflate(R.layout.view_tournament_leader_card,
                                container, false);

            int photoSize = context.getResources().getDimensionPixelSize(
                    (R.dimen.top_scorer_photo_size));

            // One placeholder drawable is shared by every row, for both the loading state and the
            // error state.
            Drawable placeHolder = PlayerPhoto.getPlaceholder(getResources(),
                    photoSize, app.getBitmapCache());

            ViewGroup leaderPlayerLayout = (ViewGroup) topScorersCard
                    .findViewById(R.id.leader_player_layout);

            // Clearing first makes repeated updates replace the rows instead of appending to them.
            leaderPlayerLayout.removeAllViews();

            int i = 0;

            for (final LeaderBoardPlayer leaderBoardPlayer : topScorers) {

                View playerView = LayoutInflater.from(this).inflate(
                        R.layout.include_top_scorer_player, topScorersCard,
                        false);

                getImageLoader().load(new ImageRequest.Builder()
                        .from(leaderBoardPlayer.getThumbNail())
                        .into((ImageView) playerView.findViewById(R.id.image))
                        .size(photoSize, photoSize)
                        .placeHolder(placeHolder)
                        .errorPlaceHolder(placeHolder)
                        .transform(Transformation.RoundBitmap.INSTANCE)
                        .build());
                TextView playerNameView = (TextView) playerView.findViewById(R.id.top_scorer_name);
                playerNameView.setText(leaderBoardPlayer.getName());

                final Team team = leaderBoardPlayer.getTeam();
                TextView teamNameView = (TextView) playerView.findViewById(R.id.player_team);
                // The team line appears only when the team exists and its name is not empty;
                // otherwise it is removed from the layout.
                if (team != null && !team.getName().isEmpty()) {
                    teamNameView.setVisibility(View.VISIBLE);
                    teamNameView.setText(team.getName());
                } else {
                    teamNameView.setVisibility(View.GONE);
                }

                playerView.findViewById(R.id.goal_view).setVisibility(View.VISIBLE);
                Integer value = leaderBoardPlayer.getValue();
                // A null value passes null to setText, which leaves the goal label empty.
                String valueText = value != null ? getString(R.string.leader_points, value) : null;
                ((TextView) playerView.findViewById(R.id.goal_view)).setText(valueText);

                ImageView flag = (ImageView) playerView.findViewById(R.id.player_flag);
                flag.setMaxHeight(getResources().getDimensionPixelSize(
                        R.dimen.list_item_max_flag_height));
                // The flag starts hidden and is shown only when the player has a region whose flag
                // thumbnail is not null.
                flag.setVisibility(View.GONE);
                if (leaderBoardPlayer.getPlayer().getRegion() != null && leaderBoardPlayer.getPlayer().getRegion().getFlagImage().getThumbnail() != null) {
                    flag.setVisibility(View.VISIBLE);
                    getImageLoader().load(new ImageRequest.Builder()
                            .from(leaderBoardPlayer.getPlayer().getRegion().getFlagImage().getThumbnail())
                            .into(flag)
                            .forceLoading()
                            .build());
                }

                playerView.setOnClickListener(view -> {
                    onPlayerClick(leaderBoardPlayer, team, view);
                });

                leaderPlayerLayout.addView(playerView);

                // Pre-increment stops the loop right after the third row is added; for example,
                // five players produce three rows.
                if (++i == 3)
                    break;
            }

            topScorersCard.findViewById(R.id.leader_all_button)
                    .setOnClickListener(this::onTopScorersButtonClick);

            topScorersCard.findViewById(R.id.leader_card)
                    .setOnClickListener(this::onTopScorersCardClick);

            // An Android view can have only one parent, so the card is detached from any other
            // parent first and added only when it has none. If it is already in the container, it
            // stays where it is.
            if (topScorersCard.getParent() != null
                    && !topScorersCard.getParent().equals(container))
                ((ViewGroup) topScorersCard.getParent())
                        .removeView(topScorersCard);

            if (topScorersCard.getParent() == null)
                container.addView(topScorersCard);

            topScorersCard.setVisibility(View.VISIBLE);
        } else {
            topScorersCard.setVisibility(View.GONE);
        }
    }

    /**
     * Streams the tournament's notification status, starting from a default entity, into the label
     * text. switchMap drops the previous inner stream when the status changes, so an old category
     * count cannot overwrite a newer label. Errors are only logged.
     */
    private void observeNotificationLabel() {
        final TextView notificationLabel = (TextView) notificationView.findViewById(R.id.notification_label);
        NotificationEntity defaultNotificationEntity = getDefaultNotificationEntity();
        if (defaultNotificationEntity != null) {
            disposables.add(mNotificationSubscriptionRepository.observeNotificationEntityWithDefault(defaultNotificationEntity)
                    .switchMap(this::notificationLabelFor)
                    .observeOn(getSchedulers().mainThread())
                    .subscribe((notificationLabel::setText), Timber::d));
        }
    }

    /**
     * Turns a status into a label stream and records whether notifications are on. This runs
     * upstream of observeOn, so the flag is written on whatever thread the repository emits on. A
     * status not listed here yields an empty stream, and the label keeps its previous text.
     */
    private Observable<String> notificationLabelFor(NotificationEntity entity) {
        Resources r = getResources();
        Observable<String> notificationLabel = Observable.empty();
        switch (entity.getStatus()) {
            case NONE:
                notificationLabel = Observable.just(r.getString(R.string.notification_notifications_off));
                notificationsOn = false;
                break;
            case DEFAULT:
                notificationLabel = Observable.just(r.getString(R.string.notification_default));
                notificationsOn = true;
                break;
            case CUSTOMIZE:
                notificationLabel = mNotificationSubscriptionRepository.observeNotificationCategoriesForEntity(entity)
                        .map(list -> {
                            int size = list.size();
                            // The count is used both to choose the plural form and as its format
                            // argument; for example, 3 categories pick the form for 3, filled in
                            // with 3.
                            String ns = r.getQuantityString(R.plurals.notification_values, size, size);
                            return ns;
                        });
                notificationsOn = true;
                break;
        }
        return notificationLabel;
    }

    /*
     * Button event handlers
     */

    private void onPlayerClick(LeaderBoardPlayer leaderBoardPlayer, Team team, View view) {
        Tournament tournament = getTournament();
        startActivity(navigationIntentFactory
                .playerScreenIntent(this, leaderBoardPlayer.getId(),
                        leaderBoardPlayer.getName(),
                        (team != null) ? team.getId() : null,
                        (tournament != null) ? tournament.getName() : null,
                        new ArrayList(),
                        new ArrayList(), Value.TOURNAMENT_PAGE.getValue()));
    }

    private void onTopScorersButtonClick(View view) {
        openSubScreen(SubActivity.TOP_SCORERS);
    }

    private void onTopScorersCardClick(View view) {
        openSubScreen(SubActivity.TOP_SCORERS);
    }

    private void onFixturesButtonClick(View view) {
        openSubScreen(SubActivity.FIXTURES);
    }

    private void onFixturesCardClick(View view) {
        openSubScreen(SubActivity.FIXTURES);
    }

    /*
     * End events.
     */

    /*
     * Basic actions
     */

    private void loadTournamentFromIntent(Bundle savedInstanceState) {
        Intent intent = getIntent();

        Bundle bundle = savedInstanceState;

        // handleDeepLink is reached only without saved state, because && short-circuits, so a
        // recreated activity never resolves its deep link again.
        if (savedInstanceState == null && intent != null && !handleDeepLink(intent)) {
            bundle = intent.getExtras();
        }

        if (bundle != null) {
            final long tournamentId = bundle.getLong(INTENT_EXTRA_TOURNAMENT_ID, -1);

            if (tournamentId >= 0) {
                setTournamentId(tournamentId);
                loadTournament(tournamentId, false);
            }
        }
    }

    /**
     * Returns true whenever the deep-link extra is present, even when the parcel reads as null; in
     * that case nothing loads at all. Resolution blocks the calling thread, which is the main
     * thread when called from onCreate, until the first id or error arrives.
     */
    private Boolean handleDeepLink(Intent intent) {
        if (intent.hasExtra("deep_link_key")) {
            TournamentDeepLink deepLink = intent.getParcelableExtra("deep_link_key");
            if (deepLink != null) {
                // The requested view is stored before resolution so that bindTournament can open
                // the matching sub-screen once the tournament loads.
                deepLinkView = deepLink.getView();
                final Either<Throwable, Long> either = getTournamentDeepLinkProcessor()
                        .getMultiballTournamentId(deepLink)
                        .blockingFirst();
                // fold calls the first function for a Left (error) and the second for a Right
                // (resolved id).
                either.fold(
                        this::onDeepLinkError,
                        tournamentId -> onDeepLinkResolved(deepLink, tournamentId));
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns Unit because fold expects Kotlin functions that yield a value. An invite link also
     * follows the tournament after it loads.
     */
    private Unit onDeepLinkResolved(TournamentDeepLink deepLink, Long tournamentId) {
        setTournamentId(tournamentId);
        loadTournament(tournamentId, deepLink.isInvite());
        return Unit.INSTANCE;
    }

    /**
     * Clears the id and the tournament. No load starts, so the screen stays without tournament
     * content.
     */
    private Unit onDeepLinkError(Throwable error) {
        Timber.d(error);
        setTournamentId(-1L);
        setTournament(null);
        return Unit.INSTANCE;
    }

    /**
     * Records the id for crash reports and shows progress. The response is then mapped to the
     * domain type on the main thread, since map comes after observeOn. Success binds the
     * tournament with the follow flag; an error closes the activity. Progress is hidden later by
     * fetchLeagueTable, not here.
     */
    private void loadTournament(long tournamentId, boolean follow) {
        getCrashlytics().setLong("latest_competition_id", tournamentId);

        progressView.setVisibility(View.VISIBLE);
        disposables.add(getMultiball().getTournament(tournamentId)
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().mainThread())
                .map(this::toDomainTournament)
                .subscribe(t -> onTournamentLoaded(follow, t), this::onLoadError));
    }

    private ForzaTheme loadTheme() {
        return getThemeHelper().getCurrentTheme();
    }

    private void onTournamentLoaded(boolean follow, Tournament tournament) {
        bindTournament(tournament, follow);
    }

    private void onTableLoaded(List<TournamentTable> tables) {
        this.tournamentTables = tables;
        refreshSection(TournamentDataType.TABLE);
    }

    /**
     * Maps the API tournament using the response's base URL and image templates, so image
     * addresses in the domain object are built from those templates.
     */
    private Tournament toDomainTournament(TournamentResponse response) {
        final UrlTemplates urlTemplates = response.getUrlTemplates();
        final ImageTemplates imageTemplates = urlTemplates.imageTemplates;
        return TournamentMapperKt.toDomain(response.getTournament(),
                urlTemplates.baseUrl,
                imageTemplates);
    }

    private void onLoadError(Throwable error) {
        Timber.d(error);
        finish();
    }

    /**
     * Fetches the tables for the bound tournament, maps them with the tournament name, and stores
     * them on the main thread. doFinally hides the progress on success, on error or on dispose. It
     * needs getTournament to be set, which bindTournament guarantees; a null tournament is
     * reported as a non-fatal error and nothing is fetched.
     */
    private void fetchLeagueTable() {
        // Fetch the league table.
        final Tournament tournament = this.getTournament();
        if (tournament != null) {
            disposables.add(getMultiball().getTablesLegacy(tournament.getId())
                    .map(tablesResponse -> {
                        return TournamentTableMapperKt.toDomain(tablesResponse.getTables(), tournament.getName(), tablesResponse.getUrlTemplates());
                    })
                    .observeOn(getSchedulers().mainThread())
                    .doFinally(this::hideLoading)
                    .subscribe(this::onTableLoaded, Timber::d));
        } else {
            final NullPointerException error = new NullPointerException("fetchLeagueTable not fired. tournament is null.");
            getAnalyticsEngine().track(new NonFatalError(error));
            Timber.d(error);
        }
    }

    private void hideLoading() {
        progressView.setVisibility(View.GONE);
    }

    /**
     * Reads the status after toggleFollowing. When that read gives FOLLOWED, it tries the
     * unsubscribe dialog, which itself appears only while notifications are on.
     */
    private void onFollowClick(View v) {
        toggleFollowing();
        if (followingStatus == FollowingStatus.FOLLOWED)
            showUnsubscribeDialog();
    }

    /**
     * Returning true consumes the long click, so a normal click does not also fire.
     */
    private boolean onFollowLongClick(View view) {
        final String descriptionText =
                getString(followingStatus == FollowingStatus.FOLLOWED ? R.string.unfollow_uc : R.string.follow_uc);
        // Util's only (Activity, View, String) member: the description shows above the button.
        Util.showToastAbove(this, view, descriptionText);
        return true;
    }

    /**
     * Stores the tournament first, because everything that follows reads it through getTournament.
     * Then it optionally follows the tournament (invite deep links only), records the view, fills
     * the season card, starts the table fetch and the notification label, and finally opens any
     * sub-screen the deep link asked for.
     */
    private void bindTournament(Tournament tournament, boolean follow) {
        setTournament(tournament);

        // Set title
        setTitle(tournament.getName());

        subscribeToFollow();

        if (follow) {
            disposables.add(getFollowInteractor().followTournament(tournament, Value.TOURNAMENT_PAGE.getValue())
                    .observeOn(getSchedulers().mainThread())
                    .subscribe(() -> showFollowedToast(tournament),
                            error -> {
                                Timber.e(error, "Tournament is not followed from deeplink");
                            }));
        }

        Tournament t = getTournament();

        if (t != null) {
            // The id is cast to int for the view record; the referral comes from the launch intent
            // and may be null.
            getAmazonService().recordViewedTournament(getIntent().getStringExtra("intent_extra_referral"), (int) t.getId(), t.getName());
        }

        refreshSection(TournamentDataType.INFO);

        fetchLeagueTable();

        observeNotificationLabel();
        // TABLE scrolls this screen down to the table, while FIXTURES and NOTIFICATIONS start
        // another activity.
        if (deepLinkView != null) {
            if (deepLinkView == DeepLinkView.TABLE) {
                openSubScreen(SubActivity.TABLE);
            } else if (deepLinkView == DeepLinkView.FIXTURES) {
                openSubScreen(SubActivity.FIXTURES);
            } else if (deepLinkView == DeepLinkView.NOTIFICATIONS) {
                openSubScreen(SubActivity.NOTIFICATIONS);
            }
        }
    }

    /**
     * Called on every onStart; it resolves the binding from kodein2 and registers it on this
     * activity's lifecycle.
     */
    private void bindLifecycleObserver() {
        TournamentBinding tournamentBinding = kodein2.Instance(TypesKt.TT(TournamentBinding.class), null);
        getLifecycle().addObserver(tournamentBinding);
    }

    private void showFollowedToast(Tournament tournament) {
        Toast.makeText(this, getString(R.string.toast_following_x, tournament.getName()), Toast.LENGTH_SHORT)
                .show();
        Timber.i("Tournament is followed from deeplink");
    }

    /**
     * Offers to turn off notifications after unfollowing, only when notifications are on and a
     * tournament is loaded. The dialog is styled through a ContextThemeWrapper, and Cancel does
     * nothing.
     */
    protected void showUnsubscribeDialog() {
        final Tournament tournament = getTournament();

        if (notificationsOn && tournament != null) {
            final ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.AppTheme_AlertDialog);
            (new AlertDialog.Builder(ctw))
                    .setMessage(getString(R.string.toast_unsubscribe_x, tournament.getName()))
                    .setPositiveButton(R.string.ok, this::onUnsubscribeConfirmed)
                    .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                    })
                    .create()
                    .show();
        }
    }

    private void onUnsubscribeConfirmed(DialogInterface dialogInterface, int i) {
        unsubscribeNotifications();
    }

    /*
     * Rendering data
     */

    private void refreshSection(TournamentDataType tournamentDataType) {
        runOnUiThread(() -> showSection(tournamentDataType));
    }

    private void showSection(TournamentDataType dataType) {
        switch (dataType) {
            case INFO:
                showSeasonCard();
                break;

            case TABLE:
                showTableCard();
                break;

            // No card is tied to this type, so a refresh request for it does nothing.
            case NOTIFICATIONS:
                break;
        }
    }

    /**
     * Replaces the season card with a freshly inflated one each time and hides its table button.
     * The fixtures button and the card itself both open fixtures. updateSeasonProgress reads the
     * seasonCard field, so it must run after the assignment. Without a current season, any
     * existing card is hidden.
     */
    protected void showSeasonCard() {
        final Tournament tournament = getTournament();
        Season season = tournament != null ? tournament.getCurrentSeason() : null;

        if (season != null) {
            if (seasonCard != null)
                container.removeView(seasonCard);

            seasonCard = (CardView) inflater.inflate(R.layout.view_season_card, container, false);
            seasonCard.findViewById(R.id.season_table_button).setVisibility(View.GONE);
            ((TextView) seasonCard.findViewById(R.id.season_title)).setText(R.string.tournament_season_title);

            updateSeasonProgress();

            seasonCard.findViewById(R.id.season_fixtures_button).setOnClickListener(this::onFixturesButtonClick);
            seasonCard.setOnClickListener(this::onFixturesCardClick);

            // A card just inflated with attachToRoot false has no parent, so this check finds none
            // and the card is always inserted.
            if (seasonCard.getParent() != null && !seasonCard.getParent().equals(container))
                ((ViewGroup) seasonCard.getParent()).removeView(seasonCard);

            if (seasonCard.getParent() == null)
                // Insert at index 1, below the first card.
                container.addView(seasonCard, 1);

            seasonCard.setVisibility(View.VISIBLE);
        } else {
            if (seasonCard != null)
                seasonCard.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the start and end labels and sets the progress bar. The percentage is value / max ×
     * 100; for example, 150 of 300 days gives 50. A negative result fills the bar in the neutral
     * color, and anything above 100 is capped at 100. If max is 0, the double division gives
     * Infinity (bar full), -Infinity (neutral full) or NaN, which Math.round turns into 0.
     */
    private void updateSeasonProgress() {
        final Tournament tournament = getTournament();

        if (tournament == null)
            return;

        Season season = tournament.getCurrentSeason();

        if (season != null) {
            final Date startDate = toDate(season.getStartsOn());
            final Date endDate = toDate(season.getEndsOn());

            seasonCard.findViewById(R.id.season_progress_layout).setVisibility(View.VISIBLE);

            final SimpleDateFormat formatter = new SimpleDateFormat("MMM-dd", Locale.getDefault());
            // "MMM-dd" is split on the dash into the month abbreviation and the two-digit day,
            // which go to separate labels.
            String[] startOnRows = formatter.format(startDate).split("-");
            ((TextView) seasonCard.findViewById(R.id.season_start_month_label)).setText(startOnRows[0]);
            ((TextView) seasonCard.findViewById(R.id.season_start_day_label)).setText(startOnRows[1]);
            String[] endOnRows = formatter.format(endDate).split("-");
            ((TextView) seasonCard.findViewById(R.id.season_end_month_label)).setText(endOnRows[0]);
            ((TextView) seasonCard.findViewById(R.id.season_end_day_label)).setText(endOnRows[1]);

            final int progressMax = Util.daysBetween(endDate, startDate);
            final int progressValue = Util.daysBetween(new Date(), startDate);

            double progress = (double) progressValue / progressMax;
            progress *= 100;
            int progressValueColor = contentPalette.getPrimaryLightColor();
            if (progress < 0) {
                // Season not started yet: full bar in the neutral color.
                progressValueColor = ContextUtil.getColorCompat(this,
                        R.color.markup_text);
                progress = 100;
            } else if (progress > 100) {
                progress = 100;
            }

            ProgressBar progressBar = (ProgressBar) seasonCard
                    .findViewById(R.id.season_progress_bar);
            // MULTIPLY tints the existing progress drawable with the chosen color, keeping its
            // shape.
            progressBar.getProgressDrawable().setColorFilter(progressValueColor, PorterDuff.Mode.MULTIPLY);
            // Math.round on a double returns a long, so it is cast down to the 0–100 int the bar
            // takes.
            progressBar.setProgress((int) Math.round(progress));
        }
    }

    /**
     * Builds a UTC instant at noon. CalendarDate months are 1-based while Calendar months are
     * 0-based, hence the -1 (month 1 becomes index 0). Noon keeps the same day when formatted in
     * zones within twelve hours of UTC.
     */
    private Date toDate(CalendarDate date) {
        GregorianCalendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        cal.set(date.getYear(), date.getMonth() - 1, date.getDay(), 12, 0, 0);

        return new Date(cal.getTimeInMillis());
    }

    /**
     * Shows the table card when tables exist and hides it otherwise. It is called both after the
     * tables load and after an ad arrives, so an ad that comes first just hides the card. The
     * tables are copied into a List because populateTableRows sorts that list in place, and the
     * full-table button reuses the same copy.
     */
    private void showTableCard() {
        if (tournamentTables != null && tournamentTables.size() > 0) {
            List<TournamentTable> list = new ArrayList<>(tournamentTables);

            if (tableCard == null)
                tableCard = (CardView) inflater.inflate(R.layout.view_tournament_table_card, container, false);

            LinearLayout teamList = (LinearLayout) tableCard.findViewById(R.id.team_row_layout);
            // Old rows and badges are cleared so that a re-render, such as after an ad arrives,
            // does not duplicate them.
            teamList.removeAllViews();
            teamList.setBackgroundColor(ContextUtil.getColorCompat(this, R.color.divider));

            tableCard.findViewById(R.id.table_full_button).setOnClickListener(clicked -> showFullTable(list, clicked));

            populateTableRows(teamList, list, container, false, R.layout.include_team_table_header, R.layout.include_team_row);

            if (tableCard.getParent() != null && !tableCard.getParent().equals(container))
                ((ViewGroup) tableCard.getParent()).removeView(tableCard);

            if (tableCard.getParent() == null)
                container.addView(tableCard);

            tableCard.setVisibility(View.VISIBLE);
        } else {
            tableCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void consumeTableHeaderAd(TableHeaderAdResult tableHeaderAdResult) {
        // An available ad stores its odds and ad and redraws the table at once. Any other result
        // clears only the odds and leaves the card as it is until the next render.
        if (tableHeaderAdResult instanceof TableHeaderAdResult.AdAvailable) {
            TableHeaderAdResult.AdAvailable a = (TableHeaderAdResult.AdAvailable) tableHeaderAdResult;
            this.oddsByTeamId = buildOddsMap(a.getRows());
            this.tableAd = a.getAd();
            showTableCard();
        } else {
            this.oddsByTeamId = null;
        }
    }

    /**
     * Builds a team id to odds lookup; ids are cast to int to fit SparseArray, and a repeated team
     * id keeps the last odds put.
     */
    private SparseArray<Double> buildOddsMap(List<TableRowWithOdds> odds) {
        SparseArray<Double> map = new SparseArray<>();
        for (TableRowWithOdds o : odds) {
            map.put((int) o.getTeamId(), o.getOdds());
        }
        return map;
    }

    /**
     * Renders every table into teamList: one header per table, then its sorted rows, then
     * promotion badges. fullTable true gives the overlay layout with full stats and form, and no
     * odds or click handling. parent is the view passed to Circles for drawing promotion circles,
     * and may be null. The caller's list is sorted in place.
     */
    private void populateTableRows(LinearLayout teamList, List<TournamentTable> list, View parent, boolean fullTable, int tableHeaderRes, int tableRowRes) {

        // Legacy tables are built in the incoming order, before the sort below; they feed only the
        // shared promotion holders.
        List<SimpleTournamentTable> simpleTournamentTables = new ArrayList<>();
        for (TournamentTable tt : list) {
            List<TournamentTableEntry> tournamentTableEntries = tt.getEntries();
            if (tournamentTableEntries != null) {
                List<se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry> legacyTournamentTableEntries = new ArrayList<>();
                for (TournamentTableEntry tournamentTableEntry : tournamentTableEntries) {
                    legacyTournamentTableEntries.add(LegacyTournamentTableEntryMapperKt.toLegacyTableEntry(tournamentTableEntry));
                }
                simpleTournamentTables.add(new SimpleTournamentTable(legacyTournamentTableEntries, tt.getAddonName()));
            }
        }

        // Orders tables by addon name, with null treated as the empty string, so a null-named main
        // table sorts before any named one; for example null, "B", "A" becomes null, "A", "B".
        Collections.sort(list, (lhs, rhs) -> {
            String addonNameLhs = lhs.getAddonName();
            if (addonNameLhs == null) {
                addonNameLhs = "";
            }
            String addonNameRhs = rhs.getAddonName();
            if (addonNameRhs == null) {
                addonNameRhs = "";
            }
            return addonNameLhs.compareTo(addonNameRhs);
        });

        // A non-null result puts one badge block after all tables. A null result makes each table
        // add its own badges right after its rows.
        List<PromotionHolder> promotionHolders = Util.getPromotionHolders(simpleTournamentTables, context);

        int index = 0;

        for (TournamentTable tournamentTable : list) {

            View teamTableHeader = getLayoutInflater().inflate(tableHeaderRes, teamList, false);
            teamList.addView(teamTableHeader);

            TextView headerTeamNameTextView = (TextView) teamTableHeader.findViewById(R.id.title);

            String addonName = tournamentTable.getAddonName();
            if (addonName != null)
                headerTeamNameTextView.setText(addonName);
            else
                headerTeamNameTextView.setText(R.string.text_table_main);

            // The full-table header shows the stats columns and hides the compact-row and
            // allocation views. In compact mode only the first table (index 0) gets the odds
            // header and the ad, and only when odds exist.
            if (fullTable) {
                teamTableHeader.findViewById(R.id.table_header_wins).setVisibility(View.VISIBLE);
                teamTableHeader.findViewById(R.id.table_header_games).setVisibility(View.VISIBLE);
                teamTableHeader.findViewById(R.id.table_header_scored_goals).setVisibility(View.VISIBLE);
                teamTableHeader.findViewById(R.id.table_header_loses).setVisibility(View.VISIBLE);
                teamTableHeader.findViewById(R.id.table_header_draws).setVisibility(View.VISIBLE);
                teamTableHeader.findViewById(R.id.table_header_goal_diff).setVisibility(View.VISIBLE);

                teamTableHeader.findViewById(R.id.team_row_container).setVisibility(View.GONE);
                teamTableHeader.findViewById(R.id.table_header_allocation).setVisibility(View.GONE);
            } else if (oddsByTeamId != null && index == 0) {
                teamTableHeader.findViewById(R.id.webad_container).setVisibility(View.GONE);
                teamTableHeader.findViewById(R.id.odds_container).setVisibility(View.VISIBLE);
                initiateTableWebAdView((AdHolder) teamTableHeader.findViewById(R.id.adHolder), this.tableAd);
            }

            List<TournamentTableEntry> entries = tournamentTable.getEntries();
            if (entries == null) entries = Collections.emptyList();

            final List<TournamentTableEntry> sortedTableEntries = new ArrayList<>(entries);

            // Orders entries by position, with null positions last. Equal positions fall back to
            // the team name, ignoring case, with null names last; for example, position 1 "beta",
            // position 1 "Alpha" and a null position sort as "Alpha", "beta", null.
            Collections.sort(sortedTableEntries, (lhs, rhs) -> {
                Integer lhsPosition = lhs.getPosition();
                Integer rhsPosition = rhs.getPosition();

                if (lhsPosition == null) {
                    return rhsPosition == null ? 0 : 1;
                }

                if (rhsPosition == null) {
                    return -1;
                }

                int compareByPosition = lhsPosition.compareTo(rhsPosition);
                if (compareByPosition != 0) {
                    return compareByPosition;
                }

                String lhsName = (lhs.getTeam() != null) ? lhs.getTeam().getName() : null;
                String rhsName = (rhs.getTeam() != null) ? rhs.getTeam().getName() : null;

                if (lhsName == null) {
                    return rhsName == null ? 0 : 1;
                }
                if (rhsName == null) {
                    return -1;
                }

                return lhsName.compareToIgnoreCase(rhsName);
            });

            new ArrayList<>();
            int rowIndex = 0;

            for (final TournamentTableEntry entry : sortedTableEntries) {

                View teamTableRow = getLayoutInflater().inflate(tableRowRes, teamList, false);

                View background = teamTableRow.findViewById(R.id.promotion_icon_background);
                final Team team = entry.getTeam();

                TextView positionTextView = (TextView) teamTableRow.findViewById(R.id.position);
                // Formatter prints a null argument as the text null, so a missing position shows
                // that way.
                positionTextView.setText(String.format(Locale.getDefault(), "%d", entry.getPosition()));

                // rowIndex is the entry's index in the sorted list, which matches the holder list
                // cached for that same list.
                Integer prio = getPromotionPriority(sortedTableEntries, rowIndex);
                Integer color = TournamentTableEntryHolder.getColorForPromotionPrio(getResources(), prio);
                // No color clears the marker and uses the neutral text color. A color draws a
                // circle behind white position text. On API 29 and later, force-dark is turned off
                // so the circle keeps its exact color.
                if (color == null) {
                    teamTableRow.findViewById(R.id.color).setBackgroundResource(0);
                    positionTextView.setTextColor(ContextUtil.getColorCompat(this, R.color.markup_text));
                } else {
                    positionTextView.setTextColor(ContextUtil.getColorCompat(this, R.color.white));
                    final int promotionSize = (int) getResources().getDimension(R.dimen.promotion_size);
                    View colorView = teamTableRow.findViewById(R.id.color);
                    if (Build.VERSION.SDK_INT >= 29) {
                        colorView.setForceDarkAllowed(false);
                    }
                    Circles.INSTANCE.getCircle(this, parent, color, promotionSize, promotionSize, colorView::setBackground);
                }

                // The defaults keep the up arrow's space (INVISIBLE) while the down arrow is
                // removed. A positive change shows up, a negative change shows down, and zero or
                // null shows neither.
                teamTableRow.findViewById(R.id.up).setVisibility(View.INVISIBLE);
                teamTableRow.findViewById(R.id.down).setVisibility(View.GONE);

                if (entry.getChange() != null) {
                    if (entry.getChange() > 0) {
                        teamTableRow.findViewById(R.id.down).setVisibility(View.GONE);
                        teamTableRow.findViewById(R.id.up).setVisibility(View.VISIBLE);
                    } else if (entry.getChange() < 0) {
                        teamTableRow.findViewById(R.id.down).setVisibility(View.VISIBLE);
                        teamTableRow.findViewById(R.id.up).setVisibility(View.GONE);
                    }
                }

                teamTableRow.findViewById(R.id.team_can_play).setVisibility(View.GONE);

                TextView teamNameTextView = (TextView) teamTableRow.findViewById(R.id.team_name);

                if (team != null) {
                    teamNameTextView.setText(team.getName());
                    background.setVisibility(View.GONE);

                    if (!fullTable) {
                        teamTableRow.findViewById(R.id.team_row_container).setOnClickListener(v -> openTeam(team, v));
                    }

                    // With no odds map the column is removed. With a map but no odds for this
                    // team, the cell stays INVISIBLE so the columns still line up, and the name is
                    // limited to one line to leave room. Odds print with two decimals in the
                    // default locale, for example 1.857 becomes 1.86.
                    if (!fullTable) {
                        TextView oddsView = (TextView) teamTableRow.findViewById(R.id.odds_text);
                        if (this.oddsByTeamId != null) {
                            Double odds = this.oddsByTeamId.get((int) team.getId());
                            if (odds != null) {
                                oddsView.setText(String.format(Locale.getDefault(), "%.2f", odds));
                                oddsView.setVisibility(View.VISIBLE);
                            } else {
                                oddsView.setVisibility(View.INVISIBLE);
                            }
                            teamNameTextView.setMaxLines(1);
                        } else {
                            oddsView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A row without a team shows no name and gets no click handler.
                    background.setVisibility(View.GONE);
                    teamNameTextView.setVisibility(View.GONE);
                }

                ((TextView) teamTableRow.findViewById(R.id.table_main_games_text_view))
                        .setText(String.format(Locale.getDefault(), "%d", entry.getGames()));
                ((TextView) teamTableRow.findViewById(R.id.table_main_goal_diff_text_view))
                        .setText(String.format(Locale.getDefault(), "%d", entry.getGoalDiff()));
                ((TextView) teamTableRow.findViewById(R.id.table_main_points_text_view))
                        .setText(String.format(Locale.getDefault(), "%d", entry.getPoints()));

                TextView wonGamesTextView = (TextView) teamTableRow
                        .findViewById(R.id.table_main_games_won_text_view);
                TextView drawnGamesTextView = (TextView) teamTableRow
                        .findViewById(R.id.table_main_games_draw_text_view);
                TextView lostGamesTextView = (TextView) teamTableRow
                        .findViewById(R.id.table_main_games_lost_text_view);
                TextView scoredGoalsTextView = ((TextView) teamTableRow
                        .findViewById(R.id.table_main_scored_goals_text_view));
                TextView concededGoalsTextView = ((TextView) teamTableRow
                        .findViewById(R.id.table_main_conceded_goals_text_view));

                ViewGroup viewGroup = (ViewGroup) teamTableRow.findViewById(R.id.containerForm);
                viewGroup.setVisibility(View.GONE);

                // Full mode shows the extra stats and the form strip. Form views are replaced only
                // when the trend has items; otherwise the container is shown as it was inflated.
                if (fullTable) {
                    wonGamesTextView.setVisibility(View.VISIBLE);
                    drawnGamesTextView.setVisibility(View.VISIBLE);
                    lostGamesTextView.setVisibility(View.VISIBLE);
                    scoredGoalsTextView.setVisibility(View.VISIBLE);
                    concededGoalsTextView.setVisibility(View.VISIBLE);
                    viewGroup.setVisibility(View.VISIBLE);

                    List<String> entryForm = entry.getTrend();
                    if (entryForm != null && entryForm.size() != 0) {
                        viewGroup.removeAllViews();
                        for (String form : entryForm) {
                            FormItemView fiv = new FormItemView(this.context, form);
                            viewGroup.addView(fiv);
                        }
                    }

                    wonGamesTextView.setText(String.format(Locale.getDefault(),
                            "%d", entry.getWins()));
                    drawnGamesTextView.setText(String.format(Locale.getDefault(),
                            "%d", entry.getDraws()));
                    lostGamesTextView.setText(String.format(Locale.getDefault(),
                            "%d", entry.getLosses()));
                    scoredGoalsTextView.setText(String.format(Locale.getDefault(),
                            "%d", entry.getGoalsFor()));
                    concededGoalsTextView.setText(String.format(
                            Locale.getDefault(), "%d", entry.getGoalsAgainst()));
                } else {
                    wonGamesTextView.setVisibility(View.GONE);
                    drawnGamesTextView.setVisibility(View.GONE);
                    lostGamesTextView.setVisibility(View.GONE);

                    teamTableRow.findViewById(R.id.table_main_scored_goals_text_view).setVisibility(View.GONE);
                    concededGoalsTextView.setVisibility(View.GONE);
                }

                // Rows inflated against teamList normally come with LinearLayout params, which are
                // margin params. A fresh set is built only if none exist. Only the last row of
                // each table gets a bottom margin.
                ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) teamTableRow
                        .getLayoutParams());
                if (layoutParams == null)
                    layoutParams = new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                layoutParams.topMargin = 0;

                if (rowIndex == sortedTableEntries.size() - 1) {
                    layoutParams.bottomMargin = getResources().getDimensionPixelSize(
                            R.dimen.list_item_padding_vertical);
                } else {
                    layoutParams.bottomMargin = 0;
                }

                teamTableRow.setLayoutParams(layoutParams);
                teamTableRow.setVisibility(View.VISIBLE);

                teamList.addView(teamTableRow);

                rowIndex++;
            }

            // Fallback when no shared holders exist: badges come from this table's sorted entries
            // and are placed right after its rows.
            if (promotionHolders == null) {
                List<se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry> legacyTournamentTableEntries = new ArrayList<>();
                for (TournamentTableEntry tournamentTableEntry : sortedTableEntries) {
                    legacyTournamentTableEntries.add(LegacyTournamentTableEntryMapperKt.toLegacyTableEntry(tournamentTableEntry));
                }
                addPromotionBadges(PromotionHolder.getHoldersForTable(legacyTournamentTableEntries), teamList);
            }

            index++;
        }

        if (promotionHolders != null) {
            addPromotionBadges(promotionHolders, teamList);
        }

    }

    /**
     * Adds one badge view per holder, showing a colored circle for its priority and the title of
     * its type. A null color leaves the image empty.
     */
    private void addPromotionBadges(Collection<PromotionHolder> holders, LinearLayout teamList) {
        for (PromotionHolder ph : holders) {
            View badge = View.inflate(this, R.layout.view_promotion_badge, null);

            final ImageView imageView = (ImageView) badge.findViewById(R.id.color);

            Integer color = TournamentTableEntryHolder.getColorForPromotionPrio(getResources(), ph.getPrio());
            if (color == null) {
                imageView.setImageDrawable(null);
            } else {
                final int promotionSize = (int) getResources().getDimension(R.dimen.promotion_badge_size);
                Circles.INSTANCE.getCircle(this, container, color, promotionSize, promotionSize, imageView::setImageDrawable);
            }

            ((TextView) badge.findViewById(R.id.promotion_title)).setText(ph.getType().getRes());
            teamList.addView(badge);
        }
    }

    /**
     * Returns the promotion priority for row idx of a sorted entry list, computing the holders on
     * first use and caching them. A null computation is not cached, so it is retried for every row
     * of that list and returns null each time.
     */
    private Integer getPromotionPriority(List<TournamentTableEntry> entries, int idx) {
        List<TournamentTableEntryHolder> list = holdersCache.get(entries);
        if (list != null) {
            TournamentTableEntryHolder holder = list.get(idx);
            return holder.getPromotionPrio();
        } else {
            List<se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry> legacyEntries = new ArrayList<>();
            for (TournamentTableEntry tournamentTableEntry : entries) {
                legacyEntries.add(LegacyTournamentTableEntryMapperKt.toLegacyTableEntry(tournamentTableEntry));
            }
            List<TournamentTableEntryHolder> tournamentTables = TournamentTableEntryHolder.updateWithPromotionPrio(legacyEntries);
            if (tournamentTables != null) {
                holdersCache.put(entries, tournamentTables);
                return tournamentTables.get(idx).getPromotionPrio();
            } else {
                return null;
            }
        }

    }

    /**
     * Renders every table in full mode into an overlay, passing null as the circle parent, then
     * shows the overlay and records a table-view analytics event.
     */
    private void showFullTable(List<TournamentTable> tables, View view) {
        View vt = getLayoutInflater().inflate(R.layout.view_table_overlay, null);
        LinearLayout teamList = (LinearLayout) vt.findViewById(R.id.team_row_layout);
        populateTableRows(teamList, tables, null, true, R.layout.include_team_table_header_alt, R.layout.include_team_table_row_alt);

        showOverlayView(vt, true);
        getAnalyticsEngine().track(new ViewLoadedEvent(Value.TOURNAMENT_PAGE_TABLE.getValue(), Value.TOURNAMENT_PAGE.getValue()));
    }

    /**
     * Handles each sub-screen. NOTIFICATIONS and TOP_SCORERS need a loaded tournament; a missing
     * tournament for top scorers is reported as a non-fatal error. TABLE scrolls in place.
     * FIXTURES falls back to the launch extra id with an empty name; without either, it does
     * nothing, as happens with deep-link launches before the load finishes.
     */
    private void openSubScreen(SubActivity subActivity) {
        Intent intent = new Intent();
        intent.putExtra("intent_extra_referral", "Tournament Page");

        Tournament tournament = getTournament();

        switch (subActivity) {
            case NOTIFICATIONS:
                if (tournament != null) {
                    startActivity(navigationIntentFactory.entityNotificationsScreenIntent(context,
                            new NotificationScreenIntentData.NotificationEntity(NotificationEntityMapper.toNotificationEntity(tournament)),
                            Value.TOURNAMENT_PAGE.getValue()));
                }
                break;
            case TOP_SCORERS:
                if (tournament != null) {
                    intent = LeaderBoardActivity.Companion.intent(this, tournament.getId(), tournament.getName(), tournament.getAgeGroup());
                    this.startActivity(intent);
                } else {
                    final NullPointerException error = new NullPointerException("Tournament is null. Tournament Details activity.");
                    getAnalyticsEngine().track(new NonFatalError(error));
                    Timber.d(error);
                }
                break;

            case TABLE:
                // Posting defers the scroll until the queued layout work has run, so the child
                // height is measured by then.
                scroller.post(this::scrollToBottom);
                break;
            case FIXTURES:
                Intent fixturesIntent = null;
                final long tournamentId = this.getIntent().getLongExtra(INTENT_EXTRA_TOURNAMENT_ID, -1);
                if (tournament != null) {
                    fixturesIntent = FixturesActivity.Companion.intentFromTournament(this, tournament.getId(), tournament.getName(), tournament.getAgeGroup());
                } else if (tournamentId > -1) {
                    fixturesIntent = FixturesActivity.Companion.intentFromTournament(this, tournamentId, "", null);
                }
                if (fixturesIntent != null) {
                    this.startActivity(fixturesIntent);
                }
                break;
        }
    }

    private void scrollToBottom() {
        this.scroller.scrollTo(0, this.scroller.getChildAt(0).getHeight());
    }

    private void openTeam(Team team, View view) {
        transitionEnabled = false;
        Intent intent = navigationIntentFactory.teamScreenIntent(this, team, Value.STANDINGS.getValue());
        startActivity(intent);
    }

    /**
     * Every activity started from this screen slides in from the right unless openTeam cleared the
     * flag just before. The flag is reset afterwards, so skipping the animation lasts for one
     * launch only.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (transitionEnabled) {
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        }
        transitionEnabled = true;
    }

    /**
     * Tints the follow icon with the palette text color, so contentPalette must already be set,
     * and wires click and long-click.
     */
    private void setupFollowButton() {
        followButton = (ImageView) this.findViewById(R.id.follow_button);
        followButton.setColorFilter(contentPalette.getTextColor());

        followButton.setOnClickListener(v -> this.onFollowClick(v));
        followButton.setOnLongClickListener(view -> onFollowLongClick(view));
    }

    private void applyPrimaryHeader() {
        final View v = findViewById(R.id.header_background);
        v.setBackgroundColor(contentPalette.getPrimaryColor());
        v.setVisibility(View.VISIBLE);
    }

    /**
     * Sections that refreshSection can redraw: INFO is the season card and TABLE the table card;
     * NOTIFICATIONS has no card.
     */
    private enum TournamentDataType {
        INFO,
        NOTIFICATIONS,
        TABLE
    }
}
