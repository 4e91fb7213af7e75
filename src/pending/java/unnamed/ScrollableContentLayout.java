/*
 * Holds the result of one layout pass over a scrolling list: the laid-out items, header and footer
 * items, viewport bounds and scroll bookkeeping. Size, alignment lines and placement are answered
 * by a wrapped layout instead. withScrollDelta tries to reuse this pass for a small scroll. It
 * shifts every item in place and returns a copy with an updated offset and count, or null when the
 * shift can't be applied.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Result of laying out the items of a scrollable container; layout queries are passed on to
 * {@link #delegate}.
 */
public final class ScrollableContentLayout implements MeasuredLayout {

  public final List items;

  public final int mainAxisSize;

  public final int crossAxisSize;

  public final int crossAxisOffset;

  public final Config2 alignment;

  public final int viewportStart;

  public final int viewportEnd;

  public final int totalItemCount;

  public final LaidOutItem firstItem;

  public final LaidOutItem lastItem;

  /**
   * Fractional scroll position; withScrollDelta gives a result only while the shifted value stays
   * strictly between -0.5 and 0.5.
   */
  public final float scrollOffset;

  /**
   * Count that withScrollDelta reduces by delta and requires to stay within [0, mainAxisSize +
   * crossAxisSize).
   */
  public final int itemCount;

  public final boolean reverseLayout;

  public final LayoutDensity density;

  public final MeasuredLayout delegate;

  /**
   * When true, withScrollDelta always returns null.
   */
  public final boolean canScroll;

  public final List headerItems;

  public final List footerItems;

  public final CoroutineScope2 layoutOrientation;

  public final Config3 scrollState;

  public final long sizeKey;

  public ScrollableContentLayout(
      List items,
      int mainAxisSize,
      int crossAxisSize,
      int crossAxisOffset,
      Config2 alignment,
      int viewportStart,
      int viewportEnd,
      int totalItemCount,
      LaidOutItem firstItem,
      LaidOutItem lastItem,
      float scrollOffset,
      int itemCount,
      boolean reverseLayout,
      LayoutDensity density,
      MeasuredLayout delegate,
      boolean canScroll,
      List headerItems,
      List footerItems,
      CoroutineScope2 layoutOrientation,
      Config3 scrollState,
      long sizeKey) {
    this.items = items;
    this.mainAxisSize = mainAxisSize;
    this.crossAxisSize = crossAxisSize;
    this.crossAxisOffset = crossAxisOffset;
    this.alignment = alignment;
    this.viewportStart = viewportStart;
    this.viewportEnd = viewportEnd;
    this.totalItemCount = totalItemCount;
    this.firstItem = firstItem;
    this.lastItem = lastItem;
    this.scrollOffset = scrollOffset;
    this.itemCount = itemCount;
    this.reverseLayout = reverseLayout;
    this.density = density;
    this.delegate = delegate;
    this.canScroll = canScroll;
    this.headerItems = headerItems;
    this.footerItems = footerItems;
    this.layoutOrientation = layoutOrientation;
    this.scrollState = scrollState;
    this.sizeKey = sizeKey;
  }

  /**
   * Every layout query from here through getPlacementBlock is read from delegate, not from this
   * class's own fields.
   */
  @Override
  public final Map getAlignmentLines() {
    return delegate.getAlignmentLines();
  }

  @Override
  public final void placeChildren() {
    delegate.placeChildren();
  }

  @Override
  public final int getWidth() {
    return delegate.getWidth();
  }

  @Override
  public final Function1 getRulers() {
    return delegate.getRulers();
  }

  @Override
  public final int getHeight() {
    return delegate.getHeight();
  }

  @Override
  public final Function2 getRenderBlock() {
    return delegate.getRenderBlock();
  }

  @Override
  public final Function1 getPlacementBlock() {
    return delegate.getPlacementBlock();
  }

  /**
   * Creates a copy of this layout with all of the items shifted by [delta], or returns `null`
   * when the shift can't be applied without a new layout pass.
   */
  public final ScrollableContentLayout withScrollDelta(int delta) {
    // Serves as both the range for the shifted count and the divisor for the offset change; for
    // mainAxisSize 100 and crossAxisSize 0 it is 100.
    int size = mainAxisSize + crossAxisSize;
    if (!canScroll) {
      List items = this.items;
      if (!items.isEmpty() && this.firstItem != null) {
        // Example: itemCount 10 and delta 4 give 6, which lies inside [0, 100). deltaFraction is
        // then 0.04, so a scrollOffset of 0.2 becomes 0.16 and passes the next check.
        int updatedItemCount = this.itemCount - delta;
        if (updatedItemCount >= 0 && updatedItemCount < size) {
          float deltaFraction = size != 0 ? (float) delta / size : 0.0F;
          float updatedScrollOffset = scrollOffset - deltaFraction;
          if (lastItem != null && !(updatedScrollOffset >= 0.5F) && !(updatedScrollOffset <= -0.5F)) {
            // Bounds checking before doing the copy to avoid creating new instances if we can't
            // actually scroll.
            LaidOutItem first = (LaidOutItem) CollectionsKt.N(items);
            LaidOutItem last = (LaidOutItem) CollectionsKt.T(items);
            int positionEnd = this.viewportEnd;
            int positionStart = this.viewportStart;
            // Each edge needs more room than the shift. For delta 4, viewportStart 50, viewportEnd
            // 60, first offset 0 and last offset 40, min(50, 20) is 20, which exceeds 4. A
            // negative delta is checked against the other side, with size added to each offset.
            if (delta < 0
                ? Math.min(first.offset + size - positionStart, last.offset + size - positionEnd) > -delta
                : Math.min(positionStart - first.offset, positionEnd - last.offset) > delta) {
              // Items, headers and footers are shifted in place, and the returned copy reuses the
              // same lists, so this instance sees the new offsets too.
              int size2 = ((Collection) items).size();
              for (int i = 0; i < size2; i++) {
                ((LaidOutItem) items.get(i)).applyScrollDelta(delta);
              }
              List headers = this.headerItems;
              int size3 = ((Collection) headers).size();
              for (int i = 0; i < size3; i++) {
                ((LaidOutItem) headers.get(i)).applyScrollDelta(delta);
              }
              List footers = this.footerItems;
              int size4 = ((Collection) footers).size();
              for (int i = 0; i < size4; i++) {
                ((LaidOutItem) footers.get(i)).applyScrollDelta(delta);
              }
              // Passed in the reverseLayout position, so the copy has it set when this layout was
              // reversed or when delta is positive.
              boolean requireMeasureAhead = reverseLayout || delta > 0;
              Config3 scrollState1 = this.scrollState;
              long sizeKey1 = this.sizeKey;

              ScrollableContentLayout result;
              result = new ScrollableContentLayout(
                  this.items,
                  mainAxisSize,
                  crossAxisSize,
                  crossAxisOffset,
                  alignment,
                  this.viewportStart,
                  this.viewportEnd,
                  totalItemCount,
                  this.firstItem,
                  lastItem,
                  updatedScrollOffset,
                  updatedItemCount,
                  requireMeasureAhead,
                  density,
                  delegate,
                  canScroll,
                  this.headerItems,
                  this.footerItems,
                  layoutOrientation,
                  scrollState1,
                  sizeKey1);
              return result;
            }
          }
        }
      }
    }
    return null;
  }

  /** Packs the delegate's height into the high and its width into the low 32 bits. */
  public final long getPackedSize() {
    MeasuredLayout delegate = this.delegate;
    // Width is masked to 32 bits so a negative value can't overwrite the height; height 3 and
    // width 5 give 0x0000000300000005.
    return (long) delegate.getHeight() << 32 | delegate.getWidth() & 0xffffffffL;
  }

  public ScrollableContentLayout(
      EmptyItems items,
      int mainAxisSize,
      int crossAxisSize,
      int crossAxisOffset,
      Config2 alignment,
      int viewportStart,
      int viewportEnd,
      int totalItemCount,
      LayoutDensity density,
      MeasuredLayout delegate,
      CoroutineScope2 layoutOrientation,
      Config3 scrollState,
      long sizeKey) {
    // Empty form: no first or last item, zero offset and count, canScroll false, and empty header
    // and footer lists. Because firstItem is null, withScrollDelta on this instance always returns
    // null.
    this(
        items,
        mainAxisSize,
        crossAxisSize,
        crossAxisOffset,
        alignment,
        viewportStart,
        viewportEnd,
        totalItemCount,
        null,
        null,
        0.0F,
        0,
        false,
        density,
        delegate,
        false,
        EmptyItems.INSTANCE,
        EmptyItems.INSTANCE,
        layoutOrientation,
        scrollState,
        sizeKey);
  }
}
