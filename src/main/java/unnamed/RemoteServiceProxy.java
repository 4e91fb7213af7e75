/*
 * Wraps a Binder handle as an IInterface so that callers can send void calls. transactVoid sends
 * the caller's request parcel under a transaction code and waits for the reply. It then rethrows
 * any exception that the remote side wrote and recycles both parcels.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class RemoteServiceProxy implements IInterface {
    public final IBinder remote;

    public RemoteServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    public final void transactVoid(Parcel parcel, int i) {
        try {
            Parcel parcelObtain = Parcel.obtain();
            try {
                this.remote.transact(i, parcel, parcelObtain, 0);
                // Turns an exception that the remote side wrote into the reply parcel into a
                // thrown exception here.
                parcelObtain.readException();
            } finally {
                // The caller's request parcel is recycled as well, so the caller must not touch it
                // after this call.
                parcel.recycle();
                parcelObtain.recycle();
            }
        } catch (Throwable th) {
            // Lets checked failures such as RemoteException escape without a throws clause.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
