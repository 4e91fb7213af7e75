/*
 * Turns a match's stream of live events, each paired with an optional ad, into list rows for a
 * match-events screen. setData first drops the event kinds the user has switched off in
 * preferences, then hands the rest to the base list adapter. For each position,
 * getItemViewTypeInternal picks a home-side or away-side layout, with a header variant whenever
 * the event's period differs from the row above. It also stores that side in feedViewType, which
 * the goal and penalty-shot binders read afterwards to decide which half of the score is bold.
 * updateItemViewAndViewHolder resets every reusable view, writes the match minute, passes the row
 * to one bind method chosen by the event's runtime type, then binds the ad slot and the optional
 * feed id. Period scores come from the ScoreContract given through setScoreHolder when one is set,
 * and from the match otherwise.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import se.velrivik.livescore.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;

import se.velrivik.livescore.activities.MatchInfo;
import se.velrivik.livescore.activities.match.SpecialEventTime;
import se.velrivik.livescore.ad_system.MessageJsInterface;
import se.velrivik.livescore.ad_system.model.ForzaAd;
import se.velrivik.livescore.ad_system.model.ForzaAdContract;
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder;
import se.velrivik.livescore.ad_system.view.web.AdWebView;
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory;
import se.velrivik.livescore.ad_system.view.web.WebClientFactory;
import se.velrivik.livescore.ad_system.view.web.item.WebAdItemImpl;
import se.velrivik.livescore.ad_system.view.web.item.WebAdItemPresenter;
import se.velrivik.livescore.ad_system.view.web.item.WebAdItemPresenterImpl;
import se.velrivik.livescore.domain.ScoreContract;
import se.velrivik.livescore.features.BuildInfo;
import se.velrivik.livescore.legacy.api.model.entities.CardLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.GoalLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.InjuryLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.LiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.MissedGoalLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.MissedPenaltyLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.PenaltyAwardedLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.PenaltyShotLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.PeriodType;
import se.velrivik.livescore.legacy.api.model.entities.Score;
import se.velrivik.livescore.legacy.api.model.entities.StartedEndedFeed;
import se.velrivik.livescore.legacy.api.model.entities.StoppageTimeFeed;
import se.velrivik.livescore.legacy.api.model.entities.SubstitutionLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.TeamLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.VarCheckLiveFeed;
import se.velrivik.livescore.legacy.api.model.entities.VarDecisionLiveFeed;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.view.AdaptiveTextView;
import se.velrivik.livescore.view.DrawUtils;

/**
 * Adapter to present data of a match.
 */
public class LiveFeedsAdapter extends BaseListAdapter<Pair<LiveFeed, ForzaAdContract>> {

    /**
     * Taken from the MatchInfo at construction. Its home and away teams decide which side a team
     * event is drawn on and which way the substitution icon faces, and it supplies period scores
     * while no ScoreContract is set.
     */
    private Match match;
    private final UserIdCache userIdCache;
    private final SharedPreferences preferences;

    /**
     * Written as a side effect of getItemViewTypeInternal and read by bindGoalFeed and
     * bindPenaltyShotFeed, so it holds the side of the position whose view type was computed most
     * recently.
     */
    private FeedViewTypes feedViewType;
    private int awayColor;
    private int homeColor;

    /**
     * Null until setScoreHolder is called. While it stays null, getScoreText falls back to the
     * match's own per-period score.
     */
    ScoreContract scoreContract = null;
    private final BuildInfo buildInfo;
    private final WebClientFactory webClientFactory;
    private final MessageJsInterface.Factory messageJsFactory;
    private final DeepLinkActionsCallbackFactory deepLinkCallbackFactory;

    private final OnAdDisplayListener adDisplayListener;
    /**
     * When true, every bound row shows its feed id in green on the tertiary line, replacing
     * whatever a binder put there.
     */
    private final boolean showFeedIds;

    public LiveFeedsAdapter(Context context,
                            MatchInfo matchInfo,
                            UserIdCache userIdCache,
                            SharedPreferences preferences,
                            BuildInfo buildInfo,
                            WebClientFactory webClientFactory,
                            MessageJsInterface.Factory messageJsFactory,
                            DeepLinkActionsCallbackFactory deepLinkCallbackFactory,
                            boolean showFeedIds,
                            OnAdDisplayListener adDisplayListener) {
        super(context, R.layout.live_feed_row_item_home_team);
        this.userIdCache = userIdCache;
        this.preferences = preferences;
        this.buildInfo = buildInfo;
        this.webClientFactory = webClientFactory;
        this.messageJsFactory = messageJsFactory;
        this.deepLinkCallbackFactory = deepLinkCallbackFactory;
        this.adDisplayListener = adDisplayListener;
        this.showFeedIds = showFeedIds;
        // Stable ids are backed by getItemId, which returns each event's own id, so two rows
        // carrying the same feed id would share one id.
        setHasStableIds(true);
        this.match = matchInfo.getMatch();

        // These two colours are used only by bindSubstitutionFeed: the incoming player's name gets
        // the home colour and the outgoing player's name the away colour, whichever team made the
        // change.
        homeColor = context.getColor(R.color.gdaa_home_team_green);
        awayColor = context.getColor(R.color.gdaa_away_team_blue);
    }

    /**
     * Wraps the holder and a new AdWebView, built from the holder's context and buildInfo, in a
     * web ad item, then joins it with the three web factories in a presenter. bindAd calls this at
     * most once per view holder and keeps the result.
     */
    private WebAdItemPresenter createAdPresenter(final AdHolder itemAdHolder) {
        return new WebAdItemPresenterImpl(new WebAdItemImpl(itemAdHolder, new AdWebView(itemAdHolder.getContext(), null, 0, buildInfo)), webClientFactory, deepLinkCallbackFactory, messageJsFactory);
    }

    /**
     * Caches the row's subviews, which createViewHolder looks up by id. Any field can be null when
     * the inflated layout lacks that id. adPresenter starts null and is created on the first web
     * ad bound to this holder, then reused on every later bind.
     */
    private static class FeedViewHolder extends BaseViewHolder<Pair<LiveFeed, ForzaAdContract>> {
        TextView minuteView;
        AdaptiveTextView primaryText;
        AdaptiveTextView secondaryText;
        AdaptiveTextView tertiaryText;
        ImageView iconView;
        TextView scoreText;
        TextView extraText;
        ViewGroup separatorView;
        Button reportButton;

        View highlightView;

        ImageView badgeIcon;
        ViewGroup containerView;
        View minuteContainer;

        View firstPeriodView;
        View secondPeriodView;
        View periodContainer;
        TextView periodText;
        TextView periodScoreText;

        AdHolder adHolder;
        WebAdItemPresenter adPresenter;

        public FeedViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Uses the ScoreContract helper when a holder has been set, otherwise the match score for the
     * event's period. A missing score gives "", which bindPeriod treats as "hide the score view".
     */
    private String getScoreText(LiveFeed liveFeed) {
        Score score = scoreContract != null ? LiveFeedAdapterHelperKt.getScoreString(scoreContract, liveFeed) : match.getScoreForPeriod(liveFeed.getPeriod());
        return score != null ? score.getFormattedString() : "";
    }

    /**
     * Used for event types with no bind method, so an unrecognised event leaves no visible row
     * content.
     */
    private void hideContainer(FeedViewHolder holder) {
        if (holder.containerView != null) {
            holder.containerView.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards the click to the listener. The Unit return type lets this method serve as the body
     * of the function-typed callback that bindAd passes to setUpAd.
     */
    private Unit notifyAdSelected(ForzaAdContract adContract) {
        adDisplayListener.onAdSelected(adContract);
        return null;
    }

    /**
     * Holders are recycled, so every bind must either set up the ad slot or hide it. Otherwise an
     * ad from an earlier row could stay visible.
     */
    private void bindAd(ForzaAdContract ad, FeedViewHolder holder) {
        /* AdHolder of holder may be null */
        if (holder.adHolder == null) {
            return;
        }
        // A null ad fails the instanceof check too, so rows that carry no ad take this branch and
        // hide the slot.
        if (!(ad instanceof ForzaAd.WebViewAd)) {
            holder.adHolder.hide();
            return;
        }
        else {
            // The presenter and its look (no header, zero elevation, transparent background) are
            // set up only once per holder. Later binds only load the new ad into the existing
            // presenter.
            if (holder.adPresenter == null) {
                holder.adPresenter = createAdPresenter(holder.adHolder);
                holder.adPresenter.hideHeader();
                holder.adHolder.setElevation(0.0f);
                holder.adHolder.setAdBackgroundColor(Color.TRANSPARENT);
            }
            holder.adPresenter.setUpAd((ForzaAd.WebViewAd) ad, () -> notifyAdSelected(ad), false, true);
            holder.adHolder.show();
        }
    }

    /**
     * Chooses the icon and label for the three known card types, then shows the player name, or
     * the "unknown" string when the name is null, with its abbreviated form set as the replacement
     * text.
     */
    private void bindCardFeed(CardLiveFeed cardLiveFeedItem, View row, FeedViewHolder holder) {
        holder.secondaryText.setVisibility(View.VISIBLE);
        if (cardLiveFeedItem.getType() == CardLiveFeed.CardType.RED) {
            holder.iconView.setImageResource(R.drawable.ic_card_old_red);
            holder.secondaryText.setText(R.string.sent_off);
        }
        else if (cardLiveFeedItem.getType() == CardLiveFeed.CardType.YELLOW) {
            holder.iconView.setImageResource(R.drawable.ic_card_old_yellow);
            holder.secondaryText.setText(R.string.yellow_card);
        }
        else if (cardLiveFeedItem.getType() == CardLiveFeed.CardType.YELLOW_RED) {
            holder.iconView.setImageResource(R.drawable.ic_card_old_yellow_red);
            holder.secondaryText.setText(R.string.yellow_red_card);
        }

        holder.primaryText.setTextColor(cellTextColor);
        String text = cardLiveFeedItem.getPlayerName();
        if (text == null) {
            text = getContext().getString(R.string.unknown);
        }
        holder.primaryText.setText(text);
        holder.primaryText.setReplacement(Util.abbreviateFirstName(text));
    }

    /**
     * Goal rows show the scorer in bold, the score with the acting team's tally bold, and a
     * secondary or tertiary line that depends on the goal flag and the assist. The row is
     * highlighted when the goal carries the current user's id.
     */
    private void bindGoalFeed(GoalLiveFeed goalLiveFeedItem, View row, FeedViewHolder holder) {
        holder.iconView.setImageResource(R.drawable.ic_goal_old);
        holder.iconView.setBackgroundColor(Color.TRANSPARENT);
        holder.scoreText.setVisibility(View.VISIBLE);
        holder.primaryText.setTextColor(cellTextColor);
        holder.primaryText.setVisibility(View.VISIBLE);
        holder.primaryText.setBold(true);
        row.setVisibility(View.VISIBLE);
        holder.secondaryText.setVisibility(View.GONE);
        holder.tertiaryText.setVisibility(View.GONE);


        String playerNameGoal = goalLiveFeedItem.getPlayerName();
        // Unlike the card and injury rows, an empty name is treated like a null one here, so a
        // blank scorer still shows the "unknown" text.
        if (playerNameGoal == null || playerNameGoal.isEmpty()) {
            playerNameGoal = getContext().getString(R.string.unknown);
        }
        String playerNameGoalAbbreviated = Util.abbreviateFirstName(playerNameGoal);
        String currentlyDisplayedName = holder.primaryText.getReplacement();

        // If the view is currently ellipsized and its replacement already equals this scorer's
        // abbreviation, the bold text is rebuilt from that abbreviation. In every other case the
        // full name is set in bold and the replacement is refreshed to match the new name.
        if (holder.primaryText.isEllipsized()) {
            if (currentlyDisplayedName != null && currentlyDisplayedName.equals(playerNameGoalAbbreviated)) {
                holder.primaryText.setText(Util.htmlToSpanned(String.format("<b>%s</b>", currentlyDisplayedName)));
            }
            else {
                holder.primaryText.setText(Util.htmlToSpanned(String.format("<b>%s</b>", playerNameGoal)));
                holder.primaryText.setReplacement(playerNameGoalAbbreviated);
            }
        }
        else {
            holder.primaryText.setText(Util.htmlToSpanned(String.format("<b>%s</b>", playerNameGoal)));
            holder.primaryText.setReplacement(playerNameGoalAbbreviated);
        }

        // The score view is hidden only when both scores are null. If at least one is present, the
        // score is formatted.
        if (goalLiveFeedItem.getHomeTeamScore() == null && goalLiveFeedItem.getAwayTeamScore() == null) {
            holder.scoreText.setVisibility(View.GONE);
        }
        else {
            // With home 2 and away 1, a home-team row shows "<b>2</b>-1" and an away-team row
            // shows "2-<b>1</b>", so the bold number is always the acting side's tally. Which side
            // counts as acting comes from feedViewType.
            if (feedViewType == FeedViewTypes.HOMETEAM) {
                holder.scoreText.setText(Util.htmlToSpanned(String.format(Locale.getDefault(), "<b>%1$d</b>-%2$d", goalLiveFeedItem.getHomeTeamScore(), goalLiveFeedItem.getAwayTeamScore())));
            }
            else {
                holder.scoreText.setText(Util.htmlToSpanned(String.format(Locale.getDefault(), "%1$d-<b>%2$d</b>", goalLiveFeedItem.getHomeTeamScore(), goalLiveFeedItem.getAwayTeamScore())));
            }
            holder.scoreText.setTextColor(cellTextColor);
        }

        // With a flag set, the assist is shown only for HEADING, on the tertiary line. PENALTY and
        // OWNGOAL show just their label, and OWNGOAL also swaps the icon. With no flag, the assist
        // goes on the secondary line.
        if (goalLiveFeedItem.getFlag() != null) {
            if (goalLiveFeedItem.getFlag() == GoalLiveFeed.Flag.PENALTY) {
                holder.secondaryText.setText(R.string.penalty);
                holder.secondaryText.setTextColor(cellDisabledTextColor);
                holder.secondaryText.setVisibility(View.VISIBLE);
            }
            else if (goalLiveFeedItem.getFlag() == GoalLiveFeed.Flag.OWNGOAL) {
                holder.secondaryText.setText(R.string.own_goal);
                holder.secondaryText.setVisibility(View.VISIBLE);
                holder.iconView.setImageResource(R.drawable.ic_own_goal_old);
            }
            else if (goalLiveFeedItem.getFlag() == GoalLiveFeed.Flag.HEADING) {
                holder.secondaryText.setText(R.string.feed_header);
                holder.secondaryText.setVisibility(View.VISIBLE);
                holder.secondaryText.setTextColor(cellDisabledTextColor);

                if (goalLiveFeedItem.getAssistPlayerName() != null) {
                    // The assist text is built twice, once with the full assist name and once with
                    // its first name abbreviated, so the tertiary view has a shorter replacement
                    // available.
                    String assistFormat = String.format(getContext().getResources().getString(R.string.assisted_by), goalLiveFeedItem.getAssistPlayerName());
                    String assistString = String.format(Locale.getDefault(), "%s", assistFormat);
                    holder.tertiaryText.setText(assistString);

                    String assistFormatAbbreviated = String.format(getContext().getResources().getString(R.string.assisted_by), Util.abbreviateFirstName(goalLiveFeedItem.getAssistPlayerName()));
                    String assistStringAbbreviated = String.format(Locale.getDefault(), "%s", assistFormatAbbreviated);
                    holder.tertiaryText.setReplacement(assistStringAbbreviated);

                    holder.tertiaryText.setVisibility(View.VISIBLE);
                }
                else {
                    holder.tertiaryText.setVisibility(View.GONE);
                }
            }
        }
        else if (goalLiveFeedItem.getAssistPlayerName() != null) {
            // Same full/abbreviated pairing as the heading case, but placed on the secondary line
            // because no flag label occupies it.
            holder.secondaryText.setText(String.format(getContext().getResources().getString(R.string.assisted_by), goalLiveFeedItem.getAssistPlayerName()));
            holder.secondaryText.setReplacement(String.format(getContext().getResources().getString(R.string.assisted_by), Util.abbreviateFirstName(goalLiveFeedItem.getAssistPlayerName())));
            holder.secondaryText.setTextColor(cellDisabledTextColor);
            holder.secondaryText.setVisibility(View.VISIBLE);
        }

        // The comparison runs the non-null feed value's equals against the cached id, so a null
        // cached id never matches. The plain list_item background is restored for every row in
        // updateItemViewAndViewHolder before any binder runs.
        if (goalLiveFeedItem.getUserId() != null && goalLiveFeedItem.getUserId().equals(userIdCache.getId())) {
            holder.highlightView.setBackgroundResource(R.drawable.selected_list_item);
        }
    }

    /**
     * Shows the injured player, or "unknown" when the name is null, above the injury-time label,
     * with the abbreviated name set as the replacement.
     */
    private void bindInjuryFeed(InjuryLiveFeed injuryLiveFeed, FeedViewHolder holder) {
        holder.iconView.setImageResource(R.drawable.ic_injured_old);
        holder.primaryText.setTextColor(cellTextColor);
        holder.secondaryText.setTextColor(cellDisabledTextColor);
        holder.secondaryText.setVisibility(View.VISIBLE);
        String playerNameInjury = injuryLiveFeed.getPlayerName();
        if (playerNameInjury == null) {
            playerNameInjury = getContext().getString(R.string.unknown);
        }
        holder.primaryText.setText(playerNameInjury);
        holder.primaryText.setReplacement(Util.abbreviateFirstName(playerNameInjury));
        holder.secondaryText.setText(R.string.injury_time);
    }

    private void bindMissedGoalFeed(MissedGoalLiveFeed missedGoalLiveFeedItem, FeedViewHolder holder) {
        // The reason arrives as a string and is compared with the POST constant's name. A reason
        // of "POST" selects the off-post icon and label, while null or any other string selects
        // the off-target ones.
        if (missedGoalLiveFeedItem.getReason() != null && missedGoalLiveFeedItem.getReason().equals(MissedGoalLiveFeed.ReasonType.POST.name())) {
            holder.iconView.setImageResource(R.drawable.ic_miss_off_post);
        }
        else {
            holder.iconView.setImageResource(R.drawable.ic_miss_old);
        }
        holder.primaryText.setTextColor(cellTextColor);
        holder.secondaryText.setTextColor(cellDisabledTextColor);
        holder.primaryText.setVisibility(View.VISIBLE);
        holder.secondaryText.setVisibility(View.VISIBLE);
        String playerName = missedGoalLiveFeedItem.getPlayerName();
        holder.primaryText.setText(playerName);
        holder.primaryText.setReplacement(Util.abbreviateFirstName(playerName));
        if (missedGoalLiveFeedItem.getReason() != null && missedGoalLiveFeedItem.getReason().equals(MissedGoalLiveFeed.ReasonType.POST.name())) {
            holder.secondaryText.setText(R.string.chance_off_post);
        }
        else {
            holder.secondaryText.setText(R.string.chance_off_target);
        }
    }

    /**
     * Shows the player and the penalty-miss label. The name is passed on exactly as the feed gives
     * it.
     */
    private void bindMissedPenaltyFeed(MissedPenaltyLiveFeed missedPenaltyLiveFeedItem, FeedViewHolder holder) {
        holder.iconView.setImageResource(R.drawable.ic_miss_penalty_old);
        holder.primaryText.setText(missedPenaltyLiveFeedItem.getPlayerName());
        holder.primaryText.setReplacement(Util.abbreviateFirstName(missedPenaltyLiveFeedItem.getPlayerName()));
        holder.secondaryText.setText(R.string.penalty_miss);
        holder.primaryText.setTextColor(cellTextColor);
        holder.secondaryText.setTextColor(cellDisabledTextColor);
        holder.primaryText.setVisibility(View.VISIBLE);
        holder.secondaryText.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the period strip above a row: the period label from PeriodType's display resource,
     * plus the period score when getScoreText returns something. It does nothing unless the
     * container and both text views exist and a feed is given.
     */
    private void bindPeriod(FeedViewHolder holder, LiveFeed feed) {
        if (holder.periodContainer != null) {
            holder.periodContainer.setOnClickListener(null);
            final TextView periodTextView = holder.periodText;
            final TextView periodScoreTextView = holder.periodScoreText;
            if (periodTextView != null && periodScoreTextView != null && feed != null) {
                // UNKNOWN has no label to show, so the whole period strip is hidden for it.
                if (feed.getPeriod() != PeriodType.UNKNOWN) {
                    holder.periodContainer.setVisibility(View.VISIBLE);
                    String periodScore = getScoreText(feed);
                    if (periodScore.length() > 0 && isTabletLayout) {
                        periodScore = "\u202d" + periodScore;
                    }
                    periodTextView.setText(getContext().getString(feed.getPeriod().getDisplayStringResource()));
                    if (!periodScore.equals("")) {
                        periodScoreTextView.setVisibility(View.VISIBLE);
                        periodScoreTextView.setText(periodScore);
                    }
                    else {
                        periodScoreTextView.setVisibility(View.GONE);
                    }
                }
                else {
                    holder.periodContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    private void bindPenaltyAwardedFeed(FeedViewHolder holder) {
        holder.iconView.setImageResource(R.drawable.ic_penalty_awarded_old);
        holder.primaryText.setTextColor(cellTextColor);
        holder.primaryText.setText(R.string.penalty_awarded);
        holder.secondaryText.setVisibility(View.GONE);
    }

    /**
     * Penalty-shootout rows: the icon and secondary label follow the shot outcome (GOAL, STEP_UP
     * or MISS), and the time separator is always hidden.
     */
    private void bindPenaltyShotFeed(PenaltyShotLiveFeed penaltyShotLiveFeedItem, View row, FeedViewHolder holder) {
        // Replaces whatever minute text updateItemViewAndViewHolder wrote earlier, so shootout
        // rows show this fixed mark instead of a minute.
        holder.minuteView.setText(".");
        switch (penaltyShotLiveFeedItem.getDidScore()) {
            case GOAL:
                holder.iconView.setImageResource(R.drawable.ic_goal_old);
                holder.secondaryText.setVisibility(View.GONE);
                break;
            case STEP_UP:
                holder.iconView.setImageResource(R.drawable.ic_penalty_awarded_old);
                holder.secondaryText.setVisibility(View.VISIBLE);
                holder.secondaryText.setText(R.string.taking_penalty);
                break;
            case MISS:
                holder.iconView.setImageResource(R.drawable.ic_miss_penalty_old);
                holder.secondaryText.setVisibility(View.VISIBLE);
                holder.secondaryText.setText(R.string.penalty_miss);
                break;
        }

        String playerNamePenalty = penaltyShotLiveFeedItem.getPlayerName();
        // Null and empty names both fall back to the "unknown" string, as in bindGoalFeed.
        if (playerNamePenalty == null || playerNamePenalty.isEmpty()) {
            playerNamePenalty = getContext().getString(R.string.unknown);
        }

        holder.primaryText.setText(playerNamePenalty);
        holder.primaryText.setReplacement(Util.abbreviateFirstName(playerNamePenalty));
        holder.scoreText.setVisibility(View.VISIBLE);

        // The score is shown only for a scored penalty that carries a score. For a goal whose
        // score is null, the score view is hidden.
        if (penaltyShotLiveFeedItem.getDidScore() == PenaltyShotLiveFeed.PenaltyShot.GOAL) {
            if (penaltyShotLiveFeedItem.getScore() != null) {

                // Repeats the bold-name logic of bindGoalFeed, but only for a scored shot that
                // carries a score.
                String playerNameGoalAbbreviated = Util.abbreviateFirstName(playerNamePenalty);
                String currentlyDisplayedName = holder.primaryText.getReplacement();

                if (holder.primaryText.isEllipsized()) {
                    if (currentlyDisplayedName != null && currentlyDisplayedName.equals(playerNameGoalAbbreviated)) {
                        holder.primaryText.setText(Util.htmlToSpanned(String.format("<b>%s</b>", currentlyDisplayedName)));
                    }
                    else {
                        holder.primaryText.setText(Util.htmlToSpanned(String.format("<b>%s</b>", playerNamePenalty)));
                        holder.primaryText.setReplacement(playerNameGoalAbbreviated);
                    }
                }
                else {
                    holder.primaryText.setText(Util.htmlToSpanned(String.format("<b>%s</b>", playerNamePenalty)));
                    holder.primaryText.setReplacement(playerNameGoalAbbreviated);
                }

                // Uses the same bolding rule as goal rows. With a shootout score of 4-3, a
                // home-team row reads "<b>4</b>-3" and an away-team row reads "4-<b>3</b>".
                if (feedViewType == FeedViewTypes.HOMETEAM) {
                    holder.scoreText.setText(Util.htmlToSpanned(String.format(Locale.getDefault(), "<b>%1$d</b>-%2$d", (penaltyShotLiveFeedItem.getScore().getHomeTeamGoals()), (penaltyShotLiveFeedItem.getScore().getAwayTeamGoals()))));
                }
                else {
                    holder.scoreText.setText(Util.htmlToSpanned(String.format(Locale.getDefault(), "%1$d-<b>%2$d</b>", (penaltyShotLiveFeedItem.getScore().getHomeTeamGoals()), (penaltyShotLiveFeedItem.getScore().getAwayTeamGoals()))));
                }

                holder.scoreText.setTextColor(cellTextColor);
            }
            else {
                holder.scoreText.setVisibility(View.GONE);
            }
        }
        else {
            holder.scoreText.setVisibility(View.GONE);
        }
        holder.primaryText.setTextColor(cellTextColor);
        holder.separatorView.setVisibility(View.GONE);
    }

    /**
     * Decides which period marker is visible from PeriodType's declaration order: SECOND_HALF and
     * every constant declared after it count as the second period, and all earlier ones as the
     * first. Reordering the enum changes this split.
     */
    private void bindStartedEndedFeed(StartedEndedFeed startedEndedFeedItem, FeedViewHolder holder) {
        if (startedEndedFeedItem.getPeriod().ordinal() >= PeriodType.SECOND_HALF.ordinal()) {
            if (holder.secondPeriodView != null) {
                holder.secondPeriodView.setVisibility(View.VISIBLE);
            }
            if (holder.firstPeriodView != null) {
                holder.firstPeriodView.setVisibility(View.GONE);
            }
        }
        else {
            holder.secondPeriodView.setVisibility(View.GONE);
            holder.firstPeriodView.setVisibility(View.VISIBLE);
        }

        holder.primaryText.setVisibility(View.GONE);
        holder.secondaryText.setVisibility(View.GONE);

        if (holder.separatorView != null) {
            holder.separatorView.setVisibility(View.GONE);
        }

        holder.iconView.setImageResource(R.drawable.ic_penalty_awarded_old);
    }

    /**
     * Stoppage rows drop the icon, the separator and both name lines, and show only the added
     * minutes. For example, 3 minutes renders as a bold "+3".
     */
    private void bindStoppageTimeFeed(StoppageTimeFeed stoppageTimeFeedItem, FeedViewHolder holder) {
        holder.iconView.setVisibility(View.GONE);
        if (holder.separatorView != null) {
            holder.separatorView.setVisibility(View.GONE);
        }
        holder.primaryText.setVisibility(View.GONE);
        holder.secondaryText.setVisibility(View.GONE);
        holder.extraText.setVisibility(View.VISIBLE);
        holder.extraText.setText(Util.htmlToSpanned("<b>+" + stoppageTimeFeedItem.getMinutes() + "</b>"));
    }

    /**
     * The substitution icon is flipped when the event's team id equals the away team's id. A null
     * team id, no away team, or any other id keeps the unflipped icon.
     */
    private void bindSubstitutionFeed(SubstitutionLiveFeed substitutionLiveFeedItem, FeedViewHolder holder) {
        if ((substitutionLiveFeedItem.getTeamId() != null) && (match.getAwayTeam() != null) && (substitutionLiveFeedItem.getTeamId().equals(match.getAwayTeam().getId()))) {
            holder.iconView.setImageDrawable(
                    DrawUtils.flipDrawable(getContext(),
                            (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.ic_gdaa_substitution_angled)
                    )
            );
        }
        else {
            holder.iconView.setImageResource(R.drawable.ic_gdaa_substitution_angled);
        }

        // The incoming player goes on the primary line and the outgoing player on the secondary
        // line. Each falls back to "unknown" when null and gets its abbreviated form as the
        // replacement.
        String playerInName = substitutionLiveFeedItem.getPlayerInName();
        if (playerInName == null) {
            playerInName = getContext().getString(R.string.unknown);
        }
        holder.primaryText.setText(playerInName);
        holder.primaryText.setReplacement(Util.abbreviateFirstName(playerInName));

        String playerOutName = substitutionLiveFeedItem.getPlayerOutName();
        if (playerOutName == null) {
            playerOutName = getContext().getString(R.string.unknown);
        }
        holder.secondaryText.setText(playerOutName);
        holder.secondaryText.setReplacement(Util.abbreviateFirstName(playerOutName));
        holder.secondaryText.setVisibility(View.VISIBLE);

        holder.primaryText.setTextColor(homeColor);
        holder.secondaryText.setTextColor(awayColor);
    }

    /**
     * The helper returns a string resource for the check. Only a positive value is applied, and
     * any other value leaves the primary text unchanged.
     */
    private void bindVarCheckFeed(VarCheckLiveFeed item, FeedViewHolder holder) {
        holder.iconView.setImageResource(R.drawable.ic_var_check);
        holder.primaryText.setTextColor(cellTextColor);
        if (LiveFeedAdapterHelperKt.getStringResource(item) > 0) {
            holder.primaryText.setText(LiveFeedAdapterHelperKt.getStringResource(item));
        }
        holder.secondaryText.setVisibility(View.GONE);
    }

    /**
     * The icon comes from the helper for every decision. The text is set only when the helper's
     * string resource is positive.
     */
    private void bindVarDecisionFeed(VarDecisionLiveFeed item, FeedViewHolder holder) {
        holder.iconView.setImageResource(LiveFeedAdapterHelperKt.getIconResource(item));
        holder.primaryText.setTextColor(cellTextColor);
        if (LiveFeedAdapterHelperKt.getStringResource(item) > 0) {
            holder.primaryText.setText(LiveFeedAdapterHelperKt.getStringResource(item));
        }
        holder.secondaryText.setVisibility(View.GONE);
    }

    /**
     * Get the style of row the feed object belongs to.
     *
     * @param position The position of the live feed list
     * @return The integer value of what row style should be used, i.e header or normal rows.
     */
    @Override
    public int getItemViewTypeInternal(int position) {
        // Returns the ordinal of a FeedViewTypes constant, which getViewTypeResource maps back to
        // a layout, so the enum's order ties the two methods together.
        LiveFeed feed = getItem(position).getFirst();
        LiveFeed previousFeed = null;

        int indexOfFirstObject = getIndexOfFirstObject();
        // The row at getIndexOfFirstObject() has no previous event, so it always gets a header
        // layout.
        if (position >= indexOfFirstObject + 1) {
            previousFeed = getItem(position - 1).getFirst();
        }

        // Events that are not team events count as home-team rows. A team event counts as home
        // only when the match has a home team whose id equals the event's team id.
        boolean onHomeTeam = true;
        if (feed instanceof TeamLiveFeed) {
            onHomeTeam = ((this.match.getHomeTeam() != null) && (this.match.getHomeTeam().getId() == ((TeamLiveFeed) feed).getTeamId()));
        }

        // Stored for the binders that follow, which read it to choose the bold side of a score.
        feedViewType = onHomeTeam ? FeedViewTypes.HOMETEAM : FeedViewTypes.AWAYTEAM;

        // Periods FIRST_HALF, FIRST_HALF, SECOND_HALF on consecutive rows yield a header, a plain
        // row and a header, so each new period opens with a header layout.
        if (previousFeed != null && feed.getPeriod().compareTo(previousFeed.getPeriod()) == 0) {
            return (onHomeTeam ? FeedViewTypes.HOMETEAM : FeedViewTypes.AWAYTEAM).ordinal();
        }
        else {
            return (onHomeTeam ? FeedViewTypes.HEADER_HOMETEAM : FeedViewTypes.HEADER_AWAYTEAM).ordinal();
        }
    }

    @Override
    protected int getViewTypeResource(int viewType) {
        // Reads the layout back from the ordinal produced by getItemViewTypeInternal.
        return FeedViewTypes.values()[viewType].getResource();
    }

    /**
     * Each constant carries the layout inflated for its view type, and the view type value is the
     * constant's ordinal.
     */
    private enum FeedViewTypes {
        HOMETEAM(R.layout.live_feed_row_item_home_team),
        AWAYTEAM(R.layout.live_feed_row_item_away_team),
        HEADER_HOMETEAM(2131558983),
        HEADER_AWAYTEAM(2131558985),
        REPORT_GOAL_BUTTON(R.layout.goal_report_button),
        OTHER(android.R.layout.simple_list_item_1);

        private int resource;

        FeedViewTypes(int resource) {
            this.resource = resource;
        }

        public int getResource() {
            return resource;
        }
    }

    @Override
    protected BaseViewHolder<Pair<LiveFeed, ForzaAdContract>> createViewHolder(View row, int viewType) {
        // Looks up every view a row might contain. Lookups for ids absent from the inflated layout
        // give null, which is why later bind code checks many of these fields first.
        final FeedViewHolder viewHolder = new FeedViewHolder(row);
        viewHolder.cellContainer = row.findViewById(R.id.cell_overlay_container);
        viewHolder.iconView = (ImageView) row.findViewById(R.id.icon);
        viewHolder.primaryText = (AdaptiveTextView) row.findViewById(R.id.line1);
        viewHolder.secondaryText = (AdaptiveTextView) row.findViewById(R.id.line2);
        viewHolder.tertiaryText = (AdaptiveTextView) row.findViewById(R.id.line3);
        viewHolder.minuteView = (TextView) row.findViewById(R.id.live_feed_row_item_minute);
        viewHolder.containerView = (ViewGroup) row.findViewById(R.id.live_feed_container);

        viewHolder.badgeIcon = (ImageView) row.findViewById(R.id.badge_icon);

        viewHolder.scoreText = (TextView) row.findViewById(R.id.score);
        viewHolder.extraText = (TextView) row.findViewById(R.id.extra_text);
        viewHolder.secondPeriodView = row.findViewById(R.id.match_events_second_period_container);
        viewHolder.firstPeriodView = row.findViewById(R.id.match_events_first_period_container);
        viewHolder.separatorView = (ViewGroup) row.findViewById(R.id.time_separator_container);
        viewHolder.minuteContainer = row.findViewById(R.id.minute_container);

        viewHolder.adHolder = (AdHolder) row.findViewById(R.id.ad_view);

        viewHolder.highlightView = row.findViewById(R.id.selected_user_goal_hint_container);
        viewHolder.periodContainer = row.findViewById(R.id.period_container);
        viewHolder.periodText = (TextView) row.findViewById(R.id.period);
        viewHolder.periodScoreText = (TextView) row.findViewById(R.id.period_score);

        viewHolder.reportButton = (Button) row.findViewById(R.id.button);
        return viewHolder;
    }

    @Override
    protected boolean hasHeaderAndFooter() {
        // Tells the base adapter to reserve header and footer positions. getItemId gives those
        // positions fixed ids instead of reading a feed.
        return true;
    }

    @Override
    protected void updateItemViewAndViewHolder(View row, Pair<LiveFeed, ForzaAdContract> rowDataLiveFeed, BaseViewHolder<Pair<LiveFeed, ForzaAdContract>> viewHolder, ViewGroup parent) {
        // Rows are recycled, so every listener, visibility, colour and background a binder might
        // change is first put back to a default here. Without this, a stoppage-time or
        // started/ended row would leak hidden views into the next event bound to the same holder.
        row.setOnClickListener(null);

        final FeedViewHolder holder = (FeedViewHolder) viewHolder;
        final LiveFeed liveFeedItem = rowDataLiveFeed.getFirst();

        bindPeriod(holder, liveFeedItem);

        if (holder.containerView != null) {
            holder.containerView.setVisibility(View.VISIBLE);
        }
        if (holder.badgeIcon != null) {
            holder.badgeIcon.setVisibility(View.GONE);
        }
        if (holder.iconView != null) {
            holder.iconView.setVisibility(View.VISIBLE);
        }
        if (holder.scoreText != null) {
            holder.scoreText.setVisibility(View.GONE);
        }
        if (holder.extraText != null) {
            holder.extraText.setVisibility(View.GONE);
        }
        if (holder.separatorView != null) {
            holder.separatorView.setVisibility(View.VISIBLE);
        }
        if (holder.firstPeriodView != null && holder.secondPeriodView != null) {
            holder.firstPeriodView.setVisibility(View.VISIBLE);
            holder.secondPeriodView.setVisibility(View.VISIBLE);
        }
        if (holder.primaryText != null) {
            holder.primaryText.setVisibility(View.VISIBLE);
            holder.primaryText.setTextColor(cellTextColor);
        }
        if (holder.secondaryText != null) {
            holder.secondaryText.setVisibility(View.VISIBLE);
            holder.secondaryText.setTextColor(cellDisabledTextColor);
        }
        if (holder.tertiaryText != null) {
            holder.tertiaryText.setVisibility(View.GONE);
            holder.tertiaryText.setTextColor(cellDisabledTextColor);
        }
        if (holder.highlightView != null) {
            holder.highlightView.setBackgroundResource(R.drawable.list_item);
            holder.highlightView.setOnClickListener(null);
        }
        if (holder.separatorView != null){
            holder.separatorView.setVisibility(View.VISIBLE);
        }
        // Positive minutes are shown as numbers, -5 to -1 are turned into special phases, and a
        // null minute shows "?" with the minute container hidden.
        if (liveFeedItem.getMatchMinute() != null) {
            int matchminute = liveFeedItem.getMatchMinute();
            // Minutes -5 to -1 are special event times sent by the server
            if (matchminute == -5 ||
                    matchminute == -4 ||
                    matchminute == -3 ||
                    matchminute == -2 ||
                    matchminute == -1) {

                // BEFORE_START_OF_MATCH, AFTER_MATCH and UNKNOWN hide both period markers and the
                // separator. DURING_HALF_TIME hides only the separator. FROM_BENCH hides the
                // markers and the minute container and sets the bench text.
                SpecialEventTime eventTime = SpecialEventTime.fromServer(liveFeedItem.getMatchMinute());
                switch (eventTime) {
                    case UNKNOWN:
                    case BEFORE_START_OF_MATCH:
                    case AFTER_MATCH:
                        holder.firstPeriodView.setVisibility(View.GONE);
                        holder.secondPeriodView.setVisibility(View.GONE);
                        if (holder.separatorView != null) {
                            holder.separatorView.setVisibility(View.GONE);
                        }
                        break;
                    case DURING_HALF_TIME:
                        if (holder.separatorView != null) {
                            holder.separatorView.setVisibility(View.GONE);
                        }
                        break;
                    case FROM_BENCH:
                        holder.firstPeriodView.setVisibility(View.GONE);
                        holder.secondPeriodView.setVisibility(View.GONE);
                        if (holder.minuteView != null) {
                            holder.minuteView.setText(R.string.forza_time_from_bench);
                        }
                        if (holder.minuteContainer != null) {
                            holder.minuteContainer.setVisibility(View.GONE);
                        }
                        break;
                }
            }
            else {
                // Added time is folded into the displayed minute, so minute 45 with 2 added
                // renders as "47".
                int minute = liveFeedItem.getMatchMinute();
                if (liveFeedItem.getAddedTime() != null) {
                    minute += liveFeedItem.getAddedTime();
                }
                if (holder.minuteView != null) {
                    holder.minuteView.setText(String.format("%1$d", minute));
                }
                if (holder.minuteContainer != null) {
                    holder.minuteContainer.setVisibility(View.VISIBLE);
                }
            }
        }
        else {
            if (holder.minuteView != null) {
                holder.minuteView.setText("?");
            }
            if (holder.minuteContainer != null) {
                holder.minuteContainer.setVisibility(View.GONE);
            }
        }

        if (holder.primaryText != null) {
            // Bold and shortening are reset before dispatch, because only some binders turn bold
            // on, and it would otherwise carry over to the next row using this holder.
            holder.primaryText.setBold(false);
            holder.primaryText.setShortenIfNecessary(false);
        }

        if (holder.secondaryText != null) {
            holder.secondaryText.setShortenIfNecessary(false);
        }

        if (holder.tertiaryText != null) {
            holder.tertiaryText.setShortenIfNecessary(false);
        }

        // Dispatch is by the first matching instanceof test, so the order of this chain decides
        // which binder handles an event that matches more than one type. Events of no listed type
        // have their container hidden.
        if (liveFeedItem instanceof GoalLiveFeed) {
            bindGoalFeed((GoalLiveFeed) liveFeedItem, row, holder);

        }
        else if (liveFeedItem instanceof MissedGoalLiveFeed) {
            bindMissedGoalFeed((MissedGoalLiveFeed) liveFeedItem, holder);

        }
        else if (liveFeedItem instanceof MissedPenaltyLiveFeed) {
            bindMissedPenaltyFeed((MissedPenaltyLiveFeed) liveFeedItem, holder);

        }
        else if (liveFeedItem instanceof InjuryLiveFeed) {
            bindInjuryFeed((InjuryLiveFeed) liveFeedItem, holder);

        }
        else if (liveFeedItem instanceof CardLiveFeed) {
            bindCardFeed((CardLiveFeed) liveFeedItem, row, holder);

        }
        else if (liveFeedItem instanceof SubstitutionLiveFeed) {
            bindSubstitutionFeed((SubstitutionLiveFeed) liveFeedItem, holder);

        }
        else if (liveFeedItem instanceof PenaltyShotLiveFeed) {
            bindPenaltyShotFeed((PenaltyShotLiveFeed) liveFeedItem, row, holder);

        }
        else if (liveFeedItem instanceof PenaltyAwardedLiveFeed) {
            bindPenaltyAwardedFeed(holder);

        }
        else if (liveFeedItem instanceof StartedEndedFeed) {
            bindStartedEndedFeed((StartedEndedFeed) liveFeedItem, holder);

        }
        else if (liveFeedItem instanceof StoppageTimeFeed) {
            bindStoppageTimeFeed((StoppageTimeFeed) liveFeedItem, holder);

        }
        else if (liveFeedItem instanceof VarCheckLiveFeed) {
            bindVarCheckFeed((VarCheckLiveFeed) liveFeedItem, holder);

        }
        else if (liveFeedItem instanceof VarDecisionLiveFeed) {
            bindVarDecisionFeed((VarDecisionLiveFeed) liveFeedItem, holder);

        }
        else {
            hideContainer(holder);
        }
        // The ad is bound after the event so its slot is shown or hidden on every bind, including
        // rows whose container was hidden.
        bindAd(rowDataLiveFeed.getSecond(), holder);
        // Runs last so the green feed id overrides the tertiary text and visibility any binder
        // set.
        if (showFeedIds && holder.tertiaryText != null) {
            holder.tertiaryText.setVisibility(View.VISIBLE);
            holder.tertiaryText.setTextColor(Color.GREEN);
            holder.tertiaryText.setText(String.valueOf(liveFeedItem.getId()));
        }
    }

    @Override
    public long getItemId(int position) {
        // Header and footer positions get fixed ids, and every other position returns its event's
        // id, which backs the stable ids turned on in the constructor.
        if (isHeaderContainer(position)) {
            return -1L;
        }
        if (isFooterContainer(position)) {
            return -2L;
        }
        return getItem(position).getFirst().getId();
    }

    @Override
    public void setData(Collection<Pair<LiveFeed, ForzaAdContract>> items) {
        // Rebuilds the list on every call, reading the six preference flags once and keeping each
        // event only if its kind is enabled.
        Collection<Pair<LiveFeed, ForzaAdContract>> list = new ArrayList<>();

        boolean showMissedGoals = SettingsHelper.isShowMissedGoalEvents(preferences);
        boolean showPenalties = SettingsHelper.isShowPenaltyEvents(preferences);
        boolean showInjuries = SettingsHelper.isShowInjuryEvents(preferences);
        boolean showSubstitutions = SettingsHelper.isShowSubstitutionsEvents(preferences);
        boolean showYellowCards = SettingsHelper.isShowYellowCardEvents(preferences);
        boolean showRedCards = SettingsHelper.isShowRedCardEvents(preferences);

        for (Pair<LiveFeed, ForzaAdContract> feedItem : items) {
            LiveFeed live = feedItem.getFirst();
            if (live instanceof MissedGoalLiveFeed) {
                if (showMissedGoals) {
                    list.add(feedItem);
                }
                continue;
            }

            // One setting governs both missed penalties and awarded penalties. Shootout shots are
            // not tested here, so they are always kept.
            if ((live instanceof MissedPenaltyLiveFeed) || (live instanceof PenaltyAwardedLiveFeed)) {
                if (showPenalties) {
                    list.add(feedItem);
                }
                continue;
            }

            if (live instanceof InjuryLiveFeed) {
                if (showInjuries) {
                    list.add(feedItem);
                }
                continue;
            }

            if (live instanceof SubstitutionLiveFeed) {
                if (showSubstitutions) {
                    list.add(feedItem);
                }
                continue;
            }

            // Yellow cards follow their own setting, while RED and YELLOW_RED share the red-card
            // setting. A card of any other type fails both tests and is always kept.
            if (live instanceof CardLiveFeed && ((CardLiveFeed) live).getType() == CardLiveFeed.CardType.YELLOW) {
                if (showYellowCards) {
                    list.add(feedItem);
                }
                continue;
            }

            if (live instanceof CardLiveFeed && ((((CardLiveFeed) live).getType() == CardLiveFeed.CardType.RED) || (((CardLiveFeed) live).getType() == CardLiveFeed.CardType.YELLOW_RED))) {
                if (showRedCards) {
                    list.add(feedItem);
                }
                continue;
            }

            // Other item types cannot be deactivated.
            list.add(feedItem);
        }

        super.setData(list);
    }

    /**
     * Stores the contract for getScoreText. It does not refresh rows itself, so only rows bound
     * afterwards show the new scores.
     */
    public void setScoreHolder(ScoreContract holder) {
        this.scoreContract = holder;
    }


    /**
     * Receives the ad contract of a web ad when that ad's callback fires in bindAd.
     */
    public interface OnAdDisplayListener {
        void onAdSelected(ForzaAdContract adContract);
    }
}
