/*
 * Places a barrier widget in a graph of dependency points. connectDependencies runs first: it
 * links the barrier's start point both ways with the chosen edge of each counted child widget, and
 * it fills the targets list. update then resolves the start point from the values those targets
 * hold. applyPosition copies the result into the widget's x or y. clear drops the group and resets
 * the start point for another pass.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainConnector extends LayoutRun {
    @Override
    public final void update(DependencyLink link) {
        BarrierWidget barrier = (BarrierWidget) this.widget;
        int barrierType = barrier.barrierType;
        DependencyPoint start = this.start;
        int max = 0;
        // min starts at -1 to mark that no value has been seen yet. With targets 10, 40 and 25 and
        // a margin of 8, a left barrier resolves to 18 and a right one to 48. With no targets, min
        // stays -1 and max stays 0.
        int min = -1;
        for (DependencyPoint target : (ArrayList<DependencyPoint>) start.targets) {
            int value = target.value;
            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        // left and top barriers follow the smallest target value, the others the largest
        if (barrierType != 0 && barrierType != 2) {
            start.resolve(max + barrier.margin);
            return;
        }
        start.resolve(min + barrier.margin);
    }

    @Override
    public final void connectDependencies() {
        LayoutWidget widget = this.widget;
        if (widget instanceof BarrierWidget) {
            DependencyPoint start = this.start;
            start.delegatesToRun = true;
            ArrayList targets = start.targets;
            BarrierWidget barrier = (BarrierWidget) widget;
            int barrierType = barrier.barrierType;
            boolean allowsGone = barrier.allowsGone;
            // widgets with visibility 8 (gone) only count when the barrier allows them
            if (barrierType == 0) {
                // Each counted child's edge point records the barrier start as a dependent and is
                // added to targets, which is what update scans later. The same pattern repeats for
                // the right edge, the top start and the bottom end.
                start.type = PointType.LEFT;
                for (int i = 0; i < barrier.widgetCount; i++) {
                    LayoutWidget child = barrier.widgets[i];
                    if (allowsGone || child.visibility != 8) {
                        DependencyPoint point = child.horizontalRun.start;
                        point.dependencies.add(start);
                        targets.add(point);
                    }
                }
                // Also ties the barrier to both ends of its own run on the same axis, through the
                // two-way link made by connectTo.
                connectTo(this.widget.horizontalRun.start);
                connectTo(this.widget.horizontalRun.end);
            } else if (barrierType == 1) {
                start.type = PointType.RIGHT;
                for (int i = 0; i < barrier.widgetCount; i++) {
                    LayoutWidget child = barrier.widgets[i];
                    if (allowsGone || child.visibility != 8) {
                        DependencyPoint point = child.horizontalRun.end;
                        point.dependencies.add(start);
                        targets.add(point);
                    }
                }
                connectTo(this.widget.horizontalRun.start);
                connectTo(this.widget.horizontalRun.end);
            } else if (barrierType == 2) {
                start.type = PointType.TOP;
                for (int i = 0; i < barrier.widgetCount; i++) {
                    LayoutWidget child = barrier.widgets[i];
                    if (allowsGone || child.visibility != 8) {
                        DependencyPoint point = child.verticalRun.start;
                        point.dependencies.add(start);
                        targets.add(point);
                    }
                }
                connectTo(this.widget.verticalRun.start);
                connectTo(this.widget.verticalRun.end);
            } else if (barrierType == 3) {
                start.type = PointType.BOTTOM;
                for (int i = 0; i < barrier.widgetCount; i++) {
                    LayoutWidget child = barrier.widgets[i];
                    if (allowsGone || child.visibility != 8) {
                        DependencyPoint point = child.verticalRun.end;
                        point.dependencies.add(start);
                        targets.add(point);
                    }
                }
                connectTo(this.widget.verticalRun.start);
                connectTo(this.widget.verticalRun.end);
            }
        }
    }

    @Override
    public final void applyPosition() {
        LayoutWidget widget = this.widget;
        if (widget instanceof BarrierWidget) {
            int barrierType = ((BarrierWidget) widget).barrierType;
            DependencyPoint start = this.start;
            // Types 0 and 1 are horizontal and set x; every other type sets y.
            if (barrierType != 0 && barrierType != 1) {
                widget.y = start.value;
                return;
            }
            widget.x = start.value;
        }
    }

    @Override
    public final void clear() {
        this.group = null;
        this.start.clear();
    }

    @Override
    public final boolean supportsWrapping() {
        return false;
    }

    /**
     * Makes a two-way link: the start point depends on targetAnchor, and the anchor lists the
     * start point among its targets.
     */
    public final void connectTo(DependencyPoint targetAnchor) {
        DependencyPoint start = this.start;
        start.dependencies.add(targetAnchor);
        targetAnchor.targets.add(start);
    }

    public ChainConnector(LayoutWidget widget) {
        super(widget);
    }
}
