/*
 * Walks a chain of xw9 nodes from the list's head a, following each node's c link, and keeps its
 * place when the current node is removed.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends zw9 implements Iterator {
    public final ax9 list;
    public xw9 current;
    /**
     * True before the first call to next, and again whenever a removal steps back past the head,
     * so that next restarts from list.a.
     */
    public boolean atStart;

    public LinkedNodeIterator(ax9 list) {
        this.list = list;
        this.atStart = true;
    }

    // Called when a node is removed; steps back to the previous node if it was the current one.
    @Override
    public final void a(xw9 node) {
        if (node == this.current) {
            xw9 prev = this.current.d;
            this.current = prev;
            this.atStart = this.current == null;
        }
    }

    @Override
    public final boolean hasNext() {
        boolean hasElements;
        if (this.atStart) {
            hasElements = this.list.a != null;
        } else {
            hasElements = this.current != null && this.current.c != null;
        }
        return hasElements;
    }

    @Override
    public final Object next() {
        xw9 current;
        if (this.atStart) {
            this.atStart = false;
            current = this.list.a;
            this.current = current;
        } else {
            if (this.current != null) {
                // After the last node, current becomes null and next returns null.
                current = this.current.c;
            } else {
                current = null;
            }
            this.current = current;
        }
        return current;
    }
}
