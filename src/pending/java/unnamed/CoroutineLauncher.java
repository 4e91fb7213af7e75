/*
 * Captures a scope, clock, threshold, flag and two observable values, and on each invoke starts a
 * new VelocityAnimationSuspend coroutine with them in that scope, returning at once without
 * waiting for it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CoroutineLauncher implements Function0 {
    public final AppCoroutineScope coroutineScope;
    public final ClockView clock;
    public final float threshold;
    public final boolean precomputed;
    public final ObservableValue recordedTime;
    public final ObservableValue lastGuess;

    public CoroutineLauncher(AppCoroutineScope coroutineScope, ClockView clock, float threshold, boolean precomputed, ObservableValue recordedTime, ObservableValue lastGuess) {
        this.coroutineScope = coroutineScope;
        this.clock = clock;
        this.threshold = threshold;
        this.precomputed = precomputed;
        this.recordedTime = recordedTime;
        this.lastGuess = lastGuess;
    }

    @Override
    public final Object invoke() {
        VelocityAnimationSuspend suspendFunction = new VelocityAnimationSuspend(this.clock, this.threshold, this.precomputed, this.recordedTime, this.lastGuess, null);
        CoroutineLauncher2.launch$default(this.coroutineScope, null, null, suspendFunction, 3);
        // The result is always TRUE, whatever the launched work later does.
        return Boolean.TRUE;
    }
}
