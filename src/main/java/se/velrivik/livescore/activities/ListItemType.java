/*
 * Lists the panes MoreActivityLandscape can show; APP_NEWS is the default.
 */
package se.velrivik.livescore.activities;

enum ListItemType {
    APP_NEWS, FAQ, ABOUT, NONE;

    public static ListItemType getDefaultTab() {
        return APP_NEWS;
    }
}
