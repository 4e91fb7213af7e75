/*
 * Defines a bottom-sheet web view that can be shown, plus a factory that builds the fragment
 * implementation and passes its settings through fragment arguments, so they are still there when
 * the fragment is recreated.
 */
package se.velrivik.livescore.ad_system.modal_advert

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

internal const val URL_BUNDLE_KEY = "url_bundle_key"
internal const val CAN_REDIRECT_BUNDLE_KEY = "can_redirect_bundle_key"
internal const val TYPE_KEY = "type_key"

interface BottomSheetWebView {
    fun show(fragmentManager: FragmentManager)

    companion object {
        fun newInstance(
            url: String?,
            canRedirect: Boolean,
            type: BottomSheetWebViewType
        ): BottomSheetWebView = BottomSheetWebViewFragment().apply {
            // A null url is stored as it is, and the fragment then shows its error text instead of
            // loading a page.
            arguments = bundleOf(
                URL_BUNDLE_KEY to url,
                CAN_REDIRECT_BUNDLE_KEY to canRedirect,
                TYPE_KEY to type,
            )
        }
    }
}
