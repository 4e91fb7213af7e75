/*
 * Holds a start index, a size and an ItemList. The constructor assigns all three fields first and
 * then reports through Logger4.fail when startIndex is negative or size is not positive, so a size
 * of 0 is reported.
 */
package unnamed;

public final class IndexRange {
    public final int startIndex;
    public final int size;
    public final ItemList items;

    public IndexRange(int startIndex, int size, ItemList items) {
        this.startIndex = startIndex;
        this.size = size;
        this.items = items;
        if (startIndex < 0) {
            Logger4.fail("startIndex should be >= 0");
        }
        if (size <= 0) {
            Logger4.fail("size should be > 0");
        }
    }
}
