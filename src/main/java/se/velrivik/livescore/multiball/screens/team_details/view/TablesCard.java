/*
 * Shows one league table for the current team, chosen from a spinner of that team's tables.
 * setData fills the spinner through TeamTableSpinnerAdapter, binds the selected table and sets a
 * button that opens TournamentTablesActivity; picking another spinner item records its index and
 * rebinds. Binding places a shared table view, with its headers hidden, in the content layout, and
 * bindTable then appends rows: the whole table when it is short, otherwise the team and two
 * neighbours. Each row shows position, matches, goal difference and points, a promotion colour
 * marker when one applies, and, for other teams, a click that opens that team's page.
 */
package se.velrivik.livescore.multiball.screens.team_details.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import se.velrivik.livescore.R;
import se.velrivik.livescore.analytics.AnalyticsEngine;
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError;
import se.velrivik.livescore.bitmaps.BitmapModifier;
import se.velrivik.livescore.bitmaps.Circles;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.core.NavigationIntentFactory;
import se.velrivik.livescore.domain.Team;
import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.TableTournamentInfo;
import se.velrivik.livescore.model.TournamentTableEntryHolder;
import se.velrivik.livescore.model.TournamentTableItem;
import se.velrivik.livescore.multiball.mappers.LegacyTeamMapperKt;
import se.velrivik.livescore.multiball.screens.team_details.tournament_tables.TournamentTablesActivity;
import se.velrivik.livescore.utils.tracking.Value;

public class TablesCard extends TeamPageCard<List<TournamentTableItem>> {

    /**
     * Assigned from outside. openTeam uses it, and analyticsEngine is used when a promotion lookup
     * fails.
     */
    public NavigationIntentFactory navigationIntentFactory;
    public AnalyticsEngine analyticsEngine;

    /**
     * Used only as a size threshold: tables with fewer than neighborCount * 2 entries (6) are
     * shown whole. The trimmed window is always three rows, whatever this value is.
     */
    private int neighborCount = 3;
    /**
     * Kept across setData calls so an update keeps the chosen table. If the next list is too
     * short for it, the first table is shown instead; an empty list throws at items.get.
     */
    private int selectedIndex;

    public TablesCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int getTitle() {
        return R.string.football_leagues;
    }

    @Override
    public void setData(List<TournamentTableItem> items) {
        setVisibility(VISIBLE);

        ForzaLogger.log("updatetablesp", selectedIndex + " " + items.size());

        cardHolder.header.setVisibility(GONE);

        cardHolder.secondaryView.setVisibility(GONE);

        // One table view is inflated per setData call and reused by every rebind from the spinner,
        // so each bind must detach it before adding it again.
        final View tableView = View.inflate(activity, R.layout.layout_team_table, null);
        Spinner spinner = (Spinner) tableView.findViewById(R.id.spinner);

        // The adapter and the listener share the same list, so the spinner's position indexes
        // straight into items.
        spinner.setAdapter(new TeamTableSpinnerAdapter(getContext(), R.layout.spinner_item, items));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Storing the position here lets the next setData restore the same table.
                selectedIndex = position;
                TournamentTableItem item = items.get(position);
                bindTableItem(cardHolder, tableView, item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The clamp happens before both setSelection and items.get. Example: selectedIndex 4 with
        // a new list of 3 tables falls back to table 0.
        if (selectedIndex >= items.size()) {
            selectedIndex = 0;
        }
        spinner.setSelection(selectedIndex);
        spinner.setVisibility(VISIBLE);

        // This bind does not depend on the spinner listener firing. If the listener also fires for
        // the same position, the bind repeats with the same data, because bindTableItem clears the
        // content first.
        TournamentTableItem firstTable = items.get(selectedIndex);
        bindTableItem(cardHolder, tableView, firstTable);

        // The button row's primary action opens the screen that lists all tables.
        cardHolder.buttonRow.setPrimaryActionResource(R.string.show_all_tables, this::onShowAllClick, "show-all-tables");
    }

    private void onShowAllClick(View view) {
        openAllTables();
    }

    /**
     * Rebuilds the content area for one table: clears it, hides the table view's header elements,
     * sets the title and subtitle, re-adds the table view and appends the rows. removeAllViews
     * also detaches tableView from the previous bind, since Android throws when a view that
     * already has a parent is added again.
     */
    private void bindTableItem(CardHolder cardHolder, View tableView, TournamentTableItem tourneyTable) {
        cardHolder.contentLayout.removeAllViews();
        tableView.findViewById(R.id.clickable_area).setVisibility(GONE);
        tableView.findViewById(R.id.header).setVisibility(GONE);
        tableView.findViewById(R.id.header_promotion_color).setVisibility(GONE);
        tableView.findViewById(R.id.header_position).setVisibility(GONE);
        tableView.findViewById(R.id.header_new_team).setVisibility(GONE);
        tableView.findViewById(R.id.header_points).setVisibility(GONE);
        tableView.findViewById(R.id.header_score).setVisibility(GONE);
        tableView.findViewById(R.id.not_final_table).setVisibility(GONE);
        tableView.findViewById(R.id.header_points_per_game).setVisibility(GONE);
        TextView titleTV = (TextView) tableView.findViewById(com.appsflyer.R.id.title);

        TableTournamentInfo tourneyInfo = tourneyTable.getTournamentInfo();
        String groupTitle = tourneyInfo.getUniqueTournamentName();
        String addonTitle = tourneyInfo.getTournamentAddonName();

        TextView tv_subtitle = (TextView) tableView.findViewById(R.id.subtitle);
        if (addonTitle != null) {
            tv_subtitle.setVisibility(VISIBLE);
            tv_subtitle.setText(addonTitle);
        } else {
            tv_subtitle.setVisibility(GONE);
        }
        // The title is filled but kept hidden. Only the subtitle can show, and only when the
        // tournament has an add-on name.
        titleTV.setText(groupTitle);
        titleTV.setVisibility(GONE);

        // Added before bindTable, so the table view sits above the rows appended after it.
        cardHolder.contentLayout.addView(tableView);

        bindTable(tourneyTable, cardHolder);
    }

    private void bindTable(
            TournamentTableItem tourneyTable,
            final CardHolder cardHolder) {

        // The page's team decides which window of rows is shown, which row is set in the medium
        // face and which rows are clickable.
        final long teamId = activity.getTeam().getId();

        long tourneyId = tourneyTable.getTournamentInfo().getUniqueTournamentId();

        // Only decides whether rows show a country flag, which happens for unique tournament ids 1
        // and 16. Promotion colours below are looked up for every table.
        boolean needToCalculatePromotions = tourneyId == 1 || tourneyId == 16;

        // The full list is kept for promotion lookups even when only three rows are displayed.
        final List<TournamentTableEntry> tableEntries = (List) tourneyTable.getEntries();
        List<TournamentTableEntry> usedTableEntries = new ArrayList<>();


        // large tables only show the team and its closest neighbours
        int totalSize = tableEntries.size();
        // Example: with 5 entries all are shown; with 20 entries and the team at index 7, entries
        // 6, 7 and 8 are shown.
        if (totalSize < neighborCount * 2) {
            usedTableEntries = tableEntries;
        } else {
            int i = 0;
            for (TournamentTableEntry entry : tableEntries) {
                ForzaLogger.log("teamtable", entry.getPosition() + " " + i + " " + entry.getTeam().getName());
                long tid = entry.getTeam().getId();
                if (tid == teamId) {
                    // totalSize is at least 6 in this branch, so the >= 3 checks always hold and i
                    // ± 1 or ± 2 stays in range. The first and last team get the two rows after or
                    // before them instead of a centred window.
                    if (i == 0 && totalSize >= 3) {
                        usedTableEntries.add(entry);
                        usedTableEntries.add(tableEntries.get(i + 1));
                        usedTableEntries.add(tableEntries.get(i + 2));
                    } else if (i == totalSize - 1 && totalSize >= 3) {
                        usedTableEntries.add(tableEntries.get(i - 2));
                        usedTableEntries.add(tableEntries.get(i - 1));
                        usedTableEntries.add(entry);
                    } else {
                        usedTableEntries.add(tableEntries.get(i - 1));
                        usedTableEntries.add(entry);
                        usedTableEntries.add(tableEntries.get(i + 1));
                    }
                    // Stops at the first matching team. If the team is not in the table, no rows
                    // are appended after the table view.
                    break;
                }
                i++;
            }
        }

        int j = 0;
        for (TournamentTableEntry entry : usedTableEntries) {

            // Inflated against contentLayout with attachToRoot false, so the row gets that
            // parent's layout params; it is added explicitly at the end of the loop.
            final View row = inflater.inflate(R.layout.layout_team_table_row, cardHolder.contentLayout, false);
            ForzaLogger.log("tablezwat", "entry: " + row + " " + j);

            View teamFlagLayout = row.findViewById(R.id.flag_layout);
            if (needToCalculatePromotions) {
                teamFlagLayout.setVisibility(VISIBLE);
                PicassoHelper.loadImage(getContext(), Flags.getFlagUrl(entry.getTeam().getCountryId()), teamFlagLayout, true, new BitmapModifier.RoundBitmapTransformWithBorder());
            } else {
                teamFlagLayout.setVisibility(GONE);
            }
            TextView position = ((TextView) row.findViewById(io.intercom.android.sdk.R.id.position));
            Integer pos = entry.getPosition();
            position.setText(String.format(Locale.getDefault(), "%d", pos));
            // pos - 1 turns the 1-based table position into an index into the full entry list,
            // which relies on entries being ordered by position. Example: position 7 reads the
            // holder at index 6.
            Integer promoPrio = getPromotionPrioAt(tableEntries, pos - 1);

            Resources resources = activity.getResources();
            Integer promotionColorId = TournamentTableEntryHolder.getColorForPromotionPrio(resources, promoPrio);
            ForzaLogger.log("ccz", promotionColorId + "");

            // With no colour for this priority, the marker background is cleared and the position
            // number is dimmed. Otherwise the number uses the primary text colour, and a circle of
            // that colour, teamLogoSize16 pixels across, becomes the marker background once
            // Circles hands it to the callback.
            if (promotionColorId == null) {
                row.findViewById(R.id.promotion_color).setBackgroundResource(0);
                position.setTextColor(Util.getColor(getContext(), R.color.middleGray));
            } else {
                position.setTextColor(Util.getColor(getContext(), R.color.textColorPrimary));
                View promotionView = row.findViewById(R.id.promotion_color);
                int size = resources.getDimensionPixelSize(R.dimen.teamLogoSize16);

                Circles.INSTANCE.getCircle(getContext(), this, promotionColorId, size, size, (bitmap) ->  {
                    promotionView.setBackground(bitmap);
                });
            }


            row.findViewById(R.id.new_team).setVisibility(GONE);

            TextView teamTV = (TextView) row.findViewById(R.id.team);
            teamTV.setText(entry.getTeam().getName());

            TextView matchesTV = (TextView) row.findViewById(R.id.matches);
            matchesTV.setText(String.format(Locale.getDefault(), "%d", entry.getMatchesPlayed()));

            TextView goalsTV = (TextView) row.findViewById(R.id.goals);
            goalsTV.setText(String.format(Locale.getDefault(), "%d", entry.getGoalDifference()));

            TextView pointsTV = (TextView) row.findViewById(R.id.points);
            pointsTV.setText(String.format(Locale.getDefault(), "%d", entry.getPoints()));

            // The page's own team is set in the medium sans-serif face and every other team in
            // plain sans-serif; both branches set all four views.
            if (entry.getTeam().getId() == teamId) {
                teamTV.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                matchesTV.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                goalsTV.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                pointsTV.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            } else {
                teamTV.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                matchesTV.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                goalsTV.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                pointsTV.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            }

            row.findViewById(R.id.points_per_game).setVisibility(GONE);


            TextView pos_short_TV = (TextView) row.findViewById(R.id.pos_short);
            TextView won_short = (TextView) row.findViewById(R.id.won_short);
            TextView drawn_short_TV = (TextView) row.findViewById(R.id.drawn_short);
            TextView lost_short_TV = (TextView) row.findViewById(R.id.lost_short);
            TextView goalsFor_short_TV = (TextView) row.findViewById(R.id.goalsFor_short);

            pos_short_TV.setVisibility(GONE);
            won_short.setVisibility(GONE);
            drawn_short_TV.setVisibility(GONE);
            lost_short_TV.setVisibility(GONE);
            goalsFor_short_TV.setVisibility(GONE);

            // Only other teams' rows get a click handler, which opens that team's page. The own
            // team's row has none.
            if (entry.getTeam().getId() != teamId) {
                View clickableArea = row.findViewById(R.id.clickable_area);
                clickableArea.setOnClickListener((arg) ->  {
                    onEntryClicked(entry, arg);
                });
            }

            cardHolder.contentLayout.addView(row);
            j++;
        }

    }

    /**
     * Recomputes promotion priorities for the whole table through TournamentTableEntryHolder and
     * returns the one at index. A null holder list gives null. Any exception from the lookup, such
     * as an index outside the list, is reported to analyticsEngine as a NonFatalError carrying the
     * entries and the index, and also yields null.
     */
    private Integer getPromotionPrioAt(List<TournamentTableEntry> tableEntries, int index) {
        List<TournamentTableEntryHolder> modHolders = TournamentTableEntryHolder.updateWithPromotionPrio(tableEntries);

        Integer promoPrio = null;
        if (modHolders != null) {

            try {
                TournamentTableEntryHolder tournamentTableEntryHolder =
                        modHolders.get(index);
                promoPrio = tournamentTableEntryHolder.getPromotionPrio();
            } catch (Exception ex) {
                // Reported, not rethrown, so the row is still drawn with a null priority.
                analyticsEngine.track(new NonFatalError(ex, "tableEntries: " + tableEntries + " \nindex = " + index));
            }
        }
        return promoPrio;
    }

    private void onEntryClicked(TournamentTableEntry entry, View view) {
        // Converts the legacy team model to a domain Team before building the intent.
        openTeam(LegacyTeamMapperKt.fromLegacyTeam(entry.getTeam()));
    }

    /**
     * Passes the page team's id and name and the activity's team theme as intent extras under
     * these keys.
     */
    private void openAllTables() {
        Team team = activity.getTeam();
        Intent i = new Intent(getContext(), TournamentTablesActivity.class);

        ForzaLogger.log("fullzs", "pre set extras");
        i.putExtra("extra_team_id", team.getId());
        i.putExtra("extra_team_name", team.getName());
        i.putExtra("extra_theme", activity.getTeamTheme());
        ForzaLogger.log("fullzs", "post set extras");
        activity.startActivity(i);
    }

    private void openTeam(Team team) {
        // Passes STANDINGS as the tracking value, as the squad card passes SQUAD.
        Intent intent = navigationIntentFactory.teamScreenIntent(getContext(), team, Value.STANDINGS.getValue());
        activity.startActivity(intent);
    }


}
