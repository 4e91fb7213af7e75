/*
 * Holds one screen theme as a mutable set of nullable Android color ints, two image paths and an
 * icon flag, on top of the id and status kept by IdObject. A theme is built either with defaults
 * taken from WhiteTextIconTheme and BlackTextIconTheme or as a copy of another theme, then
 * adjusted through setters; replaceNullFieldsFromTheme fills the values that are still unset from
 * a backup theme. Readers use the getters: getIconColor picks between two stored colors, and the
 * Context overloads substitute resource colors for unset cell text colors. Equality and hashing
 * combine the superclass result with the identifier, so the identifier must be set before either
 * is used.
 */
package se.velrivik.livescore.theme;

import android.content.Context;

import se.velrivik.livescore.R;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;

@Deprecated
public class ForzaTheme extends IdObject {

    /**
     * Identifier values callers can compare with getIdentifier(); nothing in this class assigns
     * them.
     */
    public static final String DEFAULT_THEME_IDENT = "Default";
    public static final String DEFAULT_FOLLOW_THEME_IDENT = "DefaultFollow";

    /**
     * Fixed serialization version; changing it makes instances written with the old value fail to
     * read back when the object is serialized.
     */
    private static final long serialVersionUID = -3234939694249456662L;

    // Identifier
    private String identifier;

    // Colors
    private Integer primaryColor;
    /**
     * Colors are boxed so that null can mean unset: replaceNullFieldsFromTheme fills only the null
     * ones, and the defaulting constructor gives this primary group no value.
     */
    private Integer primaryDarkColor;
    private Integer primaryLightColor;
    private Integer primaryExtraLightColor;

    /**
     * The accent group also gets no value from the defaulting constructor; it is copied by the
     * copy constructor and filled from a backup.
     */
    private Integer accentColor;
    private Integer accentDarkColor;
    private Integer accentLightColor;
    private Integer accentExtraLightColor;

    // Text colors
    private Integer textColor;
    /**
     * With defaults, each accent text color gets the same value as its plain counterpart, both
     * taken from the white-text theme.
     */
    private Integer accentTextColor;
    private Integer secondaryTextColor;
    private Integer accentSecondaryTextColor;
    private Integer disabledTextColor;
    private Integer accentDisabledTextColor;
    private Integer dividerTextColor;
    private Integer accentDividerTextColor;

    // Cell specific text colors
    private Integer cellTextColor;
    /**
     * Cell text colors get no default from either constructor and are not filled from a backup;
     * the getters that take a Context supply resource colors for three of them when they are null.
     */
    private Integer cellSecondaryTextColor;
    private Integer cellDisabledTextColor;
    private Integer cellDividerTextColor;

    // Matchlist specific text colors
    private Integer matchlistTextColor;
    /**
     * Defaults for these four come from the black-text theme, unlike the general text colors,
     * which use the white-text theme.
     */
    private Integer matchlistSecondaryTextColor;
    private Integer matchlistDisabledTextColor;
    private Integer matchlistDividerTextColor;

    // Matchlist specific colors
    private Integer matchlistFavouriteHeaderBg;

    // Other
    private Boolean useTextColorForIcons;
    /**
     * replaceNullFieldsFromTheme fills backgroundImagePath from a backup but leaves
     * splashScreenImagePath as it is.
     */
    private String backgroundImagePath;
    private String splashScreenImagePath;

    // Background colors
    private Integer mainBackgroundColor;
    /**
     * These background colors get no default from the constructors and change only through their
     * setters.
     */
    private Integer cellBackgroundColor;
    private Integer sectionHeaderBackgroundColor;
    private Integer sectionHeaderDividerColor;

    /**
     * Only the defaulting constructor creates these two helper themes; they stay null otherwise,
     * including in copies, and toString prints them as they are.
     */
    protected WhiteTextIconTheme whiteTextTheme;
    protected BlackTextIconTheme blackTextTheme;

    /**
     * Status starts true for every theme built here. With setDefault false, all colors, paths and
     * the icon flag stay null, so values must come from setters or replaceNullFieldsFromTheme
     * before getIconColor can be called.
     */
    public ForzaTheme(boolean setDefault) {
        this.setStatus(true);

        if (setDefault) {
            whiteTextTheme = new WhiteTextIconTheme();
            blackTextTheme = new BlackTextIconTheme();

            // Both the text colors and their accent twins read from the white-text instance
            // created just above, so the helpers must exist before these assignments.
            this.textColor = whiteTextTheme.getPrimary();
            this.accentTextColor = whiteTextTheme.getPrimary();

            this.secondaryTextColor = whiteTextTheme.getSecondary();
            this.accentSecondaryTextColor = whiteTextTheme.getSecondary();

            this.disabledTextColor = whiteTextTheme.getDisabled();
            this.accentDisabledTextColor = whiteTextTheme.getDisabled();

            this.dividerTextColor = whiteTextTheme.getDivider();
            this.accentDividerTextColor = whiteTextTheme.getDivider();

            this.matchlistTextColor = blackTextTheme.getPrimary();
            this.matchlistSecondaryTextColor = blackTextTheme.getSecondary();
            this.matchlistDisabledTextColor = blackTextTheme.getDisabled();
            this.matchlistDividerTextColor = blackTextTheme.getDivider();

            // With false, getIconColor returns primaryColor, which this constructor leaves null
            // until a setter or a backup supplies it.
            this.useTextColorForIcons = false;
        }
    }

    /**
     * Copies status, id, identifier, the primary, accent, text and matchlist text colors, and the
     * icon flag from theme, which must be non-null; the cell, background, image path and
     * helper-theme fields start null. Integer and String values are immutable, so sharing them
     * between the two themes lets neither change the other.
     */
    public ForzaTheme(ForzaTheme theme) {
        this.setStatus(theme.getStatus());
        this.setId(theme.getId());

        this.identifier = theme.getIdentifier();
        this.primaryColor = theme.getPrimaryColor();
        this.primaryDarkColor = theme.getPrimaryDarkColor();
        this.primaryLightColor = theme.getPrimaryLightColor();
        this.primaryExtraLightColor = theme.getPrimaryExtraLightColor();

        this.accentColor = theme.getAccentColor();
        this.accentDarkColor = theme.getAccentDarkColor();
        this.accentLightColor = theme.getAccentLightColor();
        this.accentExtraLightColor = theme.getAccentExtraLightColor();

        this.textColor = theme.getTextColor();
        this.accentTextColor = theme.getAccentTextColor();
        this.secondaryTextColor = theme.getSecondaryTextColor();
        this.accentSecondaryTextColor = theme.getAccentSecondaryTextColor();
        this.disabledTextColor = theme.getDisabledTextColor();
        this.accentDisabledTextColor = theme.getAccentDisabledTextColor();
        this.dividerTextColor = theme.getDividerTextColor();
        this.accentDividerTextColor = theme.getAccentDividerTextColor();

        this.matchlistTextColor = theme.getMatchlistTextColor();
        this.matchlistSecondaryTextColor = theme.getMatchlistSecondaryTextColor();
        this.matchlistDisabledTextColor = theme.getMatchlistDisabledTextColor();
        this.matchlistDividerTextColor = theme.getMatchlistDividerTextColor();

        this.useTextColorForIcons = theme.isUseTextColorForIcons();
    }

    /**
     * Two themes are equal only when they have the same runtime class, the superclass comparison
     * passes and their identifiers match; colors are ignored, so two Default themes with different
     * primaryColor values compare equal if super.equals also agrees. This theme's identifier must
     * be non-null, since equals is called on it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass() rather than using instanceof keeps a subclass instance from
        // equalling a plain ForzaTheme, which keeps equals symmetric across the hierarchy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ForzaTheme that = (ForzaTheme) o;
        return identifier.equals(that.identifier);
    }

    public Integer getAccentColor() {
        return accentColor;
    }

    public Integer getAccentDarkColor() {
        return accentDarkColor;
    }

    public Integer getAccentDisabledTextColor() {
        return accentDisabledTextColor;
    }

    public Integer getAccentDividerTextColor() {
        return accentDividerTextColor;
    }

    public Integer getAccentExtraLightColor() {
        return accentExtraLightColor;
    }

    public Integer getAccentLightColor() {
        return accentLightColor;
    }

    public Integer getAccentSecondaryTextColor() {
        return accentSecondaryTextColor;
    }

    public Integer getAccentTextColor() {
        return accentTextColor;
    }

    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    public Integer getCellBackgroundColor() {
        return cellBackgroundColor;
    }

    public Integer getCellDisabledTextColor() {
        return cellDisabledTextColor;
    }

    public Integer getCellSecondaryTextColor() {
        return cellSecondaryTextColor;
    }

    public Integer getCellTextColor() {
        return cellTextColor;
    }

    public Integer getDisabledTextColor() {
        return disabledTextColor;
    }

    public Integer getDividerTextColor() {
        return dividerTextColor;
    }

    /**
     * Requires useTextColorForIcons to be non-null, because the condition unboxes it. For example,
     * flag true with textColor 0xFFFFFFFF returns that white, while flag false returns
     * primaryColor even if that is null.
     */
    public Integer getIconColor() {
        return useTextColorForIcons ? textColor : primaryColor;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Integer getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public Integer getMatchlistDisabledTextColor() {
        return matchlistDisabledTextColor;
    }

    public Integer getMatchlistDividerTextColor() {
        return matchlistDividerTextColor;
    }

    public Integer getMatchlistFavouriteHeaderBg() {
        return matchlistFavouriteHeaderBg;
    }

    public Integer getMatchlistSecondaryTextColor() {
        return matchlistSecondaryTextColor;
    }

    public Integer getMatchlistTextColor() {
        return matchlistTextColor;
    }

    public Integer getPrimaryColor() {
        return primaryColor;
    }

    public Integer getPrimaryDarkColor() {
        return primaryDarkColor;
    }

    public Integer getPrimaryExtraLightColor() {
        return primaryExtraLightColor;
    }

    public Integer getPrimaryLightColor() {
        return primaryLightColor;
    }

    public Integer getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public Integer getSectionHeaderBackgroundColor() {
        return sectionHeaderBackgroundColor;
    }

    public Integer getSectionHeaderDividerColor() {
        return sectionHeaderDividerColor;
    }

    public String getSplashScreenImagePath() {
        return splashScreenImagePath;
    }

    public Integer getTextColor() {
        return textColor;
    }

    /**
     * Matches equals by combining the superclass hash with the identifier: with a super hash of 7
     * and an identifier hash of 100, the result is 31 * 7 + 100 = 317. Like equals, it needs a
     * non-null identifier.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + identifier.hashCode();
        return result;
    }

    public Boolean isUseTextColorForIcons() {
        return useTextColorForIcons;
    }

    /**
     * Fills each null color of the primary, accent, text, accent text and matchlist text groups,
     * plus the icon flag and background image path, with the backup's value. Fields already set
     * keep their value, and a null in the backup leaves the field null. For example, primaryColor
     * null and backup primary 0xFF112233 gives 0xFF112233, while a set textColor stays unchanged.
     * backup must be non-null; the cell, background, splash path and favourite header fields are
     * not touched.
     */
    public void replaceNullFieldsFromTheme(ForzaTheme backup) {
        if (primaryColor == null) {
            primaryColor = backup.getPrimaryColor();
        }
        if (primaryDarkColor == null) {
            primaryDarkColor = backup.getPrimaryDarkColor();
        }
        if (primaryLightColor == null) {
            primaryLightColor = backup.getPrimaryLightColor();
        }
        if (primaryExtraLightColor == null) {
            primaryExtraLightColor = backup.getPrimaryExtraLightColor();
        }
        if (accentColor == null) {
            accentColor = backup.getAccentColor();
        }
        if (accentDarkColor == null) {
            accentDarkColor = backup.getAccentDarkColor();
        }
        if (accentLightColor == null) {
            accentLightColor = backup.getAccentLightColor();
        }
        if (accentExtraLightColor == null) {
            accentExtraLightColor = backup.getAccentExtraLightColor();
        }
        if (textColor == null) {
            textColor = backup.getTextColor();
        }
        if (secondaryTextColor == null) {
            secondaryTextColor = backup.getSecondaryTextColor();
        }
        if (disabledTextColor == null) {
            disabledTextColor = backup.getDisabledTextColor();
        }
        if (dividerTextColor == null) {
            dividerTextColor = backup.getDividerTextColor();
        }
        if (accentTextColor == null) {
            accentTextColor = backup.getAccentTextColor();
        }
        if (accentSecondaryTextColor == null) {
            accentSecondaryTextColor = backup.getAccentSecondaryTextColor();
        }
        if (accentDisabledTextColor == null) {
            accentDisabledTextColor = backup.getAccentDisabledTextColor();
        }
        if (accentDividerTextColor == null) {
            accentDividerTextColor = backup.getAccentDividerTextColor();
        }
        if (matchlistTextColor == null) {
            matchlistTextColor = backup.getMatchlistTextColor();
        }
        if (matchlistSecondaryTextColor == null) {
            matchlistSecondaryTextColor = backup.getMatchlistSecondaryTextColor();
        }
        if (matchlistDisabledTextColor == null) {
            matchlistDisabledTextColor = backup.getMatchlistDisabledTextColor();
        }
        if (matchlistDividerTextColor == null) {
            matchlistDividerTextColor = backup.getMatchlistDividerTextColor();
        }
        // Filling the flag here is what lets getIconColor run on a theme built without defaults,
        // as long as the backup has the flag set.
        if (useTextColorForIcons == null) {
            useTextColorForIcons = backup.isUseTextColorForIcons();
        }
        if (backgroundImagePath == null) {
            backgroundImagePath = backup.getBackgroundImagePath();
        }
    }

    public void setAccentColor(Integer accentColor) {
        this.accentColor = accentColor;
    }

    public void setAccentDarkColor(Integer accentDarkColor) {
        this.accentDarkColor = accentDarkColor;
    }

    public void setAccentDisabledTextColor(Integer accentDisabledTextColor) {
        this.accentDisabledTextColor = accentDisabledTextColor;
    }

    public void setAccentDividerTextColor(Integer accentDividerTextColor) {
        this.accentDividerTextColor = accentDividerTextColor;
    }

    public void setAccentExtraLightColor(Integer accentExtraLightColor) {
        this.accentExtraLightColor = accentExtraLightColor;
    }

    public void setAccentLightColor(Integer accentLightColor) {
        this.accentLightColor = accentLightColor;
    }

    public void setAccentSecondaryTextColor(Integer accentSecondaryTextColor) {
        this.accentSecondaryTextColor = accentSecondaryTextColor;
    }

    public void setAccentTextColor(Integer accentTextColor) {
        this.accentTextColor = accentTextColor;
    }

    public void setBackgroundImagePath(String backgroundImagePath) {
        this.backgroundImagePath = backgroundImagePath;
    }

    public void setCellBackgroundColor(Integer cellBackgroundColor) {
        this.cellBackgroundColor = cellBackgroundColor;
    }

    public void setCellDisabledTextColor(Integer cellDisabledTextColor) {
        this.cellDisabledTextColor = cellDisabledTextColor;
    }

    public void setCellSecondaryTextColor(Integer cellSecondaryTextColor) {
        this.cellSecondaryTextColor = cellSecondaryTextColor;
    }

    public void setCellTextColor(Integer cellTextColor) {
        this.cellTextColor = cellTextColor;
    }

    public void setDisabledTextColor(Integer disabledTextColor) {
        this.disabledTextColor = disabledTextColor;
    }

    public void setDividerTextColor(Integer dividerTextColor) {
        this.dividerTextColor = dividerTextColor;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setMainBackgroundColor(Integer mainBackgroundColor) {
        this.mainBackgroundColor = mainBackgroundColor;
    }

    public void setMatchlistDisabledTextColor(Integer matchlistDisabledTextColor) {
        this.matchlistDisabledTextColor = matchlistDisabledTextColor;
    }

    public void setMatchlistDividerTextColor(Integer matchlistDividerTextColor) {
        this.matchlistDividerTextColor = matchlistDividerTextColor;
    }

    public void setMatchlistFavouriteHeaderBg(Integer matchlistFavouriteHeaderBg) {
        this.matchlistFavouriteHeaderBg = matchlistFavouriteHeaderBg;
    }

    public void setMatchlistSecondaryTextColor(Integer matchlistSecondaryTextColor) {
        this.matchlistSecondaryTextColor = matchlistSecondaryTextColor;
    }

    public void setMatchlistTextColor(Integer matchlistTextColor) {
        this.matchlistTextColor = matchlistTextColor;
    }

    public void setPrimaryColor(Integer primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setPrimaryDarkColor(Integer primaryDarkColor) {
        this.primaryDarkColor = primaryDarkColor;
    }

    public void setPrimaryExtraLightColor(Integer primaryExtraLightColor) {
        this.primaryExtraLightColor = primaryExtraLightColor;
    }

    public void setPrimaryLightColor(Integer primaryLightColor) {
        this.primaryLightColor = primaryLightColor;
    }

    public void setSecondaryTextColor(Integer secondaryTextColor) {
        this.secondaryTextColor = secondaryTextColor;
    }

    public void setSectionHeaderBackgroundColor(Integer sectionHeaderBackgroundColor) {
        this.sectionHeaderBackgroundColor = sectionHeaderBackgroundColor;
    }

    public void setSectionHeaderDividerColor(Integer sectionHeaderDividerColor) {
        this.sectionHeaderDividerColor = sectionHeaderDividerColor;
    }

    public void setSplashScreenImagePath(String splashScreenImagePath) {
        this.splashScreenImagePath = splashScreenImagePath;
    }

    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }

    public void setUseTextColorForIcons(Boolean useTextColorForIcons) {
        this.useTextColorForIcons = useTextColorForIcons;
    }

    /**
     * Accent colors go through Integer.toHexString, so an opaque black stored as -16777216 prints
     * as ff000000, whereas the other colors print in decimal; null fields print as null.
     */
    @Override
    public String toString() {
        return "ForzaTheme{" +
                "identifier='" + identifier + '\'' +
                ", primaryColor=" + primaryColor +
                ", primaryDarkColor=" + primaryDarkColor +
                ", primaryLightColor=" + primaryLightColor +
                ", primaryExtraLightColor=" + primaryExtraLightColor +
                ", accentColor=" + (accentColor == null ? null : Integer.toHexString(accentColor)) +
                ", accentDarkColor=" + (accentDarkColor == null ? null : Integer.toHexString(accentDarkColor)) +
                ", accentLightColor=" + (accentLightColor == null ? null : Integer.toHexString(accentLightColor)) +
                ", accentExtraLightColor=" + (accentExtraLightColor == null ? null : Integer.toHexString(accentExtraLightColor)) +
                ", textColor=" + textColor +
                ", secondaryTextColor=" + secondaryTextColor +
                ", disabledTextColor=" + disabledTextColor +
                ", dividerTextColor=" + dividerTextColor +
                ", accentTextColor=" + accentTextColor +
                ", accentSecondaryTextColor=" + accentSecondaryTextColor +
                ", accentDisabledTextColor=" + accentDisabledTextColor +
                ", accentDividerTextColor=" + accentDividerTextColor +
                ", cellTextColor=" + cellTextColor +
                ", cellSecondaryTextColor=" + cellSecondaryTextColor +
                ", cellDisabledTextColor=" + cellDisabledTextColor +
                ", cellDividerTextColor=" + cellDividerTextColor +
                ", matchlistTextColor=" + matchlistTextColor +
                ", matchlistSecondaryTextColor=" + matchlistSecondaryTextColor +
                ", matchlistDisabledTextColor=" + matchlistDisabledTextColor +
                ", matchlistDividerTextColor=" + matchlistDividerTextColor +
                ", matchlistFavouriteHeaderBg=" + matchlistFavouriteHeaderBg +
                ", useTextColorForIcons=" + useTextColorForIcons +
                ", backgroundImagePath='" + backgroundImagePath + '\'' +
                ", splashScreenImagePath='" + splashScreenImagePath + '\'' +
                ", mainBackgroundColor=" + mainBackgroundColor +
                ", cellBackgroundColor=" + cellBackgroundColor +
                ", sectionHeaderBackgroundColor=" + sectionHeaderBackgroundColor +
                ", sectionHeaderDividerColor=" + sectionHeaderDividerColor +
                ", whiteTextTheme=" + whiteTextTheme +
                ", blackTextTheme=" + blackTextTheme +
                '}';
    }

    /**
     * Falls back to the default_cell_text resource when no cell text color is set; the fallback is
     * read from the Context on each call and never stored, so the field stays null.
     */
    public Integer getCellTextColor(Context context) {
        return cellTextColor == null ? context.getColor(R.color.default_cell_text) : cellTextColor;
    }

    /**
     * Same pattern as getCellTextColor(Context), with default_cell_secondary_text as the fallback.
     */
    public Integer getCellSecondaryTextColor(Context context) {
        return cellSecondaryTextColor == null ? context.getColor(R.color.default_cell_secondary_text) : cellSecondaryTextColor;
    }

    /**
     * Uses the shared default_disabled color as the fallback rather than a cell-specific resource.
     */
    public Integer getCellDisabledTextColor(Context context) {
        return cellDisabledTextColor == null ? context.getColor(R.color.default_disabled) : cellDisabledTextColor;
    }
}
