package se.velrivik.livescore.screens.entity.kit

import androidx.appcompat.widget.Toolbar
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.entity.EntityFragment
import se.velrivik.livescore.screens.entity.R

/**
 * The entity header's toolbar: back navigation to the hosting activity, the follow toggle menu
 * (shown by the header when collapsed), themed with the screen's theme.
 */
internal fun initToolbar(toolbar: Toolbar, fragment: EntityFragment, themeable: EntityToolbarThemeable, appTheme: AppTheme) {
    toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
    toolbar.setNavigationOnClickListener { fragment.requireActivity().onBackPressed() }
    toolbar.inflateMenu(R.menu.entity_toolbar)
    themeable.consumeTheme(appTheme)
}
