/*
 * Supplies a gh3 computed by ov1.L(24f, 16f, v), where v is read from source on every invoke, so
 * each result follows the source's current value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DpProvider implements Function0 {
    public final FloatProvider2 source;
    public final byte kind;

    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        final FloatProvider2 source = this.source;
        // Both branches pass the same constants, so kind 0 and every other kind give equal
        // results.
        return switch (kind) {
            case 0 -> {
                final float n3 = 16.0f;
                final float n4 = 24.0f;
                yield new gh3(ov1.L(n4, n3, source.invoke()));
            }
            default -> {
                final float n = 16.0f;
                final float n2 = 24.0f;
                yield new gh3(ov1.L(n2, n, source.invoke()));
            }
        };
    }

    public DpProvider(final FloatProvider2 source, final byte kind) {
        this.kind = kind;
        this.source = source;
    }
}
