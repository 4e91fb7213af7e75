/*
 * Deferred action that hands a loaded value to a callback. When invoked, it checks whether the
 * captured result is a Loaded, and if so passes its value to the callback after a cast chosen by
 * $id. Any other result is ignored, and the action always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultDispatcher implements Function0 {
    public final kh0 $result;
    public final Function1 $callback;
    public final byte $id;

    public ResultDispatcher(byte id, kh0 result, Function1 function1) {
        this.$id = id;
        this.$result = result;
        this.$callback = function1;
    }

    @Override
    public final Object invoke() {
        byte id = this.$id;
        Function1 function1 = this.$callback;
        kh0 result = this.$result;
        // Ids 0 and 2 expect a Team, id 1 a Player, and any other id a Selection. A value of
        // another type throws ClassCastException before the callback runs.
        switch (id) {
            case 0:
                if (result instanceof Loaded) {
                    function1.invoke(((Team) ((Loaded) this.$result).value));
                    break;
                }
                break;
            case 1:
                if (result instanceof Loaded) {
                    function1.invoke(((Player) ((Loaded) this.$result).value));
                    break;
                }
                break;
            case 2:
                if (result instanceof Loaded) {
                    function1.invoke(((Team) ((Loaded) this.$result).value));
                    break;
                }
                break;
            default:
                if (result instanceof Loaded) {
                    function1.invoke(((Selection) ((Loaded) this.$result).value));
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
