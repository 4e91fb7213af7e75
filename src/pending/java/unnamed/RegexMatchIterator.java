/*
 * Splits matcher.input into the pieces that lie between successive matches and yields each piece
 * as an IntRange. Matches come from matcher.getNextMatch as a pair whose first value is the match
 * start and whose second is added to it as the length. A positive matcher.limit caps the number of
 * pieces. HasNext and next share the state flag, so advance runs once per item however many times
 * hasNext is called.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.ranges.IntRange;

public final class RegexMatchIterator implements Iterator, ListIteratorMarker {
    public IntRange currentRange = null;
    public int matchCount = 0;
    public final RegexMatcher matcher;
    public int nextSearchIndex;
    public int searchStart;
    // -1: next range not computed yet, 0: no more ranges, 1: next range ready
    public int state = -1;

    public RegexMatchIterator(RegexMatcher matcher) {
        this.matcher = matcher;
        // coerceIn(0, 0, length) always yields 0 because a length is never negative, so both
        // indices start at 0.
        this.nextSearchIndex = this.searchStart = RangeUtils.coerceIn(0, 0, matcher.input.length());
    }

    public final void advance() {
        final RegexMatcher regex_matcher = this.matcher;
        final CharSequence char_sequence = regex_matcher.input;
        final int next_search_index = this.nextSearchIndex;
        // After the last piece nextSearchIndex is -1, so this call only reports the end.
        if (next_search_index < 0) {
            this.state = 0;
            this.currentRange = null;
            return;
        }
        final int limit = regex_matcher.limit;
        // matchCount grows only when limit is positive. With limit 3, the third piece takes the
        // rest of the input whatever matches remain. A search index past the end of the input also
        // ends the pieces.
        if (limit > 0 && ++this.matchCount >= limit || next_search_index > char_sequence.length()) {
            // The final piece runs from searchStart to the last character. For input length 5 with
            // searchStart 3 it is 3..4. If searchStart is 5 it is the empty range 5..4.
            this.currentRange = new IntRange(this.searchStart, char_sequence.length() - 1, 1);
            this.nextSearchIndex = -1;
        }
        else {
            Pair pair = (Pair)regex_matcher.getNextMatch.invoke(char_sequence, this.nextSearchIndex);
            if (pair == null) {
                // No further match, so everything left becomes the final piece.
                this.currentRange = new IntRange(this.searchStart, char_sequence.length() - 1, 1);
                this.nextSearchIndex = -1;
            }
            else {
                final int int1 = ((Number)pair.first).intValue();
                final int int2 = ((Number)pair.second).intValue();
                // The piece stops just before the match. For example, searchStart 0 and a match at
                // 4 of length 2 give the range 0 until 4, which is 0..3.
                this.currentRange = RangeUtils.until(this.searchStart, int1);
                // The next piece begins right after the match, at 4 + 2 = 6 in the example above.
                this.searchStart = int1 + int2;
                // After an empty match the search moves one character further on. A match at 4
                // with length 0 gives searchStart 4 and nextSearchIndex 5.
                this.nextSearchIndex = this.searchStart + (int2 == 0 ? 1 : 0);
            }
        }
        this.state = 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            advance();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            advance();
        }
        // State here is either 1, with a piece ready, or 0, meaning the end.
        if (this.state != 0) {
            IntRange range = this.currentRange;
            // Clearing the range and resetting state to -1 forces a fresh advance on the next
            // hasNext or next call.
            this.currentRange = null;
            this.state = -1;
            return range;
        }
        Errors.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        // Removing is always rejected because the ranges describe read-only input.
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("Operation is not supported for read-only collection");
        throw unsupportedOperationException;
    }
}
