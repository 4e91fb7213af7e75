/*
 * Renders one filter button and animates it into the selected look with a circular reveal. bind
 * stores the key, ends any running reveal and sets text and ripple. If the button is selected and
 * attached, bind lays a temporary copy above it and reveals that copy, then colors the real button
 * and removes the copy; otherwise it colors the button directly. The stored key and adapter
 * position feed getItemDetails, which maps touches to keys.
 */
package se.velrivik.livescore.screens.leader_boards.selectable_filter_line_view

import android.animation.Animator
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import kotlin.math.sqrt
import se.velrivik.livescore.screens.leader_boards.databinding.SelectableFilterLineItemBinding
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.uikit.R

class SelectableRecyclerViewHolder<T>(viewBinding: SelectableFilterLineItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    private val binding = viewBinding

    /**
     * Key of the item last bound; null until the first bind.
     */
    var key: String? = null
    var animator: Animator? = null

    private fun launchAnimation(button: MaterialButton, listener: Animator.AnimatorListener) {
        // Radius is the button's full diagonal, e.g. a 120 by 40 button gives sqrt(16000), about
        // 126.5, and the reveal grows from radius 0 at its centre.
        val radius = sqrt((button.width * button.width + button.height * button.height).toDouble()).toFloat()
        val animator = ViewAnimationUtils.createCircularReveal(button, button.width / 2, button.height / 2, 0f, radius)
            .apply {
                addListener(listener)
                duration = 250L
                interpolator = AccelerateInterpolator()
            }
        this.animator = animator
        animator.start()
    }

    private fun markButtonFiltered(button: MaterialButton) {
        button.setTextColor(ContextUtil.getColorCompat(button.context, R.color.filter_item_background))
        button.setBackgroundColor(ContextUtil.getColorCompat(button.context, R.color.filter_item_selected_background))
    }

    private fun markButtonNotFiltered(button: MaterialButton) {
        button.setTextColor(ContextUtil.getColorCompat(button.context, R.color.filter_item_text))
        button.setBackgroundColor(ContextUtil.getColorCompat(button.context, R.color.filter_item_background))
    }

    fun bind(selectableFilterLineItem: SelectableFilterLineItem<T>, isSelected: Boolean) {
        key = selectableFilterLineItem.key

        val context = itemView.context

        val animator = animator
        if (animator?.isRunning == true) {
            // Ending rather than cancelling runs the old onAnimationEnd, which colors the button
            // and removes the copy at index 0 before this bind may add a new one.
            animator.end()
        }

        val button = binding.lineButton.root
        button.text = selectableFilterLineItem.name
        // The ripple uses the other state's background color, so a selected button ripples in the
        // unselected color and the reverse.
        button.rippleColor = ContextUtil.getColorStateListCompat(
                context,
                if (isSelected) R.color.filter_item_background else R.color.filter_item_selected_background
        )

        if (isSelected) {
            if (button.isAttachedToWindow) {
                val from = LayoutInflater.from(context)
                val inflate = (from.inflate(
                        se.velrivik.livescore.screens.leader_boards.R.layout.selectable_filter_line_button,
                        binding.layout,
                        false
                ) as MaterialButton)
                        .apply {
                            text = selectableFilterLineItem.name
                            // One extra unit of elevation draws the copy above the real button
                            // while it is revealed.
                            elevation += 1
                        }
                // Index 0 matters later, because onAnimationEnd removes the copy by that position.
                binding.layout.addView(inflate, 0)

                button.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Layout may run before the button has a size; waiting for non-zero width
                        // and height keeps the radius above 0, and removing the listener starts
                        // the reveal once.
                        if (button.measuredWidth > 0 && button.measuredHeight > 0) {
                            button.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            launchAnimation(inflate, object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator?) {
                                    markButtonFiltered(inflate)
                                }

                                override fun onAnimationEnd(animation: Animator?) {
                                    markButtonFiltered(button)
                                    binding.layout.removeViewAt(0)
                                }

                                override fun onAnimationCancel(animation: Animator?) {
                                }

                                override fun onAnimationRepeat(animation: Animator?) {
                                }
                            })
                        }
                    }
                })
            } else {
                // A detached button gets the selected colors at once, with no reveal.
                markButtonFiltered(button)
            }
        } else {
            markButtonNotFiltered(button)
        }
    }

    fun getItemDetails(): ItemDetailsLookup.ItemDetails<String> {
        return object : ItemDetailsLookup.ItemDetails<String>() {
            override fun getPosition(): Int = adapterPosition
            override fun getSelectionKey(): String? = key
            /**
             * Every point of the item counts as the hotspot, so a tap anywhere on it can change
             * its selection.
             */
            override fun inSelectionHotspot(e: MotionEvent): Boolean {
                return true
            }
        }
    }
}
