/*
 * Routes adapter calls to registered delegates: it finds a view type for each item, then creates
 * and binds holders for that type.
 */
package se.velrivik.livescore.utils.adapter_delegate

import android.view.ViewGroup

interface AdapterDelegateManager<T> {

    fun registerViewItem(delegate: AdapterDelegate<T>)
    fun getItemViewType(item: T): Int
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder
    fun onBindViewHolder(holder: DelegateViewHolder, position: Int, item: T)
    fun onBindViewHolder(holder: DelegateViewHolder, item: T)
}
