/*
 * Builds a team-page card that lists suspended, absent and injured squad players, each group under
 * a header with its player count. setData clears the container and adds up to previewCount
 * suspension rows. It then calls addSection for absentees and for injured players, each capped at
 * maxInjuryRows. bindItem fills the shared row layout (photo, name, flag, tap to open the player)
 * and appends it to views.itemContainer, relying on the portrait size and placeholders that setup
 * loads. When any group holds more entries than its preview shows, a "show all" action opens
 * FollowInjuryAndSuspensionActivity with lists gathered from the whole squad.
 */
package se.velrivik.livescore.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.follow.FollowInjuryAndSuspensionActivity;
import se.velrivik.livescore.activities.follow.InjuryAndSuspensionFeedItem;
import se.velrivik.livescore.activities.follow.SquadSortType;
import se.velrivik.livescore.bitmaps.BitmapModifier;
import se.velrivik.livescore.bitmaps.Circles;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.bitmaps.PlayerPhoto;
import se.velrivik.livescore.legacy.api.model.entities.Injury;
import se.velrivik.livescore.legacy.api.model.entities.Manager;
import se.velrivik.livescore.legacy.api.model.entities.Suspension;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.SquadPlayer;
import se.velrivik.livescore.utils.tracking.Value;

public class InjuryAndSuspensionCard extends TeamPageCard<InjuryAndSuspensionFeedItem> {

    private Resources mResources;
    /**
     * Pixel size used for the circular background, the photo resize and the player placeholder.
     */
    private int portraitSize;
    private Drawable managerPlaceholder;
    private Drawable playerPlaceholder;
    /**
     * Most suspension rows shown on the card; a fourth suspended player triggers the "show all"
     * action.
     */
    private int previewCount = 3;
    /**
     * Caps the absentee section and the injured section separately, so up to three rows each.
     */
    private int maxInjuryRows = 3;


    public InjuryAndSuspensionCard(Context context) {
        super(context);
    }

    public InjuryAndSuspensionCard(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public InjuryAndSuspensionCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    int getTitle() {
        return R.string.news;
    }


    @Override
    void setup(Context context, AttributeSet attrs) {
        super.setup(context, attrs);
        mResources = activity.getResources();
        portraitSize = mResources.getDimensionPixelSize(R.dimen.player_portrait_squad);
        // The placeholder is sized to portraitSize, so setup must run after that value is read.
        playerPlaceholder = PlayerPhoto.getPlaceholder(mResources, portraitSize, application.getBitmapCache());
        managerPlaceholder = ContextCompat.getDrawable(activity, R.drawable.manager_placeholder);
    }

    @Override
    public void setData(final InjuryAndSuspensionFeedItem item) {
        setVisibility(View.VISIBLE);
        views.cardHeader.setVisibility(View.GONE);
        // Clearing first keeps repeated setData calls from stacking rows from earlier data.
        views.itemContainer.removeAllViews();


        List<SquadPlayer> suspensions = item.getSuspendedPlayers();
        int i = 0;
        int suspensionsTotal = 0;
        if (suspensions != null && !suspensions.isEmpty()) {
            suspensionsTotal = suspensions.size();
            // Sorts the feed item's own list in place by the matches-played comparator, so the
            // preview shows the first players in that order.
            Collections.sort(suspensions, SquadSortType.MATCHES_PLAYED.getComparator());

            for (SquadPlayer player : suspensions) {
                View itemView = inflater.inflate(R.layout.new_team_page_squad_list_item, null);

                // Only the first row shows the header, and its count is the whole list size, not
                // the shown rows: five suspended players give "(5 players)" above three rows.
                if (i == 0) {

                    itemView.findViewById(R.id.header_layout).setVisibility(View.VISIBLE);

                    String playerCountString = mResources.getQuantityString(R.plurals.x_players, suspensionsTotal, suspensionsTotal);
                    String title = String.format(Locale.getDefault(), "%s (%s)", getContext().getString(R.string.suspensions), playerCountString);
                    ((TextView) itemView.findViewById(R.id.header_title)).setText(title);
                }

                // bindItem appends the row to the container before the icon visibility below is
                // adjusted.
                bindItem(player, itemView, views.itemContainer);

                itemView.findViewById(R.id.suspension_image).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.injury_image).setVisibility(View.GONE);
                // bindItem shows right_image with a red-card icon for any suspended player; hiding
                // it leaves only the left suspension icon.
                itemView.findViewById(R.id.right_image).setVisibility(View.GONE);

                // At most two suspensions are shown: the first in information, the second in
                // secondary_information.
                List<Suspension> playerSuspensions = new ArrayList<>(player.getSuspensions());

                int k = 0;
                TextView tv = null;
                for (Suspension suspension : playerSuspensions) {
                    if (k == 0) {
                        tv = (TextView) itemView.findViewById(R.id.information);
                    } else if (k == 1) {
                        tv = (TextView) itemView.findViewById(R.id.secondary_information);
                    }

                    tv.setVisibility(View.VISIBLE);

                    // The text names the tournament when one is attached and falls back to a
                    // generic "misses next match" otherwise.
                    UniqueTournament ut = suspension.getUniqueTournament();
                    if (ut != null) {
                        String misses_next_match_string = getContext().getResources().getString(R.string.missesNextMatchInX, ut.getName());
                        tv.setText(misses_next_match_string);
                    } else {
                        tv.setText(R.string.misses_next_match);
                    }

                    k++;
                    // Stops at two because only two text views exist; a third pass would reuse the
                    // second view.
                    if (k == 2) {
                        break;
                    }
                }

                i++;
                // Stops once previewCount rows are added; the header still reports the full count.
                if (i >= previewCount) {
                    break;
                }
            }
        }


        // The flag puts a top margin on a section's header when another section is already above
        // it. Injuries get it if suspensions or absentees were added.
        int absCount = addSection(item.getAbsentees(), suspensionsTotal > 0);
        int injCount = addSection(item.getInjuredPlayers(), suspensionsTotal > 0 || absCount > 0);


        // Each group is compared with its own cap: exactly three in every group shows no button,
        // while four in any one group shows it.
        if (suspensionsTotal > previewCount || injCount > maxInjuryRows || absCount > maxInjuryRows) {
            views.buttonRow.setPrimaryAction(getContext().getString(R.string.showAll), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), FollowInjuryAndSuspensionActivity.class);
                    intent.putExtra("intent_extra_team", team);

                    ArrayList<Injury> injuries = new ArrayList<>();
                    ArrayList<Injury> absentees = new ArrayList<>();
                    ArrayList<Suspension> suspensions = new ArrayList<>();
                    // Builds the lists from the full squad rather than the sorted sections. All of
                    // a player's injuries go to either injuries or absentees, decided by the type
                    // of the first one.
                    for (SquadPlayer squadPlayer : item.getSquad()) {
                        if (squadPlayer.getInjuries() != null && squadPlayer.getInjuries().size() > 0) {
                            if (squadPlayer.getInjuries().iterator().next().getInjuryType().isInjury()) {
                                injuries.addAll(squadPlayer.getInjuries());
                            } else {
                                absentees.addAll(squadPlayer.getInjuries());
                            }
                        }

                        if (squadPlayer.getSuspensions() != null && squadPlayer.getSuspensions().size() > 0) {
                            suspensions.addAll(squadPlayer.getSuspensions());
                        }
                    }

                    intent.putExtra("intent_extra_injuries", injuries);
                    intent.putExtra("intent_extra_absentees", absentees);
                    intent.putExtra("intent_extra_suspensions", suspensions);
                    intent.putExtra("intent_extra_theme", activity.getCurrentTheme());

                    getContext().startActivity(intent);
                }
            });
        }
    }


    /**
     * Create header and row view items for the given list of injured or absent players.
     *
     * @param players players with injuries or absences.
     * @return total number of players in the list.
     */
    private int addSection(List<SquadPlayer> players, boolean showTopMargin) {

        // Returning 0 for null or empty input makes the caller treat the section as absent for
        // both the margin and the "show all" checks.
        if (players == null || players.isEmpty()) {
            return 0;
        }

        int total = players.size();
        Collections.sort(players, SquadSortType.MATCHES_PLAYED.getComparator());
        int i = 0;
        for (SquadPlayer player : players) {

            View itemView = inflater.inflate(R.layout.new_team_page_squad_list_item, null);

            if (i == 0) {
                itemView.findViewById(R.id.header_layout).setVisibility(View.VISIBLE);

                String playerCountString = mResources.getQuantityString(R.plurals.x_players, total, total);
                String title;

                // The section label comes only from the first sorted player's first injury type,
                // so the whole section is titled either injuries or unavailable.
                if (player.getInjuries().iterator().next().getInjuryType().isInjury()) {
                    title = String.format(Locale.getDefault(), "%s (%s)", getContext().getString(R.string.injuries), playerCountString);
                    ((TextView) itemView.findViewById(R.id.header_title)).setText(title);
                } else {
                    title = String.format(Locale.getDefault(), "%s (%s)", getContext().getString(R.string.unavailable), playerCountString);
                    ((TextView) itemView.findViewById(R.id.header_title)).setText(title);
                }

                // The margin goes on the first row only, separating this section's header from the
                // one above.
                if (showTopMargin) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.padding_medium);
                    itemView.setLayoutParams(params);
                }
            }

            itemView.findViewById(R.id.suspension_image).setVisibility(View.GONE);

            // The left icon follows the first injury's type: injury icon for injuries,
            // international-duty icon otherwise.
            if (player.getInjuries().iterator().next().getInjuryType().isInjury()) {
                itemView.findViewById(R.id.injury_image).setVisibility(View.VISIBLE);
            } else {
                itemView.findViewById(R.id.international_duty_image).setVisibility(View.VISIBLE);
            }


            // Get injury description


            Calendar iCal = Calendar.getInstance();
            // Starting a century back means any real estimated return date wins. The loop keeps
            // the injury with the latest date, so returns 10 and 20 days ahead pick the 20-day
            // one.
            iCal.add(Calendar.YEAR, -100);
            Date mostFutureDate = iCal.getTime();

            List<Injury> injuries = new ArrayList<>(player.getInjuries());
            String injuryString = "";
            int injuryIndex = 0;
            int totalInjuries = injuries.size();
            // Get injury text, multiple injuries are separated with comma

            Injury futureInjury = null;
            for (Injury injury : injuries) {
                // The separator is skipped for the last index, so three injuries A, B, C give "A,
                // B, C" with no trailing comma.
                injuryString += getContext().getString(injury.getInjuryType().getTextResource()) + (injuryIndex < (totalInjuries - 1) ? ", " : "");
                Date estimatedReturnDate = injury.getEstimatedReturnDateForSorting();
                if (estimatedReturnDate != null && estimatedReturnDate.after(mostFutureDate)) {
                    mostFutureDate = estimatedReturnDate;
                    futureInjury = injury;
                }
                injuryIndex++;
            }
            TextView tv = (TextView) itemView.findViewById(R.id.information);
            tv.setText(injuryString);
            tv.setVisibility(View.VISIBLE);

            // Expected return date
            if (futureInjury != null) {
                tv = (TextView) itemView.findViewById(R.id.secondary_information);
                String returnDate = futureInjury.getExpectedReturnString(getContext(), false);
                tv.setText(getContext().getString(R.string.expectedReturnX, returnDate));
                tv.setVisibility(View.VISIBLE);
            }

            bindItem(player, itemView, views.itemContainer);

            // bindItem may show an injury or globe icon on the right; hiding it keeps only the
            // left icon chosen above.
            itemView.findViewById(R.id.right_image).setVisibility(View.GONE);

            i++;
            // i starts at 0 and rises by one per row, so this stops after exactly maxInjuryRows
            // rows.
            if (i == maxInjuryRows) {
                break;
            }
        }

        return total;
    }

    /**
     * Fills a row according to the object's type and appends it to the container as the final
     * step. A SquadPlayer gets a circle background, photo, click handler, flag and status icon. A
     * Manager gets a name and photo, with information hidden and no click. Any other object gets
     * an empty name and no photo.
     */
    protected void bindItem(final Object object, final View itemView, ViewGroup container) {
        String name;
        String photoUrl = null;
        Drawable placeHolder = null;
        final ImageView headerImage = (ImageView) itemView.findViewById(R.id.header_image);

        AdaptiveTextView nameView = (AdaptiveTextView) itemView.findViewById(R.id.name);


        if (SquadPlayer.class.isInstance(object)) {
            final SquadPlayer player = (SquadPlayer) object;

            // The circle drawable arrives through a callback and becomes the header image's
            // background.
            Circles.INSTANCE.getCircle(getContext(), itemView,
                    Util.getColor(getContext(), R.color.main_bg),
                    portraitSize, portraitSize,
                    new Circles.CircleCallback() {
                        @Override
                        public void onCircleReady(BitmapDrawable circleDrawable) {
                            headerImage.setBackground(circleDrawable);
                        }
                    });

            placeHolder = playerPlaceholder;
            photoUrl = PlayerPhoto.getPhotoUrl(activity, player.getId(), PlayerPhoto.PhotoSizeType.SMALL_ROUND);
            itemView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_pressable));
            itemView.setClickable(true);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("playerId", player.getId());
                    bundle.putString("playerName", player.getName());
                    bundle.putLong("teamId", team.getId());
                    // The shirt number is added to the bundle only when the player has one.
                    if (player.getShirtNumber() != null) {
                        bundle.putLong("playerNumber", Long.valueOf(player.getShirtNumber()));
                    }
                    bundle.putString("intent_extra_referral", Value.SQUAD.getValue());
                    Util.openPlayer((Activity) getContext(), player, bundle);
                }
            });

            String personNumber = Util.getPersonNumber(object);
            // The displayed name is the person number, a dot, then the player name.
            name = String.format(Locale.getDefault(), "%s. %s", personNumber, player.getName());

            final ImageView flagImageView = (ImageView) itemView.findViewById(R.id.flag);

            // A flag is loaded only for a non-zero country id on a club team; national-team rows
            // hide it.
            if (player.getCountryId() != 0 && !team.isNational()) {
                flagImageView.setMaxHeight(mResources.getDimensionPixelSize(R.dimen.small_flag_max_height));
                flagImageView.setVisibility(View.VISIBLE);
                PicassoHelper.loadImage(getContext(), Flags.getFlagUrl(player.getCountryId(), false), flagImageView, true);
            } else {
                flagImageView.setVisibility(View.GONE);
            }

            final ImageView rightImage = (ImageView) itemView.findViewById(R.id.right_image);
            // A suspension takes precedence: such a player gets the red-card icon even when
            // injuries are also present.
            if (player.getSuspensions() != null && player.getSuspensions().size() > 0) {
                rightImage.setImageResource(R.drawable.event_red_card_24);
                rightImage.setVisibility(View.VISIBLE);
            } else if (player.getInjuries() != null && player.getInjuries().size() > 0) {
                if (player.getInjuries().iterator().next().getInjuryType().isInjury()) {
                    rightImage.setImageResource(R.drawable.player_injury_16);
                } else {
                    rightImage.setImageResource(R.drawable.player_globe_16);
                }
                rightImage.setVisibility(View.VISIBLE);
            }
        } else if (Manager.class.isInstance(object)) {
            final Manager manager = (Manager) object;
            name = manager.getName();
            itemView.findViewById(R.id.information).setVisibility(View.GONE);
            itemView.setClickable(false);

            placeHolder = managerPlaceholder;
            photoUrl = PlayerPhoto.getPhotoUrl(activity, manager.getId(), PlayerPhoto.PhotoSizeType.SMALL_ROUND);

        } else {
            name = "";
        }
        // The same placeholder serves while loading and on error, and the photo is rounded and
        // resized to a portraitSize square.
        if (photoUrl != null) {
            PicassoHelper.loadWithResize(getContext(), photoUrl, headerImage, false, placeHolder, placeHolder, new BitmapModifier.RoundBitmapTransform(), new Pair<Integer, Integer>(portraitSize, portraitSize));
        }

        nameView.setText(name);
        // The view gets a version of the name with the first name abbreviated as its replacement
        // text.
        nameView.setReplacement(Util.abbreviateFirstName(name));

        container.addView(itemView);
    }
}
