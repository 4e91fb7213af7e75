/*
 * Shows a team's seasons as clickable tournament cells, with ongoing seasons listed first. setData
 * builds and classifies one cell per season and tags it with a CompetitionStatus. When both groups
 * exist, setNotOngoingVisible hides or shows the NOT_ONGOING cells and swaps the footer text. The
 * showNotOngoing field remembers the user's choice across later setData calls.
 */
package se.velrivik.livescore.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.Season;
import se.velrivik.livescore.utils.tracking.TrackedView;

public class CompetesInCard extends TeamPageCard<List<Season>> {
    public CompetesInCard(Context context) {
        super(context);
    }

    public CompetesInCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CompetesInCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int getTitle() {
        return R.string.competesIn;
    }

    /**
     * Starts false, so not-ongoing seasons begin hidden; it keeps its value when setData rebuilds
     * the cells.
     */
    private boolean showNotOngoing;


    /**
     * Used as view tags so that setNotOngoingVisible can tell which cells to toggle.
     */
    private enum CompetitionStatus {
        ONGOING, NOT_ONGOING
    }

    @Override
    public void setData(List<Season> seasons) {
        if (seasons == null || seasons.isEmpty())
            setVisibility(GONE);
        else {
            setVisibility(VISIBLE);
            // Clears any earlier cells so that repeated setData calls do not add duplicates.
            views.container.removeAllViews();
            views.container.setTag("competes-in");

            final List<View> ongoingSeasons = new ArrayList<>();
            final List<View> notOngoingSeasons = new ArrayList<>();

            for (final Season season : seasons) {
                LargeCell cell = new LargeCell(getContext());
                // Seasons without a tournament are skipped and get no cell.
                if (season.getUniqueTournament() == null)
                    continue;
                season.getUniqueTournament().isCup();
                cell.setText(season.getUniqueTournament().getName());
                cell.getFlagImageView().setVisibility(VISIBLE);
                Flags.loadFlag(getContext(), season.getUniqueTournament().getCategory(), season.getUniqueTournament().getId(), true, cell.getFlagImageView());
                boolean tournamentIsOngoing = false;
                final Date currentDate = new Date();
                // A future start date gives "not started", and a past end date gives "ended". Any
                // other case, including a missing date, shows "ongoing".
                if (season.getStartDate() != null && currentDate.before(season.getStartDate())) {
                    cell.setSubText(R.string.not_started);
                    tournamentIsOngoing = false;
                } else if (season.getEndDate() != null && currentDate.after(season.getEndDate())) {
                    cell.setSubText(R.string.ended);
                    tournamentIsOngoing = false;
                } else {
                    cell.setSubText(R.string.onGoing);
                    tournamentIsOngoing = true;

                }
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Casts the context to Activity, so this throws if the card lives in a
                        // non-Activity context.
                        Util.openTournament((Activity) CompetesInCard.this.getContext(), season.getUniqueTournament(), TrackedView.TEAM_PAGE.getValue());
                    }
                });
                // A season missing either date is grouped as not ongoing, even though its subtext
                // may read "ongoing".
                if (season.getStartDate() == null || season.getEndDate() == null)
                    tournamentIsOngoing = false;
                if (tournamentIsOngoing)
                    ongoingSeasons.add(cell);
                else
                    notOngoingSeasons.add(cell);
            }
            // Both groups present: all cells are added and the footer toggles the rest. Only
            // ongoing: the footer is hidden. Only not ongoing: all are shown. Neither, because
            // every season was skipped: the card is hidden.
            if (!ongoingSeasons.isEmpty()) {
                for (View view : ongoingSeasons) {
                    views.container.addView(view);
                    view.setTag(CompetitionStatus.ONGOING);
                }
                if (!notOngoingSeasons.isEmpty()) {
                    for (View view : notOngoingSeasons) {
                        views.container.addView(view);
                        view.setTag(CompetitionStatus.NOT_ONGOING);
                    }
                    views.footer.setPrimaryAction(R.string.showAll, new OnClickListener() {
                        public void onClick(View view) {
                            // Flips the current state on each footer click.
                            setNotOngoingVisible(!showNotOngoing, views.container);
                        }
                    });
                    // Applies the remembered state to the new cells, so they stay hidden unless
                    // the user had expanded them.
                    setNotOngoingVisible(showNotOngoing, views.container);
                } else {
                    views.footer.setVisibility(GONE);
                }
            } else if (!notOngoingSeasons.isEmpty()) {
                for (View view : notOngoingSeasons) {
                    views.container.addView(view);
                    view.setTag(CompetitionStatus.NOT_ONGOING);
                }
            } else
                setVisibility(GONE);
        }

    }

    private void setNotOngoingVisible(boolean visible, ViewGroup parent) {
        // Records the state first so that the footer click and later rebuilds read the latest
        // value.
        showNotOngoing = visible;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            // Only cells tagged NOT_ONGOING are changed; the ongoing cells stay visible.
            if (CompetitionStatus.NOT_ONGOING.equals(view.getTag())) {
                view.setVisibility(visible ? VISIBLE : GONE);
            }
        }
        if (visible)
            views.footer.setPrimaryActionText(R.string.show_less);
        else
            views.footer.setPrimaryActionText(R.string.showAll);
    }
}
