/*
 * Shows the tournaments a team competes in as a card of tappable cells. setData hides the card
 * when the list is null or empty. Otherwise it rebuilds the container with one LargeCell per
 * tournament, loading a badge into each cell and wiring taps to open that tournament's screen. The
 * public imageLoader and navigationIntentFactory fields are read during setData and on a tap, so
 * both must be set before then.
 */
package se.velrivik.livescore.multiball.screens.team_details.view;

import se.velrivik.livescore.databinding.LayoutTeamAdBinding;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.core.NavigationIntentFactory;
import se.velrivik.livescore.domain.Tournament;
import se.velrivik.livescore.image_loader.ImageLoader;
import se.velrivik.livescore.image_loader.ImageRequest;
import se.velrivik.livescore.utils.tracking.TrackedView;
import se.velrivik.livescore.view.LargeCell;

public class CompetesInCard extends TeamPageCard<List<Tournament>> {

    public ImageLoader imageLoader;
    public NavigationIntentFactory navigationIntentFactory;
    /**
     * Bound against this view when the field is initialised, so the layout's container and
     * placeholder must already be part of this view's hierarchy.
     */
    private final LayoutTeamAdBinding binding = LayoutTeamAdBinding.bind(this);

    public CompetesInCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(List<Tournament> data) {
        if (data == null || data.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Clears earlier cells so a repeated setData call replaces the list rather than adding
            // to it.
            binding.container.removeAllViews();
            binding.container.setTag("competes-in");
            final List<View> newCells = new ArrayList<>();
            for (final Tournament tournament : data) {
                LargeCell cell = new LargeCell(getContext());
                cell.setText(tournament.getName());

                ImageView imageView = cell.getFlagImageView();
                imageView.setVisibility(VISIBLE);
                loadTournamentBadge(tournament, imageLoader, imageView);

                cell.setOnClickListener((cellView) ->
                        onTournamentClicked(tournament, cellView));

                newCells.add(cell);
            }
            if (!newCells.isEmpty()) {
                for (View cell : newCells) {
                    binding.container.addView(cell);
                }
                // The placeholder is hidden only once real cells have been added.
                binding.placeholder.setVisibility(GONE);
            } else {
                setVisibility(GONE);
            }
        }
    }

    private void onTournamentClicked(Tournament tournament, View view) {
        openTournamentScreen(tournament);
    }

    private static void loadTournamentBadge(Tournament tournament, ImageLoader imageLoader, ImageView imageView) {
        // Prefers the tournament's badge thumbnail and falls back to its region's flag thumbnail.
        // When both are null no request is made, and the image view keeps whatever it showed
        // before.
        String imagePath = tournament.getBadge().getThumbnail();
        if (imagePath == null) {
            imagePath = tournament.getRegion().getFlagImage().getThumbnail();
        }
        if (imagePath != null) {
            imageLoader.load(new ImageRequest.Builder()
                    .from(imagePath)
                    .into(imageView)
                    .forceLoading()
                    .placeHolder(R.drawable.ic_shield_big)
                    .errorPlaceHolder(R.drawable.ic_shield_big)
                    .build()
            );
        }
    }

    private void openTournamentScreen(Tournament tournament) {
        // Passes the team-page tracking value so the tournament screen knows it was opened from
        // here.
        final Intent intent = navigationIntentFactory.tournamentScreenIntent(
                getContext(), tournament.getId(), tournament.getName(), tournament.getAgeGroup(), TrackedView.TEAM_PAGE.getValue());
        getContext().startActivity(intent);
    }

    @Override
    int getTitle() {
        return R.string.team_card_competes_in;
    }
}
