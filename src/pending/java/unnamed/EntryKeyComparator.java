/*
 * Comparator for KeyedEntry objects that orders them by an int that KeyExtractor derives from each
 * entry's key. Kinds 0 and 1 sort ascending, while 2 and any other value sort descending.
 */
package unnamed;

import java.util.Comparator;

public final class EntryKeyComparator implements Comparator {

    public final byte kind;
    public final KeyExtractor extractor;

    public EntryKeyComparator(KeyExtractor extractor, byte kind) {
        this.kind = kind;
        this.extractor = extractor;
    }

    @Override
    public final int compare(Object first, Object second) {
        byte kind = this.kind;
        KeyExtractor extractor = this.extractor;
        // Example: extracted values 3 for first and 5 for second give a negative result for kinds
        // 0 and 1, and a positive result otherwise.
        switch (kind) {
            case 0:
                // Boxing and Integer.compareTo avoid subtraction, so extreme values such as
                // Integer.MIN_VALUE against 1 still order correctly.
                return ((Comparable) Integer.valueOf(extractor.extract(((KeyedEntry) first).getKey()))).compareTo(Integer.valueOf(extractor.extract(((KeyedEntry) second).getKey())));
            case 1:
                return ((Comparable) Integer.valueOf(extractor.extract(((KeyedEntry) first).getKey()))).compareTo(Integer.valueOf(extractor.extract(((KeyedEntry) second).getKey())));
            case 2:
                // Descending kinds swap the operands rather than negating the result.
                return ((Comparable) Integer.valueOf(extractor.extract(((KeyedEntry) second).getKey()))).compareTo(Integer.valueOf(extractor.extract(((KeyedEntry) first).getKey())));
            default:
                return ((Comparable) Integer.valueOf(extractor.extract(((KeyedEntry) second).getKey()))).compareTo(Integer.valueOf(extractor.extract(((KeyedEntry) first).getKey())));
        }
    }
}
