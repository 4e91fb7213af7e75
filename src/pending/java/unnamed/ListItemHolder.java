/*
 * Mutable record for one list item: its key, an attached object, its ordinal position, its lambda
 * cache and its content. Only content and ordinal can change after construction.
 */
package unnamed;

public final class ListItemHolder {
    public yx1 content;
    public final ComposableLambdaCache itemLambdaCache;
    public final Object key;
    public final Object modifiers;
    public int ordinal;

    public ListItemHolder(ComposableLambdaCache itemLambdaCache, int i, Object key, Object bundle) {
        this.itemLambdaCache = itemLambdaCache;
        this.key = key;
        this.modifiers = bundle;
        this.ordinal = i;
    }
}
