package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

/**
 * Set base whose removeAll picks whichever side is cheaper to iterate.
 */
public abstract class CollectionSetBase<E> extends AbstractSet<E> {

    /**
     * Removes every element of this set that is contained in {@code c}.
     */
    @Override
    public boolean removeAll(Collection<?> c) {
        // Fails on a null argument even when this set is empty.
        Objects.requireNonNull(c);
        // Unwrap if necessary
        if (c instanceof WrappedCollection) {
            c = ((WrappedCollection) c).unwrap();
        }
        boolean modified = false;
        // Iterate over this set when c is a larger set, otherwise over c
        if ((c instanceof Set) && (c.size() > this.size())) {
            Iterator<E> iterator = this.iterator();
            while (iterator.hasNext()) {
                if (c.contains(iterator.next())) {
                    // Removal goes through the iterator so the loop keeps a valid traversal.
                    iterator.remove();
                    modified = true;
                }
            }
            return modified;
        } else {
            for (Object o : c) {
                // Once any removal succeeds, modified stays true; duplicates in c just return
                // false on later removals.
                modified |= remove(o);
            }
            return modified;
        }
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        Objects.requireNonNull(c);
        return super.retainAll(c);
    }
}
