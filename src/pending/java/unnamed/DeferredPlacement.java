/*
 * Deferred placement call that captures every argument up front. The modifier node for the
 * measurable's index is looked up only when invoke runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredPlacement implements Function0 {
    public final androidx.compose.ui.node.o layoutNode;
    public final NodeEntry lookaheadDelegate;
    public final MeasureTarget measurable;
    public final long offset;
    public final NodeDensity density;
    public final int flags;
    public final boolean isAnimated;
    public final float zIndex;

    public DeferredPlacement(androidx.compose.ui.node.o layoutNode,
                             NodeEntry lookaheadDelegate,
                             MeasureTarget measurable,
                             long offset,
                             NodeDensity density,
                             int flags,
                             boolean isAnimated,
                             float zIndex) {
        this.layoutNode = layoutNode;
        this.lookaheadDelegate = lookaheadDelegate;
        this.measurable = measurable;
        this.offset = offset;
        this.density = density;
        this.flags = flags;
        this.isAnimated = isAnimated;
        this.zIndex = zIndex;
    }

    @Override
    public final Object invoke() {
        MeasureTarget m = this.measurable;
        int index = m.nodeIndex();
        // The lookup uses the measurable's current nodeIndex at invoke time, not at construction
        // time.
        NodeEntry placementNode = FootballUiUtils2.findModifierNode(this.lookaheadDelegate, index);
        // The captured values are passed through unchanged, followed by a trailing false.
        layoutNode.s1(
                placementNode,
                m,
                this.offset,
                this.density,
                this.flags,
                this.isAnimated,
                this.zIndex,
                false
        );
        return Unit.INSTANCE;
    }
}
