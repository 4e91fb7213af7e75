/*
 * Pairs a key with a provided value, a mutation policy, an update function and an override flag,
 * and isActive starts true. getValue returns null when isNullValue is set and otherwise returns
 * the stored value. A null stored value with isNullValue clear is reported as an error.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ProvidedValue {
    public final ObservableBase key;
    public final boolean isNullValue;
    public final StateMutationPolicy policy;
    public final Function1 update;
    public final boolean canOverride;
    public final Object value;
    public boolean isActive;

    public ProvidedValue(ObservableBase observableBase, Object object, boolean bl, StateMutationPolicy stateMutationPolicy, Function1 mutation, boolean bl2) {
        this.key = observableBase;
        this.isNullValue = bl;
        this.policy = stateMutationPolicy;
        this.update = mutation;
        this.canOverride = bl2;
        this.value = object;
        this.isActive = true;
    }

    public final Object getValue() {
        if (this.isNullValue) {
            return null;
        }
        Object value = this.value;
        if (value != null) {
            return value;
        }
        ComposeRuntimeErrors.fail("Unexpected form of a provided value");
        SerializationHelper.throwUnexpectedForm();
        return null;
    }
}
