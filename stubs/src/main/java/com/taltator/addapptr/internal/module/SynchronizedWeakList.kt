package com.taltator.addapptr.internal.module

import java.lang.ref.WeakReference

/**
 * Stand-in for AATKit's internal SynchronizedWeakList (the AddApptr ad SDK, package renamed; not
 * served): a list that holds its items weakly. Iteration yields null for items already collected;
 * callers iterate while holding the list's lock.
 */
class SynchronizedWeakList<T : Any> : Iterable<T?> {
    private val references = ArrayList<WeakReference<T>>()

    @Synchronized
    fun add(item: T) {
        references.add(WeakReference(item))
    }

    @Synchronized
    fun remove(item: T) {
        references.removeAll { it.get() == null || it.get() === item }
    }

    @Synchronized
    fun isEmpty(): Boolean = references.none { it.get() != null }

    @Synchronized
    override fun iterator(): Iterator<T?> = references.map { it.get() }.iterator()
}
