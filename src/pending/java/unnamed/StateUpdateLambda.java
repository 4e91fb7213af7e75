/*
 * One Function1 class serves several callbacks over one mutable state holder, and the kind byte
 * picks the behavior. Most kinds write the argument, or a value taken from it, into state. Kind 1
 * passes a float to the function held in state. Kind 4 returns a kind-5 draw callback that shares
 * the same state, and kind 6 trims the list held there. Every kind returns Unit except kind 4,
 * which returns whatever a yields.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class StateUpdateLambda implements Function1 {
    public final byte kind;
    public final jq7 state;

    public StateUpdateLambda(jq7 mutableState, byte b) {
        this.kind = b;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                lgb substitutionValue = (lgb) obj;
                this.state.setValue(substitutionValue.d() ? substitutionValue.c() : substitutionValue.b());
                return Unit.INSTANCE;
            case 1:
                Float progress = (Float) obj;
                ((Function1) this.state.getValue()).invoke(progress);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue((Uri) obj);
                return Unit.INSTANCE;
            case 3:
                ResultWrapper resultWrapper = (ResultWrapper) obj;
                this.state.setValue((StatsList) resultWrapper.getResult());
                return Unit.INSTANCE;
            case 4:
                nb1 cacheScope = (nb1) obj;
                // The kind-5 callback reads state each time it runs, so later changes to the stats
                // list take effect in drawing without rebuilding it.
                return cacheScope.a(new StateUpdateLambda(this.state, (byte) 5));
            case 5:
                yj3 drawScope = (yj3) obj;
                if (((StatsList) this.state.getValue()).highlighted) {
                    long color = ((StatsList) this.state.getValue()).highlightColor;
                    // Takes the float stored in the low 32 bits of e() and scales it by 0.2, then
                    // packs that result into both halves of one long. For example, 100f becomes
                    // 20f, which fills the high and low halves.
                    float extent = Float.intBitsToFloat((int) (drawScope.e() & 4294967295L)) * 0.2f;
                    yj3.C0(drawScope, color, 0L, 0L, (((long) Float.floatToRawIntBits(extent)) << 32) | (Float.floatToRawIntBits(extent) & 4294967295L), null, 246);
                }
                return Unit.INSTANCE;
            case 6:
                // On image load failure, shorten the candidate list while more than one remains
                if (((List) this.state.getValue()).size() > 1) {
                    this.state.setValue(CollectionsKt.J((Iterable) this.state.getValue(), 1));
                }
                return Unit.INSTANCE;
            default:
                // Kinds 7 and above store the argument as is, so the held state must accept
                // whatever type the caller passes.
                this.state.setValue(obj);
                return Unit.INSTANCE;
        }
    }
}
