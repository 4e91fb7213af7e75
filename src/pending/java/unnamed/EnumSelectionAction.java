/*
 * Callback that passes one fixed enum constant, chosen by variant, to callback and then returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EnumSelectionAction implements Function0 {
    public final byte variant;
    public final Function1 callback;

    public EnumSelectionAction(Function1 function1, byte b) {
        this.variant = b;
        this.callback = function1;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.variant;
        Function1 callback = this.callback;
        // Variants 2 and 3 both pass ScreenName.Calendar. Any byte outside 0 to 4, negatives
        // included, falls through to default and passes StatsTab.Players.
        switch(b) {
            case 0: {
                callback.invoke(Gender.Male);
                return Unit.INSTANCE;
            }
            case 1: {
                callback.invoke(Gender.Female);
                return Unit.INSTANCE;
            }
            case 2: {
                callback.invoke(ScreenName.Calendar);
                return Unit.INSTANCE;
            }
            case 3: {
                callback.invoke(ScreenName.Calendar);
                return Unit.INSTANCE;
            }
            case 4: {
                callback.invoke(StatsTab.Teams);
                return Unit.INSTANCE;
            }
            default: {
                callback.invoke(StatsTab.Players);
                return Unit.INSTANCE;
            }
        }
    }
}
