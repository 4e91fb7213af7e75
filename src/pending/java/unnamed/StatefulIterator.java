/*
 * Read-only iterator base whose subclasses supply computeNext, which must store a value and set
 * state 1, or set state 2 at the end. hasNext and next call it lazily and cache one value between
 * them.
 */
package unnamed;

import java.util.Iterator;

public abstract class StatefulIterator implements Iterator, ListIteratorMarker {
    // 0: next value not computed yet, 1: value ready, 2: done, 3: computing or failed
    public byte state;
    public Object value;

    public StatefulIterator() {
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        byte b = this.state;
        if (b == 0) {
            this.state = (byte) 3;
            // If computeNext leaves state 3, this returns false and a later hasNext reaches
            // throwIllegalArgument.
            computeNext();
            return this.state == 1;
        } else if (b != 1) {
            if (b == 2) {
                return false;
            }
            ErrorHandler.throwIllegalArgument("hasNext called when the iterator is in the FAILED state.");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final Object next() {
        byte b = this.state;
        if (b != 1) {
            if (b != 2) {
                this.state = (byte) 3;
                computeNext();
                if (this.state == 1) {
                    // Resetting to 0 makes the following call compute a fresh value; when nothing
                    // remains, control falls through to throwNoSuchElement.
                    this.state = (byte) 0;
                    return this.value;
                }
            }
            IteratorErrors.throwNoSuchElement();
            return null;
        }
        this.state = (byte) 0;
        return this.value;
    }

    public abstract void computeNext();

    public StatefulIterator(int i) {
    }
}
