/*
 * Ad view base that keeps an inner full-size content layout attached as a permanent child,
 * frontmost over all others. The named ad asset views are stored in the container object built
 * around that layout. The overrides of addView, bringChildToFront, removeView and removeAllViews
 * work together to keep that layout in place. Touch interception passes events to the current ad's
 * handlers but never claims the gesture.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import ads_mobile_sdk.ao
import ads_mobile_sdk.ew1
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

import java.lang.ref.WeakReference

abstract class NativeAdContainerView : FrameLayout {
    val nativeAdViewContainer: ew1
    val contentLayout: FrameLayout

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        contentLayout =
            FrameLayout(context).apply {
                layoutParams =
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                    )
            }.also { addView(it) }
        // The cast requires every concrete subclass to be a NativeAdView; any other subclass
        // throws ClassCastException during construction.
        nativeAdViewContainer = ew1(this as NativeAdView, contentLayout)
    }

    constructor(context: Context) : super(context) {
        contentLayout =
            FrameLayout(context).apply {
                layoutParams =
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                    )
            }.also { addView(it) }
        nativeAdViewContainer = ew1(this as NativeAdView, contentLayout)
    }

    // The content layout is always kept on top of any added child.
    final override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // ViewGroup sends its other addView overloads through this one, so a child added by any
        // overload ends up behind the content layout.
        super.addView(child, index, params)
        super.bringChildToFront(contentLayout)
    }

    final override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        // Raising any other child would cover the content layout, so the layout is raised again
        // afterwards; the check skips that second call when the layout itself is the child.
        if (contentLayout != child) super.bringChildToFront(contentLayout)
    }

    /**
     * Each asset view is written to and read from the container under one fixed string key, so a
     * getter and its setter must share a key for a set view to read back.
     */
    var headlineView: View?
        get() {
            return nativeAdViewContainer.b("3001")
        }
        set(value) {
            nativeAdViewContainer.a(value, "3001")
        }

    var callToActionView: View?
        get() {
            return nativeAdViewContainer.b("3002")
        }
        set(value) {
            nativeAdViewContainer.a(value, "3002")
        }

    var iconView: View?
        get() {
            return nativeAdViewContainer.b("3003")
        }
        set(value) {
            nativeAdViewContainer.a(value, "3003")
        }

    var adChoicesView: AdChoicesView?
        get() {
            // A stored view that is not an AdChoicesView reads back as null rather than throwing.
            return nativeAdViewContainer.b("3011") as? AdChoicesView
        }
        set(value) {
            nativeAdViewContainer.a(value, "3011")
        }

    var starRatingView: View?
        get() {
            return nativeAdViewContainer.b("3009")
        }
        set(value) {
            nativeAdViewContainer.a(value, "3009")
        }

    final override fun removeAllViews() {
        super.removeAllViews()
        // Re-adding the layout means clearing this view removes only the other children.
        super.addView(contentLayout)
    }

    final override fun removeView(view: View?) {
        // Requests to remove the content layout are ignored, so it stays attached.
        if (contentLayout == view) {
            return
        }
        super.removeView(view)
    }

    final override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val container = nativeAdViewContainer
        synchronized(container) {
            if (!container.d.get()) {
                container.i?.let { internalAd ->
                    internalAd.e?.let { adMetadata ->
                        if ((internalAd.s.a(
                                "gads:report_touch_event_on_intercept_touch:enabled", false,
                                ao.`a$10`
                            )) as Boolean
                        ) adMetadata.a(container.b, ev)
                        // The ad is read from the container again here, and this second flag
                        // defaults to true, unlike the first, before the event is passed on.
                        container.i?.let { currentAd ->
                            if ((currentAd.s.a(
                                    "gads:native_ad_view:on_intercept_touch_event:enabled", true,
                                    ao.`a$10`
                                )) as Boolean
                            ) {
                                container.i?.t?.a(ev)
                                if (adMetadata.e() != 0) {
                                    // The weak reference records this view without keeping it from
                                    // being garbage collected.
                                    adMetadata.f = WeakReference(this)
                                    val gestureDetector = container.g
                                    gestureDetector?.onTouchEvent(ev)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returning false means no touch is ever intercepted, so child views still receive every
        // event.
        return false
    }
}
