/*
 * Holds one ArrayList reference that cannot be reassigned, though its contents can change.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList {

    public final ArrayList items;

    public ItemList(ArrayList items) {
        this.items = items;
    }
}
