/*
 * Holds one Kotlin zero-argument function in an immutable public field.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProviderHolder {
    public final Function0 provider;

    public ProviderHolder(Function0 function0) {
        this.provider = function0;
    }
}
