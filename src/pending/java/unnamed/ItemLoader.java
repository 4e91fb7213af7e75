/*
 * Loads a Loadable for an ItemKey, given a size value.
 */
package unnamed;

public interface ItemLoader {

    public Loadable load(ItemKey key, long size);
}
