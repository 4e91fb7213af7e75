/*
 * IndexedIterator over one of two backing stores; the constructor used fixes which one. Kind 0
 * reads and removes through IntSourceA, and kind 1 reads array b of a je0 and removes through its
 * b(int).
 */
package unnamed;

public final class IntView extends IndexedIterator {

    public final Object customField;
    public final byte kind;

    public IntView(je0 arraySet) {
        // Size passed to the superclass is je0.c as read at construction; later changes to the set
        // are not re-read here.
        super(arraySet.c);
        this.kind = 1;
        this.customField = arraySet;
    }

    @Override
    public final Object elementAt(int i) {
        byte kind = this.kind;
        Object customField = this.customField;
        switch (kind) {
            case 0:
                return ((IntSourceA) customField).get(i);
            default:
                // Direct array read; i is expected to stay below the size captured at
                // construction.
                return ((je0) customField).b[i];
        }
    }

    @Override
    public final void removeAt(int i) {
        byte kind = this.kind;
        Object customField = this.customField;
        switch (kind) {
            case 0:
                ((IntSourceA) customField).remove(i);
                return;
            default:
                ((je0) customField).b(i);
                return;
        }
    }

    public IntView(IntSourceA intSourceA) {
        // Size comes from intSourceA.size at construction time.
        super(intSourceA.size);
        this.kind = 0;
        this.customField = intSourceA;
    }
}
