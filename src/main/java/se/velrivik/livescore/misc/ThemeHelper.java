package se.velrivik.livescore.misc;

import android.app.Application;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.theme.ForzaThemeDescription;

/**
 * theme helper.
 */
@Deprecated
public class ThemeHelper {

	/**
	 * downloads a theme bundle and adds the theme to the library
	 * 
	 * @param id identifier of the theme
	 * @param url url of the theme bundle
	 * @param application
	 * @param progressCallback
	 * @param showError if true, short connect and read timeouts are set
	 * @return id if successful, otherwise null.
	 */
	public static String downloadBundle(String id, String url, Application application, Util.OnProgress progressCallback, boolean showError) {
		// Logs the bundle URL before any connection is attempted.
		ForzaLogger.logDebug("bundleUrl=" + url);
		try {
			URL downloadUrl = new URL(url);

			URLConnection conn = downloadUrl.openConnection();

			if (showError) {
				conn.setConnectTimeout(1000);
				conn.setReadTimeout(4000);
			}
			conn.connect();

			// May be -1 when the server sends no length; it is passed on unchanged.
			int fileLength = conn.getContentLength();

			// The bundle is read from conn, so the timeouts above apply to the download.
			InputStream input = conn.getInputStream();
			// The theme is loaded from <filesDir>/themes/<id>/theme.json, so the bundle must
			// produce that layout.
			Util.extractZip(input, application.getFilesDir().getPath() + "/themes/", fileLength, progressCallback);

			// The cast fails with ClassCastException, not caught here, unless the Application is a
			// ForzaApplication.
			loadTheme(((ForzaApplication) application).getThemeHelper(), application.getFilesDir().getPath(), id);
			return id;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * loads theme
	 * 
	 * @param path base directory containing the themes folder
	 * @param name identifier of the theme
	 * @throws IOException
	 */
	private static void loadTheme(se.velrivik.livescore.theme.ThemeHelper helper, String path, String name) throws IOException {
		FileInputStream inputStream = new FileInputStream(path + "/themes/" + name + "/theme.json");
		ForzaTheme theme = helper.parseTheme(name, inputStream);

		// The image path in theme.json is relative to the theme folder and is made absolute here.
		if (theme.getBackgroundImagePath() != null) {
			theme.setBackgroundImagePath(path + "/themes/" + name + "/" + theme.getBackgroundImagePath());
		}
		// The identifier passed in overrides any identifier read from theme.json.
		theme.setIdentifier(name);

		helper.storeTheme(theme);
	}

	/**
	 * downloads theme from url
	 * 
	 * @param theme
	 * @param application
	 * @param callback
	 * @param forceUpdate
	 * @return identifier for theme if successful, otherwise null.
	 */
	public static String downloadTheme(ForzaThemeDescription theme, ForzaApplication application, Util.OnProgress callback, boolean forceUpdate) {
		// forceUpdate is passed on as showError.
		String identifier = downloadBundle(theme.getIdentifier(), theme.getBundleUrl(), application, callback, forceUpdate);
		if (identifier != null) {
			// Runs only after a successful download.
			application.getThemeHelper().clearThemeUpdate(theme.getIdentifier());
		}
		return identifier;
	}

}
