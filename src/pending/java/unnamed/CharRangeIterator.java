/*
 * Iterates the chars from first to last inclusive, yielding each one once. hasMore becomes false
 * after last is returned, and an empty range (first greater than last) starts with hasMore already
 * false.
 */
package unnamed;

public final class CharRangeIterator extends AbstractCharIterator {
    public final int end;
    public boolean hasMore;
    public int next;

    public CharRangeIterator(char first, char last) {
        super(0);
        this.end = last;
        this.hasMore = first <= last;
        this.next = !hasMore ? last : first;
    }

    @Override
    public final char nextChar() {
        int next = this.next;
        // Reaching end returns it once and clears hasMore. For example, 'a' to 'c' yields a, b and
        // c, and the next call reaches Errors.throwNoSuchElement. Because next stops at end
        // instead of incrementing past it, a range ending at the largest char does not wrap
        // around.
        if (next == end) {
            if (!hasMore) {
                Errors.throwNoSuchElement();
                return '\0';
            }
            hasMore = false;
        } else {
            this.next = next + 1;
        }
        return (char) next;
    }

    @Override
    public final boolean hasNext() {
        return hasMore;
    }
}
