/*
 * Bundles a theme's description, its download status, the loaded theme and whether it is the
 * active one into a single Serializable value; each part is set independently and stays null or
 * false until assigned.
 */
package se.velrivik.livescore.model.holder;

import java.io.Serializable;

import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.theme.ForzaThemeDescription;

public class ThemeDescriptionAndStatusHolder implements Serializable {

    /**
     * Changing this value makes holders serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -3039219955918486902L;

    public enum ThemeStatus {
        DOWNLOADED,
        NEED_UPDATE,
        NOT_DOWNLOADED
    }

    private ForzaThemeDescription themeDescription;
    private ThemeStatus themeStatus;
    /**
     * Neither object field is transient, so serialization succeeds only when each non-null one is
     * itself Serializable.
     */
    private ForzaTheme theme;
    private boolean isCurrentTheme;

    public boolean isCurrentTheme() {
        return isCurrentTheme;
    }

    public void setCurrentTheme(boolean isCurrentTheme) {
        this.isCurrentTheme = isCurrentTheme;
    }

    public ForzaTheme getTheme() {
        return theme;
    }

    public void setTheme(ForzaTheme theme) {
        this.theme = theme;
    }

    public ForzaThemeDescription getThemeDescription() {
        return themeDescription;
    }

    public void setThemeDescription(ForzaThemeDescription themeDescription) {
        this.themeDescription = themeDescription;
    }

    public ThemeStatus getThemeStatus() {
        return themeStatus;
    }

    public void setThemeStatus(ThemeStatus themeStatus) {
        this.themeStatus = themeStatus;
    }

}
