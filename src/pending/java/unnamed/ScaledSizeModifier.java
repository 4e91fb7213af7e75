/*
 * Measures its child with an optional fixed width and height taken from state values scaled by
 * density. A missing state, or one holding Integer.MAX_VALUE, leaves that axis to the incoming
 * constraints. The child is measured once, and the layout takes the child's measured size.
 */
package unnamed;

public final class ScaledSizeModifier extends BaseNode implements LayoutMeasurer {
    public float density;
    public State widthConstraint;
    public State heightConstraint;

    @Override
    public final MeasureResult measure(ComposeScope scope, Environment2 measurable, long constraints) {
        int explicitWidth;
        int explicitHeight;
        State widthState = this.widthConstraint;
        // A state of 100 at density 2.5 gives 250 pixels, and fractional products round, so 33 at
        // density 1.5 gives 49.5, which becomes 50.
        if (widthState != null && ((Number) widthState.getValue()).intValue() != Integer.MAX_VALUE) {
            explicitWidth = Math.round(((Number) widthState.getValue()).floatValue() * this.density);
        } else {
            explicitWidth = Integer.MAX_VALUE;
        }
        State heightState = this.heightConstraint;
        if (heightState != null && ((Number) heightState.getValue()).intValue() != Integer.MAX_VALUE) {
            explicitHeight = Math.round(((Number) heightState.getValue()).floatValue() * this.density);
        } else {
            explicitHeight = Integer.MAX_VALUE;
        }
        // A fixed axis sets min and max to the same value, forcing that exact size even when it
        // lies outside the parent's constraints.
        int minWidth = explicitWidth != Integer.MAX_VALUE ? explicitWidth : Constraints.getMinWidth(constraints);
        int minHeight = explicitHeight != Integer.MAX_VALUE ? explicitHeight : Constraints.getMinHeight(constraints);
        int maxWidth = explicitWidth != Integer.MAX_VALUE ? explicitWidth : Constraints.getMaxWidth(constraints);
        int maxHeight = explicitHeight != Integer.MAX_VALUE ? explicitHeight : Constraints.getMaxHeight(constraints);
        long finalConstraints = ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight);
        OffsetValue placeable = measurable.measure(finalConstraints);
        return ComposeScope.layout(scope, placeable.width, placeable.height, new PlaceableLambda(placeable, (byte) 7));
    }
}
