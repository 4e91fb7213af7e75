/*
 * Abstract random-access list base; subclasses must implement setting a count and a presence flag,
 * and the constructor passes false to ListBase.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractGrowableList extends ListBase implements RandomAccess, GrowableListMarker {
    public abstract void setCount(int count);

    public abstract void setPresent(boolean present);

    protected AbstractGrowableList() {
        super(false);
    }
}
