/*
 * Callback contract that turns a DataStore CorruptionException into an object to use in place of
 * the unreadable data.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

public interface CorruptionHandler {
    Object recover(CorruptionException exception);
}
