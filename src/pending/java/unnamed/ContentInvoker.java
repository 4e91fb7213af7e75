/*
 * Captures every argument of a call to vp2.z and replays that call when it is invoked as a
 * two-argument function taking a composer and an int, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final Function0 $content;
    public final o71 $colors;
    public final boolean $enabled;
    public final cga $modifier;
    public final yx1 $scope;
    public final z11 $shape;
    public final rj7 $state;
    public final ve8 $typography;
    public final int $$changed;
    public final short $$default;

    public ContentInvoker(Function0 content, rj7 state, boolean enabled, cga modifier, o71 colors, z11 shape, ve8 typography, yx1 scope, int changed, int defaults) {
        this.$content = content;
        this.$state = state;
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$colors = colors;
        this.$shape = shape;
        this.$typography = typography;
        this.$scope = scope;
        this.$$changed = changed;
        // The defaults mask is narrowed to a short, so only its low 16 bits are kept; for example,
        // 0x10003 is stored as 3.
        this.$$default = (short) defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        o12 composer = (o12) obj;
        ((Number) obj2).intValue();
        // The int argument is unboxed but its value is not used. The stored $$changed is ORed with
        // 1 and passed through n39.Z, and $$default is passed on as captured, so each invocation
        // repeats the original call with the same inputs.
        vp2.z(this.$content, this.$state, this.$enabled, this.$modifier, this.$colors, this.$shape, this.$typography, this.$scope, composer, n39.Z(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
