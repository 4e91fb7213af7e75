package se.velrivik.livescore.theme

import androidx.recyclerview.widget.RecyclerView
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate

/**
 * A list item delegate that is also themed (entity notifications' item delegates are named by it).
 */
interface ThemeableAdapterViewDelegate<T, VH : RecyclerView.ViewHolder> : AdapterDelegate<T>, Themeable
