/*
 * Holds one transition's fixed spec, key, duration and finish callback, together with its changing
 * position, velocity, frame times and running flag. finish sets running to false before calling
 * onFinished, so the callback already sees the transition as stopped.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TransitionState {

    public final CallbackPair spec;
    public final Object key;
    public final long durationNanos;
    public final Function0 onFinished;

    public final LazyHolder position;

    public VelocityVector velocity;

    public long startTime;

    public long lastFrameTime;

    public final LazyHolder running;

    public TransitionState(Object initialValue,
                            CallbackPair spec,
                            VelocityVector initialVelocity,
                            long startTime,
                            Object key,
                            long durationNanos,
                            Function0 onFinished) {
        this.spec = spec;
        this.key = key;
        this.durationNanos = durationNanos;
        this.onFinished = onFinished;
        this.position = ComposeUtils2.createHolder(initialValue);
        this.velocity = HttpResponseUtils.toHolder(initialVelocity);
        this.startTime = startTime;
        // Starts at Long.MIN_VALUE, below any real frame time.
        this.lastFrameTime = Long.MIN_VALUE;
        // running is true from construction; within this class, only finish sets it to false.
        this.running = ComposeUtils2.createHolder(Boolean.TRUE);
    }

    public final void finish() {
        this.running.setValue(Boolean.FALSE);
        this.onFinished.invoke();
    }
}
