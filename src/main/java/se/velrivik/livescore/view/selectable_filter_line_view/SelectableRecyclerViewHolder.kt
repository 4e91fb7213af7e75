/*
 * Binds one selectable filter chip inside a RecyclerView. bind sets the title from the item's name
 * and shows the extra label only for a String payload. It then applies the selected or deselected
 * color set and copies the selection flag onto the root view.
 */
package se.velrivik.livescore.view.selectable_filter_line_view

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.view.databinding.SelectableFilterLineItemBinding

internal class SelectableRecyclerViewHolder<T>(
    viewBinding: SelectableFilterLineItemBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    private val binding = viewBinding

    private fun updateButtonTexts(
        binding: SelectableFilterLineItemBinding,
        item: SelectableFilterLineItem<T>
    ) {
        binding.subtitleView.text = item.name

        // Any payload that is not a String, null included, hides the extra label, so a recycled
        // holder does not keep the label from an earlier item.
        when (val payload = item.payload) {
            is String -> {
                binding.extraText.text = payload
                binding.extraText.makeVisible()
            }

            else -> {
                binding.extraText.makeGone()
            }
        }
    }

    private fun updateColorSet(
        binding: SelectableFilterLineItemBinding,
        set: SelectableFilterLineItemColorSet
    ) {
        binding.root.backgroundTintList =
            ColorStateList.valueOf(set.primaryBackgroundColor)

        binding.subtitleView.setTextColor(set.primaryTextColor)

        binding.extraText.setTextColor(set.secondaryTextColor)
        binding.extraText.backgroundTintList =
            ColorStateList.valueOf(set.secondaryBackgroundColor)
    }

    fun bind(item: SelectableFilterLineItem<T>, isSelected: Boolean) {
        updateButtonTexts(binding, item)
        // The selection flag alone chooses between the item's two color sets. Tints are applied to
        // both the root and the extra label.
        updateColorSet(
            binding = binding,
            set = if (isSelected) item.selectedColorSet else item.deselectedColorSet
        )

        binding.root.isSelected = isSelected
    }
}
