/*
 * Client-side Binder proxy for the advertising-ID service. Each call writes the service's
 * interface token into a fresh Parcel and sends it with a fixed transaction code through
 * transactInternal. It then reads one value from the reply and recycles the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy implements AdIdProvider, IInterface {

    public final IBinder remote;

    public AdvertisingIdServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * The request parcel is always recycled in finally. The reply is recycled here only when a
     * RuntimeException escapes; otherwise the caller must read it and then recycle it.
     * readException rethrows an error that the remote side reported.
     */
    public final Parcel transactInternal(Parcel data, int transaction) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(transaction, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final String getAdvertisingId() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel reply = this.transactInternal(data, 1);

        final String result = reply.readString();
        reply.recycle();
        return result;
    }

    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int marker = ParcelSupport.MARKER;
        // Sends the int 1 as the call's argument; any non-zero int in the reply gives true.
        data.writeInt(1);
        Parcel reply = this.transactInternal(data, 2);

        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
}
