/*
 * Applies an AppTheme to the entity screen's toolbar and title text. It passes toolbar background
 * and title colors to the root's constraint-update helpers, delegates the rest of the toolbar
 * styling to a ToolbarThemeable and tints the menu action icon. Finally it sets the toolbar's
 * current background according to whether the root is in its collapsed state.
 */
package se.velrivik.livescore.screens.entity.kit

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.entity.R
import se.velrivik.livescore.screens.entity.databinding.EntityScreenBinding
import se.velrivik.livescore.screens.entity.updateBackgroundColorConstraints
import se.velrivik.livescore.screens.entity.updateTextColorConstraints
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.theme.themeables.ToolbarThemeable
import se.velrivik.livescore.utils.android.mutateAndSetTint

class EntityToolbarThemeable(
    private val viewBinding: EntityScreenBinding
) : Themeable {

    private val toolbarThemeable = ToolbarThemeable(viewBinding.toolbar)

    override fun consumeTheme(theme: AppTheme) = with(viewBinding) {
        with(root) {
            val context = context
            val textColor = theme.textColor
            updateBackgroundColorConstraints(toolbar.id, 0, theme.primaryColor)
            // When the theme has no cell text color, the default_cell_text color resource is used
            // instead.
            updateTextColorConstraints(pivotTitleText.id, theme.cellTextColor ?: context.getColor(R.color.default_cell_text), textColor)
            // The background set below runs after this delegate, so it has the final say on the
            // toolbar background.
            toolbarThemeable.consumeTheme(theme)
            // The safe calls skip a missing menu item or icon without error.
            toolbar.menu.findItem(R.id.toolbar_menu_action)?.icon?.mutateAndSetTint(theme.textColor)

            // The toolbar only gets the primary color in the collapsed state
            if (currentState == R.id.collapsed) {
                toolbar.setBackgroundColor(theme.primaryColor)
            } else {
                // Any state other than collapsed gets the fixed expanded background resource.
                toolbar.setBackgroundColor(context.getColor(R.color.toolbar_expanded_background))
            }
        }
    }

    /**
     * Only the wrapped ToolbarThemeable decides this value; the other steps in consumeTheme do not
     * affect it.
     */
    override val canBeAsync: Boolean
        get() = toolbarThemeable.canBeAsync
}
