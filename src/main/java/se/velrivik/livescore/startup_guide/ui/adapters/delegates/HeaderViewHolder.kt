/*
 * Wraps the header row binding and shows a Header's title by passing its string resource id to the
 * text view.
 */
package se.velrivik.livescore.startup_guide.ui.adapters.delegates

import se.velrivik.livescore.screens.startup_guide.databinding.StartupHeaderItemBinding
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class HeaderViewHolder(
    private val viewBinding: StartupHeaderItemBinding
) : DelegateViewHolder(viewBinding.root) {

  fun bind(header: FollowedItem.Header) {
    viewBinding.textView.setText(header.title)
  }
}
