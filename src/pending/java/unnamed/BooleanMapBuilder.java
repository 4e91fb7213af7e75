/*
 * Acts as a one-argument function whose behaviour is picked by kind: kind 0 switches a
 * MessageWriter to list mode and hands its items the keys, while any other kind pairs a list of
 * Booleans with the keys by position and returns the pairs in a SnapshotStateMap.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanMapBuilder implements Function1 {
    public final byte kind;
    public final List keys;

    public BooleanMapBuilder(List keys, byte kind) {
        this.kind = kind;
        this.keys = keys;
    }

    @Override
    public final Object invoke(Object p0) {
        byte kind = this.kind;
        List keys = this.keys;
        switch (kind) {
            case 0:
                MessageWriter mw = (MessageWriter) p0;
                mw.getClass();
                mw.setMode(MessageWriterMode.LIST);
                UiHelpersKt.startActivityForItems(mw.items, keys);
                return Unit.INSTANCE;
            default:
                List list = (List) p0;
                list.getClass();
                Iterable $this$map$iv = (Iterable) list;
                Collection destination$iv$iv = new ArrayList(CollectionsHelper.collectionSizeOrDefault($this$map$iv, 10));
                int i = 0;
                Iterator iterator = $this$map$iv.iterator();
                while (iterator.hasNext()) {
                    Object item$iv$iv = iterator.next();
                    // i++ yields the old index; a negative value can only come from int overflow,
                    // which is reported instead of reading keys at a bad index.
                    int index$iv$iv = i++;
                    if (index$iv$iv < 0) {
                        ListFactory.throwIndexOverflow();
                        throw null;
                    }
                    Boolean value = (Boolean) item$iv$iv;
                    value.getClass();
                    // Element n of the input pairs with keys.get(n), so [true, false] with keys
                    // [a, b] gives {a=true, b=false}; keys must be at least as long as the input.
                    Object element$iv$iv = keys.get(index$iv$iv);
                    ((ArrayList) destination$iv$iv).add(new Pair(element$iv$iv, value));
                }

                SnapshotStateMap map = new SnapshotStateMap();
                map.putAll(MapUtils.toMap((List) destination$iv$iv));
                return map;
        }
    }
}
