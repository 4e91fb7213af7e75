/*
 * Runs one of several actions against a SyncStateHolder, chosen by the opcode byte fixed at
 * construction. Opcode 0 resets the locale manager's language tag and 1 clears its stored country
 * override. Opcodes 2 and 3 write to the MessageWriterMode singleton under the holder's state
 * label, and 4 to 7 return a new object built on the holder. Every other value toggles a boolean
 * flag through the view model's config. The effect-only actions return Unit.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final byte opcodeByte;
    public final SyncStateHolder owner;

    public DispatchAction(SyncStateHolder owner, byte opcodeByte) {
        super();
        this.opcodeByte = opcodeByte;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte op = this.opcodeByte;
        SyncStateHolder ctx = this.owner;
        // Any opcode outside 0 to 7, including negative bytes, falls to the default toggle.
        switch (op) {
            case 0:
                LocaleManager locale = ctx.getLocaleManager();
                locale.resetLanguageTag();
                return Unit.INSTANCE;
            case 1:
                locale = ctx.getLocaleManager();
                PreferenceStore store = locale.preferenceStore;
                PropertyRef property = LocaleManager.properties[2];
                // These getClass calls only force a NullPointerException when store or property is
                // null; their results are discarded.
                store.getClass();
                property.getClass();
                // Clear the stored country override
                SharedPreferences.Editor editor = store.preferences.edit();
                ClassRef valueType = ClassRefs.of(String.class);
                boolean isString = valueType.equals(ClassRefs.of(String.class));
                Unit unit = null;
                if (isString) {
                    // SharedPreferences treats a null string value like removing the key.
                    editor.putString("country_override", null);
                } else {
                    if (!valueType.equals(ClassRefs.of(boolean.class))) {
                        if (valueType.equals(ClassRefs.of(int.class))) {
                            throw null;
                        }
                        if (valueType.equals(ClassRefs.of(long.class))) {
                            throw null;
                        }
                        ErrorUtils.fail("Not supported type");
                        return unit;
                    }
                    editor.remove("country_override");
                }
                // commit writes synchronously, so the preference is stored before the flow is
                // updated below.
                editor.commit();
                MutableValueFlow localeFlow = locale.localeFlow;
                Object value;
                // Compare-and-set loop that rereads the current LocaleState and retries until no
                // other writer changed it between read and swap. The new state copies the old one
                // with getCountryCode2's result, so concurrent updates are not lost.
                while (!localeFlow.compareAndSet(value = localeFlow.getValue(), LocaleState.copy((LocaleState) value, false, null, null, locale.getCountryCode2(), 7))) {}
                unit = Unit.INSTANCE;
                return unit;
            case 2:
                MessageWriterMode daemon = MessageWriterMode.INSTANCE;

                daemon.write(AppUtils5.getStateLabel(ctx), new BooleanMapBuilder(UserConsents.disabledUserConsent, (byte) 0));
                return Unit.INSTANCE;
            case 3:
                MessageWriterMode writer = MessageWriterMode.INSTANCE;

                writer.write(AppUtils5.getStateLabel(ctx), new SwitchingLambda((byte) 25));
                return Unit.INSTANCE;
            case 4:
                return new DelegatingSession2(ctx);
            case 5:
                return new SearchState2(ctx);
            case 6:
                return new SelectionState(ctx);
            case 7:
                return new ChangeHandlers(ctx);
            default:
                StateHolder sh = ctx.getViewModel().stateHolder;
                boolean val = (Boolean) ((MutableFlow) ctx.getViewModel().stateHolder.secondary).state.getValue();

                // XOR with true inverts the value: true becomes false and false becomes true.
                val = val ^ true;
                SdkConfig configRef = (SdkConfig) sh.quinary;
                ConfigUpdater event = new ConfigUpdater((byte) 2, val);
                // Only the inverted value is dispatched; nothing here writes it back to secondary.
                configRef.dispatch(event);
                return Unit.INSTANCE;
        }
    }
}
