/*
 * Keeps locale settings in the "locale" SharedPreferences file through three PreferenceStore
 * views: language tag, country code and override. It publishes a LocaleState flow built at
 * construction from the night-mode bit, locale info, resolved locale and country code.
 * setLanguageTag and resetLanguageTag first commit the stored tag and apply the new locale list.
 * Each then replaces only the locale inside the flow's state through a retrying compare-and-set
 * loop.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public final class LocaleManager {
    /**
     * Index 0 is the language tag, 1 the country code and 2 the override. Each PreferenceStore
     * read is given the matching entry.
     */
    public static final KProp[] LOCALE_PROPERTIES = {new yp7(LocaleManager.class, "languageTag", "getLanguageTag()Ljava/lang/String;", 0), new yp7(LocaleManager.class, "countryCode", "getCountryCode()Ljava/lang/String;", 0), new yp7(LocaleManager.class, "overrideCode", "getOverrideCode()Ljava/lang/String;", 0)};
    public final Context context;
    public final PreferenceStore countryCodePrefs;
    public final PreferenceStore languageTagPrefs;
    public final nwa localeFlow;
    public final nwa localeState;
    public final PreferenceStore overridePrefs;

    public LocaleManager(Context context) {
        context.getClass();
        this.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("locale", 0);
        sharedPreferences.getClass();
        this.languageTagPrefs = new PreferenceStore(sharedPreferences, (byte) 0);
        this.countryCodePrefs = new PreferenceStore(sharedPreferences, (byte) 1);
        this.overridePrefs = new PreferenceStore(sharedPreferences, (byte) 2);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.getClass();
        // night-mode bits of the UI mode
        boolean darkMode = (configuration.uiMode & 48) == 32;
        final LocaleInfo info = ContentScaleHelper.localeInfo(context);
        Configuration configuration1 = context.getResources().getConfiguration();
        configuration1.getClass();
        final Locale locale = resolveLocale(configuration1);
        final String countryCode2 = getCountryCode2();
        this.localeFlow = ClaimedState.create(new LocaleState(darkMode, info, locale, countryCode2));
        // The same object as localeFlow, published under a second field.
        this.localeState = this.localeFlow;
    }

    /**
     * Precedence is override, then stored country code, then the country of the configuration's
     * primary locale. Uppercasing with Locale.ROOT makes "de" always become "DE", whatever the
     * default locale is.
     */
    public final String getCountryCode2() {
        KProp[] properties = LocaleManager.LOCALE_PROPERTIES;
        String overrideCode = (String) this.overridePrefs.read(this, properties[2]);
        if (overrideCode != null) {
            String upper = overrideCode.toUpperCase(Locale.ROOT);
            upper.getClass();
            return upper;
        }
        String storedCode = (String) this.countryCodePrefs.read(this, properties[1]);
        if (storedCode != null) {
            String upper = storedCode.toUpperCase(Locale.ROOT);
            upper.getClass();
            return upper;
        }
        Configuration configuration = this.context.getResources().getConfiguration();
        configuration.getClass();
        String country = ContentScaleHelper.primaryLocale(configuration).getCountry();
        country.getClass();
        String upper = country.toUpperCase(Locale.ROOT);
        upper.getClass();
        return upper;
    }

    public final Locale resolveLocale(Configuration configuration) {
        final int i2 = 33;
        // From API level 33 the configuration's locale is used directly. Below that, a stored
        // language tag takes priority when present.
        if (Build.VERSION.SDK_INT >= i2) {
            return ContentScaleHelper.primaryLocale(configuration);
        }
        KProp property = LocaleManager.LOCALE_PROPERTIES[0];
        String tag = (String) this.languageTagPrefs.read(this, property);
        if (tag != null) {
            Locale locale = Locale.forLanguageTag(tag);
            if (locale != null) {
                return locale;
            }
        }
        return ContentScaleHelper.primaryLocale(configuration);
    }

	public final void setLanguageTag(String str) {
        str.getClass();
        final KProp property = LocaleManager.LOCALE_PROPERTIES[0];
        PreferenceStore store = this.languageTagPrefs;
        store.getClass();
        property.getClass();
        SharedPreferences.Editor editor = store.prefs.edit();
        oo1 type = nl9.a(String.class);
        if (type.equals(nl9.a(String.class))) {
            editor.putString("language_tag", str);
        } else {
            if (!type.equals(nl9.a(Boolean.TYPE))) {
                if (type.equals(nl9.a(Integer.TYPE))) {
                    editor.putInt("language_tag", (Integer)(Object)str);
                } else {
                    if (type.equals(nl9.a(Long.TYPE))) {
                        editor.putLong("language_tag", (Long)(Object)str);
                    } else {
                        Logger3.error("Not supported type");
                        return;
                    }
                }
            } else {
                editor.remove("language_tag");
            }
        }
        // commit writes synchronously, so the tag is stored before the locales are applied and the
        // state is updated.
        editor.commit();
        StateUtils.applyLocales(LocaleTags.fromTags(str));
        nwa flow;
        Object current;
        LocaleState state;
        Locale locale;
        // If another writer changes the flow between getValue and k, k fails and the loop reads
        // the new state again. Only the locale is swapped in, so other fields are kept.
        do {
            flow = this.localeFlow;
            current = flow.getValue();
            state = (LocaleState) current;
            locale = Locale.forLanguageTag(str);
            locale.getClass();
        } while (!flow.k(current, LocaleState.copy(state, false, null, locale, null, 11)));
	}

    public final void resetLanguageTag() {
        final KProp property = LocaleManager.LOCALE_PROPERTIES[0];
        PreferenceStore store = this.languageTagPrefs;
        store.getClass();
        property.getClass();
        SharedPreferences.Editor editor = store.prefs.edit();
        oo1 type = nl9.a(String.class);
        if (type.equals(nl9.a(String.class))) {
            // Passing null to putString removes the key, as SharedPreferences defines.
            editor.putString("language_tag", null);
        } else {
            if (!type.equals(nl9.a(Boolean.TYPE))) {
                if (type.equals(nl9.a(Integer.TYPE))) {
                    throw null;
                }
                if (type.equals(nl9.a(Long.TYPE))) {
                    throw null;
                }
                Logger3.error("Not supported type");
                return;
            }
            editor.remove("language_tag");
        }
        editor.commit();
        // An empty tag list is applied, and the state's locale goes back to the configuration's
        // primary locale, which is read again on each retry.
        StateUtils.applyLocales(LocaleTags.empty);
        nwa flow;
        Object current;
        LocaleState state;
        Configuration configuration;
        do {
            flow = this.localeFlow;
            current = flow.getValue();
            state = (LocaleState) current;
            configuration = this.context.getResources().getConfiguration();
            configuration.getClass();
        } while (!flow.k(current, LocaleState.copy(state, false, null, ContentScaleHelper.primaryLocale(configuration), null, 11)));
    }
}
