/*
 * Builder for an rc2 message that starts from rc2.h(). Each setter passes its value to the message
 * and ORs its own bit into the integer read by rc2.b and written by rc2.c: setType uses 1,
 * setValue 2 and setKind 4. Enum arguments are passed as their getNumber values.
 */
package unnamed;

import ads_mobile_sdk.au0;
import ads_mobile_sdk.pc2;
import ads_mobile_sdk.qc2;
import ads_mobile_sdk.rc2;

public final class ValueSetter extends au0 {
    public ValueSetter() {
        super(rc2.h());
    }

    public final void setValue(int i) {
        b();
        rc2 message = (rc2) this.b;
        rc2.c(message, rc2.b(message) | 2);
        rc2.g(message, i);
    }

    public final void setKind(pc2 kind) {
        b();
        rc2 message = (rc2) this.b;
        rc2.f(message, kind.getNumber());
        int flags = rc2.b(message);
        rc2.c(message, flags | 4);
    }

    public final void setType(qc2 type) {
        b();
        rc2 message = (rc2) this.b;
        rc2.d(message, type.getNumber());
        int flags = rc2.b(message);
        rc2.c(message, flags | 1);
    }
}
