/*
 * Marker for a Binder-based interface type; it adds no members to IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
}
