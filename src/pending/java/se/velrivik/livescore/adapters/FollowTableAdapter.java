/*
 * Renders standings tables for followed tournaments as one flat list. Each item carries a table
 * entry, its index within its table, and the table itself. getItemViewTypeInternal splits the list
 * into sections per tournament: the first row of each is a header (type 0), the last is a footer
 * (type 1) when hasFooter is set, and the rest are plain rows (type 2).
 * updateItemViewAndViewHolder binds the section title or the promotion legend for those types,
 * then binds the standings row for every row. Promotion priorities per table come from
 * TournamentTableEntryHolder and are cached in promotionPrios, keyed by the entry list; they set
 * the circle colour behind each position and the legend entries.
 */
package se.velrivik.livescore.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import se.velrivik.livescore.R;
import se.velrivik.livescore.bitmaps.Circles;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.PromotionType;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.TournamentTableEntryHolder;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;
import se.velrivik.livescore.utils.tracking.Value;

public class FollowTableAdapter extends BaseListAdapter<FollowTableAdapter.FollowTableEntry> {

    /**
     * When set, the row for an equal team is drawn in the medium text style instead of the light
     * one.
     */
    private Team selectedTeam;
    /**
     * Fallback section title, used when the tournament yields no name.
     */
    private String headerTitle;
    /**
     * Puts the unique tournament name in front of the tournament's addon name in section titles.
     */
    private boolean showUniqueTournamentName;
    /**
     * Turns on footer rows: the last item, and each last row before a tournament change, become
     * type 1.
     */
    private boolean hasFooter;
    private Context context;
    /**
     * Cache from a table's entry list to its promotion holders. HashMap compares keys with List
     * equality, so lists with equal contents share one slot.
     */
    private Map<List<TournamentTableEntry>, List<TournamentTableEntryHolder>> promotionPrios =
            new HashMap<List<TournamentTableEntry>, List<TournamentTableEntryHolder>>();

    protected FollowTableAdapter() {
        super(null);
    }

    /**
     * Holder fields are found by id in createViewHolder. header, titleView and ongoingHeaderIcon
     * are null-checked when a header is bound, because a layout may lack them.
     */
    protected static class ViewTag extends BaseViewHolder<FollowTableEntry> {
        public ViewTag(View v) {
            super(v);
        }

        ImageView ongoingIcon;
        ImageView ongoingHeaderIcon;
        ViewGroup header;
        public View upArrow;
        public View downArrow;
        TextView titleView;
    }

    /**
     * Value key for one legend entry. Equal type and priority give equal keys and equal hashes,
     * and collectPromotionKeys orders the keys by priority, then by type.
     */
    private class PromotionKey {
        private PromotionType type;
        private int priority;

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null) {
                return false;
            }
            if (getClass() != object.getClass()) {
                return false;
            }
            PromotionKey promotionKey = (PromotionKey) object;
            if (priority != promotionKey.priority) {
                return false;
            }
            if (type != promotionKey.type) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + priority;
            result = prime * result + ((type == null) ? 0 : type.hashCode());
            return result;
        }

        public PromotionType getType() {
            return type;
        }

        public int getPriority() {
            return priority;
        }

    }

    @Override
    protected void updateItemViewAndViewHolder(View rowView, FollowTableEntry item, BaseViewHolder<FollowTableEntry> holder,
                                               ViewGroup parent) {

        ForzaLogger.logDebug("table", rowView + " " + item + " " + holder + " " + parent);

        ViewTag viewtag = (ViewTag)holder;

        // Header rows get the tournament title and footer rows get the promotion legend. After
        // that, every row, including those two kinds, is bound as a standings row from its entry.
        if (getItemViewType(getPosition(item)) == 0) {
            bindTournamentHeader(item, parent, viewtag);
        } else if (getItemViewType(getPosition(item)) == 1) {
            bindFooter(rowView, item.getTable(), parent);
        }
        bindTableRow(parent, rowView, item.getEntry(), item.getTable(), item.getPosition2(), viewtag);
    }

    @Override
    protected BaseViewHolder<FollowTableEntry> createViewHolder(View v, int viewType) {
        ViewTag viewtag = new ViewTag(v);
        viewtag.ongoingIcon = (ImageView)v.findViewById(R.id.match_ongoing);
        viewtag.ongoingHeaderIcon = (ImageView)v.findViewById(R.id.match_ongoing_header);
        viewtag.titleView = (TextView)v.findViewById(R.id.title);
        viewtag.header = (ViewGroup)v.findViewById(R.id.header);
        viewtag.upArrow = v.findViewById(R.id.up);
        viewtag.downArrow = v.findViewById(R.id.down);
        return viewtag;
    }

    @Override
    public int getItemViewTypeInternal(int position) {

        // Example with hasFooter and tournaments A, A, A, B, B: the positions give 0, 2, 1, 0, 1.
        // That is the first item, a middle A row, the last A row as footer, the first B row as
        // header, and the last item as footer.
        if (position == getIndexOfFirstObject()) {
            return 0;
        } else if (position == getIndexOfLastObject() && hasFooter) {
            return 1;
        }

        FollowTableEntry currentEntry = getItem(position);
        FollowTableEntry previousEntry = getItem(position - 1);

        // Without footers, the next entry is the current one, so the same-as-next test always
        // passes and a row can only be a header or a plain row. With footers, position + 1 exists
        // because the last item already returned 1.
        FollowTableEntry nextEntry = currentEntry;
        if (hasFooter) {
            nextEntry = getItem(position + 1);
        }

        if (currentEntry.getTable().getTournament().equals(previousEntry.getTable().getTournament())
                && currentEntry.getTable().getTournament().equals(nextEntry.getTable().getTournament())) {
            return 2;
        }

        // Reached when the tournament matches at most one neighbour. A change from the previous
        // row starts a section.
        if (!currentEntry.getTable().getTournament().equals(previousEntry.getTable().getTournament())) {
            return 0;
        }

        // Otherwise the row matches the previous row but not the next, so it is the last row of
        // its section.
        if (hasFooter) {
            return 1;
        }
        return 2;
    }

    private void bindTournamentHeader(FollowTableEntry item, ViewGroup parent, ViewTag viewTag) {
        // The title joins the unique tournament name (when enabled) and the addon name with " - ",
        // so name N and addon X give "N - X". With neither, it falls back to headerTitle, then to
        // the generic table string.
        StringBuffer sb = new StringBuffer();

        if (viewTag.header != null) {
            // The header background is set and its click listener removed, so a recycled view
            // carries neither over.
            viewTag.header.setBackgroundColor(Util.getColor(getContext(), R.color.section_header_bg));
            viewTag.header.setOnClickListener(null);
        }

        if (showUniqueTournamentName && item.getTable().getTournament() != null && item.getTable().getTournament().getUniqueTournament() != null) {
            sb.append(item.getTable().getTournament().getUniqueTournament().getName());
        }

        if (item.getTable().getTournament() != null && item.getTable().getTournament().getAddonName() != null) {
            if (sb.length() > 0) {
                sb.append(" - ");
            }

            sb.append(item.getTable().getTournament().getAddonName());
        }

        if (sb.length() > 0 && viewTag.titleView != null) {
            setHeaderText(viewTag.titleView, sb.toString());
        } else if (headerTitle != null && viewTag.titleView != null) {
            setHeaderText(viewTag.titleView, headerTitle);
        } else if (viewTag.titleView != null) {
            setHeaderText(viewTag.titleView, getContext().getString(R.string.table));
        }

        if (viewTag.ongoingHeaderIcon != null) {
            viewTag.ongoingHeaderIcon.setVisibility(View.GONE);
        }
    }

    @SuppressLint("DefaultLocale")
    private void setHeaderText(TextView text, String value) {
        text.setText(value);
    }

    private void bindTableRow(ViewGroup parent, View row, final TournamentTableEntry item, final TournamentTable table, int i,
                              final ViewTag viewTag) {

        // With no recycled row view, a fresh table item is inflated and attached directly to the
        // parent.
        if (row == null) {
            row = View.inflate(getContext(), R.layout.tournament_table_item, null);
            parent.addView(row);
        }

        // textView
        ((TextView)row.findViewById(R.id.position)).setText(String.format("%d", item.getPosition()));

        // icons
        viewTag.upArrow.setVisibility(View.INVISIBLE);
        // Up starts INVISIBLE, keeping its layout space, and down starts GONE. A positive change
        // shows up, a negative one shows down, and zero or a missing change shows neither.
        viewTag.downArrow.setVisibility(View.GONE);
        if (item.getChange() != null) {
            if (item.getChange() > 0) {
                viewTag.downArrow.setVisibility(View.GONE);
                viewTag.upArrow.setVisibility(View.VISIBLE);

            } else if (item.getChange() < 0) {
                viewTag.upArrow.setVisibility(View.GONE);
                viewTag.downArrow.setVisibility(View.VISIBLE);
            }
        }

        final Team team = item.getTeam();
        // A row without a team cannot be named or opened, so binding stops with an explicit
        // exception.
        if (team == null) {
            throw new NullPointerException();
        }
        final TextView teamTextView = (TextView)row.findViewById(R.id.team);
        teamTextView.setText(team.getName());

        if (selectedTeam != null && selectedTeam.equals(team)) {
            Util.setTextAppearance(getContext(), teamTextView, R.style.LiveScore_Text_Medium);
        } else {
            Util.setTextAppearance(getContext(), teamTextView, R.style.LiveScore_Text_Light);
        }

        ((TextView)row.findViewById(R.id.item_played)).setText(String.format("%d", item.getMatchesPlayed()));
        // Count columns beyond matches played are only filled when the layout defines them. Below,
        // goal difference gets a plus sign only when positive: 5 gives "+5", 0 gives "0", -3 gives
        // "-3".
        if (row.findViewById(R.id.item_wins) != null) {
            ((TextView)row.findViewById(R.id.item_wins)).setText(String.format("%d", item.getWins()));
        }

        if (row.findViewById(R.id.item_draws) != null) {
            ((TextView)row.findViewById(R.id.item_draws)).setText(String.format("%d", item.getDraws()));
        }

        if (row.findViewById(R.id.item_losses) != null) {
            ((TextView)row.findViewById(R.id.item_losses)).setText(String.format("%d", item.getLosses()));
        }

        if (row.findViewById(R.id.item_goals_for) != null) {
            ((TextView)row.findViewById(R.id.item_goals_for)).setText(String.format("%d", item.getGoalsFor()));
        }

        if (row.findViewById(R.id.item_goals_against) != null) {
            ((TextView)row.findViewById(R.id.item_goals_against)).setText(String.format("%d", item.getGoalsAgainst()));
        }

        ((TextView)row.findViewById(R.id.item_goal_difference)).setText((item.getGoalDifference() > 0 ? "+" : "")
                + item.getGoalDifference().toString());
        ((TextView)row.findViewById(R.id.item_points)).setText("" + item.getPoints());
        // The ongoing marker is hidden on every row, and the team name gets a fixed small start
        // margin.
        row.findViewById(R.id.match_ongoing).setVisibility(View.GONE);
        ((android.widget.LinearLayout.LayoutParams)row.findViewById(R.id.team).getLayoutParams()).setMarginStart(getContext()
                .getResources().getDimensionPixelSize(R.dimen.padding_small));

        // i is the entry's index in its table; it picks the matching promotion holder from the
        // cached list.
        Integer promotionPrio = getPromotionPrio2((List<TournamentTableEntry>) table.getEntries(), i);
        final Integer color = TournamentTableEntryHolder.getColorForPromotionPrio(getContext().getResources(), promotionPrio);
        // A null colour means no promotion zone, so the background is cleared. Otherwise the
        // circle is built asynchronously and set as the background when its callback runs, which
        // may be after this method returns.
        if (color == null) {
            row.findViewById(R.id.promotion_background).setBackgroundDrawable(null);
            ((TextView)row.findViewById(R.id.position)).setTextColor(textColor);
        } else {
            ((TextView)row.findViewById(R.id.position)).setTextColor(textColorInverse);
            int shirtSize = (int)getContext().getResources().getDimension(R.dimen.squad_shirt_size);
            final View background = row.findViewById(R.id.promotion_background);
            Circles.INSTANCE.getCircle(getContext(), parent, color, shirtSize, shirtSize, new Circles.CircleCallback() {

                @Override
                public void circleResourceLoaded(BitmapDrawable resource) {
                    background.setBackgroundDrawable(resource);
                }
            });
        }

        // Tapping a row opens the team and passes the standings value along. The context must be
        // an Activity for the cast.
        row.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View view) {
                Util.showTeam((Activity)getContext(), item.getTeam(), Value.STANDINGS.getValue());
            }
        });

    }

    private void bindFooter(View rowView, TournamentTable table, ViewGroup parent) {

        // The legend container gets no click action.
        ViewGroup l = (ViewGroup)rowView.findViewById(R.id.container);
        l.setOnClickListener(null);

        Set<PromotionKey> promotionSet;
        // With no items the legend stays empty.
        if (this.getItemCount() > 0) {
            promotionSet = collectPromotionKeys(table.getEntries());
        } else {
            promotionSet = new TreeSet<PromotionKey>();
        }

        // When the container already holds one child per key, those children are rebound in place
        // instead of being removed and inflated again.
        boolean reuse = promotionSet != null && l.getChildCount() == promotionSet.size();

        if (!reuse) {
            l.removeAllViews();
        }

        int i = 0;
        for (PromotionKey key : promotionSet) {
            View v;
            if (reuse) {
                v = l.getChildAt(i);
            } else {
                v = View.inflate(getContext(), R.layout.tournament_table_footer, null);
            }

            final ImageView background = (ImageView)v.findViewById(R.id.promotion_background);
            // Each legend entry shows the circle colour for its priority, loaded through the same
            // asynchronous callback as table rows, next to the text of its promotion type.
            final Integer color = TournamentTableEntryHolder.getColorForPromotionPrio(getContext().getResources(), key.getPriority());
            if (color == null) {
                background.setImageDrawable(null);
            } else {
                int shirtSize = (int)getContext().getResources().getDimension(R.dimen.table_footer_circle_size);
                Circles.INSTANCE.getCircle(getContext(), parent, color, shirtSize, shirtSize, new Circles.CircleCallback() {

                    @Override
                    public void circleResourceLoaded(BitmapDrawable resource) {
                        background.setImageDrawable(resource);
                    }
                });
            }

            ((TextView)v.findViewById(R.id.promotionText)).setText(key.getType().getRes());
            if (!reuse) {
                l.addView(v);
            }
            i++;
        }

        // An empty legend is hidden so the footer takes no space.
        if (promotionSet.size() < 1) {
            l.setVisibility(View.GONE);
        } else {
            l.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns the priority of the entry at index. On the first call for a table it computes and
     * caches the holders for the whole table. The index must be a valid position in the holder
     * list. A null holder list is not cached, so the next call recomputes it and again gets null.
     */
    private Integer getPromotionPrio2(List<TournamentTableEntry> entries, int index) {
        if (promotionPrios.get(entries) != null) {
            return promotionPrios.get(entries).get(index).getPromotionPrio();
        }
        List<TournamentTableEntryHolder> holders = TournamentTableEntryHolder.updateWithPromotionPrio(entries);

        if (holders != null) {
            promotionPrios.put(entries, holders);
            return holders.get(index).getPromotionPrio();
        }
        return null;
    }

    private Set<PromotionKey> collectPromotionKeys(Collection<TournamentTableEntry> entries) {
        // Orders keys by ascending priority, then by the type's own ordering. Since the set
        // compares with this, holders with the same priority and type collapse into one entry:
        // priorities 1, 1, 2 with types T, T, U give keys 1/T and 2/U.
        Set<PromotionKey> result = new TreeSet<PromotionKey>(new Comparator<PromotionKey>() {

            @Override
            public int compare(PromotionKey leftKey, PromotionKey rightKey) {
                int cmp;
                if (leftKey.priority < rightKey.priority) {
                    cmp = -1;
                } else if (leftKey.priority == rightKey.priority) {
                    cmp = 0;
                } else {
                    cmp = 1;
                }
                if (cmp != 0) {
                    return cmp;
                }
                return leftKey.type.compareTo(rightKey.type);
            }
        });

        if (entries == null || entries.size() < 1) {
            return result;
        }

        List<TournamentTableEntryHolder> holders = TournamentTableEntryHolder.updateWithPromotionPrio(entries);
        for (TournamentTableEntryHolder holder : holders) {
            // Entries without a priority have no promotion zone and add nothing to the legend.
            if (holder.getPromotionPrio() != null) {
                PromotionKey key = new PromotionKey();
                key.type = holder.getType();
                key.priority = holder.getPromotionPrio();
                result.add(key);
            }
        }
        return result;
    }

    @Override
    protected int getViewTypeResource(int type) {
        // Types 0 and 1 map to the header and footer layouts. Any other type, including 2, uses
        // the table row layout.
        if (type == 0) {
            return R.layout.tournament_table_list_header;
        } else if (type == 1) {
            return R.layout.follow_table_list_footer;
        }

        return R.layout.tournament_table_item;
    }

    @Override
    protected boolean hasHeaderAndFooter() {
        return true;
    }

    /**
     * One list item: a table entry, its index within its table (returned by getPosition2), and the
     * table it belongs to.
     */
    protected class FollowTableEntry {
        private TournamentTableEntry entry;

        public TournamentTableEntry getEntry() {
            return entry;
        }

        public int getPosition2() {
            return position;
        }

        private int position;
        private TournamentTable table;

        public TournamentTable getTable() {
            return table;
        }
    }
}
