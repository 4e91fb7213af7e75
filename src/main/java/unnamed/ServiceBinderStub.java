/*
 * Abstract Binder base for a RemoteService interface, with a constant default value of zero.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class ServiceBinderStub extends Binder implements RemoteService, IInterface {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
