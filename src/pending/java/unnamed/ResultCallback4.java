/*
 * Binder interface with one callback that receives an item list; each call may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback4 extends IInterface {
    void onResult(ItemListParcelable items) throws RemoteException;
}
