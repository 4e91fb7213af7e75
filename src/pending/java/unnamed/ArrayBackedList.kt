/*
 * Presents an InputCommandQueue as a MutableList. Size, search and most mutations are forwarded to
 * backing, while get, set, lastIndexOf and retainAll read or write backing.content directly.
 * ListRangeChecks guards get, set, removeAt and subList, but add(index, …) and both addAll forms
 * reach backing without a check here. Iterators and sub-lists are ModeListIterator and SubListView
 * built over this list with mode 1.
 */
package unnamed

class ArrayBackedList(@JvmField val backing: InputCommandQueue) : MutableList<Any?> {
    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean = backing.size == 0

    override fun contains(element: Any?): Boolean = backing.contains(element)

    override fun iterator(): MutableIterator<Any?> = ModeListIterator(this, 0, 1)

    override fun containsAll(elements: Collection<Any?>): Boolean {
        for (element in elements) if (!backing.contains(element)) return false
        return true
    }

    override fun get(index: Int): Any? {
        ListRangeChecks.checkIndex(index, this)
        // content is indexed raw, so the check against this list's size above is what bounds
        // index.
        return backing.content[index]
    }

    override fun indexOf(element: Any?): Int = backing.indexOf(element)

    override fun lastIndexOf(element: Any?): Int {
        // Scans from the top down, so the first hit is the last occurrence. For content [a, b, a]
        // with size 3 it returns 2, and it returns -1 when nothing matches; == lets a null element
        // match a null entry.
        for (index in backing.size - 1 downTo 0) {
            if (element == backing.content[index]) return index
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<Any?> = ModeListIterator(this, 0, 1)

    override fun listIterator(index: Int): MutableListIterator<Any?> = ModeListIterator(this, index, 1)

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        ListRangeChecks.checkSubIndex(fromIndex, toIndex, this)
        return SubListView(this, fromIndex, toIndex, 1)
    }

    override fun add(element: Any?): Boolean {
        backing.add(element)
        return true
    }

    override fun add(index: Int, element: Any?) {
        backing.insert(index, element)
    }

    /**
     * Appending is an insert at the current size.
     */
    override fun addAll(elements: Collection<Any?>): Boolean =
        backing.addAll(backing.size, elements)

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean = backing.addAll(index, elements)

    override fun remove(element: Any?): Boolean = backing.remove(element)

    override fun removeAt(index: Int): Any? {
        ListRangeChecks.checkIndex(index, this)
        return backing.removeAt(index)
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        var modified = false
        if (elements.isNotEmpty()) {
            val originalSize = backing.size
            // Each element is removed repeatedly until backing.remove reports false, so every
            // occurrence goes. The result comes from the size change, and an empty collection
            // returns false without touching backing.
            for (element in elements) while (backing.remove(element)) { }
            if (originalSize != backing.size) modified = true
        }
        return modified
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        val originalSize = backing.size
        // Walks downward, so each removeAt only shifts entries already checked. For [a, b, c]
        // retaining {a}, c and then b are removed and true is returned.
        for (index in originalSize - 1 downTo 0) {
            if (!elements.contains(backing.content[index])) backing.removeAt(index)
        }
        return originalSize != backing.size
    }

    override fun set(index: Int, element: Any?): Any? {
        ListRangeChecks.checkIndex(index, this)
        val old = backing.content[index]
        // Writes into content directly rather than through a backing method, and returns the value
        // it replaced.
        backing.content[index] = element
        return old
    }

    override fun clear() = backing.clear()
}
