/*
 * Forwards a binder, a descriptor string and a flag byte unchanged to RemoteInterfaceStub's
 * constructor.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends RemoteInterfaceStub {
    public ServiceBinderProxy(IBinder binder, String descriptor, byte flag) {
        super(binder, descriptor, flag);
    }
}
