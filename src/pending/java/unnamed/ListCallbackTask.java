/*
 * Deferred call that hands data from a MediaState to a callback, with the kind byte choosing what
 * is sent. Kind 1 sends the single item at the selected index. Every other kind, whether 0, 2 or
 * anything else, sends a new list holding the value of each ContentSource in items, in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListCallbackTask implements Function0 {
    public final byte kind;
    public final Function1 callback;
    public final MediaState source;

    public ListCallbackTask(Function1 callback, MediaState source, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Iterable n = (Iterable) source.items;

                // The list's starting capacity comes from CollectionsHelper, with 10 as the
                // fallback. Each item is cast to ContentSource, so any other element type throws
                // ClassCastException.
                Collection arrayList = new ArrayList(CollectionsHelper.collectionSizeOrDefault(n, 10));
                for (final Object item : n) {
                    arrayList.add(((ContentSource) item).value);
                }
                this.callback.invoke((List) arrayList);
                return Unit.INSTANCE;
            }
            case 1: {
                // The item is passed as stored, without unwrapping its value as the list cases do.
                this.callback.invoke(this.source.items.get(this.source.selected));
                return Unit.INSTANCE;
            }
            case 2: {
                Iterable<ContentSource> previous = (Iterable<ContentSource>) source.items;

                Collection arrayList = new ArrayList(CollectionsHelper.collectionSizeOrDefault(previous, 10));
                for (ContentSource cog : previous) {
                    arrayList.add(cog.value);
                }
                this.callback.invoke((List) arrayList);
                return Unit.INSTANCE;
            }
            default: {
                Iterable<ContentSource> a2 = (Iterable<ContentSource>) this.source.items;

                Collection arrayList = new ArrayList(CollectionsHelper.collectionSizeOrDefault(a2, 10));
                for (ContentSource b : a2) {
                    arrayList.add(b.value);
                }
                this.callback.invoke((List) arrayList);
            }
        }
        return Unit.INSTANCE;
    }
}
