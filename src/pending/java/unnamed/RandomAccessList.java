package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessList extends BaseList implements RandomAccess {

    /**
     * Constructor for use by subclasses.
     */
    protected RandomAccessList() {
        // Every subclass gets false here and has no way to choose otherwise.
        super(false);
    }
}
