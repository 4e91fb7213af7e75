/*
 * Builds an rm2 message that starts from rm2.h(). setTargetId hands the target's value to the
 * message, then ORs 1 into the integer read by rm2.c and writes it back through rm2.g.
 */
package unnamed;

import ads_mobile_sdk.au0;
import ads_mobile_sdk.fk;
import ads_mobile_sdk.rm2;

public final class ClickBuilder extends au0 {
    public ClickBuilder() {
        super(rm2.h());
    }

    public final void setTargetId(fk targetId) {
        b();
        rm2 message = (rm2) this.b;
        rm2.f(message, targetId.a);
        int flags = rm2.c(message);
        rm2.g(message, flags | 1);
    }
}
