/*
 * A Flow that also exposes a List of items through getItems.
 */
package unnamed;

import java.util.List;

public interface ItemsProvider extends Flow {
    List getItems();
}
