/*
 * Converts theme data between the legacy ForzaTheme and ForzaThemeDescription objects, the domain
 * AppTheme, and the database entities Theme and ThemeDescription. Legacy themes leave through
 * toAppTheme or toDb, and stored rows come back through toLegacyTheme and toLegacyDescription,
 * which pair the fields the same way in reverse. Every function copies fields one by one and holds
 * no state, so a new theme property has to be added to each mapping here.
 */
package se.velrivik.livescore.theme.mapper

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.multiball.persistence.core.database.entities.Theme
import se.velrivik.livescore.multiball.persistence.core.database.entities.ThemeDescription
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.theme.ForzaThemeDescription

/**
 * Copies the legacy theme into the domain model with no value conversion. Only the names change:
 * matchlist becomes matchList, and the isUseTextColorForIcons getter feeds useTextColorForIcons. A
 * new AppTheme parameter without a default will not compile until it is mapped here.
 */
fun ForzaTheme.toAppTheme(): AppTheme =
    AppTheme(
        id = id,
        identifier = identifier,
        primaryColor = primaryColor,
        primaryDarkColor = primaryDarkColor,
        primaryLightColor = primaryLightColor,
        primaryExtraLightColor = primaryExtraLightColor,
        accentColor = accentColor,
        accentDarkColor = accentDarkColor,
        accentLightColor = accentLightColor,
        accentExtraLightColor = accentExtraLightColor,
        textColor = textColor,
        secondaryTextColor = secondaryTextColor,
        disabledTextColor = disabledTextColor,
        dividerTextColor = dividerTextColor,
        accentTextColor = accentTextColor,
        accentSecondaryTextColor = accentSecondaryTextColor,
        accentDisabledTextColor = accentDisabledTextColor,
        accentDividerTextColor = accentDividerTextColor,
        cellTextColor = cellTextColor,
        cellSecondaryTextColor = cellSecondaryTextColor,
        cellDisabledTextColor = cellDisabledTextColor,
        matchListTextColor = matchlistTextColor,
        matchListSecondaryTextColor = matchlistSecondaryTextColor,
        matchListDisabledTextColor = matchlistDisabledTextColor,
        matchListDividerTextColor = matchlistDividerTextColor,
        matchListFavouriteHeaderBg = matchlistFavouriteHeaderBg,
        useTextColorForIcons = isUseTextColorForIcons,
        backgroundImagePath = backgroundImagePath,
        splashScreenImagePath = splashScreenImagePath,
        mainBackgroundColor = mainBackgroundColor,
        cellBackgroundColor = cellBackgroundColor,
        sectionHeaderBackgroundColor = sectionHeaderBackgroundColor,
        sectionHeaderDividerColor = sectionHeaderDividerColor
    )

/**
 * The primary, accent, text and match-list text colours pass through toInt() to fit the entity.
 * The cell text colours, the favourite header background and the background and section-header
 * colours are copied as they are. Moving a field between these groups also means changing
 * toLegacyTheme, which assigns entity values back unconverted.
 */
fun ForzaTheme.toDb(): Theme =
    Theme(
        id = id,
        identifier = identifier,
        primaryColor = primaryColor.toInt(),
        primaryDarkColor = primaryDarkColor.toInt(),
        primaryLightColor = primaryLightColor.toInt(),
        primaryExtraLightColor = primaryExtraLightColor.toInt(),
        accentColor = accentColor.toInt(),
        accentDarkColor = accentDarkColor.toInt(),
        accentLightColor = accentLightColor.toInt(),
        accentExtraLightColor = accentExtraLightColor.toInt(),
        textColor = textColor.toInt(),
        secondaryTextColor = secondaryTextColor.toInt(),
        disabledTextColor = disabledTextColor.toInt(),
        dividerTextColor = dividerTextColor.toInt(),
        accentTextColor = accentTextColor.toInt(),
        accentSecondaryTextColor = accentSecondaryTextColor.toInt(),
        accentDisabledTextColor = accentDisabledTextColor.toInt(),
        accentDividerTextColor = accentDividerTextColor.toInt(),
        cellTextColor = cellTextColor,
        cellSecondaryTextColor = cellSecondaryTextColor,
        cellDisabledTextColor = cellDisabledTextColor,
        matchListTextColor = matchlistTextColor.toInt(),
        matchListSecondaryTextColor = matchlistSecondaryTextColor.toInt(),
        matchListDisabledTextColor = matchlistDisabledTextColor.toInt(),
        matchListDividerTextColor = matchlistDividerTextColor.toInt(),
        matchListFavouriteHeaderBg = matchlistFavouriteHeaderBg,
        useTextColorForIcons = isUseTextColorForIcons,
        backgroundImagePath = backgroundImagePath,
        splashScreenImagePath = splashScreenImagePath,
        mainBackgroundColor = mainBackgroundColor,
        cellBackgroundColor = cellBackgroundColor,
        sectionHeaderBackgroundColor = sectionHeaderBackgroundColor,
        sectionHeaderDividerColor = sectionHeaderDividerColor
    )

/**
 * Inverse of ForzaThemeDescription.toDb: builds a fresh legacy description and sets each property
 * from the stored row.
 */
fun ThemeDescription.toLegacyDescription(): ForzaThemeDescription =
    ForzaThemeDescription().apply {
        // Each right-hand side needs the this@toLegacyDescription label. Inside apply, an
        // unqualified name resolves to the new ForzaThemeDescription first, so without the label
        // each property would be assigned to itself and would keep whatever the constructor set.
        identifier = this@toLegacyDescription.identifier
        isStatus = this@toLegacyDescription.isStatus
        version = this@toLegacyDescription.version
        isCommercial = this@toLegacyDescription.isCommercial
        bundleUrl = this@toLegacyDescription.bundleUrl
        name = this@toLegacyDescription.name
        description = this@toLegacyDescription.description
        thumbnailUrl = this@toLegacyDescription.thumbnailUrl
        // Assigned without the toList copy that ForzaThemeDescription.toDb makes on the way in.
        screenshotUrls = this@toLegacyDescription.screenshotUrls
        advertUrl = this@toLegacyDescription.advertUrl
        requiredAppVersion = this@toLegacyDescription.requiredAppVersion
        isPremium = this@toLegacyDescription.isPremium
    }

/**
 * Inverse of ForzaTheme.toDb. As in toLegacyDescription, every value is read through the
 * this@toLegacyTheme label because the apply receiver has properties with the same names.
 */
fun Theme.toLegacyTheme(): ForzaTheme =
    ForzaTheme(false).apply {
        id = this@toLegacyTheme.id
        identifier = this@toLegacyTheme.identifier
        // Entity colours are assigned directly, so the legacy properties must accept the entity's
        // column types. The toInt() calls in ForzaTheme.toDb are the only conversion in this file.
        primaryColor = this@toLegacyTheme.primaryColor
        primaryDarkColor = this@toLegacyTheme.primaryDarkColor
        primaryLightColor = this@toLegacyTheme.primaryLightColor
        primaryExtraLightColor = this@toLegacyTheme.primaryExtraLightColor
        accentColor = this@toLegacyTheme.accentColor
        accentDarkColor = this@toLegacyTheme.accentDarkColor
        accentLightColor = this@toLegacyTheme.accentLightColor
        accentExtraLightColor = this@toLegacyTheme.accentExtraLightColor
        textColor = this@toLegacyTheme.textColor
        secondaryTextColor = this@toLegacyTheme.secondaryTextColor
        disabledTextColor = this@toLegacyTheme.disabledTextColor
        dividerTextColor = this@toLegacyTheme.dividerTextColor
        accentTextColor = this@toLegacyTheme.accentTextColor
        accentSecondaryTextColor = this@toLegacyTheme.accentSecondaryTextColor
        accentDisabledTextColor = this@toLegacyTheme.accentDisabledTextColor
        accentDividerTextColor = this@toLegacyTheme.accentDividerTextColor
        cellTextColor = this@toLegacyTheme.cellTextColor
        cellSecondaryTextColor = this@toLegacyTheme.cellSecondaryTextColor
        cellDisabledTextColor = this@toLegacyTheme.cellDisabledTextColor
        // Names switch back from matchList to matchlist here; keep this pairing in step with
        // toAppTheme and toDb, which read the matchlist properties.
        matchlistTextColor = this@toLegacyTheme.matchListTextColor
        matchlistSecondaryTextColor = this@toLegacyTheme.matchListSecondaryTextColor
        matchlistDisabledTextColor = this@toLegacyTheme.matchListDisabledTextColor
        matchlistDividerTextColor = this@toLegacyTheme.matchListDividerTextColor
        matchlistFavouriteHeaderBg = this@toLegacyTheme.matchListFavouriteHeaderBg
        isUseTextColorForIcons = this@toLegacyTheme.useTextColorForIcons
        backgroundImagePath = this@toLegacyTheme.backgroundImagePath
        splashScreenImagePath = this@toLegacyTheme.splashScreenImagePath
        mainBackgroundColor = this@toLegacyTheme.mainBackgroundColor
        cellBackgroundColor = this@toLegacyTheme.cellBackgroundColor
        sectionHeaderBackgroundColor = this@toLegacyTheme.sectionHeaderBackgroundColor
        sectionHeaderDividerColor = this@toLegacyTheme.sectionHeaderDividerColor
    }

/**
 * Writes a legacy description to its entity with every field unchanged except screenshotUrls. That
 * field goes through toList(), so the entity gets a new List of its own and later edits to the
 * legacy collection do not reach it.
 */
fun ForzaThemeDescription.toDb(): ThemeDescription =
    ThemeDescription(
        identifier = identifier,
        isStatus = isStatus,
        version = version,
        isCommercial = isCommercial,
        bundleUrl = bundleUrl,
        name = name,
        description = description,
        thumbnailUrl = thumbnailUrl,
        screenshotUrls = screenshotUrls.toList(),
        advertUrl = advertUrl,
        requiredAppVersion = requiredAppVersion,
        isPremium = isPremium
    )
