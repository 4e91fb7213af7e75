/*
 * Callback pair for an ActionMenu's item selections and its closing.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
    boolean onItemSelected(ActionMenu menu, MenuItem item);

    void onMenuClosed(ActionMenu menu);
}
