/*
 * Runs a Callable under tx5 and reports the outcome to a future. e produces the value by calling
 * the callable, b hands a value to future.m, a hands an error to future.n, and d reads
 * future.isDone.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class FutureCallableTask extends tx5 {
    public final f3c future;
    public final Callable callable;

    public FutureCallableTask(f3c future, Callable callable) {
        this.future = future;
        // getClass throws NullPointerException for a null callable before it is stored.
        callable.getClass();
        this.callable = callable;
    }

    @Override
    public final void a(Throwable error) {
        future.n(error);
    }

    @Override
    public final void b(Object value) {
        future.m(value);
    }

    @Override
    public final boolean d() {
        return future.isDone();
    }

    @Override
    public final Object e() throws Exception {
        return callable.call();
    }

    @Override
    public final String f() {
        return callable.toString();
    }
}
