/*
 * Builds the team's squad card. setData rebuilds the content area with one inflated row per
 * player, in list order, and hands each row to addPlayerView, which fills in the flag, photo and
 * name, wires the click and appends the row. A position header is shown on a row whenever its
 * position differs from the previous player's, so the list is expected to arrive grouped by
 * position. Clicking a row asks navigationIntentFactory for a player screen intent and starts it
 * from the hosting activity. imageLoader and navigationIntentFactory are public fields that must
 * be set before setData, since both are dereferenced without checks.
 */
package se.velrivik.livescore.multiball.screens.team_details.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.core.NavigationIntentFactory;
import se.velrivik.livescore.domain.Image;
import se.velrivik.livescore.domain.Player;
import se.velrivik.livescore.domain.Position;
import se.velrivik.livescore.domain.Region;
import se.velrivik.livescore.image_loader.ImageLoader;
import se.velrivik.livescore.image_loader.ImageRequest;
import se.velrivik.livescore.image_loader.Transformation;
import se.velrivik.livescore.legacy.api.model.entities.PlayerPosition;
import se.velrivik.livescore.legacy.api.model.mappers.PositionMapperKt;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.view.AdaptiveTextView;

public class SquadCard extends TeamPageCard<SquadFeedItem> {

    public ImageLoader imageLoader;
    public NavigationIntentFactory navigationIntentFactory;

    /**
     * Taken from the hosting activity in init. It has no initializer, so the value written during
     * the superclass constructor survives this class's field initialization.
     */
    private Resources resources;

    public SquadCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void init(Context context, AttributeSet attrs) {
        // super.init must run first because it assigns activity, which the next line reads.
        super.init(context, attrs);
        resources = activity.getResources();
    }

    @Override
    int getTitle() {
        return R.string.team_squad_title;
    }

    @Override
    public void setData(SquadFeedItem item) {
        setVisibility(VISIBLE);

        cardHolder.header.setVisibility(GONE);

        // Removes rows from an earlier call, so a repeated setData replaces the list instead of
        // appending to it.
        cardHolder.contentLayout.removeAllViews();


        int i = 0;
        List<Player> squad = item.getSquad();
        for (final Player player : squad) {

            // Inflated with no parent, so the layout root's own layout params are dropped; only
            // rows that end a position group get explicit params below.
            View view = inflater.inflate(R.layout.layout_player, null);


            // Example: positions A, A, B give headers on rows 0 and 2 only. Row 0 always gets one.
            boolean startSection = i == 0;
            Position position = player.getPosition();
            if (i != 0) {
                Position previousPosition = squad.get(i - 1).getPosition();
                startSection = !position.equals(previousPosition);
            }

            View sectionLayout = view.findViewById(R.id.group_header);
            if (startSection) {
                sectionLayout.setVisibility(VISIBLE);

                String positionName = "-";
                // When the position has no mapping, fromDomain returns null and the header keeps
                // "-".
                PlayerPosition playerPosition = PositionMapperKt.fromDomain(position);
                if (playerPosition != null) {
                    positionName = resources.getString(playerPosition.getSingularStringRes());
                }


                TextView sectionTitle = (TextView)view.findViewById(R.id.group_header_title);
                sectionTitle.setText(positionName);
            } else {
                sectionLayout.setVisibility(GONE);
            }


            // extra spacing after the last player of a position group
            if (i != squad.size() - 1 && position != squad.get(i + 1).getPosition()) {
                // The size check above keeps squad.get(i + 1) in range for the last player. Rows
                // that end a group get a half margin below; other rows keep whatever params
                // addView assigns by default.
                LinearLayout.LayoutParams playerItemViewParams = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                playerItemViewParams.bottomMargin = getContext().getResources()
                        .getDimensionPixelSize(R.dimen.marginHalf);
                view.setLayoutParams(playerItemViewParams);
            }

            View eventArea = view.findViewById(R.id.squad_event_area);
            eventArea.setVisibility(GONE);

            addPlayerView(player, view, cardHolder.contentLayout);
            i++;
        }

    }

    /**
     * Fills one inflated row and appends it to parent, the card's content layout, so rows appear
     * in the order setData calls this.
     */
    private void addPlayerView(final Player player, View view, ViewGroup parent) {
        AdaptiveTextView player_name =  view.findViewById(R.id.player_name);
        // The whole row is made clickable with a selectable background because tapping anywhere on
        // it opens the player screen.
        view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selectable_item_background_with_padding));
        view.setClickable(true);
        view.setOnClickListener((v) -> {
            onPlayerClicked(player, v);
        });

        ImageView playerFlag = view.findViewById(R.id.player_flag);
        Region region = player.getRegion();
        Image regionImage = null;
        if (region != null) {
            regionImage = region.getFlagImage();
        }
        String playerCountryImageUrl = null;
        if (regionImage != null) {
            playerCountryImageUrl = regionImage.getThumbnail();
        }
        // The flag shows only when the page's team reports isNational() false and a thumbnail
        // exists. A null anywhere along player, region, flag image and thumbnail leaves the URL
        // null and hides the flag.
        if (!activity.getTeam().isNational() && playerCountryImageUrl != null) {
            int size_flag = resources.getDimensionPixelSize(R.dimen.player_flag_size);
            imageLoader.load(
                    new ImageRequest.Builder()
                            .from(playerCountryImageUrl)
                            .size(size_flag, size_flag)
                            .into(playerFlag)
                            .build());
            playerFlag.setVisibility(VISIBLE);
        } else {
            playerFlag.setVisibility(GONE);
        }

        int size_photo = resources.getDimensionPixelSize(R.dimen.player_photo_size);
        Image playerImage = player.getPhoto();
        String playerImageUrl = null;
        if (playerImage != null) {
            playerImageUrl = playerImage.getFull();
        }
        if (playerImageUrl == null) {
            playerImageUrl = ""; // to trigger placeholder
        }
        ImageView playerImageView = (ImageView) view
                .findViewById(R.id.player_image);
        // The photo always goes through the loader using the full-size URL. The same placeholder
        // covers loading and error, and the RoundBitmap transformation is applied.
        imageLoader.load(
                new ImageRequest.Builder()
                        .from(playerImageUrl)
                        .into(playerImageView)
                        .size(size_photo, size_photo)
                        .placeHolder(R.drawable.placeholder_player)
                        .errorPlaceHolder(R.drawable.placeholder_player)
                        .transform(Transformation.RoundBitmap.INSTANCE)
                        .build());
        String name = player.getDisplayName();
        player_name.setText(name);
        // Gives the adaptive text view an alternative text built by Util.abbreviateFirstName from
        // the same display name.
        player_name.setReplacement(Util.abbreviateFirstName(name));

        parent.addView(view);
    }

    private void onPlayerClicked(Player player, View view) {
        openPlayerScreen(player);
    }

    private void openPlayerScreen(Player player) {
        // Passes the player id and display name, the current page team's id, null, two fresh empty
        // lists, and the SQUAD tracking value as the last argument.
        Intent intent = navigationIntentFactory.playerScreenIntent(
                getContext(),
                player.getId(),
                player.getDisplayName(),
                activity.getTeam().getId(),
                null,
                new ArrayList<>(),
                new ArrayList<>(),
                Value.SQUAD.getValue()
        );
        activity.startActivity(intent);

    }

}
