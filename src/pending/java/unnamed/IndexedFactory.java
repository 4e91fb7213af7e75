/*
 * Each invoke builds a new CalendarRepository from the stored index and zero; no instance is
 * cached.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IndexedFactory implements Function0 {
    public final int index;

    public IndexedFactory(int index) {
        super();
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return new CalendarRepository(this.index, 0);
    }
}
