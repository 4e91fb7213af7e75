/*
 * Adapts a three-argument composable into a Function2 that takes a composer and an integer flag
 * word. When called, it lets the composer decide whether to run the wrapped content with the
 * stored scope or to skip to the end of the current group. Each value of id, 0, 1 or any other,
 * goes through the same steps.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WrappedComposableLambda implements Function2 {
    public final byte id;
    public final ThreeArgFunction content;
    public final ItemScope scope;

    public WrappedComposableLambda(ThreeArgFunction threeArgFunction,
                                   ItemScope itemScope, byte b) {
        this.id = b;
        this.content = threeArgFunction;
        this.scope = itemScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerArg = (Composer) obj;
        int flags = (Integer) obj2;
        // The switch on id has no effect on behaviour, since all its branches do the same thing.
        switch (this.id) {
            case 0: {
                // shouldRun is false only when the low two bits are exactly 2: flags 2 gives
                // false, while 0, 1 and 3 give true. Bit 0 goes to the composer separately as
                // forceFlag.
                boolean shouldRun = (flags & 3) != 2;
                int forceFlag = flags & 1;
                Composer2 composer = (Composer2) composerArg;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    // The content receives the stored scope and 0 as its flag word, not the flags
                    // given here.
                    this.content.invoke(this.scope, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                // The result is Unit whether the content ran or the group was skipped.
                return Unit.INSTANCE;
            }
            case 1: {
                boolean shouldRun = (flags & 3) != 2;
                int forceFlag = flags & 1;
                Composer2 composer = (Composer2) composerArg;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    this.content.invoke(this.scope, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean shouldRun = (flags & 3) != 2;
                int forceFlag = flags & 1;
                Composer2 composer = (Composer2) composerArg;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    this.content.invoke(this.scope, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
