/*
 * An AdView that passes true as its fourth super argument and turns on vertical scrollbars and
 * allowTouchMove in every constructor overload.
 */
package se.velrivik.livescore.screens.daily_news

import android.content.Context
import android.util.AttributeSet

import se.velrivik.livescore.ad_system.AdView

class NewsWebView : AdView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr, true) {
        isVerticalScrollBarEnabled = true
        allowTouchMove = true
    }

}
