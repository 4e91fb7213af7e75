/*
 * Shows a player's details screen. It resolves the player id from a deep link or from intent
 * extras, then builds its collaborators from a Kodein container that is given getPlayerId. It then
 * receives PlayerInfoState values through consumePlayerInfoState. A PlayerInfo state fills the
 * header image, the stats, the detail cells and the availability cells built from the absence and
 * suspension bundles carried in the intent; an Error state shows a toast and closes the screen.
 * Each show method hides its view when it has nothing to display and returns whether it showed
 * anything, and callers combine these flags to decide which sections and the empty message stay
 * visible. createIntent and buildDeepLinkIntent write the extra keys that readIntentExtras reads
 * back.
 */
package se.velrivik.livescore.multiball.screens.player_details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import logging.Logger;

import org.kodein.di.DKodein;
import org.kodein.di.TypesKt;
import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.ChronoUnit;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.follow.FloatingFollowDetailsActivity;
import se.velrivik.livescore.analytics.AnalyticsEngine;
import se.velrivik.livescore.analytics.crashlytics.Crashlytics;
import se.velrivik.livescore.analytics.events.amazon.ViewLoadedEvent;
import se.velrivik.livescore.core.NavigationIntentFactory;
import se.velrivik.livescore.deeplinking.deeplink.PlayerDeepLink;
import se.velrivik.livescore.domain.Absence;
import se.velrivik.livescore.domain.CalendarDate;
import se.velrivik.livescore.domain.Player;
import se.velrivik.livescore.domain.PlayerKt;
import se.velrivik.livescore.domain.PlayerStats;
import se.velrivik.livescore.domain.Position;
import se.velrivik.livescore.domain.PreferredFoot;
import se.velrivik.livescore.domain.Region;
import se.velrivik.livescore.domain.Suspension;
import se.velrivik.livescore.domain.Team;
import se.velrivik.livescore.image_loader.ImageLoader;
import se.velrivik.livescore.image_loader.ImageRequest;
import se.velrivik.livescore.image_loader.Transformation;
import se.velrivik.livescore.legacy.api.model.entities.PlayerPosition;
import se.velrivik.livescore.legacy.api.model.mappers.PositionMapperKt;
import se.velrivik.livescore.misc.SchedulingUtils;
import se.velrivik.livescore.multiball.screens.player_details.model.PlayerDetailsAbsenceBundle;
import se.velrivik.livescore.multiball.screens.player_details.model.PlayerDetailsAbsenceBundleKt;
import se.velrivik.livescore.multiball.screens.player_details.model.PlayerDetailsSuspensionBundle;
import se.velrivik.livescore.multiball.screens.player_details.model.PlayerDetailsSuspensionBundleKt;
import se.velrivik.livescore.screens.deeplinking.deeplink_processor.PlayerDeepLinkProcessor;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.time.TimeProvider;
import se.velrivik.livescore.utils.di.KodeinKt;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.utils.uikit.DateTimeTextUtilKt;
import se.velrivik.livescore.utils.uikit.PlayerTextUtilKt;
import se.velrivik.livescore.utils.uikit.TeamTextUtilKt;
import se.velrivik.livescore.view.LargeCell;

public class PlayerDetailsActivity extends FloatingFollowDetailsActivity implements PlayerDetailsView {
    /**
     * Zero means no player: readIntentExtras finishes the activity when the id is still zero after
     * reading the deep link or the extras.
     */
    protected long playerId = 0;
    /**
     * Starts at -1, but readIntentExtras always overwrites it with the teamId extra, which
     * defaults to 0 when absent.
     */
    protected long teamId = -1;
    protected String playerName;

    private String tournamentName;
    private ViewGroup rootView;
    private ImageView playerImage;

    private Crashlytics crashlytics;
    private DKodein kodein;
    private AnalyticsEngine analyticsEngine;
    private ImageLoader imageLoader;
    private NavigationIntentFactory navigationIntentFactory;
    private TimeProvider timeProvider;
    private PlayerDeepLinkProcessor deepLinkProcessor;

    /**
     * Parcelable bundles taken from the extras written by createIntent; either is null when its
     * extra is missing, and showAbsences and showSuspensions treat null like empty.
     */
    private Collection<PlayerDetailsAbsenceBundle> absences;
    private Collection<PlayerDetailsSuspensionBundle> suspensions;


    /**
     * startActivity uses this flag to decide on the slide animation; openTeamScreen clears it for
     * one launch and startActivity sets it back to true after every call.
     */
    private boolean animateTransition = true;

    public PlayerDetailsActivity() {
        super(false, true);
    }

    /**
     * Answers false; the page view is reported in onStart with a ViewLoadedEvent instead.
     */
    @Override
    protected boolean shouldTrackPageView() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The module gets getPlayerId as a method reference, so each call returns playerId's
        // current value, not the 0 it holds at this point.
        kodein = KodeinKt.getDirectKodein(this, PlayerInfoModuleKt.playerInfoModule(this, this::getPlayerId));
        analyticsEngine = kodein.Instance(TypesKt.TT(AnalyticsEngine.class), null);
        imageLoader = kodein.Instance(TypesKt.TT(ImageLoader.class), null);
        crashlytics = kodein.Instance(TypesKt.TT(Crashlytics.class), null);
        navigationIntentFactory = kodein.Instance(TypesKt.TT(NavigationIntentFactory.class), null);
        timeProvider = kodein.Instance(TypesKt.TT(TimeProvider.class), null);

        // Inflated with attachToRoot false and then attached only if it has no parent; a view
        // whose parent is not container is detached first, so it ends up in container exactly
        // once.
        rootView = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_player_details, container, false);
        if (rootView.getParent() != null && !rootView.getParent().equals(container)) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        if (rootView.getParent() == null) {
            container.addView(rootView);
        }

        // The tint is scheduled again in readIntentExtras after the header background is reset to
        // its loading colour.
        scheduleApplyHeaderTint();
        // Extras are read last because handleDeepLink and the binding lookup need kodein, and the
        // name view is found only after rootView is attached.
        readIntentExtras(getIntent());
    }

    /**
     * A new intent is not applied in place: it goes through the startActivity override below, so
     * the slide animation can apply, and this instance finishes.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // isRestarting is an inherited flag that readIntentExtras passes to getReferral as
        // !isRestarting; from the first onStart on it is true.
        isRestarting = true;
        // Both createIntent and buildDeepLinkIntent write this extra; without it the DEFAULT
        // tracking value is sent.
        String referral = getIntent().getStringExtra("intent_extra_referral");
        analyticsEngine.track(new ViewLoadedEvent(Value.PLAYER_PAGE.getValue(),
                referral == null ? Value.DEFAULT.getValue() : referral
        ));
    }

    @Override
    public void consumePlayerInfoState(PlayerInfoState state) {
        // States that are neither PlayerInfo nor Error are ignored.
        if (state instanceof PlayerInfoState.PlayerInfo) {
            showPlayerInfo((PlayerInfoState.PlayerInfo) state);
        } else if (state instanceof PlayerInfoState.Error) {
            // An Error state ends the screen right after a short toast.
            Toast.makeText(this, getString(R.string.api_error_general), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void showPlayerInfo(PlayerInfoState.PlayerInfo playerInfoState) {
        // The error message and both section headers are hidden before the sections are bound for
        // each PlayerInfo state.
        rootView.findViewById(R.id.team_screen_error_message).setVisibility(View.GONE);
        rootView.findViewById(R.id.section_header_player_stats).setVisibility(View.GONE);
        rootView.findViewById(R.id.section_header_player_availability).setVisibility(View.GONE);

        Player player = playerInfoState.getPlayerDetails().getPlayer();
        PlayerStats playerStats = playerInfoState.getPlayerDetails().getStats();
        // Try to load player image
        loadPlayerImage(player);
        showStats(playerStats);
        // Each bind step returns whether it showed anything; the availability result also sets the
        // availability section's visibility.
        boolean containsDetail = bindPlayerDetails(player);
        boolean containsAvailability = showAvailabilityCells();
        View availabilitySection = rootView.findViewById(R.id.section_player_availability);
        if (containsAvailability) {
            availabilitySection.setVisibility(View.VISIBLE);
        } else {
            availabilitySection.setVisibility(View.GONE);
        }
        // The empty message appears only when no detail cell and no availability cell was shown;
        // stats do not count toward this.
        if (!containsDetail && !containsAvailability) {
            rootView.findViewById(R.id.message).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.section_header_player_info).setVisibility(View.GONE);
        }
        ForzaTheme theme = playerInfoState.getTheme();

        // The one-argument private overload sets the header tint to the primary colour and the
        // name's text colour; the two-argument call is a separate overload not declared in this
        // class.
        applyTheme(theme);

        this.applyTheme(theme, false);
        // Progress is hidden last, so the loading indicator stays up until every section is bound.
        progressView.setVisibility(View.GONE);

    }

    private void scheduleApplyHeaderTint() {
        // Passes applyHeaderTint to SchedulingUtils with the inherited handler instead of calling
        // it directly.
        SchedulingUtils.schedule(handler, false, this::applyHeaderTint);
    }

    /**
     * Resolves playerId, stores the other extras, resets the header to its loading look, records
     * the view and finally registers the PlayerInfoBinding observer.
     */
    private void readIntentExtras(Intent intent) {
        // A deep link intent takes its id from handleDeepLink; any other intent reads the playerId
        // extra, defaulting to 0. For example, a failed deep link resolution sets playerId to 0
        // through onDeepLinkError, and the next check finishes the activity.
        if (!handleDeepLink(intent)) {
            playerId = getIntent().getLongExtra("playerId", 0);
        }
        // Returning here skips registering the binding, so nothing is loaded for an id of 0.
        if (playerId == 0) {
            finish();
            return;
        }
        teamId = intent.getLongExtra("teamId", 0);
        tournamentName = getIntent().getStringExtra("tournamentName");
        // Both lists are null for intents from buildDeepLinkIntent, which sets neither extra.
        absences = intent.getParcelableArrayListExtra("intent_extra_absences");
        suspensions = intent.getParcelableArrayListExtra("intent_extra_suspensions");

        // Deep link intents carry no playerName, so that path logs instead; setPlayerName later
        // sets the name from the player data.
        playerName = intent.getStringExtra("playerName");
        if (playerName != null) {
            ((TextView) findViewById(R.id.tv_player_name)).setText(playerName);
        } else {
            Logger.d(new RuntimeException("Could not get a player name"));
        }
        setTitle("");
        findViewById(R.id.main_player_star).setVisibility(View.GONE);
        playerImage = findViewById(R.id.player_image);
        playerImage.setScaleType(ImageView.ScaleType.CENTER);
        // The header keeps this loading background until showPlayerInfo applies a theme.
        findViewById(R.id.ll_player_header).setBackgroundColor(getColor(R.color.full_screen_loading_background));

        findViewById(R.id.error).setVisibility(View.GONE);

        progressView.setVisibility(View.VISIBLE);

        scheduleApplyHeaderTint();

        // The player id is narrowed to int for this call, so an id above Integer.MAX_VALUE is
        // passed as a different, wrapped value.
        getAmazonService().recordViewedPlayer(getReferral(!isRestarting), (int) playerId, playerName);
        crashlytics.setLong("latest_player_id", playerId);

        // The binding is looked up only after playerId is settled, and it is then tied to the
        // activity's lifecycle.
        getLifecycle().addObserver(kodein.Instance(TypesKt.TT(PlayerInfoBinding.class), null));
    }

    /**
     * Returns true whenever the deep link extra exists, even when the link is null or its
     * resolution fails; the caller then relies only on playerId.
     */
    private boolean handleDeepLink(Intent intent) {
        if (intent.hasExtra("deep_link_key")) {
            deepLinkProcessor = kodein.Instance(TypesKt.TT(PlayerDeepLinkProcessor.class), null);
            PlayerDeepLink deepLink = intent.getParcelableExtra("deep_link_key");
            if (deepLink != null) {
                // blockingFirst waits on the calling thread for the first emission; fold sends a
                // failure to onDeepLinkError and a success to onDeepLinkResolved.
                deepLinkProcessor.getMultiballPlayerId(deepLink)
                        .blockingFirst()
                        .fold(this::onDeepLinkError, this::onDeepLinkResolved);
            }
            return true;
        } else {
            return false;
        }
    }


    /**
     * Carries only the deep link and the referral. CLEAR_TOP is always set, and NEW_TASK is added
     * when the context is not an Activity, since Android needs a new task to start an activity
     * from a non-activity context.
     */
    public static Intent buildDeepLinkIntent(Context context, PlayerDeepLink deepLink, String referral) {
        Intent intent = new Intent(context, PlayerDetailsActivity.class)
                .putExtra("deep_link_key", deepLink)
                .putExtra("intent_extra_referral", referral)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    /**
     * Writes every extra that readIntentExtras reads; absences and suspensions are converted to
     * parcelable bundle lists here.
     */
    public static Intent createIntent(Context context,
                                      final long playerId,
                                      final String playerName,
                                      final Long teamId,
                                      final String tournamentName,
                                      final List<Absence> absences,
                                      final List<Suspension> suspensions,
                                      final String referral) {
        Intent playerDetailsIntent = new Intent(context, PlayerDetailsActivity.class);
        playerDetailsIntent.putExtra("playerId", playerId);
        playerDetailsIntent.putExtra("playerName", playerName);
        playerDetailsIntent.putExtra("tournamentName", tournamentName);

        playerDetailsIntent.putParcelableArrayListExtra("intent_extra_absences",
                PlayerDetailsAbsenceBundleKt.toPlayerDetailsBundle(absences));
        playerDetailsIntent.putParcelableArrayListExtra("intent_extra_suspensions",
                PlayerDetailsSuspensionBundleKt.toPlayerDetailsBundle(suspensions));

        // A null teamId writes no extra, so readIntentExtras falls back to 0.
        if (teamId != null) {
            playerDetailsIntent.putExtra("teamId", teamId);
        }
        playerDetailsIntent.putExtra("intent_extra_referral", referral);
        return playerDetailsIntent;
    }

    /**
     * Each fold branch returns Unit because fold takes a function that returns a value; resetting
     * playerId to 0 makes readIntentExtras finish the screen.
     */
    private Object onDeepLinkError(Throwable error) {
        Logger.d(error);
        playerId = 0L;
        return Unit.INSTANCE;
    }

    /**
     * The id produced by the deep link processor becomes playerId.
     */
    private Object onDeepLinkResolved(Long multiballTeamId) {
        playerId = multiballTeamId;
        return Unit.INSTANCE;
    }

    /**
     * Reads the inherited headerColor when the scheduled call runs, not when it was scheduled.
     */
    private void applyHeaderTint() {
        View headerTintView = findViewById(R.id.section_header_tint);
        headerTintView.setVisibility(View.VISIBLE);
        headerTintView.setBackgroundColor(headerColor);
    }

    /**
     * Loader callbacks: the image view is shown on success and removed from layout on error.
     */
    private Unit showPlayerImage() {
        playerImage.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    private Unit hidePlayerImage() {
        playerImage.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    /**
     * Swaps the cell's icon for the badge only when the bitmap is wider and taller than 1 pixel; a
     * 1x1 bitmap leaves the icon showing.
     */
    private static Unit showFlagIfLoaded(LargeCell cell) {
        Bitmap bitmap = ((BitmapDrawable) cell.getFlagImageView().getDrawable()).getBitmap();
        if (bitmap.getWidth() > 1 && bitmap.getHeight() > 1) {
            cell.getIconImageView().setVisibility(View.GONE);
            cell.getFlagImageView().setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Given to the player info module in onCreate as the source of the current id.
     */
    private Long getPlayerId() {
        return playerId;
    }

    /**
     * Compares display names with String.compareTo, which is case-sensitive by UTF-16 code unit,
     * so "Zeta" sorts before "alpha".
     */
    private int compareTeamNames(Team team1, Team team2) {
        String displayNameWithSex1 = TeamTextUtilKt.displayNameWithSex(team1, getResources());
        String displayNameWithSex2 = TeamTextUtilKt.displayNameWithSex(team2, getResources());
        return displayNameWithSex1.compareTo(displayNameWithSex2);
    }

    private void openTeamScreen(Team team, View view) {
        // Clears the flag so only this team launch skips the slide animation; startActivity sets
        // it back afterwards.
        animateTransition = false;
        startActivity(navigationIntentFactory.teamScreenIntent(this, team, Value.PLAYER_PAGE.getValue()));
    }

    private void loadPlayerImage(Player player) {
        String playerImageUrl = PlayerKt.getImageUrl(player);

        // Without a URL no request is made, so neither showPlayerImage nor hidePlayerImage runs
        // and the view keeps what it already shows.
        if (playerImageUrl == null) {
            return;
        }

        // Requests a square, rounded image at the player_image_size dimension, with the default
        // player drawable both while loading and on error.
        int playerImageSize = this.getResources().getDimensionPixelSize(R.dimen.player_image_size);
        imageLoader.load(new ImageRequest.Builder()
                .from(playerImageUrl)
                .into(playerImage)
                .placeHolder(R.drawable.ic_default_player)
                .errorPlaceHolder(R.drawable.ic_default_player)
                .size(playerImageSize, playerImageSize)
                .onSuccess(this::showPlayerImage)
                .onError(this::hidePlayerImage)
                .transform(Transformation.RoundBitmap.INSTANCE)
                .build());
    }

    private void loadTeamBadge(final Team team, final LargeCell cell) {
        // A badge with no thumbnail gets no request, so the cell keeps its default icon.
        String thumbnail = team.getBadgeImage().getThumbnail();
        if (thumbnail != null) {
            imageLoader.load(new ImageRequest.Builder()
                    .from(thumbnail)
                    .into(cell.getFlagImageView())
                    .onSuccess(() -> showFlagIfLoaded(cell))
                    .build());
        }
    }

    /**
     * The age is whole years from ChronoUnit.YEARS between the birth date and today, so the day
     * before a 24th birthday still gives 23. An age of 0 or less hides the cell and returns false.
     */
    private boolean showAge(CalendarDate birthDate) {
        LargeCell ageLargeCell = rootView.findViewById(R.id.age);
        LocalDate localDate = timeProvider.parseDate(birthDate.getYear(), birthDate.getMonth(), birthDate.getDay());
        long ageYear = ChronoUnit.YEARS.between(localDate, timeProvider.nowDate());
        if (ageYear > 0) {
            ageLargeCell.setText(DateTimeTextUtilKt.getDateString(localDate.atStartOfDay(), this, timeProvider) + " (" +
                    getString(R.string.player_years, String.format(Locale.getDefault(), "%d", ageYear)) + ")");
            ageLargeCell.setSubText(R.string.player_age);
            return true;
        }
        ageLargeCell.setVisibility(View.GONE);
        return false;
    }

    /**
     * The null check allows the name view to be missing from the layout.
     */
    private void setPlayerName(String playerName) {
        TextView playerNameView = (TextView) findViewById(R.id.tv_player_name);
        if (playerNameView != null) {
            playerNameView.setText(playerName);
        }
    }

    private void applyTheme(ForzaTheme theme) {
        int primaryColor = theme.getPrimaryColor();
        findViewById(R.id.section_header_tint).setBackgroundColor(primaryColor);
        TextView playerName = findViewById(R.id.tv_player_name);
        playerName.setTextColor(theme.getTextColor());
    }

    /**
     * Adds one cell per absence bundle; a null or empty collection hides the section and returns
     * false.
     */
    private boolean showAbsences() {
        View absencesSection = rootView.findViewById(R.id.section_absences);
        if (absences != null && absences.size() > 0) {
            ViewGroup cellContainer = (ViewGroup) absencesSection.findViewById(R.id.section_absence_container);
            absencesSection.setVisibility(View.VISIBLE);

            for (PlayerDetailsAbsenceBundle absence : absences) {
                LargeCell absenceCell = new LargeCell(this);
                absenceCell.setVisibility(View.VISIBLE);
                absenceCell.setText(absence.getDisplayReason());
                String infoText = PlayerDetailsTextUtilsKt.getInfoText(absence, this);
                if (infoText.isEmpty()) {
                    absenceCell.hideSubText();
                } else {
                    absenceCell.setSubText(infoText);
                }
                // INJURY and SICKNESS share the medical icon; OTHER also retitles the whole
                // section with the misc title, and any other type keeps the cell's default icon.
                switch (absence.getType()) {
                    case INJURY:
                    case SICKNESS:
                        absenceCell.setImageResource(R.drawable.ic_medical_case, false);
                        break;
                    case OTHER:
                        absenceCell.setImageResource(R.drawable.ic_misc, false);
                        ((TextView) absencesSection.findViewById(R.id.section_absences_title)).setText(R.string.player_unavailable_title_misc);
                        break;

                    default:
                        break;
                }
                cellContainer.addView(absenceCell);
            }
            return true;
        } else {
            absencesSection.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Both methods are called before the results are combined, so each section's visibility is set
     * even when the other one already has content.
     */
    private boolean showAvailabilityCells() {
        boolean containsAbsence = showAbsences();
        boolean containsSuspension = showSuspensions();
        return containsSuspension || containsAbsence;
    }

    /**
     * Each show call sits left of ||, so all of them run and set their own cell's visibility; the
     * result is true if any detail cell was shown.
     */
    private boolean bindPlayerDetails(Player player) {
        boolean resultShowAbsences;
        setPlayerName(player.getDisplayName());
        resultShowAbsences = showRegion(player.getRegion());
        resultShowAbsences = showPosition(player.getPosition()) || resultShowAbsences;
        resultShowAbsences = showAge(player.getBirthDate()) || resultShowAbsences;
        resultShowAbsences = showPreferredFoot(player.getPreferredFoot()) || resultShowAbsences;
        resultShowAbsences = showTeams(player.getTeams()) || resultShowAbsences;
        resultShowAbsences = showHeightAndWeight(player.getWeight(), player.getHeight()) || resultShowAbsences;
        return resultShowAbsences;
    }

    private boolean showPosition(Position position) {
        LargeCell positionCell = rootView.findViewById(R.id.position);
        // A position that maps to null hides the cell.
        PlayerPosition quicksocerPosition = PositionMapperKt.fromDomain(position);
        if (quicksocerPosition != null) {
            positionCell.setText(getString(quicksocerPosition.getSingularStringRes()));
            positionCell.setSubText(R.string.player_position);
            return true;
        } else {
            positionCell.setVisibility(View.GONE);
            return false;
        }
    }

    private boolean showPreferredFoot(PreferredFoot preferredFoot) {
        LargeCell preferredFootCell = (LargeCell) rootView.findViewById(R.id.preferred_foot);
        // A null foot, or one the text util maps to null, hides the cell.
        String preferredFootString = preferredFoot != null
                ? PlayerTextUtilKt.getPreferredFootString(preferredFoot, getResources())
                : null;
        if (preferredFootString != null) {
            preferredFootCell.setText(preferredFootString);
            preferredFootCell.setSubText(R.string.player_foot);
            return true;
        } else {
            preferredFootCell.setVisibility(View.GONE);
            return false;
        }
    }

    private boolean showRegion(Region region) {
        LargeCell regionLargeCell = (LargeCell) rootView.findViewById(R.id.nationality);
        String regionName = region != null ? region.getName() : null;
        // The cell needs both a name and a flag thumbnail; if either is missing it is hidden, even
        // when the other is present.
        String regionFlagImageUrl = region != null ? region.getFlagImage().getThumbnail() : null;
        if (regionName != null && regionFlagImageUrl != null) {
            regionLargeCell.setText(regionName);
            regionLargeCell.setSubText(R.string.player_degree);
            regionLargeCell.getFlagImageView().setVisibility(View.VISIBLE);

            imageLoader.load(new ImageRequest.Builder()
                    .from(regionFlagImageUrl)
                    .into(regionLargeCell.getFlagImageView())
                    .build());
            return true;
        } else {
            regionLargeCell.setVisibility(View.GONE);
            return false;
        }
    }

    private void showStats(PlayerStats stats) {
        View statSection = rootView.findViewById(R.id.section_stats);
        boolean needToShowStats = false;

        // A null stats object leaves needToShowStats false, so the whole stats section is hidden.
        if (stats != null) {
            TextView statsHeadlineText = statSection.findViewById(R.id.section_header_text);
            statsHeadlineText.setText(getString(R.string.player_stats));
            LargeCell goalAssistsCell = (LargeCell) rootView.findViewById(R.id.player_stats_goals);
            int goals = stats.getGoals();
            int assists = stats.getAssists();
            if (goals > 0 || assists > 0) {
                goalAssistsCell.setVisibility(View.VISIBLE);

                // With no assists only the goal plural is used: 3 goals and 0 assists format
                // player_goal with quantity 3. Otherwise both counts fill player_goal_and_assists.
                if (assists == 0) {
                    goalAssistsCell.setText(getResources().getQuantityString(R.plurals.player_goal, goals, goals));
                } else {
                    goalAssistsCell.setText(getString(R.string.player_goal_and_assists,
                            goals,
                            assists));
                }

                goalAssistsCell.setSubText(R.string.player_goals);
                needToShowStats = true;
            } else {
                goalAssistsCell.setVisibility(View.GONE);
            }

            LargeCell startingMatchesCell = (LargeCell) rootView.findViewById(R.id.player_stats_starting_matches);
            int appearances = stats.getMatchesStarting();
            int matches = stats.getMatches();
            // The cell appears when either count is positive, and it shows minutes played as sub
            // text.
            if (matches > 0
                    || appearances > 0) {

                startingMatchesCell.setVisibility(View.VISIBLE);
                startingMatchesCell.setText(getString(R.string.player_match_and_appearances, appearances, matches));
                startingMatchesCell.setSubText(getString(R.string.player_minutes, stats.getMinutesPlayed()));
                needToShowStats = true;

            } else {
                startingMatchesCell.setVisibility(View.GONE);
            }

            LargeCell cardsCell = (LargeCell) rootView.findViewById(R.id.player_stats_cards);
            int yellows = stats.getYellows();
            int reds = stats.getReds();
            int doubleYellow = stats.getDoubleYellow();

            if (yellows > 0
                    || reds > 0
                    || doubleYellow > 0) {

                cardsCell.setVisibility(View.VISIBLE);
                // A double yellow counts as one yellow and one red: 2 yellows, 1 red and 1 double
                // yellow display as 3 and 2.
                cardsCell.setText(getString(R.string.player_cards,
                        yellows + doubleYellow,
                        reds + doubleYellow));
                cardsCell.setSubText(R.string.player_cards_desc);
                needToShowStats = true;
            } else {
                cardsCell.setVisibility(View.GONE);
            }
        }

        if (needToShowStats) {
            statSection.setVisibility(View.VISIBLE);
        } else {
            statSection.setVisibility(View.GONE);
        }
    }

    /**
     * Works like showAbsences: one cell per bundle, and for a null or empty collection the section
     * is hidden and false is returned.
     */
    private boolean showSuspensions() {
        View suspensionsSection = rootView.findViewById(R.id.section_suspensions);
        if (suspensions != null && suspensions.size() > 0) {
            suspensionsSection.setVisibility(View.VISIBLE);
            ViewGroup container = (ViewGroup) suspensionsSection.findViewById(R.id.section_suspension_container);
            for (PlayerDetailsSuspensionBundle suspension : suspensions) {
                LargeCell cell = new LargeCell(this);
                cell.setVisibility(View.VISIBLE);
                cell.setText(suspension.getDisplayReason());
                String infoText = PlayerDetailsTextUtilsKt.getInfoText(suspension, this, timeProvider);
                if (infoText.isEmpty()) {
                    cell.hideSubText();
                } else {
                    cell.setSubText(infoText);
                }
                // Each reason picks a card icon. MISCONDUCT is the only reason that passes true to
                // setImageResource, and unlisted reasons fall back to the red card.
                switch (suspension.getReason()) {
                    case DISCIPLINARY_POINTS:
                        cell.setImageResource(R.drawable.ic_card_yellow, false);
                        break;
                    case INDIRECT_RED_CARD:
                        cell.setImageResource(R.drawable.ic_card_indirect_red, false);
                        break;
                    case MISCONDUCT:
                        cell.setImageResource(R.drawable.ic_misconduct, true);
                        break;
                    case STRAIGHT_RED_CARD:
                        cell.setImageResource(R.drawable.ic_card_red, false);
                        break;
                    default:
                        cell.setImageResource(R.drawable.ic_card_red, false);
                        break;
                }
                container.addView(cell);
            }
            return true;
        } else {
            suspensionsSection.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Sorts a copy, leaving the player's list unchanged, and adds one cell per team; an empty list
     * hides the section.
     */
    private boolean showTeams(List<Team> resultTeams) {
        View teamsSection = rootView.findViewById(R.id.section_teams);
        if (resultTeams.size() > 0) {
            teamsSection.setVisibility(View.VISIBLE);
            ViewGroup teamsContainer = (ViewGroup) teamsSection.findViewById(R.id.teams_container);

            List<Team> teams = new ArrayList<>(resultTeams);
            Collections.sort(teams, this::compareTeamNames);

            for (Team currentTeam : teams) {
                LargeCell teamCell = new LargeCell(this);
                teamsContainer.addView(teamCell);
                loadTeamBadge(currentTeam, teamCell);

                teamCell.setVisibility(View.VISIBLE);
                teamCell.setText(TeamTextUtilKt.displayNameWithSex(currentTeam, getResources()));
                teamCell.setSubText(R.string.player_team);
                // Tapping a team cell opens that team's screen without the slide animation.
                teamCell.setOnClickListener(it -> openTeamScreen(currentTeam, it));
            }
            return true;
        } else {
            teamsSection.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Chooses combined, weight-only or height-only text by which values are non-null; for example,
     * weight 75 with no height shows only the kg text under the weight label.
     */
    private boolean showHeightAndWeight(Integer weight, Integer height) {
        LargeCell heightAndWeightCell = rootView.findViewById(R.id.height_weight);
        if (weight != null && height != null) {
            heightAndWeightCell.setVisibility(View.VISIBLE);
            heightAndWeightCell.setText(getString(R.string.player_weight_kg, weight) +
                    " | " +
                    getString(R.string.player_height_cm, height));
            heightAndWeightCell.setSubText(R.string.player_height_weight);
            return true;
        } else if (weight != null) {
            heightAndWeightCell.setVisibility(View.VISIBLE);
            heightAndWeightCell.setText(getString(R.string.player_weight_kg, weight));
            heightAndWeightCell.setSubText(R.string.player_weight);
            return true;
        } else if (height != null) {
            heightAndWeightCell.setVisibility(View.VISIBLE);
            heightAndWeightCell.setText(getString(R.string.player_height_cm, height));
            heightAndWeightCell.setSubText(R.string.player_height);
            return true;
        } else {
            heightAndWeightCell.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Each launch from this activity slides in from the right unless openTeamScreen cleared the
     * flag; either way the flag is reset to true afterwards.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (animateTransition) {
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_fom_right);
        }
        animateTransition = true;
    }
}
