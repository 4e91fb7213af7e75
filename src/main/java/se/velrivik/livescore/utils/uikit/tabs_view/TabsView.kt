/*
 * Abstracts a tab strip so callers can bind it to a ViewPager2 with a per-tab setup callback,
 * restyle its background and typeface, and reach its underlying view.
 */
package se.velrivik.livescore.utils.uikit.tabs_view

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

interface TabsView {

    val view: View

    fun setViewPager(viewPager: ViewPager2, configureTab: (tab: TabLayout.Tab, position: Int) -> Unit)

    fun setBackgroundTintList(colorStateList: ColorStateList?)

    fun setBackgroundColor(color: Int)

    fun setCustomTypeFace(typeface: Typeface?)
}
