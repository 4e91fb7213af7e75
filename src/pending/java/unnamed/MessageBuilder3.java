/*
 * Builder around a ba1 message created by ba1.h(). Each setter calls b() first and then writes one
 * field into the held message b through a static ba1 method, and setStatus stores the enum's
 * number rather than the enum itself.
 */
package unnamed;

import ads_mobile_sdk.au0;
import ads_mobile_sdk.ba1;
import ads_mobile_sdk.k71;

public final class MessageBuilder3 extends au0 {
    public MessageBuilder3() {
        super(ba1.h());
    }

    public final void setDurationMillis(long value) {
        b();
        ba1.g((ba1) b, value);
    }

    public final void setStatus(k71 value) {
        b();
        ba1 instance2 = (ba1) b;
        ba1.b(instance2, value.getNumber());
    }

    public final void setEnabled(boolean value) {
        b();
        ba1.c((ba1) b, value);
    }

    public final void setVisible(boolean value) {
        b();
        ba1.d((ba1) b, value);
    }

    public final void setFocusable(boolean value) {
        b();
        ba1.f((ba1) b, value);
    }
}
