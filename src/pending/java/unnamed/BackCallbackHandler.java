/*
 * Turns back events into a coroutine session. Each session creates a suspending channel with
 * createChannel(-2, 4, BlockFn.SUSPEND) and launches a FetchCoroutine for this handler on the
 * owner scope. dispatchEvent then sends events into that channel. onBackStarted opens a session
 * and marks it pending. ensureStarted keeps that pending session or replaces a stale one, then
 * calls offer(null) on the channel. reset cancels the channel and the job and clears the session
 * state. setBackEnabled passes the flag on to the base class's platform callback and listener
 * adapter.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

public final class BackCallbackHandler extends BackHandlerBase {
    public final CoroutineScope2 owner;
    public ContinuationCancelHandler channel;
    public Function2 callback;
    public FlowHandler job;
    /**
     * True only from onBackStarted until the next ensureStarted or reset; it tells ensureStarted
     * whether the open channel is fresh and may be kept.
     */
    public boolean pending;

    public BackCallbackHandler(CoroutineScope2 owner, BackDispatcher dispatcher) {
        super(dispatcher);
        this.owner = owner;
        this.callback = new CallbackLambda(2, null, (byte) 1);
    }

    @Override
    public final void reset() {
        // Cancels the channel with an "onBack cancelled" CancellationException, then the job, and
        // clears every field so the next start begins with no session.
        ContinuationCancelHandler continuationCancelHandler = this.channel;
        if (continuationCancelHandler != null) {
            continuationCancelHandler.cancel(new CancellationException("onBack cancelled"), true);
        }
        DownloadStatus downloadStatus = this.job;
        if (downloadStatus != null) {
            downloadStatus.cancel(null);
        }
        this.channel = null;
        this.job = null;
        this.pending = false;
    }

    @Override
    public final void ensureStarted() {
        // A channel that is not pending belongs to an older session and is torn down, so the null
        // check below builds a new one; e.g. two ensureStarted calls without onBackStarted between
        // them reset and relaunch on the second.
        if (this.channel != null && !this.pending) {
            reset();
        }
        if (this.channel == null) {
            this.pending = false;
            this.channel = DecodeException.createChannel(-2, 4, BlockFn.SUSPEND);
            FetchCoroutine fetchCoroutine = new FetchCoroutine(this, null, (byte) 18);
            this.job = CoroutineLauncher2.launch(this.owner, null, null, fetchCoroutine, 3);
        }
        ContinuationCancelHandler continuationCancelHandler = this.channel;
        if (continuationCancelHandler != null) {
            continuationCancelHandler.offer(null);
        }
        this.pending = false;
    }

    @Override
    public final void dispatchEvent(BackEventData event) {
        ChannelSink channelSink = this.channel;
        if (channelSink != null) {
            channelSink.send(event);
        }
    }

    @Override
    public final void onBackStarted() {
        reset();
        // A new pending session opens only when the base reports started; otherwise the handler
        // stays empty after reset.
        if (super.isStarted()) {
            this.pending = true;
            this.channel = DecodeException.createChannel(-2, 4, BlockFn.SUSPEND);
            FetchCoroutine fetchCoroutine = new FetchCoroutine(this, null, (byte) 18);
            this.job = CoroutineLauncher2.launch(this.owner, null, null, fetchCoroutine, 3);
        }
    }

    public final void setBackEnabled(boolean z) {
        // When disabling, the session is cleared only if a job exists and is no longer active; a
        // running job is left alone.
        if (!z && super.isStarted()) {
            DownloadStatus downloadStatus = this.job;
            if (downloadStatus != null && !downloadStatus.isActive()) {
                reset();
            }
        }
        ((PlatformBackCallback) this.platformCallback).setEnabled(z);
        ((ListenerAdapter) this.listenerAdapter).setEnabled(z);
    }
}
