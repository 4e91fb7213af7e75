/*
 * Declares five callbacks: an event message, a map, a payload, a reset and a start. Each default
 * does nothing and returns Unit, so an implementer overrides only the ones it needs. All but
 * onReset take a trailing continuation argument.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;

public interface EventListener {
    default Object onEventReceived(ads_mobile_sdk.d33 message, fc2 continuation) {
        return Unit.INSTANCE;
    }

    default Object onMapReceived(Map map, fc2 continuation) {
        return Unit.INSTANCE;
    }

    default Object onPayloadReceived(cw0 payload, fc2 continuation) {
        return Unit.INSTANCE;
    }

    default Unit onReset() {
        return Unit.INSTANCE;
    }

    default Object onStart(fc2 continuation) {
        return Unit.INSTANCE;
    }
}
