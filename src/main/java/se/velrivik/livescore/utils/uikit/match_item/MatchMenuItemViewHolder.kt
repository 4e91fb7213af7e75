/*
 * Pairs a match menu row's text view with its divider view.
 */
package se.velrivik.livescore.utils.uikit.match_item

import android.view.View
import android.widget.TextView

class MatchMenuItemViewHolder(
    val text: TextView,
    val divider: View
)
