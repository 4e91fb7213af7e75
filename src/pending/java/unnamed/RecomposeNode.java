/*
 * Singleton tag with one object argument; applyTo passes the argument at index 0 to
 * lazyListState.setItems and ignores its other parameters.
 */
package unnamed;

public final class RecomposeNode extends AbstractTag {
    public static final RecomposeNode INSTANCE = new RecomposeNode(0, 1, 1);

    @Override
    public final void applyTo(final TagArgs tagArgs, final TagContext tagContext, final LazyListState lazyListState, final TagScope tagScope, final LazyRegistry lazyRegistry) {
        lazyListState.setItems(tagArgs.get(0));
    }

    public RecomposeNode(final int intCount, final int argCount, final int flags) {
        super(intCount, argCount, flags);
    }
}
