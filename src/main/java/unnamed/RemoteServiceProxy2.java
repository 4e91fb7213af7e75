/*
 * Final IInterface binder proxy that passes its binder, descriptor and variant byte straight to
 * RemoteInterfaceStub.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteServiceProxy2 extends RemoteInterfaceStub implements IInterface {
	public RemoteServiceProxy2(IBinder binder, String descriptor, byte variant) {
		super(binder, descriptor, variant);
	}
}
