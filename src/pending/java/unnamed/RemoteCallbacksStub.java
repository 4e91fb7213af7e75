/*
 * Makes RemoteCallbacks available on a binder by passing the binder, the string and the byte
 * unchanged to RemoteInterfaceStub.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteCallbacksStub extends RemoteInterfaceStub implements RemoteCallbacks {
    public RemoteCallbacksStub(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
