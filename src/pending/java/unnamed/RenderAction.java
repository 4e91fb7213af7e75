/*
 * Replays one of two composables with stored arguments, chosen by kind: 0 draws
 * FootballUiUtils2.ConfirmButton and any other value draws ErrorBanner, both given flag, state and
 * content.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderAction implements Function2 {
    public final byte kind;
    public final Function1 content;
    public final boolean flag;
    public final Modifier2 state;

    public RenderAction(boolean z, Modifier2 modifier2, Function1 function1, int i, byte b) {
        this.kind = b;
        this.flag = z;
        this.state = modifier2;
        this.content = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        o12 composer = (o12) obj;
        ((Integer) obj2).getClass();
        switch (b) {
            case 0:
                // The two branches seed changedFlags with different fixed values, 49 and 1.
                int changed = ChangedFlagsUtil.changedFlags(49);
                FootballUiUtils2.ConfirmButton(this.flag, this.state, this.content, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = ChangedFlagsUtil.changedFlags(1);
                FootballUiUtils2.ErrorBanner(this.flag, this.state, this.content, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
