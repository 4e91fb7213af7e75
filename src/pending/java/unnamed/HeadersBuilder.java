/*
 * Fills an ap message with headers and two boolean flags through the au0 builder base. Each
 * mutator calls b() before touching this.b.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import ads_mobile_sdk.ap;
import ads_mobile_sdk.au0;

public final class HeadersBuilder extends au0 {
    public HeadersBuilder() {
        super(ap.h());
    }

    public final void putHeader(String key, String value) {
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        // Both key and value must be non-null; the requireNonNull checks throw before the map is
        // changed.
        b();
        ((ap) this.b).p().put(key, value);
    }

    public final void setFlagFour(boolean value) {
        b();
        ap container = (ap) this.b;
        // ORs bit 4 into the bitfield read by ap.b, then stores the value with ap.f.
        ap.d(container, ap.b(container) | 4);
        ap.f(container, value);
    }

    public final void setFlagTwo(boolean value) {
        b();
        ap container = (ap) this.b;
        // Same pattern as setFlagFour but for bit 2, with ap.g storing the value.
        ap.d(container, ap.b(container) | 2);
        ap.g(container, value);
    }

    public final Map getHeaders() {
        // Returns a read-only view, so callers cannot change the message's headers through it.
        return Collections.unmodifiableMap(Collections.unmodifiableMap(ap.c((ap) this.b)));
    }
}
