/*
 * Singleton tag declared with intCount 0, argCount 4 and flags 1. applyTo reads its four object
 * arguments by index and registers the one at index 2 with the SlotWriter. It then reports a
 * diagnostic and calls SerializationHelper.abort.
 */
package unnamed;

public final class MovableContentNode extends AbstractTag {
    public static final MovableContentNode INSTANCE;

    static {
        INSTANCE = new MovableContentNode(0, 4, 0x01);
    }

    @Override
    public final void applyTo(final TagArgs tagArgs, final TagContext tagContext, final LazyListState lazyListState, final TagScope tagScope, final LazyRegistry lazyRegistry) {
        // Each argument is cast to its expected type, so a wrong type at any index throws
        // ClassCastException before registerState runs.
        final MatchSummary2 matchSummary2 = (MatchSummary2)tagArgs.get(2);
        final MatchSummary2 matchSummary3 = (MatchSummary2)tagArgs.get(3);
        final SlotWriter slotWriter = (SlotWriter)tagArgs.get(1);
        final MovableContentRef movableContentRef = (MovableContentRef)tagArgs.get(0);
        slotWriter.registerState(matchSummary2);
        Diagnostics.report("Could not resolve state for movable content");
        SerializationHelper.abort();
    }

    public MovableContentNode(final int intCount, final int argCount, final int flags) {
        super(intCount, argCount, flags);
    }
}
