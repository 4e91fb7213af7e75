/*
 * Wraps a Composer2 so it can sit in a coroutine context as an element and also answer registry
 * queries from that composer's state. Every instance reports the same static KEY. fold applies the
 * operation once to this element, while get, minusKey and plus delegate to kotlin.coroutines.e.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ComposerElement implements ComposerAccessor, LazyRegistry, CoroutineContext.Element {
    /**
     * Created once in the static block and returned by getKey for every instance.
     */
    public static final ByteVariantHandler KEY;
    public final Composer2 composer;

    static {
        KEY = new ByteVariantHandler((byte) 21);
    }

    public ComposerElement(Composer2 composer) {
        super();
        this.composer = composer;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // The operation runs exactly once, with the initial value and this element.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return kotlin.coroutines.e.a(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return KEY;
    }

    @Override
    public final List getEntries(Integer groupKey) {
        // The groupKey argument is ignored; every call returns the composer's current group
        // entries.
        return this.composer.getGroupEntries();
    }

    @Override
    public final boolean isActive() {
        // Reads the composer's field at call time, so the result follows later changes to it.
        return this.composer.active;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return kotlin.coroutines.e.b(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return kotlin.coroutines.e.c(this, context);
    }
}
