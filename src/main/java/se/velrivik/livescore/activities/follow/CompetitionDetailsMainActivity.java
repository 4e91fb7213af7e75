/*
 * Shows a competition's detail screen as a column of cards (ad, top scorers, table, fixtures, plus
 * the inherited notifications card) inside the parent's cardContainer. The competition comes from
 * saved state, intent extras or a deep-link URI. Once it is known, initHeaderAndCards builds the
 * header and empty cards, and onResume starts a background load that fetches the competition,
 * subscriptions, season info, tables and fixtures in that order. Each loader stores its result in
 * a field and calls onDataLoaded, which switches to the UI thread, refreshes the matching card and
 * may open, once, a sub-screen named by the deep link's view parameter. Ad odds arrive separately
 * through the CompetitionView callbacks, and follow toggles go through Util helpers whose update
 * listener reloads matches or subscriptions.
 */
package se.velrivik.livescore.activities.follow;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import androidx.appcompat.view.ContextThemeWrapper;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.kodein.di.TypesKt;
import org.kodein.di.DKodein;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.playofftree.PlayoffTreeActivity;
import se.velrivik.livescore.activities.settings.NotificationStatus;
import se.velrivik.livescore.activities.settings.NotificationsCompetitionActivity;
import se.velrivik.livescore.ad_system.model.ForzaAd;
import se.velrivik.livescore.ads.AdCard;
import se.velrivik.livescore.ads.OnAdCardHideListener;
import se.velrivik.livescore.ads.table.TableHeaderAdResult;
import se.velrivik.livescore.ads.table.TableRowWithOdds;
import se.velrivik.livescore.ads.top_scorers.TopScorersAdState;
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError;
import se.velrivik.livescore.bitmaps.BitmapModifier;
import se.velrivik.livescore.bitmaps.Circles;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.bitmaps.PlayerPhoto;
import se.velrivik.livescore.domain.SortOrder;
import se.velrivik.livescore.domain.TopScorer;
import se.velrivik.livescore.image_loader.ImageRequest;
import se.velrivik.livescore.image_loader.Transformation;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.NotificationType;
import se.velrivik.livescore.model.Subscription;
import se.velrivik.livescore.model.TournamentTableEntryHolder;
import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.model.holder.PromotionHolder;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.old_entities.RoundType;
import se.velrivik.livescore.model.remote.old_entities.Season;
import se.velrivik.livescore.model.remote.old_entities.Tournament;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;
import se.velrivik.livescore.screens.top_scorers.FollowTopScorersActivity;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.theme.ThemeHelper;
import se.velrivik.livescore.utils.android.ContextUtil;
import se.velrivik.livescore.utils.di.KodeinKt;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.view.FormItemView;
import se.velrivik.livescore.view.MatchView;

import timber.log.Timber;

/**
 * CompetitionView supplies the callbacks updateTopScorers, consumeTableHeaderAd,
 * consumeTopScorersAd and getTopScorersAdClicks. OnAdCardHideListener lets a hidden ad card be
 * taken out of cardContainer.
 */
public class CompetitionDetailsMainActivity extends CompetitionDetailsActivity implements OnAdCardHideListener, CompetitionView {

    // Competition info
    protected UniqueTournament competition;
    /**
     * Null until loadTable runs, and reset to null when the table fetch throws IOException, which
     * hides the table card. It is also passed as a Serializable extra to the fixtures screens.
     */
    private Collection<TournamentTable> tournamentTables;
    /**
     * Null until loadInfo returns; while it is null, updateFixturesCard builds no fixtures card.
     */
    private Season season;

    // Cards
    private CardView topScorersCard;
    /**
     * Inflated again on every updateFixturesCard call, with the previous instance removed first,
     * so views looked up from it are only valid until the next refresh.
     */
    private CardView fixturesCard;
    /**
     * Reused across refreshes; updateTableCard clears and refills its table_list instead of
     * inflating a new card.
     */
    private CardView tableCard;
    protected CardView adCard;
    /**
     * Keyed by the sorted entry list. HashMap lookups use List equality, which compares elements
     * in order, so a freshly copied list with equal entries reuses the cached holders instead of
     * recomputing them.
     */
    private Map<List<TournamentTableEntry>, List<TournamentTableEntryHolder>> promotionPrioCache = new HashMap<>();
    /**
     * Null until loadFixtures runs; reloadMatches replaces it from a background thread, and
     * getKnockoutMatches reads it on the UI thread.
     */
    private List<MatchHolder> matchHolders;
    private LinearLayout tableList;
    /**
     * Set at the end of initHeaderAndCards; onResume starts loading only once it is true, so a
     * deep-linked screen waits for its async competition load to build the cards first.
     */
    private boolean cardsInitialized;
    /**
     * Filled only from a deep-link URI. It stays 0 when the id parameter is missing or not a
     * number, because Long.parseLong throws NumberFormatException in both cases.
     */
    private long competitionId;
    /**
     * The deep link's "view" query parameter; the values acted on are "standings", "notifications"
     * and "fixtures".
     */
    private String deeplinkView;
    /**
     * Round of the last match holder in list order, or 0 with no fixtures; updateRoundText uses it
     * as the "of N" part of the round label.
     */
    private int lastRound;
    /**
     * True only when the competition from saved state or extras has id 1 or 16; the deep-link path
     * leaves it false.
     */
    private boolean showTeamFlags;
    /**
     * Resolved in initHeaderAndCards from the competition color or the default theme, and passed
     * as an extra to the top scorers, fixtures and playoff tree screens.
     */
    private ForzaTheme competitionTheme;
    // For table ad
    private SparseArray<Double> teamOdds;
    /**
     * The web ad shown in the first compact table header; set together with teamOdds and left in
     * place when later results clear the odds.
     */
    private ForzaAd.WebViewAd.DefaultWebViewAd tableAd;
    private DKodein kodein;

    /**
     * startActivity resets this to true after each launch, so a table row click that sets it false
     * skips the slide animation for that one team screen only.
     */
    private boolean animateTransition = true;
    /**
     * One-shot guard: whichever deep-link view opens first clears it, so later reloads on resume
     * do not reopen the sub-screen.
     */
    private boolean openDeeplinkView = true;

    /**
     * Handed to the follow helpers and the match popup callback; any follow, mute or score change
     * triggers reloadMatches, which redraws the fixtures card.
     */
    private Util.OnUpdateListener updateListener = new Util.OnUpdateListener() {
        @Override
        public void onUpdate() {
            reloadMatches();
        }
    };

    /**
     * Names the loader that just finished, which decides the card onDataLoaded refreshes.
     */
    private enum CompetitionDataType {
        INFO, NOTIFICATIONS, TABLE, FIXTURES
    }

    /**
     * Bound to one fixture cell; a tap opens that match with the tournament-fixtures referral and
     * a slide-in transition.
     */
    private class FixtureClickListener implements View.OnClickListener {
        Match match;

        FixtureClickListener(final Match match) {
            this.match = match;
        }

        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_extra_referral", Value.FIXTURES_TOURNAMENT.getValue());
            Util.openMatch(CompetitionDetailsMainActivity.this, match, bundle);
            CompetitionDetailsMainActivity.this.getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_left);
        }
    }

    // Finals once every semifinal is done, otherwise the semifinals; null while earlier rounds are still pending
    private List<MatchHolder> getKnockoutMatches() {
        // Null tells updateFixturesCard to fall back to the season card; this happens before
        // fixtures are loaded.
        if (this.matchHolders == null) {
            return null;
        }

        List<MatchHolder> semiFinals = new ArrayList<>();
        List<MatchHolder> finals = new ArrayList<>();

        // Starts true, so a cup with no semifinals at all counts as having its semifinals
        // complete, and any finals found are shown.
        boolean hasSemifinalComplete = true;
        for (MatchHolder holder : this.matchHolders) {

            Match currentMatch = holder.getMatch();
            RoundType currentRoundType;
            // Round ids above 33 are reported as a non-fatal error, but the match is still looked
            // up and sorted below like any other.
            if (currentMatch.getRoundNameId() > 33) {
                NonFatalError error = new NonFatalError(new Throwable("Round type is not supported " + currentMatch.getRoundNameId()));
                getAnalyticsEngine().track(error);
            }
            currentRoundType = RoundType.getRoundTypeFromId(currentMatch.getRoundNameId());
            switch (currentRoundType) {
                case SEMIFINALS:
                    semiFinals.add(holder);
                    // A cancelled semifinal counts as finished, so it does not hold back the
                    // switch to the finals.
                    if (!currentMatch.hasBeenPlayed() && !currentMatch.isCancelled()) {
                        hasSemifinalComplete = false;
                    }
                    break;
                case BRONZE:
                case BRONZE_FINAL:
                case MATCH_FOR_THIRD_PLACE:
                case THIRD_PLACE_FINAL:
                case FINAL:
                    finals.add(holder);
                    break;
                // Any other round that is unplayed and not cancelled ends the scan at once with
                // null. For example, a pending quarterfinal alongside scheduled semifinals shows
                // the season card instead of the semifinals.
                default:
                    if (!currentMatch.hasBeenPlayed() && !currentMatch.isCancelled()) {
                        return null;
                    }
            }
        }

        // Example: two semifinals played and one final scheduled returns the final; with one
        // semifinal still pending, both semifinals are returned instead.
        if (hasSemifinalComplete && finals.size() > 0) {
            return finals;
        }

        if (semiFinals.size() > 0) {
            return semiFinals;
        }

        return null;
    }

    /**
     * Requires competition to be non-null; it is called from onCreate, or after the deep-link
     * competition has loaded. The addView order below fixes the initial card order, and
     * updateFixturesCard later inserts the fixtures card at index 1.
     */
    private void initHeaderAndCards() {
        ThemeHelper themeHelper = getForzaApplication().getThemeHelper();
        this.setTitle(this.competition.getName());
        // The null check is on getColor, but the theme is built from getMainColorRGB.
        if (this.competition.getColor() != null) {
            competitionTheme = themeHelper.getThemeForColor(this.competition.getMainColorRGB());
        } else {
            competitionTheme = themeHelper.getDefaultTheme();
        }

        // The header button and colored background are only wired when a theme is resolved;
        // without one the header keeps its layout defaults.
        if (competitionTheme != null) {
            this.headerButton = (ImageView) findViewById(R.id.header_button);
            this.headerButton.setColorFilter(competitionTheme.getTextColor());
            this.headerButton.setOnClickListener(clickedView -> toggleFollow());
            // A long press only explains the action with a toast above the button; the text
            // depends on the follow state at the moment of the press.
            this.headerButton.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    int resId = CompetitionDetailsMainActivity.this.followingStatus == FollowDetails.FollowingStatus.FOLLOWED ? R.string.unfollow_competition_information
                            : R.string.follow_competition_information;
                    Util.showToastAbove(CompetitionDetailsMainActivity.this, view, CompetitionDetailsMainActivity.this.getString(resId));
                    return true;
                }
            });

            View view = findViewById(R.id.image_background);
            view.setBackgroundColor(competitionTheme.getPrimaryColor());
            view.setVisibility(View.VISIBLE);
            // Passes the competition theme to the parent, which styles the content area.
            setContentPalette(competitionTheme);
        }

        // Ad card
        this.adCard = (CardView) this.inflater.inflate(R.layout.competition_info_ad_card, this.cardContainer, false);
        this.adCard.setVisibility(View.GONE);
        this.cardContainer.addView(this.adCard);
        // Top scorers card
        this.topScorersCard = (CardView) this.inflater.inflate(R.layout.follow_top_scorer_card_view, this.cardContainer, false);
        this.topScorersCard.setVisibility(View.GONE);
        this.cardContainer.addView(this.topScorersCard);

        // Table card
        this.tableCard = (CardView) this.inflater.inflate(R.layout.follow_table_card_view, this.cardContainer, false);
        this.tableCard.setVisibility(View.GONE);
        this.cardContainer.addView(this.tableCard);

        // From here on onResume may start loading.
        this.cardsInitialized = true;
    }

    /**
     * The steps run in order on a background thread, and each one posts its own UI update. An
     * IOException from loadInfo or loadFixtures is logged and skips only that step, while loadTable
     * handles its own.
     */
    private void startLoading() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... arg0) {
                // Re-fetches the competition by its id and replaces the field. This also posts a
                // FIXTURES refresh, which redraws from whatever matchHolders held before
                // loadFixtures runs.
                loadCompetitionById(competition.getId());
                loadSubscriptions();
                try {
                    loadInfo();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                loadTable();
                try {
                    loadFixtures();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPreExecute() {
                // Hidden again when the TABLE step reports in onDataLoaded, so the spinner covers
                // the steps up to and including the table.
                CompetitionDetailsMainActivity.this.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                // The standings deep link is handled after every step has finished, while the
                // notifications and fixtures links open as soon as their own data is posted.
                if (openDeeplinkView && "standings".equals(deeplinkView)) {
                    openSubActivity(SubActivity.TABLE);
                    openDeeplinkView = false;
                }
            }
        }.execute((Void[]) null);
    }

    /**
     * Called from updateFixturesCard with season non-null and a freshly inflated fixturesCard. The
     * dates row appears only when both season dates are known.
     */
    private void updateSeasonCard() {
        if (this.season.getStartDate() != null && this.season.getEndDate() != null) {
            this.fixturesCard.findViewById(R.id.competition_season_dates).setVisibility(View.VISIBLE);
            // The month abbreviation and day are formatted together and split on "-"; a start date
            // in early March gives a value like "Mar-05", which becomes "Mar" and "05".
            DateFormat dateFormat = new SimpleDateFormat("MMM-dd", Locale.getDefault());
            String startDateString = dateFormat.format(this.season.getStartDate());
            String[] startDateElements = startDateString.split("-");
            ((TextView) this.fixturesCard.findViewById(R.id.start_date_text)).setText(startDateElements[0]);
            ((TextView) this.fixturesCard.findViewById(R.id.start_date_number)).setText(startDateElements[1]);

            String endDateString = dateFormat.format(this.season.getEndDate());
            String[] endDateElements = endDateString.split("-");
            ((TextView) this.fixturesCard.findViewById(R.id.end_date_text)).setText(endDateElements[0]);
            ((TextView) this.fixturesCard.findViewById(R.id.end_date_number)).setText(endDateElements[1]);

            // Days are counted with Util.daysBetween, end before start, for both the season length
            // and the days elapsed since the start.
            int totalDays = Util.daysBetween(this.season.getEndDate(), this.season.getStartDate());

            int daysFromStart = Util.daysBetween(new Date(), this.season.getStartDate());

            // Example: a 200-day season 50 days in gives 50 / 200 * 100 = 25.0, so the bar is set
            // to 25. A zero-day season divides in double arithmetic, so a positive elapsed count
            // gives Infinity, which is clamped to 100.
            double percentageComplete = daysFromStart / (double) totalDays * 100;

            // Before the season starts the percentage is negative; the bar is then filled
            // completely but drawn in the main text color instead of the theme color.
            int color = this.defaultTheme.getPrimaryLightColor();
            if (percentageComplete < 0) {
                // Season not started yet: full bar in the main text color
                color = ContextUtil.getColorCompat(this, R.color.main_text);
                percentageComplete = 100;
            } else if (percentageComplete > 100) {
                percentageComplete = 100;
            }

            ((ProgressBar) this.fixturesCard.findViewById(R.id.season_progress)).setProgress((int) Math.round(percentageComplete));
            ((ProgressBar) this.fixturesCard.findViewById(R.id.season_progress)).getProgressDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
        // The round label is set even when the season has no dates.
        updateRoundText();
    }

    private void updateRoundText() {
        // Seasons without a round number leave the layout's default text in place.
        if (season.getRound() == null) {
            return;
        }
        String currentRoundString;
        // Example: round 5 with lastRound 30 reads "5/30". Round 31 exceeds 30 and reads "31"
        // alone, as does any positive round when no fixtures gave a lastRound.
        if (season.getRound() <= lastRound) {
            currentRoundString = String.format(Locale.getDefault(), "%d/%s", season.getRound(), lastRound);
        } else {
            currentRoundString = String.format(Locale.getDefault(), "%d", season.getRound());
        }

        ((TextView) fixturesCard.findViewById(R.id.current_round)).setText(getString(R.string.current_round) + " " + currentRoundString);
    }

    private void updateTableCard() {
        // An empty or failed table load hides the card instead of showing an empty table.
        if (this.tournamentTables != null && this.tournamentTables.size() > 0) {
            // The copy is captured by the click listener below, so the full-screen view shows the
            // tables as they were at this refresh.
            final List<TournamentTable> tables = new ArrayList<>(this.tournamentTables);

            if (this.tableCard == null) this.tableCard = (CardView) this.inflater.inflate(R.layout.follow_table_card_view, this.cardContainer, false);
            this.tableList = (LinearLayout) this.tableCard.findViewById(R.id.table_list);
            // Every refresh clears and re-renders the compact table, including after an ad result
            // arrives with odds.
            this.tableList.removeAllViews();
            // "Show full table" listener
            this.tableList.setBackgroundColor(ContextUtil.getColorCompat(this, R.color.main_bg));
            // The full-table overlay re-renders the same tables with the full-screen layouts and
            // no anchor, which shows the extra columns and leaves rows without a click action.
            this.tableCard.findViewById(R.id.show_full_table).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View layout = getLayoutInflater().inflate(R.layout.multiple_table_view, (ViewGroup) null);
                    renderTables((LinearLayout) layout.findViewById(R.id.table_list), tables, null, true, R.layout.fullscreen_table_list_header,
                            R.layout.fullscreen_table_item);
                    showOverlayView(layout, true);
                }
            });
            renderTables(this.tableList, tables, this.cardContainer, false, R.layout.competition_table_header, R.layout.tournament_table_item);
            // Detaching from a foreign parent first avoids the IllegalStateException Android
            // throws when a view that already has a parent is added again.
            if (this.tableCard.getParent() != null && !this.tableCard.getParent().equals(this.cardContainer)) {
                ((ViewGroup) this.tableCard.getParent()).removeView(this.tableCard);
            }
            // Attached only when it has no parent yet, so repeated refreshes never add the card
            // twice.
            if (this.tableCard.getParent() == null) this.cardContainer.addView(this.tableCard);
            this.tableCard.setVisibility(View.VISIBLE);
        } else {
            this.tableCard.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the background thread from startLoading: it fetches the tournament's matches, then
     * reads the holders. lastRound assumes the last holder in the returned order has the highest
     * round.
     */
    public void loadFixtures() throws IOException {
        this.forzaApplication.getMatchService().fetchMatchesByUniqueTournament(this.competition);
        this.matchHolders = (List) this.forzaApplication.getMatchService().getMatchHoldersForTournament(this.competition);
        this.lastRound = this.matchHolders.isEmpty() ? 0 : this.matchHolders.get(this.matchHolders.size() - 1).getMatch().getRound();

        this.onDataLoaded(CompetitionDataType.FIXTURES);
    }

    public void loadInfo() throws IOException {
        // A thrown IOException propagates to startLoading, which logs it and skips the INFO
        // refresh, so season stays as it was.
        this.season = this.forzaApplication.getUniqueTournamentService().getSeasonForUniqueTournament(this.competition);
        this.onDataLoaded(CompetitionDataType.INFO);
    }

    /**
     * Unlike the other loaders, this one catches its own IOException and still posts the TABLE
     * refresh, so the progress bar is hidden and the card is hidden for a null table.
     */
    public void loadTable() {
        try {
            this.tournamentTables = this.forzaApplication.getUniqueTournamentService().getTablesForUniqueTournament2(this.competition);
        } catch (IOException e) {
            this.tournamentTables = null;
        }

        this.onDataLoaded(CompetitionDataType.TABLE);
    }

    @Override
    public void consumeTopScorersAd(TopScorersAdState topScorersAdState) {
    }

    /**
     * Score reports and mute changes reload the match list; the follow toggles invert the current
     * state of the match, team or tournament through Util helpers that reload again when done.
     */
    protected MatchView.MatchPopupCallback createMatchPopupCallback() {
        return new MatchView.MatchPopupCallback() {
            @Override
            public void onScoreReported(Match match) {
                updateListener.onUpdate();
            }

            @Override
            public void onToggleFollowMatch(Match match, String clickEventSource, int offset) {
                toggleMatchFollow(match);
            }

            @Override
            public void onToggleFollowTeam(Team team, Match match, String clickEventSource, int offset) {
                toggleTeamFollow(match, team);
            }

            @Override
            public void onToggleFollowTournament(UniqueTournament uniqueTournament, Match match, String clickEventSource, int offset) {
                toggleCompetitionFollow(match, uniqueTournament);
            }

            @Override
            public void onToggleMute(Match match, boolean muted) {
                updateListener.onUpdate();
            }
        };
    }

    /**
     * Used by the follow callback to check that the tournament it changed is still the one on
     * screen.
     */
    public IdObject getCompetition() {
        return this.competition;
    }

    /**
     * Re-reads the holders for the current competition without the fetch step loadFixtures runs,
     * then redraws the fixtures card on the UI thread.
     */
    protected void reloadMatches() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // A null competition skips the read but still redraws the card from the old list.
                if (CompetitionDetailsMainActivity.this.competition != null) {
                    CompetitionDetailsMainActivity.this.matchHolders = (List) CompetitionDetailsMainActivity.this.forzaApplication.getMatchService().getMatchHoldersForTournament(CompetitionDetailsMainActivity.this.competition);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                onMatchesChanged();
            }
        }.execute((Void[]) null);
    }

    /**
     * Called on the background thread from startLoading and on the UI thread after a deep-link
     * load or a follow change, so the header update is posted with runOnUiThread.
     */
    public void loadSubscriptions() {
        Collection<Subscription> tournamentSubscriptions = (Collection) this.forzaApplication.getSubscriptionService().getSubscriptionsFor(this.competition);
        // Only subscriptions whose type is one of the selectable "all" types are kept.
        NotificationType[] selectTypes = NotificationType.getAllSelectableWithType("all");
        this.subscriptions = new ArrayList<>();

        // Looping over types on the outside groups the kept subscriptions by type in the order of
        // selectTypes; a subscription whose type is not listed is dropped.
        for (NotificationType type : selectTypes) {
            for (Subscription sub : tournamentSubscriptions) {
                if (type == sub.getNotificationType()) {
                    this.subscriptions.add(sub);
                }
            }
        }

        if (this.forzaApplication.getUniqueTournamentService().isFollowed(this.competition)) {
            this.followingStatus = FollowDetails.FollowingStatus.FOLLOWED;
        } else {
            this.followingStatus = FollowDetails.FollowingStatus.NOT_FOLLOWED;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CompetitionDetailsMainActivity.this.setFollowed(CompetitionDetailsMainActivity.this.followingStatus == FollowDetails.FollowingStatus.FOLLOWED);
            }
        });
        // Triggers updateNotifications, which shows the notifications card now that subscriptions
        // is non-null.
        this.onDataLoaded(CompetitionDataType.NOTIFICATIONS);
    }

    public void toggleFollow() {
        // Does nothing until loadSubscriptions has set a follow status, so taps before then are
        // ignored.
        if (this.followingStatus != null) {
            boolean follow = this.followingStatus == FollowDetails.FollowingStatus.NOT_FOLLOWED;
            this.setFollowedFor((IdObject) this.competition, follow);
        }
    }

    /**
     * Override point: subclasses can react to a new match list; here it only rebuilds the fixtures
     * card.
     */
    protected void onMatchesChanged() {
        this.updateFixturesCard();
    }

    protected void updateFixturesCard() {
        // Without season data no card is built, and an existing card is only hidden.
        if (this.season != null) {
            // The old card is removed before a new one is inflated, so the fixtures list inside
            // starts empty and renderFixtures can append to it.
            if (this.fixturesCard != null) this.cardContainer.removeView(this.fixturesCard);
            this.fixturesCard = (CardView) this.inflater.inflate(R.layout.follow_fixtures_card_view, this.cardContainer, false);
            ((TextView) this.fixturesCard.findViewById(R.id.season_name)).setText(R.string.fixtures);
            // Only cups try the knockout list; leagues and cups without a knockout round to show
            // get the season progress card.
            List<MatchHolder> knockoutMatches = this.competition.isCup() ? getKnockoutMatches() : null;
            if (knockoutMatches == null) {
                updateSeasonCard();
            } else {
                renderFixtures(knockoutMatches);
            }
            // Both the "show fixtures" link and the whole card open the fixtures screen.
            this.fixturesCard.findViewById(R.id.show_fixtures).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompetitionDetailsMainActivity.this.openSubActivity(SubActivity.FIXTURES);
                }
            });

            TextView showPlayoffTreeTextView = (TextView) this.fixturesCard.findViewById(R.id.show_playoff_tree);
            // The playoff tree link appears only for competitions that report having one, tinted
            // with the accent color.
            if (competition.getHasPlayoffTree()) {
                showPlayoffTreeTextView.setVisibility(View.VISIBLE);
                showPlayoffTreeTextView.setTextColor(defaultTheme.getAccentColor());
                showPlayoffTreeTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CompetitionDetailsMainActivity.this.openSubActivity(SubActivity.PLAYOFF_TREE);
                    }
                });
            } else {
                showPlayoffTreeTextView.setVisibility(View.GONE);
            }

            this.fixturesCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompetitionDetailsMainActivity.this.openSubActivity(SubActivity.FIXTURES);
                }
            });
            if (this.fixturesCard.getParent() != null && !this.fixturesCard.getParent().equals(this.cardContainer)) {
                ((ViewGroup) this.fixturesCard.getParent()).removeView(this.fixturesCard);
            }

            // Index 1 places the fixtures card right after the first child of the container, ahead
            // of cards added later.
            if (this.fixturesCard.getParent() == null) this.cardContainer.addView(this.fixturesCard, 1);
            this.fixturesCard.setVisibility(View.VISIBLE);
        } else if (this.fixturesCard != null) {
            this.fixturesCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void consumeTableHeaderAd(TableHeaderAdResult result) {
        // An available ad brings per-team odds and a web ad, and the table is redrawn at once so
        // the odds column and ad header appear.
        if (result instanceof TableHeaderAdResult.AdAvailable) {
            TableHeaderAdResult.AdAvailable it = (TableHeaderAdResult.AdAvailable) result;
            this.teamOdds = buildOddsMap(it.getRows());
            this.tableAd = it.getAd();
            updateTableCard();
        } else {
            // Other results only clear the odds; the change shows up the next time the table card
            // is redrawn.
            this.teamOdds = null;
        }
    }

    @Override
    public Observable<ForzaAd.NativeAd> getTopScorersAdClicks() {
        // Emits no clicks; the returned Observable completes immediately.
        return Observable.empty();
    }

    @Override
    public void onAdCardHidden(AdCard card) {
        // The container can be null before the layout exists, in which case nothing is removed.
        if (this.cardContainer != null) {
            this.cardContainer.removeView(card);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the parent's onCreate
        // runs.
        this.isRestarting = savedInstanceState != null;
        super.onCreate(savedInstanceState);
        // Fills competition synchronously from saved state or extras, or starts the deep-link
        // load, so the branch below sees which case applies.
        this.readArguments(savedInstanceState);
        if (this.competition != null) {
            this.initHeaderAndCards();
            // The viewed-tournament record takes the id as an int and the referral from the
            // launching intent.
            getAmazonService().recordViewedTournament(getIntent().getStringExtra("intent_extra_referral"), (int) this.competition.getId(),
                    this.competition.getName());
            getCrashlytics().setLong("latest_competition_id", this.competition.getId());
        } else {
            // For a deep link, the id parsed from the URI is recorded instead, or 0 if it could
            // not be parsed.
            getCrashlytics().setLong("latest_competition_id", this.competitionId);
        }
        // Built last in onCreate; onStart reads the CompetitionBinding from it, so it must exist
        // before the first onStart.
        kodein = KodeinKt.getDirectKodein(this, CompetitionModuleKt.competitionAdModule(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads all competition data, so returning from a sub-screen refreshes
        // follow state, notifications, table and fixtures.
        if (this.competition != null && this.cardsInitialized) {
            this.startLoading();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The competition is saved under the same key readArguments reads, so a recreated screen
        // restores it without the deep-link path.
        if (this.competition != null) {
            outState.putSerializable("COMPETITION_OBJECT", this.competition);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The binding is retrieved from the activity's Kodein container and registered as a
        // lifecycle observer on each start.
        CompetitionBinding competitionBinding = kodein.Instance(TypesKt.TT(CompetitionBinding.class), null);
        getLifecycle().addObserver(competitionBinding);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Applies the slide animation to every activity launched through this method unless a
        // table row click switched it off.
        if (this.animateTransition) {
            this.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_left);
        }

        this.animateTransition = true;
    }

    @Override
    protected void updateNotifications() {
        super.updateNotifications();
        // The card stays hidden until loadSubscriptions has created the list.
        if (this.subscriptions != null) {
            this.notificationsCard.setVisibility(View.VISIBLE);
            NotificationStatus status = SettingsHelper.getNotificationStatus(this.getForzaApplication().getSettings(), this.competition);
            TextView line2 = (TextView) this.notificationsCard.findViewById(R.id.line2);
            // Only CUSTOMIZE shows a count; NONE and DEFAULT show fixed labels.
            switch (status) {
                case NONE:
                    line2.setText(R.string.none);
                    break;
                case DEFAULT:
                    line2.setText(R.string.defaultNotifications);
                    break;
                case CUSTOMIZE:
                    ArrayList<String> types = new ArrayList<>();
                    types.add("all");
                    types.add("team");
                    // Counts the selectable "all" and "team" types that have a matching
                    // subscription. Three matching types, for example, give the plural string for
                    // 3.
                    this.notificationTypes = Arrays.asList(NotificationType.getAllSelectableWithTypes(types));
                    this.notificationCount = 0;
                    Iterator it = this.notificationTypes.iterator();

                    while (it.hasNext()) {
                        NotificationType validType = (NotificationType) it.next();
                        if (this.hasNotification(validType, this.subscriptions)) {
                            ++this.notificationCount;
                        }
                    }

                    Resources res = this.getResources();
                    int notificationsNumber = this.notificationCount;
                    String title = res.getQuantityString(R.plurals.notificationsPlurals, notificationsNumber, notificationsNumber);
                    line2.setText(title);
                    break;
                default:
                    break;
            }

            this.notificationsCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompetitionDetailsMainActivity.this.openSubActivity(SubActivity.NOTIFICATIONS);
                }
            });
        } else {
            this.notificationsCard.setVisibility(View.GONE);
        }

    }

    @Override
    public void updateTopScorers(final Collection<TopScorer> topScorers) {
        // An empty collection hides the card; topScorersCard exists by then because
        // initHeaderAndCards created it.
        if (topScorers.size() > 0) {
            if (this.topScorersCard == null) {
                this.topScorersCard = (CardView) this.inflater.inflate(R.layout.follow_top_scorer_card_view, this.cardContainer, false);
            }

            // One pixel size is used for both the image request and the shared placeholder, which
            // also serves as the error image.
            final int playerSize = this.context.getResources().getDimensionPixelSize(R.dimen.player_portrait_squad);
            Drawable playerUnknown = PlayerPhoto.getPlaceholder(this.getResources(), playerSize, this.forzaApplication.getBitmapCache());
            ViewGroup topScorersHolder = (ViewGroup) this.topScorersCard.findViewById(R.id.top_scorer_list);
            // Rows are rebuilt from scratch on each update.
            topScorersHolder.removeAllViews();
            int index = 0;

            for (final TopScorer ts : topScorers) {
                View view = LayoutInflater.from(this).inflate(R.layout.follow_top_scorers_item, this.topScorersCard, false);
                getImageLoader().load(new ImageRequest.Builder().from(ts.getThumbNail())
                        .into((ImageView) view.findViewById(R.id.header_image))
                        .size(playerSize, playerSize)
                        .placeHolder(playerUnknown)
                        .errorPlaceHolder(playerUnknown)
                        .transform(Transformation.RoundBitmap.INSTANCE)
                        .build());
                ((TextView) view.findViewById(R.id.name)).setText(ts.getName());
                View teamName = view.findViewById(R.id.club);
                // The club line is hidden when the scorer has no team or the team name is empty.
                if (ts.getTeam() != null && !ts.getTeam().getName().isEmpty()) {
                    teamName.setVisibility(View.VISIBLE);
                    ((TextView) teamName).setText(ts.getTeam().getName());
                } else {
                    teamName.setVisibility(View.GONE);
                }

                view.findViewById(R.id.goals).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.goals)).setText(getString(R.string.Xxgoals, ts.getGoals()));
                ImageView flag = (ImageView) view.findViewById(R.id.flag);
                flag.setMaxHeight(getResources().getDimensionPixelSize(R.dimen.small_flag_max_height));
                flag.setVisibility(View.GONE);
                // The flag stays hidden unless the player's region has a flag thumbnail.
                if (ts.getPlayer().getRegion() != null && ts.getPlayer().getRegion().getFlagImage().getThumbnail() != null) {
                    flag.setVisibility(View.VISIBLE);
                    getImageLoader().load(new ImageRequest.Builder().from(ts.getPlayer().getRegion().getFlagImage().getThumbnail())
                            .into(flag)
                            .forceLoading()
                            .build());
                }

                // The team id is passed only when the scorer has a team; the referral is
                // "Tournament Page".
                view.setOnClickListener(clickedView -> CompetitionDetailsMainActivity.this.startActivity(
                        FollowPlayerDetailsActivity.createIntent(CompetitionDetailsMainActivity.this, ts.getPlayer().getId(), ts.getName(),
                                ts.getTeam() != null ? ts.getTeam().getId() : null, null, "Tournament Page")));
                topScorersHolder.addView(view);
                ++index;
                // Stops after three rows, so a list of ten shows the first three in the
                // collection's iteration order.
                if (index == 3) break;
            }

            // Both the card content and the "show all" link open the top scorers screen.
            this.topScorersCard.findViewById(R.id.card_content).setOnClickListener(clickedView -> openSubActivity(SubActivity.TOP_SCORERS));

            this.topScorersCard.findViewById(R.id.show_all).setOnClickListener(clickedView -> openSubActivity(SubActivity.TOP_SCORERS));
            if (this.topScorersCard.getParent() != null && !this.topScorersCard.getParent().equals(this.cardContainer)) {
                ((ViewGroup) this.topScorersCard.getParent()).removeView(this.topScorersCard);
            }

            if (this.topScorersCard.getParent() == null) this.cardContainer.addView(this.topScorersCard);
            this.topScorersCard.setVisibility(View.VISIBLE);
        } else {
            this.topScorersCard.setVisibility(View.GONE);
        }

    }

    /**
     * Appends one cell per match to the freshly inflated card's list. Each MatchView is bound with
     * the list's current child count as its position, so the cells get 0, 1, 2 and so on.
     */
    private void renderFixtures(List<MatchHolder> matches) {
        ViewGroup fixturesList = (ViewGroup) this.fixturesCard.findViewById(R.id.fixtures_list);
        Iterator matchIterator = matches.iterator();

        while (matchIterator.hasNext()) {
            MatchHolder matchHolder = (MatchHolder) matchIterator.next();

            final Match match = matchHolder.getMatch();
            View cell = this.getLayoutInflater().inflate(R.layout.fixture_list_header, fixturesList, false);
            cell.setOnClickListener(new FixtureClickListener(match));
            ((MatchView) cell.findViewById(R.id.match_view)).bind(Value.TOURNAMENT_PAGE.getValue(), matchHolder, this.createMatchPopupCallback(),
                    SortOrder.PRIORITY, this.defaultTheme, fixturesList.getChildCount());
            ((TextView) cell.findViewById(R.id.header_text)).setText(Util.formatDate(this.forzaApplication, match.getKickoffAt()));
            TextView descriptorTextView = (TextView) cell.findViewById(R.id.header_text_end);
            descriptorTextView.setText(Match.getMatchDescriptor(this.forzaApplication, match, false));
            descriptorTextView.setVisibility(View.VISIBLE);
            cell.findViewById(R.id.match_cell).setBackground(ContextCompat.getDrawable(this.forzaApplication, R.drawable.selector_pressable_fixture));
            fixturesList.addView(cell);
        }

        fixturesList.setVisibility(View.VISIBLE);
        ((TextView) this.fixturesCard.findViewById(R.id.show_fixtures)).setText(this.getString(R.string.showAll));
    }

    private void openSubActivity(SubActivity subActivity) {
        Intent intent = new Intent();
        // Every launch from this screen carries the "Tournament Page" referral.
        intent.putExtra("intent_extra_referral", "Tournament Page");
        switch (subActivity) {
            case NOTIFICATIONS:
                intent.setClass(this, NotificationsCompetitionActivity.class);
                intent.putExtra("idObject", this.competition);
                intent.putExtra("startFromNotificationCenter", true);
                break;
            case TOP_SCORERS:
                intent.setClass(this, FollowTopScorersActivity.class);
                intent.putExtra("intent_extra_competition", this.competition);
                intent.putExtra("intent_extra_theme", this.competitionTheme);
                break;
            case FIXTURES:
                // Cups and leagues get the same extras and differ only in the target screen.
                if (this.competition.isCup()) {
                    intent.setClass(this, FollowFixturesTabsActivity.class);
                    intent.putExtra("intent_extra_competition", this.competition);
                    // The table collection is cast to Serializable for the extra, so the
                    // collection returned by the service must be serializable; a null table passes
                    // null.
                    intent.putExtra("intent_extra_table", (Serializable) this.tournamentTables);
                    intent.putExtra("intent_extra_theme", this.competitionTheme);

                } else {
                    intent.setClass(this, FollowFixturesActivity.class);
                    intent.putExtra("intent_extra_competition", this.competition);
                    intent.putExtra("intent_extra_table", (Serializable) this.tournamentTables);
                    intent.putExtra("intent_extra_theme", this.competitionTheme);
                }
                break;
            case TABLE:
                // The scroll is posted so it runs after the pending layout pass, when the content's
                // height is known.
                this.scroller.post(new Runnable() {
                    @Override
                    public void run() {
                        scroller.scrollTo(0, scroller.getChildAt(0).getHeight());
                    }
                });
                // The table is part of this screen, so no activity starts; returning here also
                // skips the startActivity call below.
                return;
            case PLAYOFF_TREE:
                intent.setClass(this, PlayoffTreeActivity.class);
                intent.putExtra("extra_tournament", competition);
                intent.putExtra("intent_extra_theme", competitionTheme);
                break;
            default:
                break;
        }

        this.startActivity(intent);
    }

    /**
     * Inverts the match's current follow state; the update listener reloads the fixtures
     * afterwards.
     */
    private void toggleMatchFollow(Match match) {
        boolean follow = !match.isFollowed();
        Util.setMatchFollowed(this.getActivity(), match, follow, Value.FIXTURES.getValue(), this.updateListener);
    }

    /**
     * Safe to call from background loaders: the card refresh runs on the UI thread. The
     * notifications and fixtures deep-link views open at most once, guarded by openDeeplinkView.
     */
    private void onDataLoaded(final CompetitionDataType type) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case NOTIFICATIONS:
                        CompetitionDetailsMainActivity.this.updateNotifications();
                        if (openDeeplinkView && "notifications".equals(deeplinkView)) {
                            CompetitionDetailsMainActivity.this.openSubActivity(SubActivity.NOTIFICATIONS);
                            openDeeplinkView = false;
                        }
                        break;
                    case FIXTURES:
                        CompetitionDetailsMainActivity.this.onMatchesChanged();
                        if (openDeeplinkView && "fixtures".equals(deeplinkView)) {
                            CompetitionDetailsMainActivity.this.openSubActivity(SubActivity.FIXTURES);
                            openDeeplinkView = false;
                        }
                        break;
                    case INFO:
                        // INFO rebuilds the fixtures card because the card needs the season before
                        // it can be drawn.
                        CompetitionDetailsMainActivity.this.updateFixturesCard();
                        break;
                    default:
                        break;
                    case TABLE:
                        CompetitionDetailsMainActivity.this.updateTableCard();
                        // The table is the last step that hides the spinner, even when its fetch
                        // failed.
                        CompetitionDetailsMainActivity.this.progressBar.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    private void toggleCompetitionFollow(Match match, UniqueTournament uniqueTournament) {
        // Uses the match's view of whether its competition is followed and inverts it.
        boolean follow = !match.isCompetitionFollowed();
        Util.setTournamentFollowed(this, uniqueTournament, follow, Value.FIXTURES.getValue(), this.updateListener);
    }

    private void toggleTeamFollow(Match match, Team team) {
        boolean follow = !match.isTeamFollowed(team);
        Util.setTeamFollowed(this, team, follow, Value.FIXTURES.getValue(), this.updateListener);
    }

    /**
     * For each table it adds a header, then its entries sorted by position, with colors for
     * promotion zones. anchor is passed to Circles for the colored circles, and inFullScreen
     * switches on the wins, draws, losses, goals and form columns.
     */
    private void renderTables(LinearLayout listHolder, List<TournamentTable> tables, final View anchor, final boolean inFullScreen,
            int headerLayout, int itemLayout) {

        // When the helper returns shared promotion holders, one set of footers is added after all
        // tables; when it returns null, each table gets footers from its own entries.
        List<PromotionHolder> promotions = Util.getPromotionHolders(tables, this.context);

        int tableIndex = 0;

        for (TournamentTable tournamentTable : tables) {
            // Table header
            View header = this.getLayoutInflater().inflate(headerLayout, listHolder, false);
            listHolder.addView(header);
            TextView tableTitle = (TextView) header.findViewById(R.id.title);
            Tournament tournament = tournamentTable.getTournament();
            // The header title is the tournament's addon name, falling back to the generic "Table"
            // label when the tournament or the name is missing.
            if (tournament != null) {
                String tournamentName = tournament.getAddonName();
                if (tournamentName != null) {
                    tableTitle.setText(tournamentName);
                } else {
                    tableTitle.setText(R.string.table);
                }
            } else {
                tableTitle.setText(R.string.table);
            }

            if (inFullScreen) {
                header.findViewById(R.id.header_wins).setVisibility(View.VISIBLE);
                header.findViewById(R.id.header_draws).setVisibility(View.VISIBLE);
                header.findViewById(R.id.header_losses).setVisibility(View.VISIBLE);

                header.findViewById(R.id.header_goals_for).setVisibility(View.VISIBLE);
                header.findViewById(R.id.header_goals_against).setVisibility(View.VISIBLE);

                header.findViewById(R.id.header_form).setVisibility(View.VISIBLE);
                header.findViewById(R.id.item).setVisibility(View.GONE);
                header.findViewById(R.id.match_ongoing_header).setVisibility(View.GONE);
            } else if (teamOdds != null && tableIndex == 0) {
                header.findViewById(R.id.column_headers_without_ad).setVisibility(View.GONE);
                header.findViewById(R.id.column_headers_with_ad).setVisibility(View.VISIBLE);
                super.initiateTableWebAdView((WebView) header.findViewById(R.id.table_ad), tableAd);
            }

            // Sorting a copy leaves the table's own entry collection in its order; the sorted copy
            // is also the key for the promotion cache.
            List<TournamentTableEntry> entries = new ArrayList<>(tournamentTable.getEntries());

            // Orders by position ascending with missing positions last, then by team name ignoring
            // case with missing names last. Example: positions 2, none, 1 become 1, 2, none; two
            // teams at position 3, "beta" and "Alpha", become Alpha, beta.
            Collections.sort(entries, new Comparator<TournamentTableEntry>() {
                @Override
                public int compare(TournamentTableEntry lhs, TournamentTableEntry rhs) {
                    Integer lhsPosition = lhs.getPosition();
                    Integer rhsPosition = rhs.getPosition();

                    if (lhsPosition == null) return rhsPosition == null ? 0 : 1;
                    if (rhsPosition == null) return -1;

                    int positionOrder = lhsPosition.compareTo(rhsPosition);
                    if (positionOrder != 0) {
                        return positionOrder;
                    } else {
                        String lhsTeamName = lhs.getTeamName();
                        String rhsTeamName = rhs.getTeamName();

                        if (lhsTeamName == null) return rhsTeamName == null ? 0 : 1;
                        if (rhsTeamName == null) return -1;

                        return lhsTeamName.compareToIgnoreCase(rhsTeamName);
                    }
                }
            });

            // Index into the sorted entries, used for the promotion priority and to find the last
            // row.
            int i = 0;
            for (final TournamentTableEntry entry : entries) {
                View row = this.getLayoutInflater().inflate(itemLayout, listHolder, false);
                View flag = row.findViewById(R.id.team_flag);
                final Team team = entry.getTeam();

                ((TextView) row.findViewById(R.id.position)).setText(String.format(Locale.getDefault(), "%d", entry.getPosition()));

                // The priority is looked up by the row's index in the sorted list.
                Integer promotionPrio = this.getPromotionPriority(entries, i);
                Integer resourceId = TournamentTableEntryHolder.getColorForPromotionPrio(this.getResources(), promotionPrio);
                // Rows outside a promotion zone get no circle and the main text color; rows inside
                // get a colored circle, built asynchronously, behind a secondary-colored position
                // number.
                if (resourceId == null) {
                    row.findViewById(R.id.promotion_background).setBackgroundResource(0);
                    ((TextView) row.findViewById(R.id.position))
                            .setTextColor(ContextUtil.getColorCompat(this, R.color.main_text));
                } else {
                    ((TextView) row.findViewById(R.id.position))
                            .setTextColor(ContextUtil.getColorCompat(this, R.color.secondary_text));
                    int promotionPixels = (int) getResources().getDimension(R.dimen.squad_shirt_size);
                    final View promotionBackground = row.findViewById(R.id.promotion_background);
                    Circles.INSTANCE.getCircle(
                            this,
                            anchor,
                            resourceId,
                            promotionPixels,
                            promotionPixels,
                            new Circles.CircleCallback() {
                                @Override
                                public void onCircleReady(BitmapDrawable resource) {
                                    promotionBackground.setBackground(resource);
                                }
                            });
                }

                // Defaults: the up arrow is INVISIBLE, keeping its space, and the down arrow is
                // GONE. A positive change shows up, a negative change shows down, and zero or no
                // change keeps the defaults.
                row.findViewById(R.id.up).setVisibility(View.INVISIBLE);

                row.findViewById(R.id.down).setVisibility(View.GONE);

                if (entry.getChange() != null) {
                    if (entry.getChange() > 0) {
                        row.findViewById(R.id.down).setVisibility(View.GONE);
                        row.findViewById(R.id.up).setVisibility(View.VISIBLE);
                    } else if (entry.getChange() < 0) {
                        row.findViewById(R.id.down).setVisibility(View.VISIBLE);
                        row.findViewById(R.id.up).setVisibility(View.GONE);
                    }
                }

                row.findViewById(R.id.match_ongoing).setVisibility(View.GONE);

                final TextView teamView = (TextView) row.findViewById(R.id.team);

                if (team != null) {
                    teamView.setText(team.getName());
                    // Flags are loaded as round bitmaps with a border from the team's country id.
                    if (this.showTeamFlags) {
                        flag.setVisibility(View.VISIBLE);
                        PicassoHelper.loadImage(this, Flags.getFlagUrl(team.getCountryId()), flag, true, new BitmapModifier.RoundBitmapTransformWithBorder());
                    } else {
                        flag.setVisibility(View.GONE);
                    }

                    // Only compact rows open the team page; the transition animation is turned off
                    // for that launch.
                    if (!inFullScreen) row.findViewById(R.id.item).setOnClickListener(clicked -> {
                        animateTransition = false;
                        Util.openTeam(this, team, Value.STANDINGS.getValue());
                    });

                    if (!inFullScreen) {
                        final TextView oddsView = (TextView) row.findViewById(R.id.row_odds);
                        // Odds are looked up by the team id cast to int. A team without odds keeps
                        // its odds cell INVISIBLE, so the column stays aligned, and the team name
                        // is limited to one line while the column exists.
                        if (teamOdds != null) {
                            Double odds = teamOdds.get((int) team.getId());
                            if (odds != null) {
                                oddsView.setText(String.format(Locale.getDefault(), "%.2f", odds));
                                oddsView.setVisibility(View.VISIBLE);
                            } else {
                                oddsView.setVisibility(View.INVISIBLE);
                            }
                            teamView.setMaxLines(1);
                        } else {
                            oddsView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Rows without a team hide both the name and the flag.
                    flag.setVisibility(View.GONE);
                    teamView.setVisibility(View.GONE);
                }

                ((TextView) row.findViewById(R.id.item_played))
                        .setText(String.format(Locale.getDefault(), "%d", entry.getMatchesPlayed()));
                ((TextView) row.findViewById(R.id.item_goal_difference))
                        .setText(String.format(Locale.getDefault(), "%d", entry.getGoalDifference()));

                ((TextView) row.findViewById(R.id.item_points))
                        .setText(String.format(Locale.getDefault(), "%d", entry.getPoints()));

                TextView wins = (TextView) row.findViewById(R.id.item_wins);
                TextView draws = (TextView) row.findViewById(R.id.item_draws);
                TextView losses = (TextView) row.findViewById(R.id.item_losses);
                TextView gf = (TextView) row.findViewById(R.id.item_goals_for);
                TextView ga = (TextView) row.findViewById(R.id.item_goals_against);

                ViewGroup formContainer = (ViewGroup) row.findViewById(R.id.form_container);
                // The form row is hidden by default and shown only in full screen.
                formContainer.setVisibility(View.GONE);

                if (inFullScreen) {
                    wins.setVisibility(View.VISIBLE);
                    draws.setVisibility(View.VISIBLE);
                    losses.setVisibility(View.VISIBLE);

                    gf.setVisibility(View.VISIBLE);
                    ga.setVisibility(View.VISIBLE);

                    formContainer.setVisibility(View.VISIBLE);

                    String[] trends = entry.getTrendsArray();
                    // Each trend string becomes one form item; without trends the container keeps
                    // its layout content.
                    if (trends != null && trends.length != 0) {
                        formContainer.removeAllViews();
                        for (String trend : trends) {
                            FormItemView view = new FormItemView(this.context, trend);
                            formContainer.addView(view);
                        }
                    }

                    wins.setText(String.format(Locale.getDefault(), "%d", entry.getWins()));
                    draws.setText(String.format(Locale.getDefault(), "%d", entry.getDraws()));
                    losses.setText(String.format(Locale.getDefault(), "%d", entry.getLosses()));
                    gf.setText(String.format(Locale.getDefault(), "%d", entry.getGoalsFor()));
                    ga.setText(String.format(Locale.getDefault(), "%d", entry.getGoalsAgainst()));
                } else {
                    wins.setVisibility(View.GONE);
                    draws.setVisibility(View.GONE);
                    losses.setVisibility(View.GONE);
                    row.findViewById(R.id.item_goals_for).setVisibility(View.GONE);
                    ga.setVisibility(View.GONE);
                }

                // Rows may come back without layout params; default full-width params are created
                // then so the margins can be set.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) row.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                layoutParams.topMargin = 0;
                // Only the table's last row gets bottom padding, separating it from the next
                // header or the footers.
                if (i == entries.size() - 1) {
                    layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.padding_medium);
                } else {
                    layoutParams.bottomMargin = 0;
                }
                row.setLayoutParams(layoutParams);

                row.setVisibility(View.VISIBLE);

                listHolder.addView(row);
                ++i;
            }

            // Per-table footers are built from this table's sorted entries.
            if (promotions == null) {
                addPromotionFooters(PromotionHolder.getHoldersForTable(entries), listHolder);
            }

            ++tableIndex;
        }

        if (promotions != null) {
            this.addPromotionFooters(promotions, listHolder);
        }

    }

    /**
     * Computes priorities once per entry list and caches them. When the holder helper returns
     * null, null is returned and nothing is cached, so the helper runs again for each row; the
     * holders are read by the same index as the sorted entries.
     */
    private Integer getPromotionPriority(List<TournamentTableEntry> entries, int position) {
        if (this.promotionPrioCache.get(entries) != null) {
            List<TournamentTableEntryHolder> holders = this.promotionPrioCache.get(entries);
            return holders.get(position).getPromotionPrio();
        } else {
            List<TournamentTableEntryHolder> holders = TournamentTableEntryHolder.updateWithPromotionPrio(entries);
            if (holders != null) {
                this.promotionPrioCache.put(entries, holders);
                return holders.get(position).getPromotionPrio();
            } else {
                return null;
            }
        }
    }

    /**
     * Adds one footer per promotion holder with its color circle and label; the circles are
     * anchored on cardContainer for both the compact and the full-screen table.
     */
    private void addPromotionFooters(Collection<PromotionHolder> promotions, LinearLayout container) {
        Iterator iterator = promotions.iterator();

        while (iterator.hasNext()) {
            PromotionHolder promotion = (PromotionHolder) iterator.next();
            View footer = View.inflate(this.getActivity(), R.layout.tournament_table_footer, (ViewGroup) null);
            final ImageView promotionBackground = (ImageView) footer.findViewById(R.id.promotion_background);
            Integer resourceId = TournamentTableEntryHolder.getColorForPromotionPrio(this.getResources(), promotion.getPrio());
            // A promotion without a color gets an empty circle image but keeps its label.
            if (resourceId == null) {
                promotionBackground.setImageDrawable(null);
            } else {
                int promotionPixels = (int) this.getResources().getDimension(R.dimen.table_footer_circle_size);
                Circles.INSTANCE.getCircle(
                        this,
                        this.cardContainer,
                        resourceId,
                        promotionPixels,
                        promotionPixels,
                        new Circles.CircleCallback() {
                            @Override
                            public void onCircleReady(BitmapDrawable resource) {
                                promotionBackground.setImageDrawable(resource);
                            }
                        });
            }

            ((TextView) footer.findViewById(R.id.promotionText)).setText(promotion.getType().getRes());
            container.addView(footer);
        }

    }

    private void readArguments(Bundle savedInstanceState) {
        // Saved state wins over the intent extras; the deep-link path runs only when neither
        // yields a competition.
        if (savedInstanceState != null) {
            this.competition = (UniqueTournament) savedInstanceState.getSerializable("COMPETITION_OBJECT");
        } else if (this.getIntent().getExtras() != null) {
            this.competition = (UniqueTournament) this.getIntent().getExtras().getSerializable("COMPETITION_OBJECT");
        }

        if (this.competition == null) {
            // Opened from a deep link: load the competition by the id in the URI
            String url = this.getIntent().getDataString();
            if (url != null) {
                Uri uri = Uri.parse(url);
                // Read before the id so the requested sub-screen is known even when the id fails
                // to parse.
                this.deeplinkView = uri.getQueryParameter("view");

                try {
                    this.competitionId = Long.parseLong(uri.getQueryParameter("id"));
                } catch (NumberFormatException e) {
                    Timber.tag("Deeplink").e(e);
                }

                // Loads the competition off the UI thread, then performs the setup onCreate and
                // onResume skipped: cards first, then follow state, then the full load.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        loadCompetitionById(competitionId);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        super.onPostExecute(result);
                        initHeaderAndCards();
                        loadSubscriptions();
                        // loadSubscriptions has already set followingStatus, so the header matches
                        // the stored follow state.
                        setFollowed(followingStatus != FollowDetails.FollowingStatus.NOT_FOLLOWED);
                        startLoading();
                    }
                }.execute();
            }
        } else {
            // Set only here, so deep-linked competitions never show team flags.
            this.showTeamFlags = this.competition.getId() == 1L || this.competition.getId() == 16L;
            this.setTitle(this.competition.getName());
        }

    }

    /**
     * Runs on a background thread; the FIXTURES refresh it posts also covers a deep-link fixtures
     * view once the competition is known.
     */
    private void loadCompetitionById(long id) {
        this.competition = this.getForzaApplication().getUniqueTournamentService().getUniqueTournamentById(id);
        this.onDataLoaded(CompetitionDataType.FIXTURES);
    }

    public void setFollowedFor(final IdObject object, final boolean followed) {
        // Any IdObject that is not a UniqueTournament throws ClassCastException here.
        final UniqueTournament tournament = (UniqueTournament) object;
        this.followCompetition(tournament, followed);
    }

    protected void followCompetition(final UniqueTournament tournament, final boolean followed) {
        // Unfollowing with active subscriptions asks whether to remove them. The follow change
        // below is applied right after show() returns, so it does not wait for the answer, and
        // "keep" leaves the subscriptions in place.
        if (!followed && this.subscriptions.size() > 0) {
            new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.LiveScore_DialogStyle)).setMessage(
                    this.getString(R.string.youHaveNotificationsEnabled, tournament.getName())).setPositiveButton(
                    R.string.remove, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            (new AsyncTask<Void, Void, Void>() {
                                @Override
                                protected Void doInBackground(Void... params) {
                                    // Clearing happens off the UI thread; the local list, the
                                    // stored status and the card update afterwards on the UI
                                    // thread.
                                    CompetitionDetailsMainActivity.this.getSubscriptionService().clearNotifications(tournament);
                                    return null;
                                }

                                @Override
                                protected void onPostExecute(Void result) {
                                    super.onPostExecute(result);
                                    CompetitionDetailsMainActivity.this.subscriptions.clear();
                                    SettingsHelper.setNotificationStatus(
                                            CompetitionDetailsMainActivity.this.getForzaApplication().getSettings(),
                                            tournament,
                                            NotificationStatus.NONE);
                                    CompetitionDetailsMainActivity.this.updateNotifications();
                                }
                            }).execute(new Void[0]);
                        }
                    }).setNegativeButton(R.string.keep, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).create().show();
        }

        Util.setTournamentFollowed(this, tournament, followed, "Tournament Page", new Util.OnUpdateListener() {
            @Override
            public void onUpdate() {
                // The callback only touches the screen when the changed tournament is still the
                // one shown, comparing with equals.
                if (tournament.equals(getCompetition())) {
                    setFollowed(followed);
                    loadSubscriptions();
                }

            }
        });
    }

    /**
     * Keys are team ids cast to int. With a duplicate team id, SparseArray.put keeps the later
     * row, so odds of 2.1 and then 1.9 for the same team leave 1.9.
     */
    private SparseArray<Double> buildOddsMap(final List<TableRowWithOdds> rows) {
        final SparseArray<Double> map = new SparseArray<Double>();
        for (TableRowWithOdds row : rows) {
            map.put((int) row.getTeamId(), row.getOdds());
        }
        return map;
    }

    /**
     * Returns this screen for helpers that need the Activity itself.
     */
    public Activity getActivity() {
        return this;
    }

}
