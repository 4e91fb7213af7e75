package se.velrivik.livescore.misc;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.theme.ForzaThemeDescription;
import se.velrivik.livescore.theme.ThemeHelper;

import logging.Logger;

/**
 * Downloads a theme bundle (a zip holding <id>/theme.json and its images) into the themes
 * directory of ThemeHelper, parses the theme and stores it. The static successor of the old
 * misc.ThemeHelper download helpers.
 */
public class ThemeDownloadingUtil {

    /**
     * Returns the id when the theme was downloaded and stored, otherwise null. showError sets short
     * connect and read timeouts.
     */
    public static String downloadThemeAndSave(ThemeHelper themeHelper, String id, String bundleUrl, Util.OnProgress progressCallback, boolean showError) {
        try {
            URLConnection conn = new URL(bundleUrl).openConnection();
            if (showError) {
                conn.setConnectTimeout(1000);
                conn.setReadTimeout(4000);
            }
            conn.connect();
            int fileLength = conn.getContentLength();
            String themesDirectory = themeHelper.getThemesDirectory();
            try (InputStream input = conn.getInputStream()) {
                Util.extractZip(input, themesDirectory + "/", fileLength, progressCallback);
            }
            ForzaTheme theme;
            try (FileInputStream inputStream = new FileInputStream(themesDirectory + "/" + id + "/theme.json")) {
                theme = themeHelper.parseTheme(id, inputStream);
            }
            if (theme == null) {
                return null;
            }
            // The image path in theme.json is relative to the theme folder.
            if (theme.getBackgroundImagePath() != null) {
                theme.setBackgroundImagePath(themesDirectory + "/" + id + "/" + theme.getBackgroundImagePath());
            }
            theme.setIdentifier(id);
            themeHelper.storeTheme(theme);
            return id;
        } catch (IOException e) {
            Logger.error(e);
        }
        return null;
    }

    /**
     * Downloads the described theme again; on success its pending-update mark is cleared.
     */
    public static String updateTheme(ThemeHelper themeHelper, ForzaThemeDescription description, Util.OnProgress progressCallback, boolean showError) {
        String identifier = downloadThemeAndSave(themeHelper, description.getIdentifier(), description.getBundleUrl(), progressCallback, showError);
        if (identifier != null) {
            themeHelper.clearThemeUpdate(description.getIdentifier());
        }
        return identifier;
    }

    /**
     * Unpacks the bundle at bundleUrl into themeFilepath and returns the identifier (ThemeDataSourceImpl's
     * download). testConnection sets short connect and read timeouts.
     */
    public static String downloadTheme(String themeFilepath, String identifier, String bundleUrl, boolean testConnection) throws IOException {
        Logger.log("bundleUrl = " + bundleUrl);
        URLConnection conn = new URL(bundleUrl).openConnection();
        if (testConnection) {
            conn.setConnectTimeout(1000);
            conn.setReadTimeout(4000);
        }
        conn.connect();
        try (InputStream input = conn.getInputStream()) {
            Util.extractZip(input, themeFilepath + "/", conn.getContentLength(), null);
        }
        return identifier;
    }
}
