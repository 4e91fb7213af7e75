/*
 * Function0 that reads a CalendarRepository when invoked, returning either its snapshot entries,
 * the metrics source value, or the ids of the snapshot's rows, as kind selects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class ItemProvider implements Function0 {
    public final byte kind;
    public final CalendarRepository repository;

    public ItemProvider(CalendarRepository calendarRepository, byte b) {
        this.kind = b;
        this.repository = calendarRepository;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CalendarRepository calendarRepository = this.repository;
        switch (this.kind) {
            case 0:
                // snapshot() is called on every invoke, so each call reflects the repository's
                // current state.
                return calendarRepository.snapshot().entries;
            case 1:
                return ((SizeSource) calendarRepository.metrics.source).value();
            case 2:
                // Every entry must be an AnchorRow, or the cast in the loop throws.
                Iterable entries = (Iterable) calendarRepository.snapshot().entries;
                // Initial capacity comes from collectionSizeOrDefault, with 10 as the fallback.
                ArrayList arrayList = new ArrayList(CollectionsHelper.collectionSizeOrDefault(entries, 10));
                Iterator it = entries.iterator();
                while (it.hasNext()) {
                    arrayList.add(Integer.valueOf(((AnchorRow) it.next()).id));
                }
                return arrayList;
            // Any kind other than 0, 1 or 2 returns the same entries as kind 0.
            default:
                return calendarRepository.snapshot().entries;
        }
    }
}
