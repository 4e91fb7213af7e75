/*
 * A shared collector whose emit ignores both arguments and returns Unit at once.
 */
package unnamed;

import kotlin.Unit;

public final class NoopCollector implements FlowCollector2 {

    public static final NoopCollector INSTANCE = new NoopCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
