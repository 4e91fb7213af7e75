/*
 * Layout node that measures its child with the incoming constraints and reports a layout of
 * exactly the child's measured width and height. Placement is handed to a BranchingFunction that
 * captures the measured child and this node.
 */
package unnamed;

public final class ZIndexModifier extends BaseNode implements LayoutMeasurer {
    public float zIndex;

    @Override
    public final i77 measure(ComposeScope scope, Environment2 environment2, long constraints) {
        OffsetValue offset = environment2.measureChild(constraints);
        return ComposeScope.layout(scope, offset.width, offset.height, new BranchingFunction(offset, this, (byte) 27));
    }

    @Override
    public final String toString() {
        return "ZIndexModifier(zIndex=" + zIndex + ")";
    }
}
