/*
 * One-argument lambda, chosen by kind, that turns three captured values into a result for a
 * NavigationScope argument.
 */
package unnamed;

import io.sentry.android.navigation.SentryNavigationListener;

import kotlin.jvm.functions.Function1;

public final class ValueMapper2 extends BaseLambda implements Function1 {
    public final Object valueA;
    public final Object valueB;
    public final Object valueC;
    /**
     * Kind 0 builds an EffectDisposer; any other value registers a tracker with a lifecycle.
     */
    public final byte kind;

    public ValueMapper2(Object valueA, Object valueB, Object valueC, byte kind) {
        this.kind = kind;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0 -> {
                // The scope argument is cast but not otherwise used in this branch.
                NavigationScope scope = (NavigationScope)arg;
                return new EffectDisposer(
                        (SnapshotState)this.valueA,
                        this.valueB,
                        (LongOps)this.valueC,
                        (byte)1
                );
            }

            default -> {
                ((NavigationScope)arg).getClass();
                Sort target = (Sort)this.valueA;
                // The listener is read from the valueC state holder each time the lambda runs.
                SentryNavigationListener listener = (SentryNavigationListener)((jq7)this.valueC).getValue();
                io.sentry.compose.a tracker = new io.sentry.compose.a(target, listener);
                xp5 lifecycle = (xp5)this.valueB;
                // The tracker is passed to the lifecycle's y before returning, and the returned
                // io.sentry.compose.b receives both the tracker and that lifecycle.
                lifecycle.y(tracker);
                return new io.sentry.compose.b(tracker, lifecycle);
            }
        }
    }
}
