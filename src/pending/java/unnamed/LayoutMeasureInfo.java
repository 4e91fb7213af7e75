/*
 * Queries a layout answers while measuring items: item count, keys, offsets, sizes and lanes,
 * viewport bounds, padding, spacing and density. It also offers measureItem, which measures one
 * item with given content.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

public interface LayoutMeasureInfo {
    int getItemCount();

    Object getItemKey(int index);

    boolean isVertical();

    int getViewportStart();

    int getItemOffset(int index);

    List measureItem(int index, Function2 content);

    LayoutDensity getDensity();

    int getViewportEnd();

    int getBeforeContentPadding();

    int getAfterContentPadding();

    int getSpacing();

    int getItemSize(int index);

    int getFirstVisibleIndex();

    int getItemLane(int index);

    int getLaneCount();
}
