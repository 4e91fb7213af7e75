/*
 * Pairs a fixed ArrayList of items with a modified flag that starts false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListHolder2 {
    public final List items;
    public boolean modified;

    public ListHolder2() {
        this.items = new ArrayList();
        this.modified = false;
    }
}
