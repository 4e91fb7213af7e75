/*
 * Tells the async list differ how to match and compare header and team rows. Team rows are the
 * same item when their team ids match, and headers when their title resources match. Team contents
 * are then compared with data-class equality.
 */
package se.velrivik.livescore.startup_guide.ui.adapters

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

import se.velrivik.livescore.startup_guide.ui.adapters.delegates.FollowedItem
import se.velrivik.livescore.startup_guide.ui.adapters.delegates.FollowedItem.Header
import se.velrivik.livescore.startup_guide.ui.adapters.delegates.FollowedItem.Team
import se.velrivik.livescore.utils.kotlin.exhaustive

class FollowItemDiffUtil : DiffUtil.ItemCallback<FollowedItem>() {
  override fun areItemsTheSame(oldItem: FollowedItem, newItem: FollowedItem) = when (oldItem) {
    is Team -> newItem is Team && newItem.configTeam.team.id == oldItem.configTeam.team.id
    is Header -> newItem is Header && newItem.title == oldItem.title
  }.exhaustive

  /**
   * A matched Header already has an equal title, and title is Header's only property, so its
   * contents always count as unchanged. A Team's equality goes through ConfigTeam's equals.
   */
  @SuppressLint("DiffUtilEquals")
  override fun areContentsTheSame(oldItem: FollowedItem, newItem: FollowedItem) = when (oldItem) {
    is Team -> newItem is Team && newItem == oldItem
    is Header -> true
  }.exhaustive
}
