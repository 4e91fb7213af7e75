/*
 * One class stands in for several callbacks, and kind chooses how invoke treats first, second and
 * its argument. The cases remove a frame awaiter, cancel something, map a list element by index,
 * build an observed snapshot with a fresh id, or record a worker stop reason. The HTTP callback
 * methods resume the continuation held in second.
 */
package unnamed;

import androidx.work.impl.WorkerStoppedException;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchingCallback implements Function1, ResponseCallback {
    public final byte kind;
    public final Object first;
    public final Object second;

    public SwitchingCallback(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        // Any kind other than 0 through 5 falls to the default branch, which expects its argument
        // to be a Throwable.
        switch (this.kind) {
            case 0: {
                FrameClock clock = (FrameClock) this.first;
                FrameCallbackResumer frameCallbackResumer = (FrameCallbackResumer) this.second;
                synchronized (clock.lock) {
                    clock.awaiters.remove(frameCallbackResumer);
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Any Throwable from cancel is swallowed, so invoke still returns Unit.
                try {
                    ((Cancellable) this.first).cancel();
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
            case 2: {
                // The argument is an index into the list in second, and an out-of-range index
                // throws from List.get; for example, value 2 passes element 2 to the function in
                // first.
                int index = ((Number) value).intValue();
                return ((ByteSwitchFunction) this.first).invoke(((List) this.second).get(index));
            }
            case 3: {
                SparseLongSet sparseLongSet = (SparseLongSet) value;
                long id;
                // nextId is read and incremented under AppStateStore2.lock, so each snapshot built
                // here gets a distinct id even when threads create them at once.
                synchronized (AppStateStore2.lock) {
                    id = AppStateStore2.nextId++;
                }
                Function1 firstCallback = (Function1) this.first;
                Function1 secondCallback = (Function1) this.second;
                return new ObservedSnapshot(id, sparseLongSet, firstCallback, secondCallback);
            }
            case 4: {
                int index = ((Number) value).intValue();
                // Unlike case 2, the mapper receives both the index and the element.
                return ((IndexedItemMapper) this.first).invoke(index, ((List) this.second).get(index));
            }
            case 5: {
                int index = ((Number) value).intValue();
                return ((IndexedItemTransform) this.first).invoke(index, ((List) this.second).get(index));
            }
            default: {
                Throwable error = (Throwable) value;
                if (error instanceof WorkerStoppedException) {
                    WorkerStopTracker tracker = (WorkerStopTracker) this.first;
                    int reason = ((WorkerStoppedException) error).a;
                    // The reason is stored only while the value is still -256, so the first
                    // recorded stop reason is kept and later ones are ignored.
                    tracker.stopReason.compareAndSet(-256, reason);
                }
                ((QueueProcessorRunnable) this.second).cancel(false);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public void onFailure(HttpCall httpCall, IOException exception) {
        // A failure on a call that was cancelled does not resume the continuation.
        if (!httpCall.isCanceled()) {
            Continuation3 continuation3 = (Continuation3) this.second;
            Result.Companion companion = Result.Companion;
            continuation3.resumeWith(new Failure(exception));
        }
    }

    @Override
    public void onResponse(HttpCall httpCall, HttpResponse response) {
        Continuation3 continuation3 = (Continuation3) this.second;
        Result.Companion companion = Result.Companion;
        // A response resumes the continuation directly with the response object.
        continuation3.resumeWith(response);
    }
}
