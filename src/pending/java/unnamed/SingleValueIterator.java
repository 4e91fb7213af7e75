/*
 * Iterator that yields exactly one value, which may be null. hasNext is true until next has been
 * called once; after that, next calls Errors.throwNoSuchElement.
 */
package unnamed;

public final class SingleValueIterator extends AbstractIterator {
    public boolean consumed;
    public final Object value;

    public SingleValueIterator(Object obj) {
        this.value = obj;
    }

    @Override
    public boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public Object next() {
        if (this.consumed) {
            Errors.throwNoSuchElement();
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
