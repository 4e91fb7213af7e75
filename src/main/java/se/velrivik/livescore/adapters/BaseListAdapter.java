/*
 * Backs a RecyclerView with a list of items of type V, optionally framed by one header container
 * row at position 0 and one footer container row after the last item, each holding views supplied
 * by the caller. When a subclass's hasHeaderAndFooter returns true, adapter positions are one
 * ahead of the internal list, and getItemViewType, getItem, getOffset and the add and move methods
 * convert between the two. onCreateViewHolder inflates a layout per view type and lets the
 * subclass build item holders. onBindViewHolder then applies theme colours, rebuilds container
 * children when flagged, wires the click listener and hands item rows to the subclass.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.ad_system.R;
import se.velrivik.livescore.activities.home.AdapterViewType;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.theme.ForzaTheme;

public abstract class BaseListAdapter<V> extends RecyclerView.Adapter<BaseListAdapter.BaseViewHolder<V>> {
    /**
     * Each constant is the id of the matching AdapterViewType entry, read once when the class
     * loads.
     */
    public static final int HEADER_VIEW_TYPE = AdapterViewType.HEADER_VIEW_TYPE.getId();
    public static final int NORMAL_VIEW_TYPE = AdapterViewType.NORMAL_VIEW_TYPE.getId();
    public static final int FAVORITE_SECTION_VIEW_TYPE = AdapterViewType.FAVORITE_SECTION_VIEW_TYPE.getId();
    public static final int MATCH_FAVOURITE_SECTION_TYPE = AdapterViewType.MATCH_FAVOURITE_SECTION.getId();
    public static final int TEAM_FAVOURITE_SECTION_TYPE = AdapterViewType.TEAM_FAVOURITE_SECTION.getId();
    public static final int COMPETITION_FAVOURITE_SECTION_TYPE = AdapterViewType.COMPETITION_FAVOURITE_SECTION.getId();
    public static final int ONE_MATCHLIST_FOLLOWED_MATCHES_SECTION_TYPE = AdapterViewType.ONE_MATCHLIST_FOLLOWED_MATCHES_SECTION.getId();
    public static final int ONE_MATCHLIST_ALL_SECTION_TYPE = AdapterViewType.ONE_MATCHLIST_ALL_SECTION.getId();
    public static final int ONE_MATCHLIST_TEAM_SECTION_TYPE = AdapterViewType.ONE_MATCHLIST_TEAM_SECTION.getId();
    public static final int ONE_MATCHLIST_COMPETITION_SECTION_TYPE = AdapterViewType.ONE_MATCHLIST_COMPETITION_SECTION.getId();
    /**
     * The match ids of the day lists' two section header rows (followed matches, then all the
     * others): the one-match-list section ids, so both are negative like every header row.
     */
    public static final long FOLLOWED_HEADER_ID = AdapterViewType.ONE_MATCHLIST_FOLLOWED_MATCHES_SECTION.getId();
    public static final long NOT_FOLLOWED_HEADER_ID = AdapterViewType.ONE_MATCHLIST_ALL_SECTION.getId();
    /**
     * Read at click time rather than bind time, so a listener set after rows are bound still
     * receives clicks; while it is null, clicks do nothing.
     */
    protected RecyclerItemClickListener itemClickListener;
    /**
     * Set by the header-view mutators and cleared when the header container is bound, which forces
     * its children to be rebuilt once; footerViewsChanged does the same for the footer.
     */
    private boolean headerViewsChanged = false;
    private boolean footerViewsChanged = false;
    /**
     * Layout resource for every non-container view type unless getViewTypeResource is overridden;
     * it is 0 when the one-argument constructor is used.
     */
    private int viewTypeResource;
    private Context context;
    protected ForzaTheme theme;
    protected int cellTextColor;
    protected int cellDisabledTextColor;
    protected int cellSecondaryTextColor;
    protected boolean isTabletLayout;
    /** The tint of a row's icons: the theme's icon colour, else the cell icon tint (BasicForzaAdapter, CalendarMatchListAdapter). */
    protected int iconColor;
    /**
     * Backing list; list index i sits at adapter position i + getOffset().
     */
    private List<V> items = new ArrayList<V>();
    private Collection<View> headerViews = new ArrayList<View>();
    private Collection<View> footerViews = new ArrayList<View>();
    /**
     * Fixed at construction from hasHeaderAndFooter(). That call runs inside this constructor,
     * before subclass fields are initialised, so an override must not read them.
     */
    private final boolean hasHeaderAndFooter;
    /**
     * The calendar's other header rows (MatchService): the other matches' header is the not-followed
     * one; the followed teams' and competitions' headers are their one-match-list section ids; the
     * competitions' options row takes the competition section's id of the favourite lists.
     */
    public static final long OTHER_MATCHES_HEADER_ID = NOT_FOLLOWED_HEADER_ID;
    public static final long FOLLOWED_TEAMS_HEADER_ID = AdapterViewType.ONE_MATCHLIST_TEAM_SECTION.getId();
    public static final long FOLLOWED_COMPETITIONS_HEADER_ID = AdapterViewType.ONE_MATCHLIST_COMPETITION_SECTION.getId();
    public static final long COMPETITIONS_OPTIONS_HEADER_ID = AdapterViewType.COMPETITION_FAVOURITE_SECTION.getId();

    public BaseListAdapter(Context context) {
        this(context, 0);
    }

    public BaseListAdapter(Context context, int viewTypeResource) {
        this(context, viewTypeResource, null);
    }

    public BaseListAdapter(Context context, int viewTypeResource, ForzaTheme theme) {
        this.viewTypeResource = viewTypeResource;
        this.context = context;

        // The application context is cast to ForzaApplication, so the adapter needs a context
        // whose application is that class.
        ForzaApplication forzaApplication =
                (ForzaApplication) context.getApplicationContext();
        // A null theme argument falls back to the application's current theme; only if that is
        // also null are all three text colours taken from colour resources below.
        if (theme == null) {
            theme = forzaApplication.getCurrentTheme();
        }
        this.theme = theme;
        if (this.theme != null) {
            // Each theme colour may be null, and a null falls back to the matching colour
            // resource.
            Integer cellTextColorInt = this.theme.getCellTextColor();
            if (cellTextColorInt != null) {
                cellTextColor = cellTextColorInt;
            } else {
                cellTextColor = this.context.getColor(2131100208);
            }

            Integer cellTextColorDisabledInt = this.theme.getCellDisabledTextColor();
            if (cellTextColorDisabledInt != null) {
                cellDisabledTextColor = cellTextColorDisabledInt;
            } else {
                cellDisabledTextColor = this.context.getColor(2131099763);
            }

            cellSecondaryTextColor =
                    this.theme.getCellSecondaryTextColor(forzaApplication);
        } else {
            cellTextColor = context.getColor(2131100208);
            cellDisabledTextColor = context.getColor(2131099763);
            cellSecondaryTextColor = context.getColor(2131100399);
        }
        hasHeaderAndFooter = hasHeaderAndFooter();
        isTabletLayout = Util.isRtl(context);
        iconColor = this.theme != null && this.theme.getIconColor() != null ? this.theme.getIconColor() : context.getColor(se.velrivik.livescore.R.color.cell_icon_tint);
    }

    /**
     * Default: no container rows, so adapter positions equal list indexes.
     */
    protected boolean hasHeaderAndFooter() {
        return false;
    }

    /**
     * Container view types get a plain BaseViewHolder and their own fixed layouts; every other
     * type is inflated from getViewTypeResource and built by the subclass. The three optional
     * views are looked up by id and stay null when the layout lacks them, which setCellColors and
     * onBindViewHolder check for.
     */
    @Override
    public BaseViewHolder<V> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getViewTypeResourceWithHeaderAndFooter(viewType), parent, false);
        BaseViewHolder<V> viewHolder;
        if (isHeaderOrFooterContainerType(viewType)) {
            viewHolder = createHeaderFooterViewHolder(view);
        } else {
            viewHolder = createViewHolder(view, viewType);
        }
        viewHolder.cellContainer = view.findViewById(R.id.item_container);
        viewHolder.dividerView = view.findViewById(R.id.section_header_divider);
        // Kept so the click listener can report the RecyclerView that the row sits in.
        viewHolder.parentGroup = parent;
        viewHolder.clickableView = view.findViewById(R.id.clickable_view);
        return viewHolder;
    }

    private BaseViewHolder<V> createHeaderFooterViewHolder(View view) {
        return new BaseViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<V> holder, int position) {
        View itemView = holder.itemView;
        // Null for container rows; only item rows use it.
        V data = getItem(position);
        // Applied to every row, container rows included.
        setCellColors(holder);
        if (getItemViewType(position) == AdapterViewType.HEADER_CONTAINER_VIEW_TYPE.getId()) {
            ViewGroup container = (ViewGroup) itemView;
            // Children are rebuilt only when a mutator flagged a change or the container's child
            // count differs from the stored views.
            if (headerViewsChanged ||
                    container.getChildCount() != headerViews.size()) {
                container.removeAllViews();
                for (View view : headerViews) {
                    // A view may have only one parent, so each one is detached from wherever it
                    // was last placed before addView, which would otherwise throw.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    container.addView(view);
                }
            }
            // Cleared even when no rebuild was needed.
            headerViewsChanged = false;
        } else if (getItemViewType(position) == AdapterViewType.FOOTER_CONTAINER_VIEW_TYPE.getId()) {
            ViewGroup container = (ViewGroup) itemView;
            if (footerViewsChanged ||
                    container.getChildCount() != footerViews.size()) {
                container.removeAllViews();
                for (View view : footerViews) {
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    container.addView(view);
                }
            }
            footerViewsChanged = false;
        } else {
            if (holder.clickableView != null) {
                // Subclasses returning true from defineOwnClickListener handle clicks themselves,
                // and clickableView is left untouched.
                if (!defineOwnClickListener()) {
                    holder.clickableView.setOnClickListener(v -> {
                        // The field is read on each click, so a later setOnItemClickListener takes
                        // effect without rebinding; the position reported is the one this row was
                        // bound at.
                        RecyclerItemClickListener listener = this.itemClickListener;
                        if(listener != null)
                        {
                            listener.onItemClick(
                                    (RecyclerView) holder.parentGroup, itemView, position);
                        }
                    });
                }
            }
            updateItemViewAndViewHolder(itemView, data, holder, holder.parentGroup);
        }
    }

    protected boolean defineOwnClickListener() {
        return false;
    }

    public void setOnItemClickListener(RecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    protected abstract void updateItemViewAndViewHolder(View view, V data,
            BaseViewHolder<V> holder, ViewGroup parentGroup);

    /**
     * Reads theme directly, not the colours resolved in the constructor, so setCurrentTheme
     * affects it on the next bind. A divider carrying a tag never takes the theme's divider
     * colour; it gets the fallback colour resource instead.
     */
    protected void setCellColors(BaseViewHolder<V> holder) {
        if (holder.cellContainer != null) {
            if (theme.getCellBackgroundColor() != null) {
                holder.cellContainer.setBackgroundColor(theme.getCellBackgroundColor());
            } else {
                holder.cellContainer.setBackgroundColor(context.getColor(2131100205));
            }
        }
        if (holder.dividerView != null) {
            if (theme.getSectionHeaderDividerColor() != null && holder.dividerView.getTag() == null) {
                holder.dividerView.setBackgroundColor(theme.getSectionHeaderDividerColor());
            } else {
                holder.dividerView.setBackgroundColor(context.getColor(2131100405));
            }
        }
    }

    protected abstract BaseViewHolder<V> createViewHolder(View view, int viewType);

    /**
     * Final, so subclasses cannot override the container rows; they choose item types through
     * getItemViewTypeInternal, which receives the raw adapter position. With containers on and 3
     * items, position 0 is the header, 1 to 3 are items and 4 is the footer. Without containers,
     * positions stay below items.size(), so the footer branch is not reached.
     */
    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return hasHeaderAndFooter ?
                    AdapterViewType.HEADER_CONTAINER_VIEW_TYPE.getId() :
                    getItemViewTypeInternal(position);
        } else if (position > items.size()) {
            return AdapterViewType.FOOTER_CONTAINER_VIEW_TYPE.getId();
        }

        return getItemViewTypeInternal(position);
    }

    /**
     * Holder used for every row, and extended by the subclass holders. cellContainer, dividerView,
     * parentGroup and clickableView are filled in by onCreateViewHolder, not by the constructor,
     * and the views may be null.
     */
    public static class BaseViewHolder<V> extends RecyclerView.ViewHolder {
        View cellContainer;
        View dividerView;
        protected ViewGroup parentGroup;
        protected View clickableView;
        /** The row's view (itemView) under the name the older adapters read it by. */
        public final View rootView;

        public BaseViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }
    }

    /**
     * The adapter position is computed before removal, because indexOf no longer finds the item
     * afterwards; List.remove drops the first equal element.
     */
    public void remove(V item) {
        int position = getPosition(item);
        items.remove(item);
        notifyItemRemoved(position);
    }

    /**
     * The item is appended, so its position is its list index plus the offset: with a header and 2
     * items already, the new item gets list index 2 and adapter position 3.
     */
    public void add(V item) {
        items.add(item);
        notifyItemInserted(items.indexOf(item) + getOffset());
    }

    /**
     * index is an adapter position, and the offset is subtracted to get the list index, so with a
     * header, index 1 inserts at the front of the list.
     */
    public void add(V item, int index) {
        items.add(index - getOffset(), item);
        notifyItemInserted(index);
    }

    /**
     * from and to are adapter positions. A target on the header container moves to 1, and one on
     * the footer moves back to the last item position. The item is removed before it is
     * reinserted, so to counts in the shortened list: with a header and A, B, C at 1 to 3, moving
     * 1 to 3 gives B, C, A. The full refresh at the end redraws every row.
     */
    public void moveItem(int from, int to) {
        if (isHeaderContainer(to)) {
            to += 1;
        } else if (isFooterContainer(to)) {
            to -= 1;
        }
        V item = getItem(from);
        remove(item);
        add(item, to);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setData(Collection<V> data) {
        setData(data, true);
    }

    /**
     * Copies the elements into the internal list, so later changes to the passed collection are
     * not seen; null leaves the list empty. Passing notify as false skips the refresh for callers
     * that notify by themselves.
     */
    public void setData(Collection<V> data, boolean notify) {
        items.clear();
        if (data != null) {
            for (V item : data) {
                items.add(item);
            }
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns a fresh copy, so changing it does not change the adapter; getItems below does the
     * same for subclasses.
     */
    public Collection<V> getData() {
        Collection<V> copy = new ArrayList<V>();
        for (V v : items) {
            copy.add(v);
        }
        return copy;
    }

    protected Collection<V> getItems() {
        Collection<V> copy = new ArrayList<V>();
        for (V v : items) {
            copy.add(v);
        }
        return copy;
    }

    public boolean isEmpty() {
        return items == null || items.size() < 1;
    }

    /**
     * Compares adapter positions; an item not in the list gets position getOffset() - 1.
     */
    protected boolean isFirstItem(V data) {
        return getPosition(data) == getIndexOfFirstObject();
    }

    protected boolean isLastItem(V data) {
        return getPosition(data) == getIndexOfLastObject();
    }

    protected final int getIndexOfFirstObject() {
        return getOffset();
    }

    /**
     * Adapter position of the last item. With a header, the list is shifted by one, so 3 items end
     * at position 3; without one, they end at 2. An empty list gives 0 or -1.
     */
    protected final int getIndexOfLastObject() {
        int offset;
        if (hasHeaderAndFooter) {
            offset = items.size();
        } else {
            offset = items.size() - 1;
        }
        return offset;
    }

    public int getPosition(V data) {
        return items.indexOf(data) + getOffset();
    }

    protected int getOffset() {
        int offset;
        if (hasHeaderAndFooter) {
            offset = 1;
        } else {
            offset = 0;
        }
        return offset;
    }

    /**
     * Maps an adapter position to an item and returns null for both container rows. With a header
     * and 3 items, position 1 gives items[0], 3 gives items[2], and 0 and 4 give null. Without
     * containers, position 0 is items[0]. Negative positions return null.
     */
    public V getItem(int position) {
        if (position == 0) {
            return !hasHeaderAndFooter ? items.get(position) : null;
        } else if (position > items.size()) {
            return null;
        } else if (position > 0) {
            position -= getOffset();
            return items.get(position);
        }
        return null;
    }

    protected int getViewTypeResource(int viewType) {
        return viewTypeResource;
    }

    /**
     * Container view types map to their own fixed layout resources; every other type goes to the
     * overridable getViewTypeResource.
     */
    private int getViewTypeResourceWithHeaderAndFooter(int viewType) {
        if (viewType == AdapterViewType.HEADER_CONTAINER_VIEW_TYPE.getId()) {
            return 2131558438;
        } else if (viewType == AdapterViewType.FOOTER_CONTAINER_VIEW_TYPE.getId()) {
            return 2131558437;
        }
        return getViewTypeResource(viewType);
    }

    protected boolean isHeaderContainer(int position) {
        return hasHeaderAndFooter && position == 0;
    }

    /**
     * Any position past the last item counts as the footer.
     */
    protected boolean isFooterContainer(int position) {
        return hasHeaderAndFooter && position > items.size();
    }

    @Override
    public int getItemCount() {
        return items.size() + (hasHeaderAndFooter ?
                2/*Header and Footer container cell's extra elements*/ : 0);
    }

    protected Context getContext() {
        return context;
    }

    public ForzaTheme getCurrentTheme() {
        return theme;
    }

    /**
     * setCellColors reads this on each bind. The colour fields resolved in the constructor are not
     * recomputed, and no rows are refreshed here.
     */
    public void setCurrentTheme(ForzaTheme theme) {
        this.theme = theme;
    }

    /**
     * Default for item rows. It receives the raw adapter position, so with a header the first item
     * arrives as 1.
     */
    public int getItemViewTypeInternal(int position) {
        return AdapterViewType.NORMAL_VIEW_TYPE.getId();
    }

    /**
     * A view already present is not added twice; if it has since been detached from its parent,
     * the container is still flagged so it is re-attached. Position 0 is notified either way.
     */
    public void addHeaderView(View view) {
        if (!headerViews.contains(view)) {
            headerViews.add(view);
            headerViewsChanged = true;
        } else if (view.getParent() == null) {
            headerViewsChanged = true;
        }
        notifyItemChanged(0);
    }

    public void clearHeaderViews() {
        headerViews.clear();
        headerViewsChanged = true;
        notifyItemChanged(0);
    }

    /**
     * items.size() + 1 is the footer's adapter position when containers are on.
     */
    public void clearFooterViews() {
        footerViews.clear();
        footerViewsChanged = true;
        notifyItemChanged(items.size() + 1);
    }

    public void removeHeaderView(View view) {
        headerViews.remove(view);
        headerViewsChanged = true;
        notifyItemChanged(0);
    }

    public int getHeaderViewCount() {
        return headerViews.size();
    }

    public int getFooterViewCount() {
        return footerViews.size();
    }

    /**
     * Walks the collection because it has no indexed access; an out-of-range index gives null.
     */
    public View getHeaderViewAt(int index) {
        int i = 0;
        for (View view : headerViews) {
            if (i == index) {
                return view;
            }
            i++;
        }
        return null;
    }

    /**
     * An out-of-range index removes nothing but still notifies position 0. A match returns early
     * because removeHeaderView already notifies.
     */
    public void removeHeaderViewAt(int index) {
        int i = 0;
        for (View view : headerViews) {
            if (i == index) {
                removeHeaderView(view);
                return;
            }
            i++;
        }
        notifyItemChanged(0);
    }

    public View getFooterViewAt(int index) {
        int i = 0;
        for (View view : footerViews) {
            if (i == index) {
                return view;
            }
            i++;
        }
        return null;
    }

    /**
     * Unlike addHeaderView, it appends without a duplicate check and always flags a rebuild, then
     * notifies the footer's position, items.size() + 1.
     */
    public void addFooterView(View view) {
        footerViews.add(view);
        footerViewsChanged = true;
        notifyItemChanged(items.size() + 1);
    }

    /**
     * Sorts the internal list in place and redraws all rows; the container rows keep their places.
     */
    public void sort(Comparator<V> comparator) {
        Collections.sort(items, comparator);
        notifyDataSetChanged();
    }

    private boolean isHeaderOrFooterContainerType(int viewType) {
        return viewType == AdapterViewType.HEADER_CONTAINER_VIEW_TYPE.getId() ||
                viewType == AdapterViewType.FOOTER_CONTAINER_VIEW_TYPE.getId();
    }
}
