/*
 * Binder proxy that writes the sendCommand arguments into a request parcel and sends them as a
 * one-way transaction with code 2.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class SessionServiceProxy extends RemoteInterfaceStub implements SessionService {
    public SessionServiceProxy(IBinder iBinder, String str, byte abc) {
        super(iBinder, str, abc);
    }

    @Override
    public final void sendCommand(String shortToken, String text1, String text2, Bundle extras, ResultCallback callback) {
        Parcel _data = createRequestParcel();
        _data.writeString(shortToken);
        _data.writeString(text1);
        _data.writeString(text2);
        int flags = ParcelFlags.defaultFlags;
        // Writes 1 ahead of the bundle, then the bundle itself; extras is dereferenced directly,
        // so a null bundle throws.
        _data.writeInt(1);
        extras.writeToParcel(_data, 0);
        _data.writeStrongBinder(callback == null ? null : callback);
        transactOneway(_data, 2);
    }
}
