/*
 * Tells the differ how to compare entity ad items. Any two Adverts count as the same item, and
 * their contents match only when the data classes are equal. So a new AdResult.Success shows up as
 * a change to the existing row, not as a removal and an insertion.
 */
package se.velrivik.livescore.screens.entity.ads.adapter

import androidx.recyclerview.widget.DiffUtil
import se.velrivik.livescore.utils.kotlin.getExhaustive

class EntityAdAdapterDiffUtil : DiffUtil.ItemCallback<EntityAdItem>() {

    override fun areContentsTheSame(oldItem: EntityAdItem, newItem: EntityAdItem): Boolean {
        return when (oldItem) {
            is EntityAdItem.Advert -> {
                val isSame = newItem is EntityAdItem.Advert && oldItem == newItem
                getExhaustive(isSame)
            }
        }
    }

    override fun areItemsTheSame(oldItem: EntityAdItem, newItem: EntityAdItem): Boolean {
        return when (oldItem) {
                is EntityAdItem.Advert -> {
                    val isSame = newItem is EntityAdItem.Advert
                    getExhaustive(isSame)
                }
            }
        }
}
