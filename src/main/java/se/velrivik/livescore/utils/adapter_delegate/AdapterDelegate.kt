/*
 * Contract for one kind of row: it accepts items through isFor, then creates and binds holders for
 * its viewType.
 */
package se.velrivik.livescore.utils.adapter_delegate

import android.view.ViewGroup

interface AdapterDelegate<T> {

    fun isFor(item: T): Boolean

    val viewType: Int

    fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder

    fun onBindViewHolder(holder: DelegateViewHolder, item: T)

}
