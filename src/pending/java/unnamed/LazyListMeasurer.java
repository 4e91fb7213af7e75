/*
 * Measures lazy list items along one axis. Each measure or measureItem call looks up the item's
 * key and content type and obtains its measured placeables through measureItems. It packs these,
 * with the orientation, arrangement, alignment, content padding, spacing and layout info, into an
 * AnchorRow. Child constraints are computed once in the constructor from the raw constraints and
 * kept for the measurer's life.
 */
package unnamed;

import java.util.List;

public final class LazyListMeasurer extends Job {
    public final boolean isVertical;
    public final MeasureScope measureScope;
    public final int itemCount;
    public final int spacing;
    public final ArrangementSpec arrangement;
    public final VerticalBias alignment;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final long constraints;
    public final CalendarRepository state;
    public final ItemProvider itemProvider;
    public final MeasureScope measureScopeCopy;
    public final long childConstraints;

    /**
     * rawConstraints only feed the child constraints. The separate constraints argument is stored
     * and handed to every AnchorRow.
     */
    public LazyListMeasurer(long rawConstraints, boolean isVertical, ItemProvider itemProvider, MeasureScope measureScope,
                            int itemCount, int spacing, ArrangementSpec arrangement, VerticalBias alignment, int beforeContentPadding,
                            int afterContentPadding, long constraints, CalendarRepository state) {
        super((byte) 2);
        this.isVertical = isVertical;
        this.measureScope = measureScope;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.constraints = constraints;
        this.state = state;
        this.itemProvider = itemProvider;
        // Holds the same reference as measureScope. It is the scope handed to measureItems.
        this.measureScopeCopy = measureScope;
        // Children are bounded only on the cross axis.
        long sub = ConstraintsFactory.create(0, isVertical ? Constraints.getMaxWidth(rawConstraints) : Integer.MAX_VALUE,
                0, !isVertical ? Constraints.getMaxHeight(rawConstraints) : Integer.MAX_VALUE, 5);
        // For a vertical list with a raw max width of 1080, children get width 0..1080 and height
        // 0..Integer.MAX_VALUE.
        this.childConstraints = sub;
    }

    /**
     * Delegates to measureItem with the same index and constraints.
     */
    @Override
    public final LazyLayoutMeasurement measure(int index, int lane, int span, long constraints) {
        return this.measureItem(index, constraints);
    }

    public final AnchorRow measureItem(int index, long constraints) {
        ItemProvider provider = this.itemProvider;
        Object key = provider.getKey(index);
        Object contentType = provider.itemsSource.getContentType(index);
        List measured = this.measureItems(this.measureScopeCopy, index, constraints);
        // Every item except the last gets the spacing. With 5 items and spacing 8, items 0–3 get 8
        // and item 4 gets 0.
        int crossAxisOffset = index == this.itemCount - 1 ? 0 : this.spacing;
        LayoutDirection layoutDirection = this.measureScope.subcomposeScope.getLayoutDirection();
        LazyLayoutInfo layoutInfo = this.state.layoutInfo;
        boolean isVertical = this.isVertical;
        ArrangementSpec arrangement = this.arrangement;
        VerticalBias alignment = this.alignment;
        int beforeContentPadding = this.beforeContentPadding;
        int afterContentPadding = this.afterContentPadding;
        long constraintsCopy = this.constraints;
        // Receives both the list-wide constraints stored at construction and the per-call
        // constraints used for this item.
        return new AnchorRow(index, measured, isVertical, arrangement, alignment, layoutDirection, beforeContentPadding,
                afterContentPadding, crossAxisOffset, constraintsCopy, key, contentType, layoutInfo, constraints);
    }
}
