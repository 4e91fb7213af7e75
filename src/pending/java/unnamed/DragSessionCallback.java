/*
 * Traversal callback whose id picks one of three behaviours over a shared FlagHolder: preparing
 * drag-and-drop nodes, finding the first matching transition filter, or checking input text. The
 * first two return TraversalAction values that steer the traversal; the third returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragSessionCallback implements Function1 {
    public final byte id;
    public final FlagHolder flag;

    /**
     * Only the flag is kept; the drag event and node arguments are not stored, and id is fixed at
     * 0.
     */
    public DragSessionCallback(DragStartEvent dragEvent, DragAndDropNode dragAndDropModifierNode, FlagHolder flag) {
        this.id = (byte)0;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object argument) {
        FlagHolder flag = this.flag;
        switch (this.id) {
            case 0: {
                DragAndDropNode node = (DragAndDropNode)argument;
                if (!node.active) {
                    // An inactive node is skipped with its whole subtree, but traversal goes on
                    // with the remaining nodes.
                    return TraversalAction.SkipSubtreeAndContinueTraversal;
                }
                if (node.targetReference != null) {
                    Checks.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                }
                node.targetReference = null;
                flag.value = flag.value;
                return TraversalAction.ContinueTraversal;
            }
            case 1: {
                TransitionFilter filter = (TransitionFilter)argument;
                if (!filter.matches) return TraversalAction.ContinueTraversal;
                // The first matching filter clears the flag and cancels the traversal, so later
                // filters are not visited.
                flag.value = false;
                return TraversalAction.CancelTraversal;
            }
            default: {
                InputState state = (InputState)argument;
                // Any non-empty text clears the flag.
                if (state.buffer.content.value.text.length() > 0) {
                    flag.value = false;
                }
                return Unit.INSTANCE;
            }
        }
    }

    public DragSessionCallback(FlagHolder flag, byte id) {
        this.id = id;
        this.flag = flag;
    }
}
