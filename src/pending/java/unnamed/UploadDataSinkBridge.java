/*
 * Abstract bridge between Cronet's UploadDataSink callbacks and two executors. A state counter
 * makes sure each read or rewind result is accepted only while it is awaited. Successful results
 * post follow-up work, and read or rewind errors go to onFailure. Each post is wrapped in a trace
 * section that covers only the submission, not the task's run.
 */
package unnamed;

import android.os.Trace;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.net.UploadDataSink;

public abstract class UploadDataSinkBridge extends UploadDataSink {
    public final Executor callbackExecutor;
    public ByteBuffer buffer;
    public final ChainedToken key;
    public final UploadExecutor id;
    /**
     * Starts at 3. A read result is accepted only in state 0 and a rewind result only in state 1;
     * both move the state to 2.
     */
    public final AtomicInteger state;

    public int readCount;
    public long bytesTotal;
    public long bytesRead;

    public UploadDataSinkBridge(Executor uploadDataProviderExecutor, Executor executor, ChainedToken connectionCloseReason) {
        this.state = new AtomicInteger(3);
        // Wraps the provider executor; the UploadTask overload of postTaskToExecutor submits
        // through it.
        this.id = new UploadExecutor(this, uploadDataProviderExecutor);
        this.callbackExecutor = executor;
        this.key = new ChainedToken(connectionCloseReason, (byte) 1);
    }

    /**
     * Runs the task on the callback executor inside a NamedTask. If submission throws, the trace
     * section is still ended, any error from ending it is attached as suppressed, and the original
     * error is rethrown.
     */
    public final void postTaskToExecutor(ExecutorRunnable task, String name) {
        TraceSection.traceBegin("".concat(name));
        try {
            this.callbackExecutor.execute(new NamedTask(name, task, (byte) 23));
        } catch (Throwable e) {
            try {
                Trace.endSection();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        Trace.endSection();
    }

    /**
     * Submits through the provider executor wrapper. A RejectedExecutionException is caught after
     * the trace section closes and goes to onFailure rather than propagating.
     */
    public final void postTaskToExecutor(UploadTask task, String name) {
        try {
            TraceSection.traceBegin("".concat(name));
            try {
                this.id.execute(new TracedTask(this, name, task, (byte) 14));
            } catch (Throwable e) {
                try {
                    Trace.endSection();
                } catch (Throwable suppressed) {
                    e.addSuppressed(suppressed);
                }
                throw e;
            }
            Trace.endSection();
        } catch (RejectedExecutionException e) {
            onFailure(e);
        }
    }

    public final int getReadCount() {
        return this.readCount;
    }

    public final void start(boolean flag) {
        // The cast requires this instance to be an UploadDataSinkImpl.
        postTaskToExecutor(new FlagTask((UploadDataSinkImpl) this, flag, (byte) 1), "start");
    }

    public abstract void onFailure(Exception e);

    @Override // org.chromium.net.UploadDataSink
    public final void onReadError(Exception exception) {
        onFailure(exception);
    }

    @Override // org.chromium.net.UploadDataSink
    public final void onReadSucceeded(boolean finalChunk) {
        // The compare-and-set lets only one of two racing or duplicate calls win; the loser sees
        // state 2 and triggers the illegal-state error.
        if (this.state.compareAndSet(0, 2)) {
            // Posts a FlagTask carrying finalChunk, bound to the implementation's executor, onto
            // the callback executor.
            postTaskToExecutor(new ExecutorRunnable(((UploadDataSinkImpl) this).executor, new FlagTask(this, finalChunk, (byte) 2), (byte) 1), "onReadSucceeded");
            return;
        }
        StateChecks.throwIllegalState(HashHelper.concatValue(this.state.get(), "onReadSucceeded() called when not awaiting a read result; in state: "));
    }

    @Override // org.chromium.net.UploadDataSink
    public final void onRewindError(Exception exception) {
        onFailure(exception);
    }

    @Override // org.chromium.net.UploadDataSink
    public final void onRewindSucceeded() {
        // A successful rewind moves to state 2 and immediately starts a read.
        if (this.state.compareAndSet(1, 2)) {
            postTaskToExecutor(new ExecutorRunnable(((UploadDataSinkImpl) this).executor, new StartReadTask(this, (byte) 0), (byte) 1), "startRead");
            return;
        }
        StateChecks.throwIllegalState(HashHelper.concatValue(this.state.get(), "onRewindSucceeded() called when not awaiting a rewind; in state: "));
    }
}
