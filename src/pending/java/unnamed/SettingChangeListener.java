/*
 * Callback that applies one settings change to app services, with the kind byte choosing which:
 * country override, language tag, numeric or boolean SDK config values, a notification
 * authorization result event, or a float handed to a coroutine. Boolean and numeric kinds wrap the
 * value in an updater with a fixed code and dispatch it to the SDK config, while the locale kinds
 * go through the LocaleManager. Every branch returns Unit except an unsupported preference type,
 * which returns null.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingChangeListener implements Function1 {
    /**
     * Selects the branch in invoke; values above 16 reach the float branch.
     */
    public final byte kind;
    public final SyncStateHolder holder;

    public SettingChangeListener(SyncStateHolder syncStateHolder, byte b) {
        this.kind = b;
        this.holder = syncStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = null;
        AppComponent appComponent = this.holder;
        switch (kind) {
            case 0: {
                String str = (String) obj;
                LocaleManager localeManager = appComponent.localeManager();
                String upperCase;
                if (str != null) {
                    // Locale.ROOT keeps case mapping independent of the device language, so "de"
                    // becomes "DE" on every device; a null code stays null and is stored as such.
                    upperCase = str.toUpperCase(Locale.ROOT);
                    upperCase.getClass();
                } else {
                    upperCase = null;
                }
                localeManager.getClass();
                if (upperCase == null) {
                    upperCase = null;
                }
                PreferenceStore preferenceStore = localeManager.overridePrefs;
                // The third locale property is only checked for null here; the key written below
                // is fixed.
                PropertyRef propertyRef = LocaleManager.LOCALE_PROPERTIES[2];
                preferenceStore.getClass();
                propertyRef.getClass();
                SharedPreferences.Editor edit = preferenceStore.prefs.edit();
                TypeRef typeRef = ClassReferences.forClass(String.class);
                // The type reference is built from String.class, so the code is written as a
                // string under country_override.
                if (typeRef.equals(ClassReferences.forClass(String.class))) {
                    edit.putString("country_override", upperCase);
                } else if (typeRef.equals(ClassReferences.forClass(boolean.class))) {
                    edit.remove("country_override");
                } else if (typeRef.equals(ClassReferences.forClass(int.class))) {
                    upperCase.getClass();
                    edit.putInt("country_override", (Integer) (Object) upperCase);
                } else {
                    if (!typeRef.equals(ClassReferences.forClass(long.class))) {
                        ErrorHandler.fail("Not supported type");
                        return unit;
                    }
                    upperCase.getClass();
                    edit.putLong("country_override", (Long) (Object) upperCase);
                }
                // commit writes synchronously, so the preference is stored before the locale flow
                // is updated.
                edit.commit();
                MutableFlowState localeFlow = localeManager.localeFlow;
                Object value;
                // Retry until the new locale state is published atomically
                while (!localeFlow.compareAndSet(value = localeFlow.getValue(), LocaleUiState.copy((LocaleUiState) value, false, null, null, localeManager.resolveLocale(), 7))) {
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                // Unboxing throws NullPointerException for a null argument; the same holds for
                // every Boolean and Float branch.
                boolean booleanValue = (Boolean) obj;
                // Boolean kinds send ConfigUpdater codes as follows: kind 1 sends 7, 2 sends 8, 3
                // sends 5, 11 sends 0, 12 sends 1, 13 sends 6 and 14 sends 9.
                appComponent.sdkConfig().dispatch(new ConfigUpdater((byte) 7, booleanValue));
                return Unit.INSTANCE;
            }
            case 2: {
                boolean booleanValue = (Boolean) obj;
                appComponent.sdkConfig().dispatch(new ConfigUpdater((byte) 8, booleanValue));
                return Unit.INSTANCE;
            }
            case 3: {
                boolean booleanValue = (Boolean) obj;
                appComponent.sdkConfig().dispatch(new ConfigUpdater((byte) 5, booleanValue));
                return Unit.INSTANCE;
            }
            case 4: {
                Number number = (Number) obj;
                number.getClass();
                // Numeric kinds 4 to 10 send NumericConfigUpdater codes 3, 6, 5, 0, 2, 4 and 1 in
                // that order, so reordering cases changes which code a kind dispatches; a null
                // Number is rejected before dispatch.
                appComponent.sdkConfig().dispatch(new NumericConfigUpdater(number, (byte) 3));
                return Unit.INSTANCE;
            }
            case 5: {
                Number number = (Number) obj;
                number.getClass();
                appComponent.sdkConfig().dispatch(new NumericConfigUpdater(number, (byte) 6));
                return Unit.INSTANCE;
            }
            case 6: {
                Number number = (Number) obj;
                number.getClass();
                appComponent.sdkConfig().dispatch(new NumericConfigUpdater(number, (byte) 5));
                return Unit.INSTANCE;
            }
            case 7: {
                Number number = (Number) obj;
                number.getClass();
                appComponent.sdkConfig().dispatch(new NumericConfigUpdater(number, (byte) 0));
                return Unit.INSTANCE;
            }
            case 8: {
                Number number = (Number) obj;
                number.getClass();
                appComponent.sdkConfig().dispatch(new NumericConfigUpdater(number, (byte) 2));
                return Unit.INSTANCE;
            }
            case 9: {
                Number number = (Number) obj;
                number.getClass();
                appComponent.sdkConfig().dispatch(new NumericConfigUpdater(number, (byte) 4));
                return Unit.INSTANCE;
            }
            case 10: {
                Number number = (Number) obj;
                number.getClass();
                appComponent.sdkConfig().dispatch(new NumericConfigUpdater(number, (byte) 1));
                return Unit.INSTANCE;
            }
            case 11: {
                boolean booleanValue = (Boolean) obj;
                SdkConfig sdkConfig = appComponent.sdkConfig();
                sdkConfig.getClass();
                sdkConfig.dispatch(new ConfigUpdater((byte) 0, booleanValue));
                return Unit.INSTANCE;
            }
            case 12: {
                boolean booleanValue = (Boolean) obj;
                SdkConfig sdkConfig = appComponent.sdkConfig();
                sdkConfig.getClass();
                sdkConfig.dispatch(new ConfigUpdater((byte) 1, booleanValue));
                // Besides dispatching, kind 12 records the value in the static lastValue, which is
                // shared across all SdkConfig instances.
                SdkConfig.lastValue = booleanValue;
                return Unit.INSTANCE;
            }
            case 13: {
                boolean booleanValue = (Boolean) obj;
                appComponent.sdkConfig().dispatch(new ConfigUpdater((byte) 6, booleanValue));
                return Unit.INSTANCE;
            }
            case 14: {
                boolean booleanValue = (Boolean) obj;
                appComponent.sdkConfig().dispatch(new ConfigUpdater((byte) 9, booleanValue));
                return Unit.INSTANCE;
            }
            case 15: {
                String str4 = (String) obj;
                // A null tag resets the language; otherwise underscores become hyphens, so "pt_BR"
                // is passed on as "pt-BR".
                if (str4 == null) {
                    appComponent.localeManager().resetLanguageTag();
                } else {
                    LocaleManager localeManager2 = appComponent.localeManager();
                    String languageTag = str4.replace('_', '-');
                    languageTag.getClass();
                    localeManager2.setLanguageTag(languageTag);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                boolean booleanValue2 = (Boolean) obj;
                AnalyticsTracker analyticsTracker = appComponent.analytics();
                analyticsTracker.getClass();
                // The result is sent as "1" or "0" under the key granted.
                String str5 = booleanValue2 ? "1" : "0";
                Map map = MapFactory.mapOf(new Pair<>("granted", str5));
                analyticsTracker.events.track("NativeNotificationAuthorizationRequestResult", map);
                return Unit.INSTANCE;
            }
            default: {
                float floatValue = (Float) obj;
                ServiceScope serviceScope = appComponent.services().serviceScope;
                // The float goes to a FloatCoroutine started through the service scope, which is
                // also handed to the coroutine itself.
                CoroutineLauncher2.launch(serviceScope, null, null, new FloatCoroutine(serviceScope, floatValue, null, (byte) 3), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
