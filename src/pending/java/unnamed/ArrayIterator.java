/*
 * A read-only iterator whose source and stepping depend on the kind byte: 0 walks an IndexedList,
 * 1 an Object array, 2 wraps another Iterator and yields IndexedValue pairs, and any other value
 * walks an IndexedSeq. The index field is the shared cursor for every kind. For kind 2 it only
 * counts the elements yielded, and hasNext defers to the wrapped iterator. remove always throws.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.IndexedValue;

public class ArrayIterator implements Iterator, ListIteratorMarker {
    public int index;
    public final byte kind;
    public final Object source;

    public ArrayIterator(Object[] array) {
        this.kind = (byte) 1;
        this.source = array;
    }

    /**
     * The kind is taken as given, so the caller must pass a source of the matching type, or
     * hasNext and next fail with ClassCastException.
     */
    public ArrayIterator(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    public ArrayIterator(Iterator iterator) {
        this.kind = (byte) 2;
        this.source = iterator;
    }

    @Override
    public final boolean hasNext() {
        boolean hasNext;
        byte kind = this.kind;
        Object src = this.source;

        switch (kind) {
            case 0:
                hasNext = this.index < ((IndexedList) src).size();
                break;
            case 1:
                hasNext = this.index < ((Object[]) src).length;
                break;
            case 2:
                hasNext = ((Iterator) src).hasNext();
                break;
            default:
                hasNext = this.index < ((IndexedSeq) src).size();
                break;
        }
        return hasNext;
    }

    @Override
    public final Object next() {
        byte kind = this.kind;
        Object src = this.source;
        Object result = null;

        switch (kind) {
            case 0:
                // Checking hasNext first keeps get from being called past the end; an exhausted
                // list goes to Errors.reportEmpty instead.
                if (hasNext()) {
                    result = ((IndexedList) src).get(this.index++);
                } else {
                    Errors.reportEmpty();
                }
                break;
            case 1:
                try {
                    // The post-increment runs before the bounds check, so on an out-of-range index
                    // the cursor has already moved; the catch steps it back so that repeated calls
                    // stay at the same position.
                    result = ((Object[]) src)[this.index++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    this.index--;
                    Errors.reportError(e.getMessage());
                }
                break;
            case 2:
                int index = this.index;
                this.index = index + 1;
                // The cursor wraps to a negative value once Integer.MAX_VALUE elements have been
                // yielded: the pair at index 2147483647 is still returned, and the next call fails
                // here.
                if (index < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                Object value = ((Iterator) src).next();
                result = new IndexedValue(index, value);
                break;
            default:
                result = ((IndexedSeq) src).get(this.index++);
                break;
        }
        return result;
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
