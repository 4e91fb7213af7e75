/*
 * Immutable pairing of a LayoutItem source with a LayoutTarget target, set once in the constructor
 * and read through getters.
 */
package unnamed;

public final class SourceTargetPair {
    public final LayoutItem source;
    public final LayoutTarget target;

    public SourceTargetPair(LayoutItem source, LayoutTarget target) {
        this.source = source;
        this.target = target;
    }

    public final LayoutTarget getTarget() {
        return this.target;
    }

    public final LayoutItem getSource() {
        return this.source;
    }
}
