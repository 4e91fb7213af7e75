/*
 * Handles messages of type GMSG_LOG by passing their "string" entry, prefixed with "Received log
 * message: ", to mu0.b, then completes with Unit.
 */
package unnamed;

import java.util.Map;

import ads_mobile_sdk.mu0;
import ads_mobile_sdk.tx0;
import ads_mobile_sdk.yv0;
import kotlin.Unit;

public final class GmsgLogHandler implements GmsgHandler {
    @Override
    public final yv0 getType() {
        return yv0.GMSG_LOG;
    }

    @Override
    public final Object handle(tx0 source, Map map, fc2 continuation) {
        SdkLogConfig logConfig = mu0.a;
        // A map without a "string" key gives the text "null" through string concatenation.
        mu0.b("Received log message: " + map.get("string"), null);
        return Unit.INSTANCE;
    }
}
