/*
 * ZoneIdBase subclass that only passes its ZoneId to the superclass.
 */
package unnamed;

import java.time.ZoneId;

public final class ZoneIdPeriod extends ZoneIdBase {
    public ZoneIdPeriod(ZoneId zoneId) {
        super(zoneId);
    }
}
