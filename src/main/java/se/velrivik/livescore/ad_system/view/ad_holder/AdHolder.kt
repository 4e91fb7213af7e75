package se.velrivik.livescore.ad_system.view.ad_holder

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import logging.Logger

import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeInvisible
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.kotlin.unsafeLazy

class AdHolder : FrameLayout {

    val root by lazy { findViewById<CardView>(R.id.ad_root) }
    private val headerContainer by unsafeLazy { findViewById<LinearLayout>(R.id.ad_header) }
    private val hideButton by unsafeLazy { findViewById<FrameLayout>(R.id.ad_hide_button) }
    private val content by unsafeLazy { findViewById<LinearLayout>(R.id.ad_base_content) }
    val headerIcon by unsafeLazy { findViewById<ImageView>(R.id.ad_icon) }
    val headerText by unsafeLazy { findViewById<TextView>(R.id.ad_header_text) }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflating here, before any lazy field is read, is what lets the findViewById lookups above
     * find their views.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(this.context).inflate(R.layout.ad_holder, this, true)
        clipChildren = false
        clipToPadding = false
        // The holder starts invisible, and onMeasure then gives it zero size until show() is
        // called.
        makeInvisible()
    }

    /**
     * Does the same setup as the three-argument constructor, for callers that pass a default style
     * resource.
     */
    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(this.context).inflate(R.layout.ad_holder, this, true)
        clipChildren = false
        clipToPadding = false
        makeInvisible()
    }

    fun setAdBackgroundColor(color: Int) {
        root.setBackgroundColor(color)
    }

    fun setHideButtonClickListener(onClickAction: () -> Unit) {
        hideButton.setOnClickListener { onClickAction() }
    }

    fun hideHeader() {
        headerContainer.makeGone()
    }

    fun showHeader() {
        headerContainer.makeVisible()
    }

    fun addAdView(key: String, adView: View, height: Int? = null, width: Int? = null) {
        Logger.d("addAdView before. key = $key")
        // content.tag holds the key of the ad now shown: for example, adding "a" twice keeps the
        // first view, while adding "b" afterwards clears "a" first.
        if ((content.tag as? String) != key) {
            content.removeAllViews()
            content.tag = key

            try {
                // A null width becomes MATCH_PARENT and a null height becomes WRAP_CONTENT, and
                // the view is bottom-aligned.
                val params = LayoutParams(
                    width ?: LayoutParams.MATCH_PARENT,
                    height ?: LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
                )
                content.addView(adView, params)
                Logger.d("addAdView OK key = $key")
            } catch (exception: Exception) {
                Logger.e(exception, "addAdView failed. key = $key")
                (adView.parent as? ViewGroup)?.removeView(adView)
                content.addView(adView)
            }
        }
    }

    fun hide() {
        makeInvisible()
    }

    fun show() {
        makeVisible()
    }

    /**
     * content.tag keeps its value, so a later addAdView with the same key adds nothing.
     */
    fun clearContent() {
        content.removeAllViews()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Take up no space while not visible
        if (visibility != View.VISIBLE) {
            setMeasuredDimension(0, 0)
        }
    }

    fun content() = content
}
