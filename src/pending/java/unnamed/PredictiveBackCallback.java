/*
 * Forwards back-gesture callbacks. A completed back press runs onBack directly on the calling
 * thread. Start, progress and cancel each launch a separate coroutine in token, and the task gets
 * this callback and, for start and progress, the event data. Passing true to BackPressedHandler
 * creates the callback enabled.
 */
package unnamed;

public final class PredictiveBackCallback extends BackPressedHandler {
    public final ActionThunk onBack;
    public final AnimationController source;
    public final CoroutineScope2 token;

    public PredictiveBackCallback(CoroutineScope2 coroutineScope2, AnimationController animationController, ActionThunk actionThunk) {
        super(true);
        this.token = coroutineScope2;
        this.source = animationController;
        this.onBack = actionThunk;
    }

    @Override // unnamed.BackPressedHandler
    public final void handleOnBackCancelled() {
        CoroutineLauncher2.launch$default(this.token, null, null, new RetryTask(this, null, (byte) 21), 3);
    }

    @Override // unnamed.BackPressedHandler
    public final void handleOnBackPressed() {
        this.onBack.invoke();
    }

    @Override // unnamed.BackPressedHandler
    public final void handleOnBackProgressed(BackEventData backEventData) {
        // Byte 0 selects the progress variant of BackEventTask and byte 1 selects the start
        // variant; each event launches its own coroutine.
        CoroutineLauncher2.launch$default(this.token, null, null, new BackEventTask(this, backEventData, null, (byte) 0), 3);
    }

    @Override // unnamed.BackPressedHandler
    public final void handleOnBackStarted(BackEventData backEventData) {
        CoroutineLauncher2.launch$default(this.token, null, null, new BackEventTask(this, backEventData, null, (byte) 1), 3);
    }
}
