/*
 * Read-only String list over a ProtoStringList: get casts each element the list returns, while
 * getRaw, size and getUnmodifiableList go straight to its elements list. Iteration wraps the
 * list's own iterators in StringIterator and StringListIterator. Changes are refused, by
 * addByteString here and by AbstractList's default add, set and remove.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class StringListView extends AbstractList implements RawStringList, RandomAccess {
    public final ProtoStringList list;

    public StringListView(ProtoStringList protoStringList) {
        this.list = protoStringList;
    }

    @Override // unnamed.RawStringList
    public final RawStringList getView() {
        return this;
    }

    @Override // unnamed.RawStringList
    public final void addByteString(ByteData byteData) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.RawStringList
    public final Object getRaw(int i) {
        return this.list.elements.get(i);
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        // Throws ClassCastException if the underlying list returns an element that is not a
        // String.
        return (String) this.list.get(i);
    }

    @Override // unnamed.RawStringList
    public final List getUnmodifiableList() {
        // This is a view, not a copy, so later changes to the elements list show through it.
        return Collections.unmodifiableList(this.list.elements);
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        StringIterator stringIterator = new StringIterator();
        stringIterator.delegate = this.list.iterator();
        return stringIterator;
    }

    @Override // java.util.AbstractList, java.util.List
    public final ListIterator listIterator(int i) {
        StringListIterator stringListIterator = new StringListIterator();
        stringListIterator.delegate = this.list.listIterator(i);
        return stringListIterator;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.list.elements.size();
    }
}
