/*
 * Adapts a Material bottom navigation widget to the tab bar interface by casting the supplied view
 * and forwarding each call to it. Construction applies a fixed style from resources and assigns a
 * known view id. After that, tabs are added to the widget menu by id, and badge calls look those
 * ids up on the same menu.
 */
package se.velrivik.livescore.utils.uikit.navigation_bar

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.navigation.NavigationBarView
import se.velrivik.livescore.utils.android.convertToDp
import se.velrivik.livescore.utils.uikit.R

internal class BottomNavigationViewImpl(
    override val view: View
) : BottomNavigationView {

    /**
     * The supplied view must be a Material BottomNavigationView, or construction throws a
     * ClassCastException. It is declared before the init blocks because Kotlin runs initializers
     * in declaration order.
     */
    private val bottomNavigationView =  this@BottomNavigationViewImpl.view as com.google.android.material.bottomnavigation.BottomNavigationView

    init {
        setMenuStyle()
    }

    override val selectedTabId: Int
        get() = bottomNavigationView.selectedItemId

    init {
        // A fixed id lets the framework save and restore the widget's state.
        bottomNavigationView.id = R.id.bottom_navigation
    }

    private fun setMenuStyle() {
        bottomNavigationView.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        bottomNavigationView.isItemHorizontalTranslationEnabled = false
        bottomNavigationView.itemIconTintList =
            bottomNavigationView.context.getColorStateList(R.color.bottom_navigation_item_color)
        bottomNavigationView.itemTextColor =
            bottomNavigationView.context.getColorStateList(R.color.bottom_navigation_item_color)
        bottomNavigationView.elevation = bottomNavigationView.resources.getDimension(R.dimen.bottom_navigation_elevation)
    }

    override fun setItemIconTintList(colors: ColorStateList?) {
        bottomNavigationView.itemIconTintList = colors
    }

    override fun setItemTextColor(colors: ColorStateList?) {
        bottomNavigationView.itemTextColor = colors
    }

    override fun setSelectedTab(itemId: Int) {
        bottomNavigationView.selectedItemId = itemId
    }

    override fun setOnTabSelectedListener(onTabSelected: (MenuItem) -> Unit) {
        bottomNavigationView.setOnNavigationItemSelectedListener { item: MenuItem ->
            onTabSelected(item)
            // Returning true tells the widget to show the tapped item as selected.
            true
        }
    }

    override fun setOnTabReselectedListener(onTabSelected: (MenuItem) -> Unit) {
        bottomNavigationView.setOnNavigationItemReselectedListener { item: MenuItem ->
            onTabSelected(item)
        }
    }

    override fun setBadgeDot(itemId: Int) {
        // A count of -1 fails the positive check below, so the badge shows as a plain dot with no
        // number.
        setBadgeDotCount(itemId, -1)
    }

    override fun setBadgeDotCount(itemId: Int, count: Int) {
        val displayMetrics = this@BottomNavigationViewImpl.view.context.resources.displayMetrics

        val item = bottomNavigationView.menu.findItem(itemId)
        // Ids with no matching menu item are ignored, so a badge can only be set after addItem for
        // that id.
        if (item != null) {
            val orCreateBadge = bottomNavigationView.getOrCreateBadge(item.itemId)
            orCreateBadge.setVisible(true)
            orCreateBadge.setHorizontalOffset(convertToDp(4, displayMetrics))
            orCreateBadge.setVerticalOffset(convertToDp(4, displayMetrics))
            orCreateBadge.setBadgeGravity(Gravity.TOP or Gravity.END)
            // Only a positive count sets a number on the badge.
            if (count > 0) {
                orCreateBadge.setNumber(count)
            }
        }
    }

    override fun resetBadgeDot(itemId: Int) {
        // getBadge does not create a badge, so resetting a tab that never had one does nothing.
        val badge: BadgeDrawable? = bottomNavigationView.getBadge(itemId)
        if (badge != null) {
            badge.setVisible(false)
            badge.clearNumber()
        }
    }

    override fun setBackgroundColor(color: Int) {
        // This sets the background of each item, not of the bar itself.
        bottomNavigationView.itemBackground = ColorDrawable(color)
    }

    override fun addItem(itemId: Int, titleRes: Int, iconRes: Int) {
        bottomNavigationView.menu
            .add(Menu.NONE, itemId, Menu.NONE, titleRes)
            .setIcon(iconRes)
    }

    override fun clearItems() {
        bottomNavigationView.menu.clear()
    }
}
