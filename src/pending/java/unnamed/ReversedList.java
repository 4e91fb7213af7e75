/*
 * Reversed read-only view over another ImmutableList that keeps no elements of its own. Each index
 * is mapped onto the original through size - 1 - i.
 */
package unnamed;

public final class ReversedList<E> extends ImmutableList<E>
{
    public final transient ImmutableList<E> original;
    
    public ReversedList(final ImmutableList<E> original) {
        this.original = original;
    }
    
    @Override
    public final boolean contains(final Object o) {
        return this.original.contains(o);
    }
    
    @Override
    public final E get(final int n) {
        MiscUtils.checkElementIndex(n, this.size());
        // Example: with size 5, get(0) reads original index 4 and get(4) reads index 0.
        return this.original.get(this.size() - 1 - n);
    }
    
    @Override
    public final ImmutableList<E> reverse() {
        // Reversing twice returns the original list instead of stacking views.
        return this.original;
    }
    
    @Override
    public final int indexOf(final Object o) {
        // The first match in the reversed view is the last match in the original, so lastIndexOf
        // is mirrored; -1 stays -1.
        final int lastIndex = this.original.lastIndexOf(o);
        return (lastIndex >= 0) ? (this.size() - 1 - lastIndex) : -1;
    }
    
    @Override
    public final ImmutableList<E> subList(final int n, final int n2) {
        MiscUtils.checkPositionIndexes(n, n2, this.size());
        // Reversed range [n, n2) is original range [size - n2, size - n) read backwards. With size
        // 5, subList(1, 3) takes original indices 2 and 3 and reverses them, giving elements 3
        // then 2.
        return this.original.subList(this.original.size() - n2, this.original.size() - n).reverse();
    }
    
    @Override
    public final int lastIndexOf(final Object o) {
        final int index = this.original.indexOf(o);
        return (index >= 0) ? (this.size() - 1 - index) : -1;
    }
    
    @Override
    public final int size() {
        return this.original.size();
    }
}
