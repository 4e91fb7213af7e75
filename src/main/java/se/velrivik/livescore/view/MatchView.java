/*
 * Shows one match as a row in a FrameLayout. The constructor inflates the row layout, looks up its
 * child views and resolves services from Kodein. bind and bindWithTeamDescriptions both delegate
 * to bindMatch. bindMatch stores the row state, fills in a missing winner on the match, then
 * writes the competition, team names, kick-off time and score into whichever views exist. The row
 * can take the list's theme text colour. The static styleTeamNames lets other views strike through
 * a loser's name using the same winner rules.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.kodein.di.DKodein;
import org.kodein.di.TypesKt;

import se.velrivik.livescore.R;
import se.velrivik.livescore.analytics.amazon.AmazonService;
import se.velrivik.livescore.legacy.api.model.entities.WinnerType;
import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.notifications.MuteInteractor;
import se.velrivik.livescore.remote.RemoteService;
import se.velrivik.livescore.theme.ThemeHelper;
import se.velrivik.livescore.utils.di.KodeinKt;

@Deprecated
public class MatchView<O extends MatchHolder> extends FrameLayout {

    private DKodein kodein;
    private AmazonService amazonService;
    private MuteInteractor muteInteractor;
    private RemoteService remoteService;
    private ThemeHelper themeHelper;
    private View headerView;
    private TextView timeView;
    private TextView statusView;
    private TextView homeScoreView;
    private TextView awayScoreView;
    private View leftView;
    private ViewGroup leftContainer;
    private ViewGroup rightContainer;
    private ImageView logoView;
    private TextView titleView;
    private TextView subtitleView;
    private View firstRowView;
    private View secondRowView;
    private TextView labelView;
    private ImageView homeLogoView;
    private ImageView awayLogoView;
    private ImageView iconView;
    private ImageView mediaView;
    private ImageView badgeView;
    private View bottomView;
    private View dividerView;
    private View footerView;

    public MatchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    private void initViews(Context context) {
        // The layout must be inflated into this view first, or every findViewById lookup below
        // returns null.
        inflate(context, 2131559024, this);

        headerView = findViewById(R.id.i_live_header);
        timeView = (TextView) findViewById(R.id.i_live_header_time);
        statusView = (TextView) findViewById(R.id.i_live_header_status);
        homeScoreView = (TextView) findViewById(R.id.i_live_header_home);
        awayScoreView = (TextView) findViewById(R.id.i_live_header_away);

        leftView = findViewById(R.id.l_linear_header_left);
        leftContainer = (ViewGroup) findViewById(R.id.i_live_header_left_container);
        rightContainer = (ViewGroup) findViewById(R.id.i_live_header_right_container);

        logoView = (ImageView) findViewById(R.id.image_tournament_logo);
        titleView = (TextView) findViewById(R.id.i_live_tournament_title);
        subtitleView = (TextView) findViewById(R.id.l_linear_tournament_subtitle);

        firstRowView = findViewById(R.id.l_linear_label_event_right);
        secondRowView = findViewById(R.id.l_linear_label_first_row);
        labelView = (TextView) findViewById(R.id.text_label_title);
        homeLogoView = (ImageView) findViewById(R.id.i_label_logo_home);
        awayLogoView = (ImageView) findViewById(R.id.i_label_logo_away);
        iconView = (ImageView) findViewById(R.id.text_label_icon);
        mediaView = (ImageView) findViewById(com.taltator.addapptr.R.id.media);
        badgeView = (ImageView) findViewById(R.id.overlay_status);
        bottomView = findViewById(R.id.live_header_bottom);
        dividerView = findViewById(R.id.header_divider);
        footerView = findViewById(R.id.l_relative_footer);

        // The services are looked up from the Kodein container reachable from this view and its
        // context. This runs inside the constructor, after super has set the context.
        kodein = KodeinKt.getDKodein(KodeinKt.closestKodein(this, getContext()));
        amazonService = kodein.Instance(org.kodein.di.TypesKt.TT(AmazonService.class), null);
        remoteService = kodein.Instance(org.kodein.di.TypesKt.TT(RemoteService.class), null);
        themeHelper = kodein.Instance(org.kodein.di.TypesKt.TT(ThemeHelper.class), null);
        muteInteractor = kodein.Instance(org.kodein.di.TypesKt.TT(MuteInteractor.class), null);
    }

    /**
     * The match's winner is changed in place, and only when it is null or NOT_AVAILABLE. Sources
     * are tried in order: penalties score, given aggregated winner, aggregated score, then regular
     * score. For example, a null winner with penalties 4-3 becomes HOME_TEAM. A null winner with
     * no penalties, no aggregated winner and an aggregated score of 2-2 becomes DRAW, even if the
     * regular score is 1-0.
     */
    private static void setWinnerIfNoneAvailable(Match match) {
        if (match.getWinner() == WinnerType.NOT_AVAILABLE || match.getWinner() == null) {
            // A penalties score outranks every other source. A level shoot-out count gives DRAW.
            if (match.getPenaltiesScore() != null) {
                if (match.getPenaltiesScore().getHomeTeamGoals() > match.getPenaltiesScore().getAwayTeamGoals()) {
                    match.setWinner(WinnerType.HOME_TEAM);
                } else if (match.getPenaltiesScore().getHomeTeamGoals() < match.getPenaltiesScore().getAwayTeamGoals()) {
                    match.setWinner(WinnerType.AWAY_TEAM);
                } else {
                    match.setWinner(WinnerType.DRAW);
                }
            } else {
                // An aggregated winner that is already set is used as is, before any aggregated
                // score is compared.
                if (match.getAggregatedWinner() != null && match.getAggregatedWinner() != WinnerType.NOT_AVAILABLE) {
                    match.setWinner(match.getAggregatedWinner());
                } else if (match.getAggregatedScore() != null) {
                    if (match.getAggregatedScore().getHomeTeamGoals() > match.getAggregatedScore().getAwayTeamGoals()) {
                        match.setWinner(WinnerType.HOME_TEAM);
                    } else if (match.getAggregatedScore().getHomeTeamGoals() < match.getAggregatedScore().getAwayTeamGoals()) {
                        match.setWinner(WinnerType.AWAY_TEAM);
                    } else {
                        match.setWinner(WinnerType.DRAW);
                    }
                } else if (match.getScore() != null) {
                    if (match.getScore().getHomeTeamGoals() > match.getScore().getAwayTeamGoals()) {
                        match.setWinner(WinnerType.HOME_TEAM);
                    } else if (match.getScore().getHomeTeamGoals() < match.getScore().getAwayTeamGoals()) {
                        match.setWinner(WinnerType.AWAY_TEAM);
                    } else {
                        match.setWinner(WinnerType.DRAW);
                    }
                } else {
                    // No source is available, so a null winner is normalised to NOT_AVAILABLE.
                    match.setWinner(WinnerType.NOT_AVAILABLE);
                }
            }
        }
    }

    // The row's current content, kept for the popup callback and the cell ad.
    private O holder;
    /**
     * Each bind replaces this field and the two below it together with holder, even when the
     * holder carries no match.
     */
    private MatchPopupCallback popupCallback;
    private String trackingContext;
    private int listPosition;
    /**
     * Set only through setMatchlistCellsAd, independently of bind.
     */
    private se.velrivik.livescore.ads.MatchlistCellsAd cellsAd;
    private se.velrivik.livescore.activities.matchlist.BaseMatchListFragment.OnAdShownListener adShownListener;

    /**
     * Shows the holder's match in the row (the older match lists' bind): the competition's name,
     * the teams, the kick-off time and, once the match has a score, the score. The sort order is
     * not read here (the lists sort the rows themselves); the theme's match-list text colour
     * colours the texts, when it has one.
     */
    public void bind(String trackingContext, O holder, MatchPopupCallback popupCallback,
            se.velrivik.livescore.domain.SortOrder sortOrder, se.velrivik.livescore.theme.ForzaTheme theme, int listPosition) {
        // Passing false means the label shows plain team names without descriptions.
        bindMatch(trackingContext, holder, popupCallback, theme, listPosition, false);
    }

    /** As bind, with the teams' names carrying their descriptions (women's or youth team). */
    public void bindWithTeamDescriptions(String trackingContext, O holder, MatchPopupCallback popupCallback,
            se.velrivik.livescore.domain.SortOrder sortOrder, se.velrivik.livescore.theme.ForzaTheme theme, int listPosition) {
        bindMatch(trackingContext, holder, popupCallback, theme, listPosition, true);
    }

    /**
     * Keeps the row's cell ad and the listener told when it is shown; the row draws no ad itself
     * (the list's ad card does).
     */
    public void setMatchlistCellsAd(se.velrivik.livescore.ads.MatchlistCellsAd cellsAd,
            se.velrivik.livescore.activities.matchlist.BaseMatchListFragment.OnAdShownListener listener) {
        this.cellsAd = cellsAd;
        this.adShownListener = listener;
    }

    private void bindMatch(String trackingContext, O holder, MatchPopupCallback popupCallback,
            se.velrivik.livescore.theme.ForzaTheme theme, int listPosition, boolean withDescriptions) {
        // The state fields are stored before the null check. A null holder or match therefore
        // still replaces them, but the views keep whatever text they showed before.
        this.holder = holder;
        this.popupCallback = popupCallback;
        this.trackingContext = trackingContext;
        this.listPosition = listPosition;
        Match match = holder != null ? holder.getMatch() : null;
        if (match == null) {
            return;
        }
        // This can change the winner on the match object the holder shares with its callers.
        setWinnerIfNoneAvailable(match);
        Context context = getContext();
        // Each view is checked for null because findViewById returns null when the layout has no
        // view with that id.
        if (titleView != null) {
            se.velrivik.livescore.legacy.api.model.entities.UniqueTournament tournament = match.getUniqueTournament();
            titleView.setText(tournament != null ? tournament.getName() : "");
        }
        if (labelView != null) {
            // Produces "Home - Away". A missing team becomes an empty string, giving " - Away".
            labelView.setText(teamName(match.getHomeTeam(), context, withDescriptions) + " - "
                    + teamName(match.getAwayTeam(), context, withDescriptions));
        }
        if (timeView != null) {
            // DateFormat.getTimeFormat follows the device's 12- or 24-hour setting. A missing
            // kick-off time clears the text.
            timeView.setText(match.getKickoffAt() != null
                    ? android.text.format.DateFormat.getTimeFormat(context).format(match.getKickoffAt()) : "");
        }
        // With no current score, both score views are set to empty strings rather than "0".
        se.velrivik.livescore.legacy.api.model.entities.Score score = match.getCurrentScore();
        if (homeScoreView != null) {
            homeScoreView.setText(score != null ? String.valueOf(score.getHomeTeamGoals()) : "");
        }
        if (awayScoreView != null) {
            awayScoreView.setText(score != null ? String.valueOf(score.getAwayTeamGoals()) : "");
        }
        // A null theme or a null colour leaves the texts in their existing colours.
        Integer textColor = theme != null ? theme.getMatchlistTextColor() : null;
        if (textColor != null) {
            // Only these five texts are coloured; the subtitle and the other views are not.
            for (TextView text : new TextView[] {titleView, labelView, timeView, homeScoreView, awayScoreView}) {
                if (text != null) {
                    text.setTextColor(textColor);
                }
            }
        }
    }

    /**
     * Returns an empty string for a null team. The description variant also needs the context to
     * build its name.
     */
    private static String teamName(se.velrivik.livescore.legacy.api.model.entities.Team team, Context context, boolean withDescription) {
        if (team == null) {
            return "";
        }
        return withDescription ? team.getNameWithDescription(context) : team.getName();
    }

    /**
     * What a match row's context menu asks of its list: follow or unfollow the match, one of its
     * teams or its competition (with the tracking referrer and the row's position), mute it, or
     * take a reported score.
     */
    public interface MatchPopupCallback {
        void onToggleFollowMatch(Match match, String referrer, int listPosition);

        void onToggleFollowTeam(se.velrivik.livescore.legacy.api.model.entities.Team team, Match match, String referrer, int listPosition);

        void onToggleFollowTournament(se.velrivik.livescore.legacy.api.model.entities.UniqueTournament tournament, Match match, String referrer, int listPosition);

        void onToggleMute(Match match, boolean muted);

        void onScoreReported(Match match);
    }

    /** A played match strikes through the losing team's name (view/MatchStatus); a draw strikes neither. */
    public static void styleTeamNames(Match match, TextView homeTeamName, TextView awayTeamName) {
        // The winner is resolved first, so a match with a null winner can still be styled. For
        // example, a regular score of 0-2 with no penalties or aggregate gives AWAY_TEAM and
        // strikes the home name.
        setWinnerIfNoneAvailable(match);
        setStrikeThrough(homeTeamName, match.getWinner() == WinnerType.AWAY_TEAM);
        setStrikeThrough(awayTeamName, match.getWinner() == WinnerType.HOME_TEAM);
    }

    private static void setStrikeThrough(TextView name, boolean lost) {
        // The strike bit is cleared first and added back only when lost is true. This keeps the
        // other paint flags and removes a strike the view carried from an earlier match.
        int flags = name.getPaintFlags() & ~android.graphics.Paint.STRIKE_THRU_TEXT_FLAG;
        name.setPaintFlags(lost ? flags | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG : flags);
    }
}
