/*
 * Read-only ListIterator over a dxd list that starts at a given position and moves by index in
 * both directions. The size is read once at construction, so elements added or removed later are
 * not reflected in hasNext.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator extends r8d implements ListIterator {

    public final dxd list;
    public final int size;
    /**
     * Index of the element next() will return, kept between 0 and size. For example, a
     * three-element list started at 1 returns element 1 from next, and then element 1 again from
     * previous.
     */
    public int cursor;

    public IndexedListIterator(dxd list, int start) {
        super((byte) 3);
        int size = list.size();
        vo8.e0(start, size);
        this.size = size;
        this.cursor = start;
        this.list = list;
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return elementAt(i);
        }
        fv7.p();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.cursor - 1;
            this.cursor = i;
            return elementAt(i);
        }
        fv7.p();
        return null;
    }

    @Override
    public final int previousIndex() {
        // Yields -1 when the cursor is at 0.
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

}
