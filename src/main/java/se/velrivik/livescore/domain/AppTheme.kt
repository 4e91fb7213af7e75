package se.velrivik.livescore.domain

import java.io.Serializable

/**
 * The app's colour theme as the screens read it, made from a ForzaTheme (theme/mapper/AppThemeMapper.kt).
 * Colours are ARGB ints. The ones every screen paints with are always set; the others may be null,
 * and readers fall back to a colour resource. Serializable, so a screen can get it in its arguments.
 * The constructor's order is the one the positional preview themes (platform/Theme.kt,
 * profile/model/Mocks.kt) are written in.
 */
data class AppTheme(
    val id: Long,
    val identifier: String,
    val primaryColor: Int,
    val primaryDarkColor: Int,
    val accentColor: Int,
    val accentDarkColor: Int,
    val textColor: Int,
    val secondaryTextColor: Int,
    val disabledTextColor: Int,
    val accentTextColor: Int,
    val primaryLightColor: Int?,
    val primaryExtraLightColor: Int?,
    val dividerTextColor: Int?,
    val accentLightColor: Int?,
    val mainBackgroundColor: Int?,
    val accentExtraLightColor: Int?,
    val accentSecondaryTextColor: Int?,
    val accentDisabledTextColor: Int?,
    val cellBackgroundColor: Int?,
    val sectionHeaderBackgroundColor: Int?,
    val accentDividerTextColor: Int?,
    val matchListTextColor: Int,
    val matchListDividerTextColor: Int,
    val matchListSecondaryTextColor: Int,
    val matchListDisabledTextColor: Int,
    val sectionHeaderDividerColor: Int?,
    val cellTextColor: Int?,
    val cellSecondaryTextColor: Int?,
    val cellDisabledTextColor: Int?,
    val matchListFavouriteHeaderBg: Int?,
    val useTextColorForIcons: Boolean,
    val backgroundImagePath: String?,
    val splashScreenImagePath: String?,
    // The team widget's colours (team_widget/state/TeamWidgetStateCreatorImpl); set only on its copy.
    val widgetBackgroundBot: Int? = null,
    val widgetAccentBot: Int? = null,
    val widgetAccentMid: Int? = null,
) : Serializable
