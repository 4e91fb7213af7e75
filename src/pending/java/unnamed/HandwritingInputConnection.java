/*
 * Input connection that passes Android handwriting-gesture calls on to the wrapped editor
 * connection when one is present.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class HandwritingInputConnection extends DelegatingInputConnection {

    @Override
    public final void performHandwritingGesture(HandwritingGesture gesture, Executor executor, IntConsumer intConsumer) {
        EditorConnection delegate = this.delegate;
        // With no delegate, the gesture is dropped and intConsumer is never called.
        if (delegate != null) {
            delegate.performHandwritingGesture(gesture, executor, intConsumer);
        }
    }

    @Override
    public final boolean previewHandwritingGesture(PreviewableHandwritingGesture gesture, CancellationSignal cancellationSignal) {
        EditorConnection delegate = this.delegate;
        if (delegate != null) {
            return delegate.previewHandwritingGesture(gesture, cancellationSignal);
        }
        // With no delegate, false reports that the preview was not handled.
        return false;
    }

    public HandwritingInputConnection(EditorConnection connection, BoundLambda boundLambda) {
        super(connection, boundLambda);
    }
}
