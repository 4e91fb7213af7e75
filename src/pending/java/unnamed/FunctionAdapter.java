/*
 * Adapts calls to a wrapped one-argument function by a kind byte fixed at construction. invoke
 * casts the argument, may wrap it in a Player or null-check it, calls the function, and returns
 * either Unit or the function's result. Kind 10 also adds the returned id to the shared
 * AppStateStore2.openIds.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements Function1 {
    /**
     * Values 0 to 10 have their own cases in invoke; any other value takes the Long branch.
     */
    public final byte kind;
    public final Function1 function;

    public FunctionAdapter(Function1 function1, byte b) {
        this.kind = b;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                k96 contentDrawScope = (k96) obj;
                this.function.invoke(contentDrawScope);
                // Runs after the wrapped function on the same object, so this call always follows
                // the function's work.
                contentDrawScope.a();
                return Unit.INSTANCE;
            case 1:
                ScreenEvent screenEvent = (ScreenEvent) obj;
                screenEvent.getClass();
                this.function.invoke(screenEvent);
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 to 8 behave the same way: the FollowedPlayer's value becomes a new
                // Player for the call.
                this.function.invoke(new Player(((FollowedPlayer) obj).value));
                return Unit.INSTANCE;
            case 3:
                this.function.invoke(new Player(((FollowedPlayer) obj).value));
                return Unit.INSTANCE;
            case 4:
                this.function.invoke(new Player(((FollowedPlayer) obj).value));
                return Unit.INSTANCE;
            case 5:
                this.function.invoke(new Player(((FollowedPlayer) obj).value));
                return Unit.INSTANCE;
            case 6:
                this.function.invoke(new Player(((FollowedPlayer) obj).value));
                return Unit.INSTANCE;
            case 7:
                this.function.invoke(new Player(((FollowedPlayer) obj).value));
                return Unit.INSTANCE;
            case 8:
                this.function.invoke(new Player(((FollowedPlayer) obj).value));
                return Unit.INSTANCE;
            case 9:
                obj.getClass();
                this.function.invoke(obj);
                return Unit.INSTANCE;
            case 10:
                SparseLongSet sparseLongSet = (SparseLongSet) obj;
                StateChange stateChange = (StateChange) this.function.invoke(sparseLongSet);
                // Register the new state's id under the store's lock
                synchronized (AppStateStore2.lock) {
                    // plus gives a new value that is assigned back, so the read and the write both
                    // stay inside the lock and a concurrent update is not lost.
                    AppStateStore2.openIds = AppStateStore2.openIds.plus(stateChange.getId());
                }
                return stateChange;
            default:
                // Reached for any kind outside 0 to 10; a non-Long argument throws
                // ClassCastException, and the function's result is returned as is rather than
                // Unit.
                Long l = (Long) obj;
                l.getClass();
                return this.function.invoke(l);
        }
    }
}
