/*
 * Holds one stored theme as immutable values: an id, an identifier, and Int color values grouped
 * into primary, accent, text, accent text, cell text, match list text and background colors, plus
 * an icon-coloring flag and two image paths.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

/**
 * As a data class, equality and copy cover every property, so themes sharing an id but differing
 * in one color are unequal; cell text colors, the favourite header, image paths and backgrounds
 * are nullable.
 */
data class Theme(

        val id: Long,

        val identifier: String,

        val primaryColor: Int,
        val primaryDarkColor: Int,
        val primaryLightColor: Int,
        val primaryExtraLightColor: Int,

        val accentColor: Int,
        val accentDarkColor: Int,
        val accentLightColor: Int,
        val accentExtraLightColor: Int,

        val textColor: Int,
        val secondaryTextColor: Int,
        val disabledTextColor: Int,
        val dividerTextColor: Int,

        val accentTextColor: Int,
        val accentSecondaryTextColor: Int,
        val accentDisabledTextColor: Int,
        val accentDividerTextColor: Int,

        val cellTextColor: Int?,
        val cellSecondaryTextColor: Int?,
        val cellDisabledTextColor: Int?,

        val matchListTextColor: Int,
        val matchListSecondaryTextColor: Int,
        val matchListDisabledTextColor: Int,
        val matchListDividerTextColor: Int,

        val matchListFavouriteHeaderBg: Int?,

        val useTextColorForIcons: Boolean,

        val backgroundImagePath: String?,
        val splashScreenImagePath: String?,

        val mainBackgroundColor: Int?,
        val cellBackgroundColor: Int?,
        val sectionHeaderBackgroundColor: Int?,
        val sectionHeaderDividerColor: Int?
)
