/*
 * Adapter delegate for the edit list's ad footer row, under view type 4. onCreateViewHolder builds
 * a padded AdHolder and wraps it in an AdHolderViewHolder. That holder gets the injected web
 * client, JS interface, image loader and deep-link factories, along with onDisplayListener; the
 * holder's two other callback slots get empty lambdas. onBindViewHolder passes the footer item's
 * ad to the holder as a search web ad.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.edit

import android.view.ViewGroup
import se.velrivik.livescore.ad_system.MessageJsInterface
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderViewHolder
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class EditAdFooterDelegate(
  private val webClientFactory: WebClientFactory,
  private val buildInfo: BuildInfo,
  private val messageJsInterfaceFactory: MessageJsInterface.Factory,
  private val imageLoader: ImageLoader,
  private val deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory,
  private val onDisplayListener: (ForzaAd) -> Unit
) : AdapterDelegate<EditItem> {
  override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
    // Left and right padding both use R.dimen.a, the bottom uses R.dimen.b, and the top stays at
    // zero.
    val adHolder = AdHolder(parent.context).apply {
      setPadding(
        resources.getDimensionPixelSize(R.dimen.a),
        0,
        resources.getDimensionPixelSize(R.dimen.a),
        resources.getDimensionPixelSize(R.dimen.b)
      )
    }
    return AdHolderViewHolder(
      adHolder,
      webClientFactory,
      buildInfo,
      {},
      {},
      onDisplayListener,
      messageJsInterfaceFactory,
      imageLoader,
      deepLinkActionsCallbackFactory
    )
  }

  override val viewType: Int
    get() = 4

  override fun isFor(item: EditItem): Boolean = item is EditItem.AdFooter

  override fun onBindViewHolder(holder: DelegateViewHolder, item: EditItem) {
    // These casts smart-cast holder and item for the rest of the method. They throw if the adapter
    // passes a holder this delegate did not create or an item that isFor rejected.
    holder as AdHolderViewHolder
    item as EditItem.AdFooter
    // When forzaAd is null, nothing is bound and the holder is left as it was.
    item.forzaAd?.let { holder.bindSearchWebAd(it) }
  }
}
