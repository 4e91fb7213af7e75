/*
 * Renders a team page card listing the standings tables a team appears in. With one item the table
 * is drawn directly under its own clickable title. With several, a spinner in a shared header
 * picks a table, and each pick rebuilds the container through bindTableHeader and populateTable.
 * selectedIndex is shared by setData and the spinner listener, so the chosen table survives a data
 * refresh. Large tables are cut to the team and two neighbours, positions are tinted by promotion
 * priority, and the footer button opens a full-screen view of the listed tournaments.
 */
package se.velrivik.livescore.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.follow.FullScreenTournamentTableActivity;
import se.velrivik.livescore.adapters.TeamTableSpinnerAdapter;
import se.velrivik.livescore.bitmaps.BitmapModifier;
import se.velrivik.livescore.bitmaps.Circles;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.follow.TeamTableFeedItem;
import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.TournamentTableEntryHolder;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;
import se.velrivik.livescore.utils.tracking.Value;

public class TablesCard extends TeamPageCard<List<TeamTableFeedItem>> {
    /**
     * Index into the filtered tables list, not into items; kept between setData calls and reset to
     * 0 when the new data is too short.
     */
    private int selectedIndex;

    /**
     * When true, the win, draw, loss and goals columns are shown in both the header and each row;
     * when false they are hidden.
     */
    private boolean showExtendedStats;

    /**
     * Tables with at least neighbourCount * 2 entries (six with the default 3) are trimmed to
     * three rows around the team.
     */
    private int neighbourCount = 3;

    public TablesCard(Context context) {
        super(context);
    }

    public TablesCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TablesCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setData(final List<TeamTableFeedItem> items) {
        setVisibility(VISIBLE);

        // selectedIndex must be a valid index here and in both branches below; it is reset when a
        // shorter list arrives.
        if (selectedIndex >= items.size()) {
            selectedIndex = 0;
        }
        ForzaLogger.log("updatetablesp", "" + selectedIndex + " " + items.size());
        // Only the single-item branch uses selectedTable, so it stays null when a spinner will
        // choose the table; with one item, selectedIndex is 0 after the clamp above.
        TournamentTable selectedTable = items.size() > 1 ? null : items.get(selectedIndex).getTable();

        // The card's own title and subtitle are hidden in both layouts; the table header carries
        // the tournament naming instead.
        holder.titleView.setVisibility(GONE);
        holder.subtitleView.setVisibility(GONE);

        List<TournamentTable> tables = new ArrayList<>();

        // One header is inflated per setData and reused by every spinner choice; bindTableHeader
        // re-adds it after clearing the container, so its view state carries over between tables.
        final View header = inflate(activity, R.layout.tournament_table_list_header, null);

        if (items.size() > 1) {
            final Spinner spinner = (Spinner) header.findViewById(R.id.title_spinner);

            for (TeamTableFeedItem item : items) {
                // Null items and items without a table are left out of the spinner and the footer
                // ids, so spinner positions index into tables.
                if (item != null && item.getTable() != null) {
                    tables.add(item.getTable());
                }
            }

            // Filtering can leave tables shorter than items, so the index is clamped again before
            // the spinner and tables.get use it.
            if (selectedIndex >= tables.size()) {
                selectedIndex = 0;
            }

            TeamTableSpinnerAdapter adapter = new TeamTableSpinnerAdapter(getContext(), R.layout.team_table_spinner_item, tables);
            spinner.setAdapter(adapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Storing position lets the next setData reopen the same table;
                    // bindTableHeader clears the container first, so a repeated or early spinner
                    // callback replaces the rows instead of adding a second copy.
                    selectedIndex = position;
                    bindTableHeader(holder, header, tables.get(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            spinner.setSelection(selectedIndex);

            spinner.setVisibility(VISIBLE);

            // Binds the current table right away instead of waiting for the spinner callback, so
            // the card has rows as soon as setData returns.
            bindTableHeader(holder, header, tables.get(selectedIndex));
        } else {
            // This path clears the container itself and asks populateTable for its own clickable
            // title header, since bindTableHeader is not used here.
            holder.container.removeAllViews();
            populateTable(selectedTable, holder, true);

            // tables holds the one table so the footer button below can send its tournament id.
            tables.add(selectedTable);
        }

        holder.footer.setButton(R.string.show_all_tables, new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FullScreenTournamentTableActivity.class);

                // Ids follow the order of tables, which is also the spinner order; two tables give
                // a two-element array.
                long[] t = new long[tables.size()];

                for (int i = 0; i < tables.size(); i++) {
                    t[i] = tables.get(i).getTournament().getId();
                }
                intent.putExtra("extra_tournament_ids", t);
                ForzaLogger.log("fullzs", "pre set extras");
                // The current team is sent as a one-element list; the cast selects putExtra's
                // Serializable overload.
                intent.putExtra("extra_teams", (Serializable) Collections.singletonList(team));
                intent.putExtra("extra_theme", activity.getCurrentTheme());
                ForzaLogger.log("fullzs", "post set extras");
                activity.startActivity(intent);
            }
        }, "show-all-tables");
    }

    /**
     * Rebuilds the container for a table chosen in the spinner: clears it, reconfigures the shared
     * header, adds it, then appends the rows without a second title.
     */
    private void bindTableHeader(TeamPageCard<List<TeamTableFeedItem>>.ViewHolder holder, View header, TournamentTable table) {
        holder.container.removeAllViews();

        UniqueTournament tournament = table.getTournament().getUniqueTournament();

        header.findViewById(R.id.item).setVisibility(GONE);
        header.findViewById(R.id.header_divider).setVisibility(GONE);

        // Both branches set visibility explicitly, so the reused header matches the current flag
        // whatever it showed before.
        if (showExtendedStats) {
            header.findViewById(R.id.header_wins).setVisibility(VISIBLE);
            header.findViewById(R.id.header_losses).setVisibility(VISIBLE);
            header.findViewById(R.id.header_draws).setVisibility(VISIBLE);
            header.findViewById(R.id.header_goals_for).setVisibility(VISIBLE);
            header.findViewById(R.id.header_goals_against).setVisibility(VISIBLE);
        } else {
            header.findViewById(R.id.header_wins).setVisibility(GONE);
            header.findViewById(R.id.header_losses).setVisibility(GONE);
            header.findViewById(R.id.header_draws).setVisibility(GONE);
            header.findViewById(R.id.header_goals_for).setVisibility(GONE);
            header.findViewById(R.id.header_goals_against).setVisibility(GONE);
        }

        header.findViewById(R.id.match_ongoing_header).setVisibility(GONE);
        header.findViewById(R.id.header_form).setVisibility(GONE);

        TextView title = (TextView) header.findViewById(R.id.title);
        String tournamentName = tournament.getName();

        String addonName = table.getTournament().getAddonName();
        TextView subtitle = (TextView) header.findViewById(R.id.subtitle);
        // The subtitle must be hidden when there is no addon name, otherwise the reused header
        // would keep the previous table's addon text.
        if (addonName != null) {
            subtitle.setVisibility(VISIBLE);
            subtitle.setText(addonName);
        } else {
            subtitle.setVisibility(GONE);
        }

        // The title text is set but the view stays hidden; with several tables the spinner in this
        // header stands in for it.
        title.setText(tournamentName);
        title.setVisibility(GONE);

        holder.container.addView(header);

        populateTable(table, holder, false);
    }


    /**
     * Appends the rows for one table to holder.container; when addTitle is true it first adds a
     * freshly inflated, clickable header that opens the tournament on its standings tab.
     */
    private void populateTable(TournamentTable table, TeamPageCard<List<TeamTableFeedItem>>.ViewHolder holder, boolean addTitle) {
        final UniqueTournament tournament = table.getTournament().getUniqueTournament();

        // Flags are drawn only when the unique tournament id is 1 or 16; every other tournament
        // hides the flag view.
        boolean showCountryFlag = tournament.getId() == 1 || tournament.getId() == 16;

        if (addTitle) {
            // Inflated with attachToRoot false so the container's layout params apply while the
            // view is added explicitly below.
            View header = inflater.inflate(R.layout.tournament_table_list_header, holder.container, false);

            View headerLayout = header.findViewById(R.id.header);
            headerLayout.setBackgroundResource(R.drawable.selector_pressable);
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.startTournamentActivity((Activity) getContext(), tournament, Value.STANDINGS.getValue());
                }
            });

            header.findViewById(R.id.item).setVisibility(View.GONE);
            header.findViewById(R.id.header_divider).setVisibility(View.GONE);

            header.findViewById(R.id.header_wins).setVisibility(View.GONE);
            header.findViewById(R.id.header_losses).setVisibility(View.GONE);
            header.findViewById(R.id.header_draws).setVisibility(View.GONE);
            header.findViewById(R.id.header_goals_for).setVisibility(View.GONE);
            header.findViewById(R.id.header_goals_against).setVisibility(View.GONE);

            header.findViewById(R.id.match_ongoing_header).setVisibility(View.GONE);
            header.findViewById(R.id.header_form).setVisibility(View.GONE);

            TextView title = (TextView) header.findViewById(R.id.title);
            String tournamentName = tournament.getName();

            String addonName = table.getTournament().getAddonName();

            // This header is new, so with no addon name the subtitle keeps its layout default.
            if (addonName != null) {
                TextView subtitle = (TextView) header.findViewById(R.id.subtitle);
                subtitle.setVisibility(View.VISIBLE);
                subtitle.setText(addonName);
            }

            title.setText(tournamentName);

            holder.container.addView(header);
        }

        // in larger tables only the team and its closest neighbours are shown
        List<TournamentTableEntry> entries = table.getEntries();
        List<TournamentTableEntry> temp = new ArrayList<>();
        int size = entries.size();

        // Finds the team's index as count and takes three consecutive entries: with 10 entries,
        // index 4 gives 3, 4, 5, index 0 gives 0, 1, 2 and index 9 gives 7, 8, 9. If the team is
        // not in the table, temp stays empty and no rows are drawn.
        if (size >= neighbourCount * 2) {
            int count = 0;
            for (TournamentTableEntry entry : entries) {
                ForzaLogger.log("teamtable", entry.getPosition() + " " + count + " " + entry.getTeam().getName());

                if (entry.getTeam().getId() == team.getId()) {
                    if (count == 0 && size >= 3) { // the one has first position
                        temp.add(entry);
                        temp.add(entries.get(++count));
                        temp.add(entries.get(++count));
                        break;
                    } else if (count == size - 1 && size >= 3) { // the one has last position
                        temp.add(entries.get(count - 2));
                        temp.add(entries.get(count - 1));
                        temp.add(entry);
                        break;
                    }

                    temp.add(entries.get(count - 1));
                    temp.add(entry);
                    temp.add(entries.get(count + 1));
                    break;
                }

                count++;
            }
        } else {
            // Smaller tables are shown whole; temp refers to the same list as entries.
            temp = entries;
        }

        int count = 0;
        for (final TournamentTableEntry entry : temp) {
            View v = inflater.inflate(R.layout.tournament_table_item, holder.container, false);
            ForzaLogger.log("tablezwat", "entry: " + v + " " + count++);

            View flag = v.findViewById(R.id.team_flag);
            if (showCountryFlag) {
                flag.setVisibility(View.VISIBLE);
                PicassoHelper.loadImage(getContext(), Flags.getFlagUrl(entry.getTeam().getCountryId()), flag, true, new BitmapModifier.RoundBitmapTransformWithBorder());
            } else {
                flag.setVisibility(View.GONE);
            }

            TextView position = (TextView) v.findViewById(R.id.position);
            // The priority lookup below indexes the full entries list with position - 1, so
            // positions are read as 1-based and entries as sorted by position; position 4 reads
            // index 3.
            Integer positionInt = entry.getPosition();
            position.setText(String.format(Locale.getDefault(), "%d", positionInt));

            // find out promotion prio for this entry
            Integer prio = getPromotionPriority(entries, positionInt - 1);

            Resources resources = activity.getResources();
            Integer res = TournamentTableEntryHolder.getColorForPromotionPrio(resources, prio);
            ForzaLogger.log("ccz", "" + res);
            // No colour for the priority means no circle and the main text colour; otherwise the
            // position sits on a coloured circle with secondary text.
            if (res == null) {
                v.findViewById(R.id.promotion_background).setBackgroundResource(0);
                position.setTextColor(Util.getColor(getContext(), R.color.main_text));
            } else {
                position.setTextColor(Util.getColor(getContext(), R.color.secondary_text));
                final View promotionBackground = v.findViewById(R.id.promotion_background);
                int circleSize = resources.getDimensionPixelSize(R.dimen.aggregated_circle_width);
                // The circle arrives through the callback, so promotionBackground is final for the
                // anonymous class and gets its background whenever loading finishes.
                Circles.INSTANCE.getCircle(getContext(), this, res, circleSize, circleSize, new Circles.CircleCallback() {
                            @Override
                            public void circleResourceLoaded(BitmapDrawable b) {
                                promotionBackground.setBackground(b);
                            }
                        }
                );
            }

            v.findViewById(R.id.match_ongoing).setVisibility(View.GONE);

            TextView teamName = (TextView) v.findViewById(R.id.team);
            teamName.setText(entry.getTeam().getName());

            TextView matchesPlayed = (TextView) v.findViewById(R.id.item_played);
            matchesPlayed.setText(String.format(Locale.getDefault(), "%d", entry.getMatchesPlayed()));

            TextView goalDiff = (TextView) v.findViewById(R.id.item_goal_difference);
            goalDiff.setText(String.format(Locale.getDefault(), "%d", entry.getGoalDifference()));

            TextView points = (TextView) v.findViewById(R.id.item_points);
            points.setText(String.format(Locale.getDefault(), "%d", entry.getPoints()));

            // check if team ID is same as current team id
            if (entry.getTeam().getId() == team.getId()) {
                // The card's own team row is set in medium weight; all other rows get the regular
                // face.
                teamName.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                matchesPlayed.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                goalDiff.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                points.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            } else {
                teamName.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                matchesPlayed.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                goalDiff.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                points.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            }

            v.findViewById(R.id.form_container).setVisibility(View.GONE);

            TextView wins = (TextView) v.findViewById(R.id.item_wins);
            TextView draws = (TextView) v.findViewById(R.id.item_draws);
            TextView losses = (TextView) v.findViewById(R.id.item_losses);
            TextView goalsFor = (TextView) v.findViewById(R.id.item_goals_for);
            TextView goalsAgainst = (TextView) v.findViewById(R.id.item_goals_against);

            // The extended columns are shown or hidden per row by the same flag as the header, so
            // rows line up with the header's columns.
            if (showExtendedStats) {
                wins.setVisibility(View.VISIBLE);
                draws.setVisibility(View.VISIBLE);
                losses.setVisibility(View.VISIBLE);
                goalsFor.setVisibility(View.VISIBLE);
                goalsAgainst.setVisibility(View.VISIBLE);

                wins.setText(String.format(Locale.getDefault(), "%d", entry.getWins()));
                draws.setText(String.format(Locale.getDefault(), "%d", entry.getDraws()));
                losses.setText(String.format(Locale.getDefault(), "%d", entry.getLosses()));
                goalsFor.setText(String.format(Locale.getDefault(), "%d", entry.getGoalsFor()));
                goalsAgainst.setText(String.format(Locale.getDefault(), "%d", entry.getGoalsAgainst()));
            } else {
                wins.setVisibility(GONE);
                draws.setVisibility(GONE);
                losses.setVisibility(GONE);
                goalsFor.setVisibility(GONE);
                goalsAgainst.setVisibility(GONE);
            }

            // Rows for other teams open that team's page on the standings tab; the card's own team
            // row gets no click listener.
            if (entry.getTeam().getId() != team.getId()) {
                v.findViewById(R.id.item).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Util.startTeamActivity((Activity) getContext(), entry.getTeam(), Value.STANDINGS.getValue());
                    }
                });
            }

            holder.container.addView(v);
        }
    }

    /**
     * Recomputes promotion priorities for the whole list through updateWithPromotionPrio on every
     * call, once per drawn row, and returns the one at index position, or null when no holders
     * come back.
     */
    private Integer getPromotionPriority(List<TournamentTableEntry> entries, int position) {
        List<TournamentTableEntryHolder> holders = TournamentTableEntryHolder.updateWithPromotionPrio(entries);

        if (holders != null) {
            final TournamentTableEntryHolder holder = holders.get(position);
            return holder.getPromotionPrio();
        }
        return null;
    }

    /**
     * Returns the tables string resource as this card's title.
     */
    @Override
    int getTitle() {
        return R.string.tables;
    }
}
