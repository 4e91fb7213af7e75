/*
 * Supplies a fallback AppConfig built entirely from fixed literals, and holds a one-element
 * KProperty array that describes an appConfigDataStore getter.
 */
package unnamed;

import io.intercom.android.sdk.models.AttachmentSettings;
import io.intercom.android.sdk.models.ConversationStateSyncSettings;

public final class DefaultConfigs2 {
    public static final KProperty[] PROPERTIES;

    /**
     * Each call builds a new AppConfig; the fourth argument is IconSets.toColor applied to the
     * same int passed second and third.
     */
    public static AppConfig defaultConfig() {
        return new AppConfig("",
                -15758352,
                -15758352,
                IconSets.toColor(-15758352), false, false, false, 100,
                60000L,
                300000L,
                20000L,
                1000L, true, true,
                "",
                "",
                false, true, "",
                DefaultValue.INSTANCE,
                DefaultValue.INSTANCE, "", "", false, true, false, false, false, null, new io.intercom.android.nexus.a(), AttachmentSettings.Companion.getDEFAULT(), true, ConversationStateSyncSettings.Companion.getDEFAULT(), true);
    }

    static {
        // The accessor is named by its JVM signature: a getter that takes a Context and returns a
        // DataStore.
        UnsupportedFieldAccessor dataStoreProperty = new UnsupportedFieldAccessor(DefaultConfigs2.class, "appConfigDataStore", "getAppConfigDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        PROPERTIES = new KProperty[]{dataStoreProperty};
    }
}
