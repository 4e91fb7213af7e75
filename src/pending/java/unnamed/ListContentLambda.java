/*
 * Implements Function2 to re-run one of two Tile composables with the captured state, items,
 * callback and count. Kind 0 calls Tile.ContentByState and any other kind calls
 * Tile.LocalizedContent.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final byte kind;
    public final ContentStateHolder state;
    public final List items;
    public final Function0 callback;
    public final int count;

    public ListContentLambda(ContentStateHolder state, List items, Function0 callback, int count, int unused, byte kind) {
        this.kind     = kind;
        this.state = state;
        this.items  = items;
        this.callback   = callback;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer0, Object changed) {
        switch (kind) {
            case 0:
                ComposerBase composer = (ComposerBase) composer0;
                ((Integer) changed).getClass();
                // The changed flags passed on come from updateChangedFlags(1), not from the
                // incoming argument.
                Tile.ContentByState(state, items, callback, count,
                        composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ComposerBase composer1 = (ComposerBase) composer0;
                ((Integer) changed).getClass();
                Tile.LocalizedContent(state, items, callback, count,
                        composer1, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
