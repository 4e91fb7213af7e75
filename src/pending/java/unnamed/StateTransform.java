/*
 * Applies the boolean enabled to a settings object, with kind choosing how. Kind 0, and any kind
 * other than 1, return a copy of AdsSettings with one flag replaced by enabled. Kind 1 changes a
 * ConsentState in place and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateTransform implements Function1 {
    public final byte kind;
    public final boolean enabled;

    public StateTransform(byte b, boolean z) {
        this.kind = b;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte b = this.kind;
        boolean z = this.enabled;
        switch (b) {
            case 0:
                // Here enabled is the eighth argument; the default branch passes it as the ninth,
                // and each mask is set to match.
                return AdsSettings.copy$default((AdsSettings) obj, false, false, null, null, null, null, false, z, false, null, null, null, 0L, 0L, 0L, 0L, 0L, 0L, 0.0f, false, false, false, 8388351);
            case 1:
                ConsentState consentState = (ConsentState) obj;
                consentState.getClass();
                // true maps to ConsentLevel.ALL and false to NONE, and the handler is set to
                // TYPE_12 on every call regardless of enabled.
                ConsentLevel consentLevel = z ? ConsentLevel.ALL : ConsentLevel.NONE;
                consentLevel.getClass();
                consentState.level = consentLevel;
                consentState.handler = ByteVariantHandler.TYPE_12;
                return Unit.INSTANCE;
            default:
                return AdsSettings.copy$default((AdsSettings) obj, false, false, null, null, null, null, false, false, z, null, null, null, 0L, 0L, 0L, 0L, 0L, 0L, 0.0f, false, false, false, 8388095);
        }
    }
}
