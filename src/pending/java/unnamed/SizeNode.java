/*
 * Layout node that applies an optional minimum and maximum width and height, each stored as a
 * float where NaN means unset. resolveConstraints turns the set values into pixel constraints
 * through the scope, and measure and the four intrinsic methods all start from that result. With
 * enforceIncoming, measure merges the incoming constraints with the resolved ones through
 * ConstraintsFactory.constrain. Otherwise each unset bound comes from the incoming constraints,
 * clamped so it cannot cross the opposite resolved bound.
 */
package unnamed;

// 当某些节点需要调整incoming constraints
final public class SizeNode extends AccessibilityHostView implements LayoutMeasurer {
    /**
     * NaN in any of these four fields leaves that bound open: resolveConstraints then uses 0 for a
     * minimum and Integer.MAX_VALUE for a maximum.
     */
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;
    public boolean enforceIncoming;
    @Override
    public final int maxIntrinsicHeight(final androidx.compose.ui.node.f scope, final Environment2 measurable, final int n) {
        final long resolveConstraints = this.resolveConstraints(scope);
        int n2;
        // When the resolved constraints fix the height, that height is returned and the child is
        // not asked.
        if (Constraints.hasFixedHeight(resolveConstraints)) {
            n2 = Constraints.getMaxHeight(resolveConstraints);
        }
        else {
            // Without enforceIncoming, the width offered to the child is first clamped into the
            // resolved width range. The child's answer is then clamped into the resolved height
            // range in both modes.
            int minWidthIntrinsic = n;
            if (!this.enforceIncoming) {
                minWidthIntrinsic = ConstraintsFactory.constrainWidth(n, resolveConstraints);
            }
            n2 = ConstraintsFactory.constrainHeight(measurable.maxIntrinsicHeight(minWidthIntrinsic), resolveConstraints);
        }
        return n2;
    }

    @Override
    public final int minIntrinsicHeight(final androidx.compose.ui.node.f scope, final Environment2 measurable, final int n) {
        final long resolveConstraints = this.resolveConstraints(scope);
        int n2;
        if (Constraints.hasFixedHeight(resolveConstraints)) {
            n2 = Constraints.getMaxHeight(resolveConstraints);
        }
        else {
            // Same steps as maxIntrinsicHeight, asking the child for its minimum intrinsic height
            // instead.
            int minWidthIntrinsic = n;
            if (!this.enforceIncoming) {
                minWidthIntrinsic = ConstraintsFactory.constrainWidth(n, resolveConstraints);
            }
            n2 = ConstraintsFactory.constrainHeight(measurable.minIntrinsicHeight(minWidthIntrinsic), resolveConstraints);
        }
        return n2;
    }

    @Override
    public final int minIntrinsicWidth(final androidx.compose.ui.node.f scope, final Environment2 measurable, int minWidthIntrinsic) {
        final long resolveConstraints = this.resolveConstraints(scope);
        int n;
        // Width queries mirror the height ones. A fixed resolved width is returned directly;
        // otherwise the given height is clamped (unless enforceIncoming) and the child's intrinsic
        // width is clamped into the resolved width range.
        if (Constraints.hasFixedWidth(resolveConstraints)) {
            n = Constraints.getMaxWidth(resolveConstraints);
        }
        else {
            if (!this.enforceIncoming) {
                minWidthIntrinsic = ConstraintsFactory.constrainHeight(minWidthIntrinsic, resolveConstraints);
            }
            n = ConstraintsFactory.constrainWidth(measurable.minIntrinsicWidth(minWidthIntrinsic), resolveConstraints);
        }
        return n;
    }

    @Override
    public final int maxIntrinsicWidth(final androidx.compose.ui.node.f scope, final Environment2 measurable, final int n) {
        final long resolveConstraints = this.resolveConstraints(scope);
        int n2;
        // Same steps as minIntrinsicWidth, using the child's maximum intrinsic width.
        if (Constraints.hasFixedWidth(resolveConstraints)) {
            n2 = Constraints.getMaxWidth(resolveConstraints);
        }
        else {
            int minWidthIntrinsic = n;
            if (!this.enforceIncoming) {
                minWidthIntrinsic = ConstraintsFactory.constrainHeight(n, resolveConstraints);
            }
            n2 = ConstraintsFactory.constrainWidth(measurable.maxIntrinsicWidth(minWidthIntrinsic), resolveConstraints);
        }
        return n2;
    }

    @Override
    public final MeasureResult measure(final ComposeScope scope, final Environment2 measurable, final long n) {
        final long resolveConstraints = this.resolveConstraints(scope);
        long e;
        if (this.enforceIncoming) {
            e = ConstraintsFactory.constrain(n, resolveConstraints);
        }
        else {
            int n2;
            // A set minWidth takes the resolved minimum. An unset one keeps the incoming minimum
            // but lowers it to the resolved maximum, so an incoming min of 150 px against a
            // resolved max of 100 px gives 100.
            if (!Float.isNaN(this.minWidth)) {
                n2 = Constraints.getMinWidth(resolveConstraints);
            }
            else {
                n2 = Constraints.getMinWidth(n);
                final int i = Constraints.getMaxWidth(resolveConstraints);
                if (n2 > i) {
                    n2 = i;
                }
            }
            int n3;
            // An unset maxWidth keeps the incoming maximum but raises it to at least the resolved
            // minimum, so the width pair cannot invert.
            if (!Float.isNaN(this.maxWidth)) {
                n3 = Constraints.getMaxWidth(resolveConstraints);
            }
            else {
                n3 = Constraints.getMaxWidth(n);
                final int k = Constraints.getMinWidth(resolveConstraints);
                if (n3 < k) {
                    n3 = k;
                }
            }
            int n4;
            // The height bounds follow the same rules as the width bounds above.
            if (!Float.isNaN(this.minHeight)) {
                n4 = Constraints.getMinHeight(resolveConstraints);
            }
            else {
                n4 = Constraints.getMinHeight(n);
                final int h2 = Constraints.getMaxHeight(resolveConstraints);
                if (n4 > h2) {
                    n4 = h2;
                }
            }
            int n5;
            if (!Float.isNaN(this.maxHeight)) {
                n5 = Constraints.getMaxHeight(resolveConstraints);
            }
            else {
                n5 = Constraints.getMaxHeight(n);
                final int j = Constraints.getMinHeight(resolveConstraints);
                if (n5 < j) {
                    n5 = j;
                }
            }
            e = ConstraintsFactory.create(n2, n3, n4, n5);
        }
        // The child is measured with the chosen constraints. The layout uses the returned width
        // and height and places the child through a kind-9 PlaceableLambda.
        final OffsetValue e2 = measurable.resolveOffset(e);
        return ComposeScope.layout(scope, e2.width, e2.height, new PlaceableLambda(e2, (byte)9));
    }

    public final long resolveConstraints(final ComposeScope scope) {
        int n;
        if (!Float.isNaN(this.maxWidth)) {
            // n & ~(n >> 31) turns negatives into 0. For -3 the shift gives -1, its complement is
            // 0 and the result is 0; for 40 the shift gives 0 and 40 passes unchanged.
            n = (n = scope.toPx(this.maxWidth)) & ~(n >> 31);
        }
        else {
            n = Integer.MAX_VALUE;
        }
        int n2;
        if (!Float.isNaN(this.maxHeight)) {
            n2 = (n2 = scope.toPx(this.maxHeight)) & ~(n2 >> 31);
        }
        else {
            n2 = Integer.MAX_VALUE;
        }
        int i = 0;
        int n3;
        if (!Float.isNaN(this.minWidth)) {
            final int px = scope.toPx(this.minWidth);
            n3 = (px & ~(px >> 31));
            // A minimum above the maximum is lowered to it, so 300 px against a 200 px max becomes
            // 200. A minimum equal to Integer.MAX_VALUE is replaced by 0.
            if (n3 > n) {
                n3 = n;
            }
            if (n3 == Integer.MAX_VALUE) {
                n3 = 0;
            }
        }
        else {
            n3 = 0;
        }
        // An unset minHeight leaves i at its initial 0; a set one gets the same clamping as the
        // width minimum.
        if (!Float.isNaN(this.minHeight)) {
            final int px2 = scope.toPx(this.minHeight);
            final int n4 = px2 & ~(px2 >> 31);
            if ((i = n4) > n2) {
                i = n2;
            }
            if (i == Integer.MAX_VALUE) {
                i = 0;
            }
        }
        // Arguments go in the order min width, max width, min height, max height, the same order
        // measure uses for this factory.
        return ConstraintsFactory.create(n3, n, i, n2);
    }
}
