/*
 * Holds a key function and a QuadFunction content; getKey serves the KeyedContent contract, and
 * content is read directly.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class KeyedItem implements KeyedContent {

    public final Function1 key;
    public final QuadFunction content;

    public KeyedItem(Function1 key, QuadFunction content) {
        this.key = key;
        this.content = content;
    }

    @Override
    public final Function1 getKey() {
        return this.key;
    }
}
