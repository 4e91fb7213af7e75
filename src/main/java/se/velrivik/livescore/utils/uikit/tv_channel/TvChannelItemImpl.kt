/*
 * Implements TvChannelItem on a generated view binding, mapping each operation onto one bound
 * view: the root for whole-entry visibility and margins, firstLayout for clicks and background,
 * secondLayout for the link icon, and logoImage and nameText for the content. It keeps no state of
 * its own, so every call writes straight to the views.
 */
package se.velrivik.livescore.utils.uikit.tv_channel

import android.view.ViewGroup
import android.widget.ImageView
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.uikit.databinding.TvChannelBinding

class TvChannelItemImpl(
    private val viewBinding: TvChannelBinding
) : TvChannelItem {

    /**
     * Exposes the ImageView itself, so an image loader can draw into it directly.
     */
    override val logo: ImageView
        get() = viewBinding.logoImage

    override fun hide() {
        viewBinding.root.makeGone()
    }

    override fun hideLinkIcon() {
        viewBinding.secondLayout.makeGone()
    }

    override fun hideLogo() {
        viewBinding.logoImage.makeGone()
    }

    override fun hideName() {
        viewBinding.nameText.makeGone()
    }

    override fun setClickableBackground(resId: Int) {
        viewBinding.firstLayout.background = ContextUtil.getDrawableCompat(viewBinding.root.context, resId)
    }

    /**
     * Changes the root's existing layout params in place, so the root must already have params
     * that are MarginLayoutParams; otherwise the cast throws.
     */
    override fun setEndMargin(marginInDp: Int) {
        (viewBinding.root.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = marginInDp
    }

    override fun setName(text: String) {
        viewBinding.nameText.text = text
    }

    override fun setOnClickListener(listener: () -> Unit) {
        // Wraps the Kotlin lambda in a click listener that ignores the clicked view.
        viewBinding.firstLayout.setOnClickListener { listener() }
    }

    override fun setStartMargin(marginInDp: Int) {
        (viewBinding.root.layoutParams as ViewGroup.MarginLayoutParams).marginStart = marginInDp
    }

    override fun show() {
        viewBinding.root.makeVisible()
    }

    override fun showLinkIcon() {
        viewBinding.secondLayout.makeVisible()
    }

    override fun showLogo() {
        viewBinding.logoImage.makeVisible()
    }

    override fun showName() {
        viewBinding.nameText.makeVisible()
    }
}
