/*
 * Builds ProvidedValue instances for an ObservableBase made from a Function0, with the variant
 * byte choosing the settings.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CachingNodeFactory extends ObservableBase {
    // Selects which kind of value createProvidedValue builds.
    public final byte variant;

    public CachingNodeFactory(Function0 function0, byte b) {
        super(function0);
        this.variant = b;
    }

    @Override
    public final ProvidedValue createProvidedValue(final Object obj) {
        // Variant 0 attaches ValuePolicies.DEFAULT and a final true; every other variant passes
        // null and false. Both flag whether obj is null.
        switch (this.variant) {
            case 0:
                return new ProvidedValue(this, obj, obj == null, ValuePolicies.DEFAULT, null, true);
            default:
                return new ProvidedValue(this, obj, obj == null, null, null, false);
        }
    }
}
