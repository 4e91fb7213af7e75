/*
 * Declares a themes DataStore, created by a scoped task named "themes", plus a JSON-based
 * migration config. getThemesDataStore looks the store up through the themesPrefs property
 * reference.
 */
package unnamed;

import android.content.Context;

public abstract class ThemesDataStore {
    public static final o46[] delegates = {new ThemesPropertyRef(ThemesDataStore.class, "themesPrefs", "getThemesPrefs(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
    public static final ContextArgs themesDataStore = AppUtils2.createScopedTask("themes", new TaskFactory(new LayoutActionFunction((byte) 17)), null, 12);
    public static final JsonConfig themeMigrations = ComposeUtils5.buildJsonConfig(new LayoutActionFunction((byte) 18));

    public static final dw2 getThemesDataStore(Context context) {
        context.getClass();
        o46 property1 = delegates[0];
        // The property reference serves as the key; a null context throws NullPointerException
        // before the lookup.
        return (dw2) themesDataStore.getValue(context, property1);
    }
}
