/*
 * Binds match rows on top of MatchListAdapter. Each position's row type comes from comparing its
 * kickoff day with the previous row's. Header rows get a formatted date plus a trailing descriptor
 * shaped by round mode and the showTournament switch. Match rows get a pressable or transparent
 * background depending on live-feed availability, and, once setTeamPosition has supplied a table
 * for the match's tournament, coloured league positions after the team names. Taps open the match
 * with the row's tracking context as referral.
 */
package se.velrivik.livescore.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.Map;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.home.AdapterViewType;
import se.velrivik.livescore.legacy.api.model.entities.MatchLiveStatus;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.old_entities.RoundType;
import se.velrivik.livescore.model.remote.old_entities.Tournament;
import se.velrivik.livescore.view.MatchView;

/**
 * Match list that starts a new header whenever the kickoff day changes. Unstarted matches can show
 * league positions. A non-null roundType puts it in round mode.
 */
// Read as the built members: Util.showMatch is openMatch, the row type ITEM_VIEW_TYPE BaseListAdapter's NORMAL_VIEW_TYPE.
public class FollowFixturesAdapter extends MatchListAdapter<MatchHolder> {
    /**
     * Fixed at construction. When it is non-null, headers compare the match descriptor against
     * this round's description instead of showing tournament names.
     */
    private RoundType roundType;
    private boolean showTournament;
    /**
     * Maps each tournament to its team-to-position table; it stays null until setTeamPosition is
     * called. Positions are drawn only for matches whose tournament has an entry.
     */
    private Map<Tournament, Map<Team, Integer>> teamPosition;
    /** The colour of the teams' league positions: the theme's accent colour (the app's accent without one). */
    private final int highlightColor;

    public FollowFixturesAdapter(Context context, MatchView.MatchPopupCallback popupCallback, String referral) {
        this(context, popupCallback, null, referral);
    }

    public FollowFixturesAdapter(Context context, MatchView.MatchPopupCallback popupCallback, RoundType roundType, String referral) {
        super(context, referral, R.layout.follow_fixtures_list_header, popupCallback, null);
        this.roundType = roundType;
        // Computed once here, so the accent colour is taken from the theme as it is at
        // construction.
        highlightColor = theme != null && theme.getAccentColor() != null ? theme.getAccentColor() : ContextCompat.getColor(context, R.color.accent);
    }

    @Override
    protected void updateItemViewAndViewHolder(View convertView, MatchHolder matchHolder, BaseViewHolder<MatchHolder> holder, ViewGroup container) {
        super.updateItemViewAndViewHolder(convertView, matchHolder, holder, container);

        ViewTag viewTag = (ViewTag) holder;
        // Super has already bound the shared match views; a null holder gets nothing more.
        if (matchHolder == null) {
            return;
        }

        if (!isClickable(matchHolder.getMatch())) {
            viewTag.matchCell.setBackgroundResource(R.drawable.selector_transparent);
        } else {
            viewTag.matchCell.setBackground(ContextCompat.getDrawable(app, R.drawable.selector_pressable_fixture));
        }

        // All four conditions must hold: a table exists, the match is present, its tournament has
        // positions, and the match has not started. Each side is then handled on its own, so one
        // team can show a position while the other shows none.
        if (teamPosition != null && matchHolder.getMatch() != null && teamPosition.get(matchHolder.getMatch().getTournament()) != null && hasNotStarted(matchHolder.getMatch())) {
            ForegroundColorSpan orange = new ForegroundColorSpan(highlightColor);
            Map<Team, Integer> positions = teamPosition.get(matchHolder.getMatch().getTournament());

            if (matchHolder.getMatch().getHomeTeam() != null && matchHolder.getMatch().getHomeTeam().getName() != null && positions.get(matchHolder.getMatch().getHomeTeam()) != null) {
                int position = positions.get(matchHolder.getMatch().getHomeTeam()).intValue();
                // With name "Home" and position 3, the text is "Home (3)", and the span runs from
                // index 4, the name's length, to 8, colouring " (3)" including the leading space.
                Spannable positionSpannable = new SpannableStringBuilder(String.format("%1$s (%2$d)", matchHolder.getMatch().getHomeTeam().getName(), position));
                positionSpannable.setSpan(orange, matchHolder.getMatch().getHomeTeam().getName().length(), positionSpannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                viewTag.homeScoreSubtext.setText(positionSpannable);
            }

            if (matchHolder.getMatch().getAwayTeam() != null && matchHolder.getMatch().getAwayTeam().getName() != null && positions.get(matchHolder.getMatch().getAwayTeam()) != null) {
                int position = positions.get(matchHolder.getMatch().getAwayTeam()).intValue();
                Spannable positionSpannable = new SpannableStringBuilder(String.format("%1$s (%2$d)", matchHolder.getMatch().getAwayTeam().getName(), position));
                positionSpannable.setSpan(orange, matchHolder.getMatch().getAwayTeam().getName().length(), positionSpannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                viewTag.awayScoreSubtext.setText(positionSpannable);
            }
        }
    }

    /**
     * Checks that the current match's kickoff date is not before the tournaments livefeedAvailableFrom date.
     */
    private boolean isClickable(Match match) {
        // compareTo < 1 means an available-from date equal to or earlier than kickoff counts as
        // clickable. A missing tournament or missing date also counts as clickable.
        return match.getUniqueTournament() == null || match.getUniqueTournament().getLiveFeedAvailableFrom() == null || match.getUniqueTournament().getLiveFeedAvailableFrom().compareTo(match.getKickoffAt()) < 1;
    }

    private boolean hasNotStarted(Match m) {
        // Not started means not yet played and not abandoned, interrupted or cancelled.
        return !m.hasBeenPlayed() &&
                !(m.getMatchLiveStatus() == MatchLiveStatus.ABANDONED) &&
                !(m.getMatchLiveStatus() == MatchLiveStatus.INTERRUPTED) &&
                !(m.getMatchLiveStatus() == MatchLiveStatus.CANCELLED);
    }

    @Override
    protected void onItemClick(MatchHolder matchHolder) {
        Bundle extras = new Bundle();
        // The referral comes from getTrackingContext for this row, and the finish-on-back-press
        // flag is always set.
        extras.putString("intent_extra_referral", getTrackingContext(matchHolder));
        extras.putBoolean("intent_extra_finish_on_backpress", true);
        Util.openMatch((Activity) getContext(), matchHolder.getMatch(), extras);
    }

    @Override
    protected boolean hasHeaderAndFooter() {
        return true;
    }

    @Override
    protected void updateHeaderView(View container, MatchHolder item, ViewGroup parent, ViewTag holder) {
        holder.headerText.setText(Util.formatDate(getContext(), item.getMatch().getKickoffAt()));

        // Made visible on every bind because round mode can hide it on a reused holder.
        holder.headerTextEnd.setVisibility(View.VISIBLE);
        String matchDescriptor = Match.getMatchDescriptor(getContext(), item.getMatch(), inPlural(holder.getLayoutPosition()));
        if (roundType != null) {
            // Round adapter
            String roundHeader = roundType.getDescriptionString(false, getContext());
            // In round mode, the descriptor shows only when it is non-null and differs from the
            // round description ignoring case. For example, a descriptor equal to the round's own
            // name hides the field.
            if (matchDescriptor != null && !matchDescriptor.equalsIgnoreCase(roundHeader)) {
                holder.headerTextEnd.setText(matchDescriptor);
            } else {
                holder.headerTextEnd.setVisibility(View.GONE);
            }
        } else {
            UniqueTournament tournament = item.getMatch().getUniqueTournament();

            // Outside round mode, showTournament false shows the descriptor alone, which may be
            // null. When true, a tournament gives "Name (descriptor)", or just the name when there
            // is no descriptor. With no tournament, no text is set.
            if (!showTournament) {
                holder.headerTextEnd.setText(matchDescriptor);
            } else {
                if (tournament != null) {
                    if (matchDescriptor != null) {
                        holder.headerTextEnd.setText(String.format("%s (%s)", tournament.getName(), matchDescriptor));
                    } else {
                        holder.headerTextEnd.setText(tournament.getName());
                    }
                }
            }
        }
    }

    public void setShowTournament(boolean showTournament) {
        this.showTournament = showTournament;
    }

    public boolean isShowTournament() {
        return showTournament;
    }

    public int getIndexOfFirstNotStartedMatch() {
        // Walks from the last position back to the first object and returns the index just after
        // the last played match. For example, if positions 2 to 4 are played and 5 to 7 are not,
        // the result is 5. It returns 0 when no played match is found. Every step is logged.
        for (int i = getItemCount() - 1; i >= getIndexOfFirstObject(); i--) {
            Match m = getItem(i) != null ? getItem(i).getMatch() : null;
            ForzaLogger.log("findnotstart", (m != null ? m.hasBeenPlayed() : "") + " " + m);
            if (m != null && m.hasBeenPlayed()) {
                // Index right after the last played match.
                return i + 1;
            }
        }
        return 0;
    }

    public void setTeamPosition(Map<Tournament, Map<Team, Integer>> teamPosition) {
        this.teamPosition = teamPosition;
    }

    @Override
    public int getItemViewTypeInternal(int position) {
        // The first object is always a header. Any later position is compared with the one before
        // it, which is never below the first object, so a header appears exactly where the kickoff
        // day changes.
        if (position == getIndexOfFirstObject()) {
            // First item should always have a title.
            return AdapterViewType.HEADER_VIEW_TYPE.getId();
        }
        MatchHolder item = getItem(position);
        MatchHolder prevItem = getItem(position - 1);

        if (Util.isSameDay(prevItem.getMatch().getKickoffAt(), item.getMatch().getKickoffAt())) {
            return AdapterViewType.NORMAL_VIEW_TYPE.getId();
        }
        return AdapterViewType.HEADER_VIEW_TYPE.getId();
    }

    @Override
    protected int getViewTypeResource(int viewType) {
        // The normal row type uses the match-list item layout; every other type defers to the
        // superclass.
        if (viewType == NORMAL_VIEW_TYPE) {
            return R.layout.matchlist_item;
        }
        return super.getViewTypeResource(viewType);
    }
}
