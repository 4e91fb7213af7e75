/*
 * Manages the app's colour themes. Themes and their descriptions live in ThemeStorage and
 * ThemeDescriptionStorage, the chosen identifier is kept under the "settings.theme" preference,
 * and each change is pushed through a BehaviorRelay. Remote descriptions are fetched, filtered by
 * status and app version, and compared with local versions; themes that need an update go into a
 * semicolon-joined preference set. Zip themes bundled in assets are extracted, parsed from JSON by
 * parseTheme and stored, while colour-based themes are built around the nearest active theme.
 * Dark-mode calls go to a DarkModeControllerImpl.
 */
package se.velrivik.livescore.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.reactivex.Observable;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import logging.Logger;
import se.velrivik.livescore.R;
import se.velrivik.livescore.analytics.AnalyticsEngine;
import se.velrivik.livescore.analytics.amazon.AmazonService;
import se.velrivik.livescore.analytics.crashlytics.Crashlytics;
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError;
import se.velrivik.livescore.core.theme.DarkModeController;
import se.velrivik.livescore.features.BuildInfo;
import se.velrivik.livescore.features.remote.RemoteFeatures;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.ThemeDownloadingUtil;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.ThemeDescriptionAndStatusHolder;
import se.velrivik.livescore.model.holder.ThemeDescriptionAndStatusHolder.ThemeStatus;
import se.velrivik.livescore.remote.RemoteService;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.subscription.interactor.SubscriptionInteractor;
import se.velrivik.livescore.utils.locale.CountryHelper;
import se.velrivik.livescore.view.DrawUtils;

public class ThemeHelper implements ThemeChanger, DarkModeController {
	public static String defaultThemeName = "Standard";
	public static String nightThemeIdentifier = "NightThemeInternal";
	/**
	 * The value of defaultThemeName is copied once, when the class is initialised, so later
	 * assignments to that public static field do not change this constant.
	 */
	public static final String STANDARD_THEME_IDENTIFIER = defaultThemeName;
	public static final String DARK_THEME_IDENTIFIER = nightThemeIdentifier;

	/**
	 * Identifier looked up by getDefaultFollowTheme. DefaultFollowTheme is used when no stored
	 * theme has this identifier.
	 */
	private String defaultFollowThemeIdentifier = "BlueGray";

	private final Context context;
    private final Resources resources;
	private final SharedPreferences preferences;
	private final AmazonService amazonService;
    private final com.jakewharton.rxrelay2.BehaviorRelay<ForzaTheme> themeSubject;
	private final int appVersionCode;
    private final AnalyticsEngine analyticsEngine;
    private final Crashlytics crashlytics;
	private final DarkModeControllerImpl darkModeController;
	private final CountryHelper countryHelper;
	private final RemoteService remoteService;
	private final RemoteFeatures remoteFeatures;
	private final SubscriptionInteractor subscriptionInteractor;

    private final ThemeStorage themeStorage;
	private final ThemeDescriptionStorage themeDescriptionStorage;

    public ThemeHelper(
            Context context,
            Resources resources,
            SharedPreferences preferences,
            AmazonService amazonService,
            RemoteService remoteService,
            com.jakewharton.rxrelay2.BehaviorRelay<ForzaTheme> themeSubject,
            BuildInfo buildInfo,
            AnalyticsEngine analyticsEngine,
            Crashlytics crashlytics,
            ThemeStorage themeStorage,
			ThemeDescriptionStorage themeDescriptionStorage,
            CountryHelper countryHelper,
			RemoteFeatures remoteFeatures,
			SubscriptionInteractor subscriptionInteractor
    ) {
		this.context = context;
        this.resources = resources;
		this.preferences = preferences;
		this.amazonService = amazonService;
		this.remoteService = remoteService;
		this.themeSubject = themeSubject;
		// The version code is read once here. Every availability check in this class compares
		// against this captured value.
		appVersionCode = buildInfo.getVersionCode();
        this.analyticsEngine = analyticsEngine;
        this.crashlytics = crashlytics;
        this.themeStorage = themeStorage;
        this.themeDescriptionStorage = themeDescriptionStorage;
        this.countryHelper = countryHelper;
		this.remoteFeatures = remoteFeatures;
		this.subscriptionInteractor = subscriptionInteractor;
		// Built last and handed this instance, so every field is already set before the dark-mode
		// controller can call back into this helper.
		darkModeController = new DarkModeControllerImpl(context, preferences, this);
	}

	private Collection<ForzaTheme> filterActiveThemes(Collection<ForzaTheme> themes) {
		// Null entries and themes whose status is false are dropped. Input order is kept.
		Collection<ForzaTheme> activeThemes = new ArrayList<ForzaTheme>();
		for (ForzaTheme theme : themes) {
			if ((theme != null) && (theme.getStatus())) {
				activeThemes.add(theme);
			}
		}
		return activeThemes;
	}

	private Collection<ForzaThemeDescription> filterAvailableDescriptions(Collection<ForzaThemeDescription> remoteThemeDescriptions) {
        final Collection<ForzaThemeDescription> availableDescriptions = new ArrayList<>();
        for (ForzaThemeDescription description : remoteThemeDescriptions) {
            // A description passes if it is active and either has no required version or that
            // version is at most appVersionCode. For example, with app version 500, a required
            // version of 510 is dropped and 490 is kept. The two sportsbet identifiers pass
            // regardless of status or version.
            if ((description.isStatus() && (description.getRequiredAppVersion() == null || appVersionCode >= description.getRequiredAppVersion())) || isSportsbetDescription(description)) {
                availableDescriptions.add(description);
            }
        }
        return availableDescriptions;
	}

	private Collection<ForzaTheme> getActiveThemes() {
		return filterActiveThemes(themeStorage.getThemes());
	}

    public ForzaTheme getDefaultTheme() {
        // Falls back to a freshly built DefaultTheme when storage holds no theme named "Standard",
        // so the result is never null.
        ForzaTheme defaultTheme = this.getThemeByIdentifier2(defaultThemeName);
        if (defaultTheme == null) {
            defaultTheme = new DefaultTheme(context);
        }
        return defaultTheme;
    }

	private boolean isSportsbetDescription(ForzaThemeDescription description) {
		return "sportsbet_dark".equals(description.getIdentifier()) || "sportsbet_light".equals(description.getIdentifier());
	}

    public boolean isThemeDownloaded(String id) {
         return this.themeStorage.getTheme(id) != null;
    }

	public boolean isThemeNeedUpdate(final String id) {
		// The update set is stored as one string of identifiers joined by ";". A missing
		// preference means nothing is pending.
		final String versionsString = preferences.getString("settings.update.themes", null);
		final Set<String> updateThemesVersionsHashMap = new HashSet<String>();
		if (versionsString != null) {
			Collections.addAll(updateThemesVersionsHashMap, TextUtils.split(versionsString, ";"));
		}
		return updateThemesVersionsHashMap.contains(id);
	}

	public void saveTheme(final ForzaTheme theme, final ForzaThemeDescription themeDescription) {
		// Theme and description are written separately, so a description can exist without its
		// theme and the reverse; other methods check each store on its own.
		themeStorage.setTheme(theme);
		themeDescriptionStorage.setThemeDescription(themeDescription);
	}

	public void fetchNewThemeDescriptions() {
		try {
			final Collection<ForzaThemeDescription> remoteThemeDescriptions = remoteService
					.getThemes();
			Logger.debug("fetchNewThemeDescriptions, remoteThemeDescriptions = %s",
					remoteThemeDescriptions.toString());
			final Map<String, ForzaThemeDescription> localThemeDescriptions = new HashMap<>();
			// Local descriptions are keyed by identifier. A later duplicate identifier overwrites
			// an earlier one.
			for (final ForzaThemeDescription themeDescription : themeDescriptionStorage.getThemeDescriptions()) {
				localThemeDescriptions.put(themeDescription.getIdentifier(), themeDescription);
			}
			Logger.debug("fetchNewThemeDescriptions, localThemeDescriptions = %s",
					localThemeDescriptions.toString());

			final Collection<ForzaThemeDescription> availableDescriptions = filterAvailableDescriptions(remoteThemeDescriptions);
			Logger.debug("fetchNewThemeDescriptions, filtered remoteThemeDescriptions = %s",
					availableDescriptions.toString());

			for (final ForzaThemeDescription themeDescription : availableDescriptions) {
				final ForzaThemeDescription localThemeDescription = localThemeDescriptions
						.get(themeDescription.getIdentifier());
				// A remote description with no local counterpart is never flagged. It simply
				// arrives through the setThemeDescriptions call below.
				if (localThemeDescription == null) {
					continue;
				}
				// Versions are compared only for equality, so any difference, older or newer,
				// flags an update. The app-version test repeats the filter's rule because
				// sportsbet descriptions skip that filter.
				if (!localThemeDescription.getVersion().equals(
						themeDescription.getVersion())
						&& ((themeDescription.getRequiredAppVersion() == null) || (appVersionCode >= themeDescription
								.getRequiredAppVersion()))) {
					Logger.debug("fetchNewThemeDescriptions, setThemeToUpdate id = %s",
							themeDescription.getIdentifier());
					markThemeForUpdate(themeDescription.getIdentifier());
				}
			}

			// The stored descriptions are replaced by the filtered remote list, so inactive or
			// too-new remote entries are not kept. This step is skipped when getThemes throws,
			// leaving the local descriptions as they were.
			themeDescriptionStorage.setThemeDescriptions(availableDescriptions);
		} catch (final IOException e) {
			Logger.error(e);
		}
	}

	@Override
	public boolean changeToTheme(final String name) {
		// A missing description triggers exactly one remote fetch and re-read before the method
		// gives up with false.
		ThemeDescriptionAndStatusHolder themeDescriptionHolder = getThemeDescriptionWithStatus(name);
		if (themeDescriptionHolder == null) {
			Logger.debug("changeToTheme themeDescription == null");
			fetchNewThemeDescriptions();
			themeDescriptionHolder = getThemeDescriptionWithStatus(name);
		}
		if (themeDescriptionHolder == null) {
			Logger.debug("theme description is null for %s", name);
			return false;
		}

		ForzaTheme theme = getThemeByIdentifier2(name);
		if (theme == null) {
			Logger.debug("getThemeByIdentifier() is null for %s", name);
			Logger.debug("getThemeByIdentifier() url %s", themeDescriptionHolder.getThemeDescription().getBundleUrl());
			// Storage is read again right after this call, so the method returns true only if the
			// theme is stored by the time the download call returns.
			ThemeDownloadingUtil.downloadThemeAndSave(this, name, themeDescriptionHolder.getThemeDescription().getBundleUrl(), null, true);
		}
		theme = getThemeByIdentifier2(name);
		if (theme == null) {
			Logger.debug("theme item is null for %s", name);
			return false;
		}

		setCurrentTheme(theme);
		return true;
	}

	public ForzaTheme generateThemeForColor(int color) {
		// The dark, light and extra-light shades are derived from the input colour before pure
		// black is replaced below, so for black input only the primary colour becomes 0xFF222222.
		int c = color;
		final int cD = DrawUtils.darken(c, 0.2);
		final int cL = DrawUtils.lighten(c, 0.2);
		final int cEL = DrawUtils.lighten(c, 0.4);

		// Find nearest theme by color distance plus hue difference
		final float[] redHsv = new float[3];
		Color.colorToHSV(c, redHsv);
		final float targetHue = redHsv[0];

		ForzaTheme nearestTheme = null;
		double nearestDiffFactor = Double.MAX_VALUE;
		// The score is the colour distance plus the absolute hue gap in degrees, with no
		// wrap-around: hues 350 and 10 count as 340 apart. With "<=", a tie goes to the later
		// theme in iteration order.
		for (ForzaTheme theme : this.getActiveThemes()) {
			final int primaryColor = theme.getPrimaryColor();
			final double colorDiff = DrawUtils
					.colorDistance(primaryColor, c, true);
			final float[] themedHsv = new float[3];
			Color.colorToHSV(primaryColor, themedHsv);
			final double hueDiff = Math.abs(themedHsv[0] - targetHue);
			final double diffValue = colorDiff + hueDiff;
			if (diffValue <= nearestDiffFactor) {
				nearestDiffFactor = diffValue;
				nearestTheme = theme;
			}
		}
		// With no active themes the loop picks nothing, and the default theme serves as the base.
		if (nearestTheme == null) {
			// fallback
			nearestTheme = this.getDefaultTheme();
		}
		int nearestTextColor = nearestTheme.getTextColor();

		final ForzaTheme theme = new ForzaTheme(false);
		// The generated theme carries the nearest theme's identifier, not a new one.
		theme.setIdentifier(nearestTheme.getIdentifier());

		// pure black is replaced with dark gray
		if((c&0x00FFFFFF)==0) {
			c = 0xFF222222;
		}
		// Colours within distance 100 of white get the text colour from the app-bar resource
		// instead of the nearest theme's text colour.
		if(DrawUtils.colorDistance(c, 0xFFFFFF, false)<100){
			nearestTextColor = context.getColor(R.color.text_secondary_app_bar);
		}

		theme.setPrimaryColor(c);
		theme.setPrimaryDarkColor(cD);
		theme.setPrimaryLightColor(cL);
		theme.setPrimaryExtraLightColor(cEL);
		theme.setTextColor(nearestTextColor);

		// Any field not set above is taken from the nearest theme via replaceNullFieldsFromTheme.
		theme.replaceNullFieldsFromTheme(nearestTheme);
		return theme;
	}

	/**
	 * The theme for a team's or competition's colour: generated around it (generateThemeForColor).
	 */
	public ForzaTheme getThemeForColor(Integer color) {
		return generateThemeForColor(color);
	}

	public ForzaTheme getCurrentTheme() {
		return this.getCurrentThemeResolved(false);
	}

	public ForzaTheme getCurrentThemeResolved(final boolean overrideSystemTheme) {
		String identifier = preferences.getString("settings.theme",
				defaultThemeName);
		// The theme-takeover identifier replaces the stored one only when the user is on
		// "Standard" and no override is requested. An unknown identifier falls back to
		// getDefaultTheme.
		if (!overrideSystemTheme && defaultThemeName.equals(identifier)) {
			String themeOfDay = SettingsHelper.getThemeTakeoverIdent(preferences);
			if (themeOfDay != null) {
				identifier = themeOfDay;
			}

		}
		final ForzaTheme theme = this.getThemeByIdentifier2(identifier);
		if (theme != null) {
			return theme;
		}
		return this.getDefaultTheme();
	}

	@Override
	public boolean isAppOnDarkMode() {
		return darkModeController.isAppOnDarkMode();
	}

	public ForzaThemeDescription getCurrentThemeDescription() {
		final String identifier = preferences.getString("settings.theme",
				defaultThemeName);
		// Reads the raw preference without the takeover. It returns null when the theme itself is
		// not in storage, even if a description exists.
		if (themeStorage.getTheme(identifier) == null) {
			return null;
		}
		return themeDescriptionStorage.getThemeDescription(identifier);
	}

	public String getCurrentThemeIdentifier(final boolean overrideSystemTheme) {
		String identifier = preferences.getString("settings.theme",
				defaultThemeName);
		// The takeover identifier is substituted here only when overrideSystemTheme is true, the
		// reverse of the condition in getCurrentThemeResolved.
		if (overrideSystemTheme && defaultThemeName.equals(identifier)) {

			String themeOfDay = SettingsHelper.getThemeTakeoverIdent(preferences);
			if (themeOfDay != null) {
				identifier = themeOfDay;
			}
		}
		return identifier;
	}

    public ForzaTheme getDefaultFollowTheme() {
        ForzaTheme defaultTheme = this.getThemeByIdentifier2(defaultFollowThemeIdentifier);
        if (defaultTheme == null) {
            defaultTheme = new DefaultFollowTheme(context);
        }
        return defaultTheme;
    }

	public ForzaTheme getThemeByIdentifier2(String identifier) {
		return this.themeStorage.getTheme(identifier);
	}

	/**
	 * The stored theme whose identifier is this id, else the default theme (the floating player
	 * page's team theme).
	 */
	public ForzaTheme getTheme(long id) {
		// The numeric id is matched as its decimal string; for example, 123 looks up "123".
		ForzaTheme theme = getThemeByIdentifier2(String.valueOf(id));
		return theme != null ? theme : getDefaultTheme();
	}

	public ThemeDescriptionAndStatusHolder getThemeDescriptionWithStatus(
			String themeNameIdentifier) {
		ForzaThemeDescription description = themeDescriptionStorage
				.getThemeDescription(themeNameIdentifier);
		Logger.debug("getThemeDescriptionWithStatusFromName themeDescription = %s",
				description);
		if (description == null) {
			return null;
		}

		final ThemeDescriptionAndStatusHolder themeDescriptionHolder;
		// Inactive descriptions give null unless they are sportsbet ones. The status is only
		// DOWNLOADED or NOT_DOWNLOADED here; NEED_UPDATE is set only in
		// getThemeDescriptionHolders.
		if (description.isStatus() || isSportsbetDescription(description)) {

			themeDescriptionHolder = new ThemeDescriptionAndStatusHolder();
			themeDescriptionHolder.setThemeDescription(description);
			themeDescriptionHolder
					.setThemeStatus(isThemeDownloaded(description
							.getIdentifier()) ? ThemeStatus.DOWNLOADED
							: ThemeStatus.NOT_DOWNLOADED);
			// The current flag compares against the raw stored identifier, so a takeover theme is
			// not marked current.
			themeDescriptionHolder.setCurrentTheme(preferences.getString(
					"settings.theme", defaultThemeName).equals(
					description.getIdentifier()));
		} else {
			themeDescriptionHolder = null;
		}
		return themeDescriptionHolder;
	}

	public Collection<ThemeDescriptionAndStatusHolder> getThemeDescriptionHolders() {

		final Collection<ThemeDescriptionAndStatusHolder> holders = new ArrayList<ThemeDescriptionAndStatusHolder>();
		// Descriptions go through the same availability filter as a remote fetch, so descriptions
		// stored earlier are rechecked against this app version.
		for (final ForzaThemeDescription themeDescription : filterAvailableDescriptions(themeDescriptionStorage
				.getThemeDescriptions())) {

			final ThemeDescriptionAndStatusHolder holder = new ThemeDescriptionAndStatusHolder();
			final ForzaTheme theme = themeStorage.getTheme(themeDescription.getIdentifier());
			holder.setThemeDescription(themeDescription);
			if (theme != null) {

				// A downloaded theme becomes NEED_UPDATE when its identifier is in the update set
				// written by fetchNewThemeDescriptions.
				holder.setThemeStatus(isThemeNeedUpdate(themeDescription
						.getIdentifier()) ? ThemeStatus.NEED_UPDATE
						: ThemeStatus.DOWNLOADED);
				holder.setCurrentTheme(preferences.getString(
						"settings.theme", defaultThemeName).equals(
						theme.getIdentifier()));
				holder.setTheme(theme);
			} else {

				holder.setThemeStatus(ThemeStatus.NOT_DOWNLOADED);
				holder.setCurrentTheme(false);
			}
			holders.add(holder);
		}

		// Sportsbet descriptions pass the availability filter but are removed here, so they never
		// appear in this list.
		return holders.stream().filter(this::isNotSportsbetHolder).collect(Collectors.toList());
	}

	private boolean isNotSportsbetHolder(ThemeDescriptionAndStatusHolder themeDescriptionAndStatusHolder) {
		return !isSportsbetDescription(themeDescriptionAndStatusHolder.getThemeDescription());
	}

    public String getThemesDirectory() {
        // The extraction root used by moveAssetThemesToStorage and the base of the background
        // image paths it stores.
        return context.getFilesDir().getPath() + "/themes";
    }

	public Observable<Boolean> observeThemeUpdates() {
		return Observable.just(false);
	}

	/**
	 * Whether the current theme is one of the two sportsbet themes: the stored choice first, then
	 * on each theme change.
	 */
	public Observable<Boolean> observeUsingSportsBetTheme() {
		// The stored identifier is read at subscription time and emitted first. After it come the
		// relay's identifiers: its latest theme, if it has one, and each later change. Then
		// distinctUntilChanged drops repeats such as the stored value followed by the same current
		// theme.
		return themeSubject.map(ForzaTheme::getIdentifier)
				.startWith(Observable.fromCallable(() -> preferences.getString("settings.theme", defaultThemeName)))
				.map(id -> "sportsbet_dark".equals(id) || "sportsbet_light".equals(id))
				.distinctUntilChanged();
	}

	public void setCurrentTheme(ForzaTheme theme) {
		// The previous identifier is read before the write so it can be reported with the new one.
		String previousTheme = preferences.getString("settings.theme",
				defaultThemeName);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("settings.theme", theme.getIdentifier());
		// apply updates the in-memory preferences at once, so getCurrentTheme already sees the new
		// identifier when relay subscribers react on the next line.
		editor.apply();
		themeSubject.accept(theme);
		amazonService.recordThemeChanged(theme.getIdentifier(), previousTheme);
	}

	@Override
	public void setDarkThemeId(final String identifier) {
		darkModeController.setDarkThemeId(identifier);
	}

	@Override
	public void setLightThemeId(final String identifier) {
		darkModeController.setLightThemeId(identifier);
	}

	@Override
	public void turnOnDarkMode(final boolean isDark) {
		darkModeController.turnOnDarkMode(isDark);
	}

	@Override
	public void turnOnFollowSystem(final boolean isFollow) {
		darkModeController.turnOnFollowSystem(isFollow);
	}

	@Override
	public void updateThemeIfNecessary(Function0<Unit> action) {
		darkModeController.updateThemeIfNecessary(action);
	}

	public void moveAssetThemesToStorage(final MoveAssetThemesToStorageCallback callback) {
		final AssetManager am = context.getAssets();
		final String themesPath = getThemesDirectory();
		try {
			final String[] assetThemes = am.list("themes");
			if (assetThemes != null) {
				for (final String assetTheme : assetThemes) {
					// Any asset name containing ".zip" is taken. The theme name is that name with
					// ".zip" removed.
					if (assetTheme.contains(".zip")) {
						String themeName = "";
						try {
							ForzaLogger.logDebugWithTag("assettheme", assetTheme);

							final InputStream zipStream = am.open("themes/" + assetTheme);
							themeName = assetTheme.replace(".zip", "");
							String themeFolder = themesPath+"/"+ themeName;
							final String outPath = themeFolder+"/";
							// Each zip is extracted into themes/<name>/. The code then expects the
							// archive to hold a folder of the same name, giving
							// themes/<name>/<name>/theme.json.
							Util.extractZip(zipStream, outPath, 1, null);

							final FileInputStream fileStream = new FileInputStream(
									themeFolder+"/" + themeName + "/theme.json");
							ForzaTheme theme = parseTheme(themeName, fileStream);
							if (theme == null) {
								// A theme whose JSON has a bad colour parses to null and is
								// skipped without a report.
								continue;
							}
							if(theme.getBackgroundImagePath()!=null){
								// The relative image name from the JSON is made absolute under the
								// extracted folder, so later loads do not depend on the theme's
								// directory.
								theme.setBackgroundImagePath(themeFolder+"/"+themeName+"/"+theme.getBackgroundImagePath());
							}
							// The identifier is reset to the zip's base name, the same value
							// already passed to parseTheme.
							theme.setIdentifier(themeName);

							storeTheme(theme);

							ForzaLogger.logDebugWithTag("assettheme", "Theme parsed: "+theme.getIdentifier());
						} catch (FileNotFoundException e) {
							crashlytics.setString("context", "themes");
							crashlytics.setString("theme_identifier", themeName);
							analyticsEngine.track(new NonFatalError(new Throwable("Theme not found :" + themesPath + "/" + assetTheme)));
							ForzaLogger.logDebugWithTag("assettheme", "Theme not found :" + themesPath + "/" + assetTheme);
						}
					}
				}
			}
			// The moved-from-assets flag is set only when the whole listing and loop finish. Any
			// other IOException skips it and reports failure through onError instead.
			SettingsHelper.setThemesMovedFromAssets(preferences, true);
			callback.onSuccess();
		} catch (IOException e) {
			Logger.error(e);
			analyticsEngine.track(new NonFatalError(e));
			callback.onError(e);
		}
	}

	public void clearThemeUpdate(final String id) {
		final String versionsString = preferences.getString("settings.update.themes", null);
		final Set<String> updateThemesVersionsHashMap = new HashSet<String>();
		if (versionsString != null) {
			Collections.addAll(updateThemesVersionsHashMap, TextUtils.split(versionsString, ";"));
		}

		// The preference is rewritten even when the id was absent. An emptied set joins to an
		// empty string, which TextUtils.split reads back as no entries.
		if (updateThemesVersionsHashMap.contains(id)) {
			updateThemesVersionsHashMap.remove(id);
		}
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("settings.update.themes", TextUtils.join(";", updateThemesVersionsHashMap));
		editor.apply();
	}


	private Integer parseColorOrNull(String str) {
		// Null or empty text gives null, meaning unset. Otherwise Color.parseColor handles forms
		// such as "#RRGGBB".
		if (str != null && str.length() > 0) {
			return Color.parseColor(str);
		}
		return null;
	}

	private void markThemeForUpdate(final String id) {
		final String updateVersionsString = preferences.getString("settings.update.themes", null);
		final Set<String> updateThemesVersionsHashMap = new HashSet<String>();
		if (updateVersionsString != null) {
			Collections.addAll(updateThemesVersionsHashMap, TextUtils.split(updateVersionsString, ";"));
		}

		// A HashSet keeps each id once, so marking twice has no effect. The join order follows the
		// set, not insertion.
		updateThemesVersionsHashMap.add(id);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("settings.update.themes", TextUtils.join(";", updateThemesVersionsHashMap));
		editor.apply();
	}

	public ForzaTheme parseTheme(String identifier, InputStream inputStream) throws IOException {
		JsonFactory factory;
		JsonParser jp;
		factory = new JsonFactory();
		Reader reader = new InputStreamReader(inputStream, "UTF-8");

		jp = factory.createParser(reader);

		// The identifier is set before parsing so a theme with no fields, or a document not
		// starting with an object, still returns with it.
		final ForzaTheme theme = new ForzaTheme(true);
		theme.setIdentifier(identifier);
		JsonToken tok = jp.nextToken(); // expected to be JsonToken.START_OBJECT
		if(tok== JsonToken.START_OBJECT) {
			// Each pass reads a field name, then advances to its value. JSON nulls are skipped, so
			// those fields stay unset rather than being cleared.
			while (jp.nextToken() != JsonToken.END_OBJECT) {
				String fieldname = jp.getCurrentName();
				tok = jp.nextToken();
				if (tok != JsonToken.VALUE_NULL) {
					try {
						if ("primaryColor".equals(fieldname)) {
							// Names not matched in this chain are ignored.
							theme.setPrimaryColor(parseColorOrNull(jp.getText()));
						} else if ("primaryDarkColor".equals(fieldname)) {
							theme.setPrimaryDarkColor(parseColorOrNull(jp.getText()));
						} else if ("primaryLightColor".equals(fieldname)) {
							theme.setPrimaryLightColor(parseColorOrNull(jp.getText()));
						} else if ("primaryExtraLightColor".equals(fieldname)) {
							theme.setPrimaryExtraLightColor(parseColorOrNull(jp.getText()));
						} else if ("accentColor".equals(fieldname)) {
							theme.setAccentColor(parseColorOrNull(jp.getText()));
						} else if ("accentDarkColor".equals(fieldname)) {
							theme.setAccentDarkColor(parseColorOrNull(jp.getText()));
						} else if ("accentLightColor".equals(fieldname)) {
							theme.setAccentLightColor(parseColorOrNull(jp.getText()));
						} else if ("accentExtraLightColor".equals(fieldname)) {
							theme.setAccentExtraLightColor(parseColorOrNull(jp.getText()));
						} else if ("textColor".equals(fieldname)) {
							theme.setTextColor(parseColorOrNull(jp.getText()));
						} else if ("secondaryTextColor".equals(fieldname)) {
							theme.setSecondaryTextColor(parseColorOrNull(jp.getText()));
						} else if ("disabledTextColor".equals(fieldname)) {
							theme.setDisabledTextColor(parseColorOrNull(jp.getText()));
						} else if ("dividerTextColor".equals(fieldname)) {
							theme.setDividerTextColor(parseColorOrNull(jp.getText()));
						} else if ("textAccentColor".equals(fieldname)) {
							theme.setAccentTextColor(parseColorOrNull(jp.getText()));
						} else if ("secondaryTextAccentColor".equals(fieldname)) {
							theme.setAccentSecondaryTextColor(parseColorOrNull(jp.getText()));
						} else if ("disabledTextAccentColor".equals(fieldname)) {
							theme.setAccentDisabledTextColor(parseColorOrNull(jp.getText()));
						} else if ("dividerTextAccentColor".equals(fieldname)) {
							theme.setAccentDividerTextColor(parseColorOrNull(jp.getText()));
						} else if ("textMatchlistColor".equals(fieldname)) {
							theme.setMatchlistTextColor(parseColorOrNull(jp.getText()));
						} else if ("matchlistFavouriteHeaderBg".equals(fieldname)) {
							theme.setMatchlistFavouriteHeaderBg(parseColorOrNull(jp.getText()));
						} else if ("useTextColorForIcons".equals(fieldname)) {
							// This is the only boolean field. The image fields are kept as raw
							// text, and every other matched field is parsed as a colour.
							theme.setUseTextColorForIcons(jp.getBooleanValue());
						} else if ("backgroundImage".equals(fieldname)) {
							theme.setBackgroundImagePath(jp.getText());
						} else if("splashScreenImage".equals(fieldname)) {
							theme.setSplashScreenImagePath(jp.getText());
						} else if("mainBackgroundColor".equals(fieldname)) {
							theme.setMainBackgroundColor(parseColorOrNull(jp.getText()));
						} else if("cellBackgroundColor".equals(fieldname)) {
							theme.setCellBackgroundColor(parseColorOrNull(jp.getText()));
						} else if("sectionHeaderBackgroundColor".equals(fieldname)) {
							theme.setSectionHeaderBackgroundColor(parseColorOrNull(jp.getText()));
						} else if(("sectionHeaderDividerColor").equals(fieldname)) {
							theme.setSectionHeaderDividerColor(parseColorOrNull(jp.getText()));
						}
					} catch (NumberFormatException e) {
						// One malformed colour discards the whole theme: the parser is closed and
						// null is returned, which moveAssetThemesToStorage treats as a skip.
						e.printStackTrace();
						ForzaLogger.logDebugWithTag("themeparse", theme.getIdentifier()+" "+fieldname+" "+e.toString());
                        jp.close();
                        return null;
					}
				}
			}
		}

		// The parser is closed on the normal path as well as the error path. The caller's stream
		// and reader are not closed anywhere in this class.
		jp.close(); // ensure resources get cleaned up timely and properly

		return theme;
	}

	public void storeTheme(ForzaTheme theme) {
		themeStorage.setTheme(theme);
	}

	/**
	 * moveAssetThemesToStorage calls onSuccess once after the themes-moved flag is set, or onError
	 * once when an IOException aborts the move; the call happens on the caller's thread.
	 */
	public interface MoveAssetThemesToStorageCallback {
		void onSuccess();

		void onError(final Throwable e);
	}
}
