/*
 * Abstract RecyclerView view holder base that adds no members.
 */
package se.velrivik.livescore.utils.adapter_delegate

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class DelegateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
