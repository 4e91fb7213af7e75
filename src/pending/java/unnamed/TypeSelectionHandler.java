/*
 * Function1 that takes a Player and passes it to callback with a Palette: National when flagSource
 * holds true, Club otherwise. Both kind branches do the same thing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TypeSelectionHandler implements Function1 {
    public final byte kind;
    public final Function2 callback;
    public final MutableStateHolder flagSource;

    public TypeSelectionHandler(Function2 callback, MutableStateHolder flagSource, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.flagSource = flagSource;
    }

    @Override // kotlin.jvm.functions.Function1
    public final java.lang.Object invoke(java.lang.Object obj) {
        byte kind = this.kind;
        StateHolder2 flagSource = this.flagSource;
        Function2 callback = this.callback;
        Player player = (Player) obj;
        switch (kind) {
            case 0:
                // getClass() acts as a null check and throws NullPointerException for a null
                // player before callback runs.
                player.getClass();
                // The flag is read at call time, so each call uses the current state; a null or
                // non-Boolean value would throw.
                callback.invoke(player, ((Boolean) flagSource.getValue()).booleanValue() ? Palette.National : Palette.Club);
                return Unit.INSTANCE;
            default:
                player.getClass();
                callback.invoke(player, ((Boolean) flagSource.getValue()).booleanValue() ? Palette.National : Palette.Club);
                return Unit.INSTANCE;
        }
    }
}
