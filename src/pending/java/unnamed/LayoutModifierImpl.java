/*
 * A layout node that hands all measuring to the measureBlock lambda, passing the scope, the
 * environment and the constraints wrapped in f82.
 */
package unnamed;

public final class LayoutModifierImpl extends BaseNode implements LayoutMeasurer {
    /**
     * Mutable; measure calls whatever block is set at that moment and fails if it is null.
     */
    public ThreeArgFunction measureBlock;

    @Override
    public final i77 measure(ComposeScope composeScope, Environment2 environment2, long j) {
        return (i77) this.measureBlock.invoke(composeScope, environment2, new f82(j));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ')';
    }
}
