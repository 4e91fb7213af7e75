/*
 * Binds Player items to lineup rows for one match, choosing per item between a lineup row and an
 * absence row. A lineup row gets the player's photo, the shirt number and name with an optional
 * captain label, the position, and goal, card and substitution markers. An absence row names the
 * player, lists the injuries or the suspension charge with the matching icon, and opens player
 * details on tap. Rows whose view type is the header also get a section label and a team name,
 * picked by comparing the player's team id with the stored home id. Each binding hides the other
 * row kind's views because holders are reused.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;

import se.velrivik.livescore.R;

import java.util.Collections;
import java.util.Locale;

import se.velrivik.livescore.activities.home.AdapterViewType;
import se.velrivik.livescore.bitmaps.BitmapCache;
import se.velrivik.livescore.bitmaps.BitmapModifier;
import se.velrivik.livescore.bitmaps.Circles;
import se.velrivik.livescore.bitmaps.PlayerPhoto;
import se.velrivik.livescore.legacy.api.model.entities.Injury;
import se.velrivik.livescore.legacy.api.model.entities.Player;
import se.velrivik.livescore.legacy.api.model.entities.PlayerLineupIndicators;
import se.velrivik.livescore.legacy.api.model.entities.Suspension;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.multiball.screens.player_details.PlayerDetailsActivity;
import se.velrivik.livescore.utils.tracking.Value;

/**
 * Lineup list adapter. Players with injuries or suspensions are shown as absence rows. All others
 * are shown as lineup rows with goal, card and substitution markers.
 */
// Read as the built members: io.intercom's R.id.position is the app's; PlayerPhoto.getPlaceholderDrawable is
// getPlaceholder, the eight-argument PicassoHelper.loadImage is loadWithResize (same arguments), Circles'
// callback is onCircleReady; the horizontalScroll flag (which puts the captain mark and shirt number on the
// other side) is the base's right-to-left flag, isTabletLayout (set from Util.isRtl).
public class LineupAdapter extends BaseListAdapter<Player> {

    /**
     * Pixel size used for the placeholder, the photo resize and the circular background behind the
     * photo.
     */
    private int photoSize;
    /**
     * With the default 0, any player whose team id is not 0 shows the away name in the header.
     */
    private long homeTeamId = 0;
    /**
     * Empty defaults leave the header team name blank when the match or a team is missing.
     */
    private String homeTeamName = "";
    private String awayTeamName = "";
    /**
     * One drawable shared by every row as both the loading and the error image.
     */
    private Drawable placeholderDrawable;

    /**
     * A null match or team leaves the defaults in place. The away team's id is never stored,
     * because the header only tests for the home id.
     */
    public LineupAdapter(Context context, BitmapCache bitmapCache, Match match, int itemResource) {
        super(context, itemResource);
        Resources resources = context.getResources();
        photoSize = resources.getDimensionPixelSize(2131165920);
        placeholderDrawable = PlayerPhoto.getPlaceholder(getContext().getResources(), photoSize, bitmapCache);
        if (match != null) {
            Team home = match.getHomeTeam();
            if (home != null) {
                homeTeamId = home.getId();
                homeTeamName = home.getName();
            }
            Team away = match.getAwayTeam();
            if (away != null) {
                awayTeamName = away.getName();
            }
        }
    }

    /**
     * Zero goals hides the indicator; one shows only the indicator; two or more also show the
     * count on a circle in the theme's dark primary colour. Example: 3 goals show the indicator
     * plus a "3" badge, while a negative count shows the indicator without a badge.
     */
    private void hideOrShowGoal(View root, int goals, final TextView goalCount, View goalIndicator) {
        if (goals == 0) {
            goalIndicator.setVisibility(View.GONE);
        } else {
            goalIndicator.setVisibility(View.VISIBLE);
        }
        if (goals > 1) {
            goalCount.setVisibility(View.VISIBLE);
            goalCount.setText(String.format("%d", goals));
            goalCount.setTextColor(theme.getTextColor());
            int size = getContext().getResources().getDimensionPixelSize(2131165603);
            Circles.INSTANCE.getCircle(getContext(), root, theme.getPrimaryDarkColor(), size, size, new Circles.CircleCallback() {
                @Override public void onCircleReady(BitmapDrawable bitmap) {
                    goalCount.setBackground(bitmap);
                }
            });
        } else {
            goalCount.setVisibility(View.GONE);
        }
    }

    /**
     * Locale.US keeps the id in ASCII digits whatever the device locale; the image is resized to a
     * photoSize square and cropped round.
     */
    private void loadPlayerImage(Long playerId, LineupViewHolder lineupViewHolder) {
        String photoUrl = String.format(Locale.US,
                "https://images.example/multiball/photos/player/thumbnail/%d.jpg", playerId);
        PicassoHelper.loadWithResize(getContext(), photoUrl, lineupViewHolder.photo, false, placeholderDrawable, placeholderDrawable,
                new BitmapModifier.RoundBitmapTransform(), new Pair<>(photoSize, photoSize));
    }

    /**
     * A null status throws NullPointerException from the switch.
     */
    private void setCardIndicator(View cardContainer, PlayerLineupIndicators.CardStatus cardStatus) {
        switch (cardStatus) {
            case NONE:
                cardContainer.setVisibility(View.GONE);
                break;
            case YELLOW:
                cardContainer.setVisibility(View.VISIBLE);
                cardContainer.setBackgroundResource(2131231209);
                break;
            case RED:
                cardContainer.setVisibility(View.VISIBLE);
                cardContainer.setBackgroundResource(2131231205);
                break;
        }
    }

    /**
     * Thin wrapper that reorders the arguments for hideOrShowGoal.
     */
    private void setGoalIndicator(View root, View goalIndicator, TextView goalCountTextView, int goalCount) {
        hideOrShowGoal(root, goalCount, goalCountTextView, goalIndicator);
    }

    /**
     * Each of the three shown states has its own background; NONE hides the indicator.
     */
    private void setSubstituteIndicator(View substituteIndicator, PlayerLineupIndicators.SubstituteStatus substituteStatus) {
        switch (substituteStatus) {
            case NONE:
                substituteIndicator.setVisibility(View.GONE);
                break;
            case IN:
                substituteIndicator.setVisibility(View.VISIBLE);
                substituteIndicator.setBackgroundResource(2131231206);
                break;
            case OUT:
                substituteIndicator.setVisibility(View.VISIBLE);
                substituteIndicator.setBackgroundResource(2131231208);
                break;
            case INOUT:
                substituteIndicator.setVisibility(View.VISIBLE);
                substituteIndicator.setBackgroundResource(2131231207);
                break;
        }
    }

    /**
     * Opens player details with two empty lists and the lineups tracking value as the source.
     */
    private void startPlayerDetailsActivity(Long playerId, long teamId, String playerName) {
        Intent i = PlayerDetailsActivity.createIntent(getContext(), playerId, playerName, teamId, null, Collections.emptyList(), Collections.emptyList(), Value.LINEUPS.getValue());
        getContext().startActivity(i);
    }

    /**
     * An injury or suspension wins over the substitute check, so an injured substitute gets the
     * absence label.
     */
    private void updateHeader(Player player, LineupViewHolder holder) {
        final String headerText;
        if (!player.getInjuries().isEmpty() || !player.getSuspensions().isEmpty()) {
            headerText = getContext().getString(2131952114);
        } else {
            if (player.isSubstitute()) {
                headerText = getContext().getString(2131952913);
            } else {
                headerText = getContext().getString(2131952404);
            }
        }
        holder.headerText.setText(headerText);
        if (player.getTeamId() == homeTeamId) {
            holder.teamNameView.setText(homeTeamName);
        } else {
            holder.teamNameView.setText(awayTeamName);
        }
    }

    /**
     * Lineup markers and the placeholder are hidden first because a reused holder may still show
     * them from a lineup row.
     */
    private void updateInjurySuspensionItem(Player player, LineupViewHolder holder) {
        // reset stuff
        holder.cardIndicator.setVisibility(View.GONE);
        holder.goalIndicatorView.setVisibility(View.GONE);
        holder.goalCountView.setVisibility(View.GONE);
        holder.secondGoalCountView.setVisibility(View.GONE);
        holder.secondGoalIndicatorView.setVisibility(View.GONE);
        holder.substituteIndicator.setVisibility(View.GONE);
        holder.placeholderView.setVisibility(View.GONE);

        holder.positionView.setVisibility(View.VISIBLE);
        // Suspensions win over injuries. Each suspension rewrites the name, icon, photo, click
        // target and position text, so with several the last one is what stays shown.
        if (player.getSuspensions().size() > 0) {
            for (Suspension suspension : player.getSuspensions()) {
                updatePlayerTag(suspension.getPlayerId(), player.getTeamId(), suspension.getPlayerName(), holder, null);
                holder.positionView.setText(suspension.getCharge().getTextResource());
            }
        } else {
            // Injury names are joined with ", ", so two injuries A and B read "A, B". The tag is
            // rewritten per injury, so the last injury's icon and player stay.
            String text = "";
            for (Injury injury : player.getInjuries()) {
                if (text.length() > 0) {
                    text += ", ";
                }
                text += getContext().getString(injury.getInjuryType().getTextResource());
                updatePlayerTag(injury.getPlayerId(), player.getTeamId(), injury.getPlayerName(), holder, injury.getInjuryType());
            }
            if (text.length() > 0) {
                holder.positionView.setText(text);
            }
        }
    }

    /**
     * Absence icons and the click listener are cleared because a reused holder may come from an
     * absence row; lineup rows open nothing on tap.
     */
    private void updateLineupItem(Player player, View root, LineupViewHolder holder) {
        holder.injuryIcon.setVisibility(View.GONE);
        holder.suspensionIcon.setVisibility(View.GONE);
        holder.nonInjuryIcon.setVisibility(View.GONE);
        holder.rootView.setOnClickListener(null);

        loadPlayerImage(player.getId(), holder);

        // The circle is delivered asynchronously and becomes the photo's background, filling the
        // area around the round photo.
        Circles.INSTANCE.getCircle(getContext(), root, Util.getColor(getContext(), 2131099923), photoSize, photoSize, b -> holder.photo.setBackground(b));

        // Id 0 marks a player without an id; the placeholder view covers that row.
        if (player.getId() != 0) {
            holder.placeholderView.setVisibility(View.GONE);
        } else {
            holder.placeholderView.setVisibility(View.VISIBLE);
        }

        // A present number gets a ". " suffix, so "10" becomes "10. "; an empty number adds
        // nothing.
        String shirtNumber = Util.getShirtNumber(player);
        if (!shirtNumber.isEmpty()) {
            shirtNumber = String.format("%1$s. ", shirtNumber);
        }

        String playerName;

        // With shirt "10. ", name "Name" and the captain label in parentheses, the default order
        // reads "10. Name (label)", while isTabletLayout gives "(label) Name10. ".
        if (player.isCaptain()) {
            String captainString = "(" + getContext().getString(2131951749) + ")";
            String format = isTabletLayout ? "%3$s %2$s%1$s" : "%1$s%2$s %3$s";
            playerName = String.format(format, shirtNumber, player.getName(), captainString);
        } else {
            if (isTabletLayout) {
                playerName = String.format("%2$s%1$s", shirtNumber, player.getName());
            } else {
                playerName = String.format("%1$s%2$s", shirtNumber, player.getName());
            }
        }

        holder.nameView.setText(playerName);

        // A null position hides the field, so no stale text from an earlier binding shows.
        if (player.getPlayerPosition() != null) {
            holder.positionView.setVisibility(View.VISIBLE);
            holder.positionView.setText(getContext().getString(player.getPlayerPosition().getSingularStringRes()));
        } else {
            holder.positionView.setVisibility(View.GONE);
        }

        PlayerLineupIndicators playerLineupIndicators = player.getPlayerLineupIndicators();

        // The goal count and the second goal count each drive their own indicator and badge pair.
        setGoalIndicator(holder.rootView, holder.goalIndicatorView, holder.goalCountView, playerLineupIndicators.getGoalCount());
        setGoalIndicator(holder.rootView, holder.secondGoalIndicatorView, holder.secondGoalCountView, playerLineupIndicators.getSecondGoalCount());
        setCardIndicator(holder.cardIndicator, playerLineupIndicators.getCardStatus());
        setSubstituteIndicator(holder.substituteIndicator, playerLineupIndicators.getSubstituteStatus());
    }

    /**
     * A null injury type means a suspension and shows the suspension icon; otherwise isInjury
     * chooses between the injury and non-injury icons. The photo and the tap target use the
     * absence record's player id, name and the row's team.
     */
    private void updatePlayerTag(final Long playerId, final long teamId, final String playerName, LineupViewHolder holder, Injury.InjuryType injuryType) {
        holder.nameView.setText(playerName);
        if (injuryType != null) {
            if (injuryType.isInjury()) {
                holder.nonInjuryIcon.setVisibility(View.GONE);
                holder.injuryIcon.setVisibility(View.VISIBLE);
            } else {
                holder.nonInjuryIcon.setVisibility(View.VISIBLE);
                holder.injuryIcon.setVisibility(View.GONE);
            }
            holder.suspensionIcon.setVisibility(View.GONE);
        } else {
            holder.suspensionIcon.setVisibility(View.VISIBLE);
            holder.nonInjuryIcon.setVisibility(View.GONE);
            holder.injuryIcon.setVisibility(View.GONE);
        }
        loadPlayerImage(playerId, holder);
        holder.rootView.setOnClickListener(v -> startPlayerDetailsActivity(playerId, teamId, playerName));
    }

    /**
     * The view type is not used, so the same lookups run for header and item rows, and the item
     * layout must contain every view the bind methods touch.
     */
    @Override protected BaseViewHolder<Player> createViewHolder(View view, int type) {
        LineupViewHolder holder = new LineupViewHolder(view);
        holder.photo = (ImageView) view.findViewById(2131362473);
        holder.nameView = (TextView) view.findViewById(2131362878);
        holder.positionView = (TextView) view.findViewById(R.id.position);
        holder.headerText = (TextView) view.findViewById(2131361987);
        holder.teamNameView = (TextView) view.findViewById(2131362906);
        holder.headerContainer = view.findViewById(2131362457);
        holder.goalIndicatorView = view.findViewById(2131362443);
        holder.goalCountView = (TextView) view.findViewById(2131362440);
        holder.secondGoalIndicatorView = view.findViewById(2131362954);
        holder.secondGoalCountView = (TextView) view.findViewById(2131362953);
        holder.cardIndicator = (ImageView) view.findViewById(2131362025);
        holder.substituteIndicator = (ImageView) view.findViewById(2131363267);
        holder.injuryIcon = (ImageView) view.findViewById(2131362547);
        holder.suspensionIcon = (ImageView) view.findViewById(2131363280);
        holder.nonInjuryIcon = (ImageView) view.findViewById(2131362653);
        holder.placeholderView = view.findViewById(2131363432);
        return holder;
    }

    private class LineupViewHolder extends BaseViewHolder<Player> {
        private ImageView photo;
        private TextView nameView;
        private TextView positionView;
        private ImageView cardIndicator;
        private View goalIndicatorView;
        private TextView goalCountView;
        private View secondGoalIndicatorView;
        private TextView secondGoalCountView;
        private TextView headerText;
        private TextView teamNameView;
        private View headerContainer;
        private ImageView substituteIndicator;
        private ImageView injuryIcon;
        private ImageView suspensionIcon;
        private ImageView nonInjuryIcon;
        private View placeholderView;

        public LineupViewHolder(View root) {
            super(root);
        }
    }

    /**
     * The team-name setters only change fields; rows already bound keep their old text until they
     * are bound again.
     */
    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setHomeTeamId(long homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    /**
     * Header rows get the label and team name and then the same row content as any other item. A
     * row counts as a lineup item only when both the injury and suspension lists are empty.
     */
    @Override protected void updateItemViewAndViewHolder(View root, Player item, BaseViewHolder<Player> baseHolder, ViewGroup parent) {
        root.setClickable(true);
        LineupViewHolder holder = (LineupViewHolder) baseHolder;
        if (getItemViewType(holder.getLayoutPosition()) == AdapterViewType.HEADER_VIEW_TYPE.getId()) {
            holder.headerContainer.setOnClickListener(null);
            updateHeader(item, holder);
        }
        boolean isLineupItem = item.getInjuries().isEmpty() && item.getSuspensions().isEmpty();
        if (isLineupItem) {
            updateLineupItem(item, root, holder);
        } else {
            updateInjurySuspensionItem(item, holder);
        }
    }
}
