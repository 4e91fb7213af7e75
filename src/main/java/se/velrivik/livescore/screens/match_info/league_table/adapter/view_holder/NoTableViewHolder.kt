/*
 * Wraps an inflated view as a DelegateViewHolder with no bind step, so it shows its layout as
 * inflated.
 */
package se.velrivik.livescore.screens.match_info.league_table.adapter.view_holder

import android.view.View
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class NoTableViewHolder(
    view: View
): DelegateViewHolder(view)
