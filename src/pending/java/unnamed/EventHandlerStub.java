/*
 * Binder stub that turns incoming transactions into calls on an event handler; subclasses supply
 * onEvent and handlerId.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class EventHandlerStub extends BinderStub implements EventHandlerProxy {
    public EventHandlerStub() {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    // Transaction 1 delivers an event, transaction 2 returns the handler id.
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Codes other than 1 and 2 return false, so this stub leaves them unhandled.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            int id = handlerId();
            reply.writeNoException();
            reply.writeInt(id);
            return true;
        }
        // The four values must be read in the order the sender wrote them: origin, name, bundle,
        // then timestamp.
        String origin = data.readString();
        String name = data.readString();
        Bundle bundle = (Bundle) ParcelWriter.readTyped(data, Bundle.CREATOR);
        long timestamp = data.readLong();
        ParcelWriter.checkFullyRead(data);
        onEvent(origin, name, bundle, timestamp);
        // writeNoException comes before any result, so the caller can read the reply status first.
        reply.writeNoException();
        return true;
    }
}
