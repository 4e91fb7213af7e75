/*
 * Bridges a Choreographer frame callback to a waiting continuation: doFrame runs block with the
 * frame time in nanoseconds and resumes the continuation with its result.
 */
package unnamed;

import android.view.Choreographer;

import kotlin.jvm.functions.Function1;

public final class FrameCallbackResumer implements Choreographer.FrameCallback {
    public final Continuation3 continuation;
    public final Function1 block;

    public FrameCallbackResumer(Continuation3 continuation3, FrameSource frameSource, Function1 block) {
        this.continuation = continuation3;
        this.block = block;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        Function1 block = this.block;
        Object result;
        try {
            DefaultConstructorStub companion = Result.companion;
            // Anything block throws is wrapped in a Failure and passed to resumeWith instead of
            // escaping doFrame.
            result = block.invoke(Long.valueOf(frameTimeNanos));
        } catch (Throwable th) {
            DefaultConstructorStub companion = Result.companion;
            result = new Failure(th);
        }
        this.continuation.resumeWith(result);
    }
}
