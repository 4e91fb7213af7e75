/*
 * Answers GridMeasurer queries from a GridHolder's current layout and size source. measureSize
 * estimates how many lines fit: it averages the largest cell size in each line, then divides the
 * viewport extent along the orientation axis by that average.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GridMeasureAdapter implements GridMeasurer {
    public final GridHolder holder;

    public GridMeasureAdapter(GridHolder holder) {
        this.holder = holder;
    }

    @Override // unnamed.GridMeasurer
    public final int getItemCount() {
        return this.holder.getLayout().itemCount;
    }

    @Override // unnamed.GridMeasurer
    public final boolean hasItems() {
        return !((Collection) this.holder.getLayout().cells).isEmpty();
    }

    @Override // unnamed.GridMeasurer
    public final int getFirstIndex() {
        return ((GridCell) CollectionsKt.T(this.holder.getLayout().cells)).index;
    }

    @Override // unnamed.GridMeasurer
    public final int measureSize() {
        GridHolder holder = this.holder;
        boolean empty = holder.getLayout().cells.isEmpty();
        int averageLineSize = 0;
        // No cells gives 0, unlike the fallback of 1 used further down.
        if (empty) {
            return 0;
        }
        GridLayoutInfo layout = holder.getLayout();
        ac8 orientation = layout.orientation;
        ac8 vertical = ac8.Vertical;
        // The viewport size is packed: low 32 bits for the vertical axis, high 32 bits for the horizontal one
        int viewportSize = (int) (orientation == vertical ? layout.viewportSize() & 0xffffffffL : layout.viewportSize() >> 32);
        GridLayoutInfo layout2 = holder.getLayout();
        ac8 orientation2 = layout2.orientation;
        List cells = layout2.cells;
        boolean isVertical = orientation2 == vertical;
        if (!cells.isEmpty()) {
            // Average size of a line, taking the largest cell of each line
            int index = 0;
            int totalSize = 0;
            int lineCount = 0;
            while (index < cells.size()) {
                GridCell cell = (GridCell) cells.get(index);
                // Cells are grouped into lines by x when vertical and by y otherwise; a coordinate
                // of -1 puts the cell in no line, so it is skipped.
                int line = isVertical ? cell.x : cell.y;
                if (line == -1) {
                    index++;
                    continue;
                }
                int lineSize = 0;
                // Only consecutive cells with the same coordinate share a line, so a coordinate
                // that reappears later counts as another line.
                for (; index < cells.size(); index++) {
                    GridCell other = (GridCell) cells.get(index);
                    if ((isVertical ? other.x : other.y) != line) {
                        break;
                    }
                    lineSize = Math.max(lineSize, (int) (isVertical ? ((GridCell) cells.get(index)).size & 0xffffffffL : ((GridCell) cells.get(index)).size >> 32));
                }
                totalSize += lineSize;
                lineCount++;
            }
            // For example, vertical lines whose tallest cells are 50 and 60 give 110 / 2 = 55,
            // plus a spacing of 5 makes 60; a 300 viewport then fits 5 lines.
            averageLineSize = lineCount == 0 ? 0 : totalSize / lineCount + layout2.lineSpacing;
        }
        if (averageLineSize != 0) {
            int lines = viewportSize / averageLineSize;
            if (lines >= 1) {
                return lines;
            }
        }
        // Reached when no line was found, or when the viewport is smaller than one line, for
        // example 40 / 60 = 0.
        return 1;
    }

    @Override // unnamed.GridMeasurer
    public final int getViewportSize() {
        // A source that is not a SizeSource throws ClassCastException.
        SizeSource sizeSource = (SizeSource) this.holder.sizeHolder.source;
        return sizeSource.getSize();
    }
}
