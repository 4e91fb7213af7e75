/*
 * Composable lambda that renders one of six content functions, chosen by kind, and passes the same
 * target and tag to each.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionDispatcher2 implements Function2 {
    public final String tag;
    public final Modifier3 target;
    /**
     * Selects the branch: 0 to 4 each pick a function, and any other value falls to
     * ApkSigningUtils.c.
     */
    public final byte kind;

    public ActionDispatcher2(String tag, Modifier3 target, int flags, byte kind) {
        this.kind = kind;
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o12 comp = (o12)composerArg;
        ((Integer)changedArg).getClass();
        switch (this.kind) {
            case 0 -> {
                Tile.c(Flags2.Z(1), comp, this.target, this.tag);
                return Unit.INSTANCE;
            }
            case 1 -> {
                Tooltip.d(Flags2.Z(1), comp, this.target, this.tag);
                return Unit.INSTANCE;
            }
            case 2 -> {
                FootballUiUtils.i(Flags2.Z(1), comp, this.target, this.tag);
                return Unit.INSTANCE;
            }
            case 3 -> {
                // Only kind 3 passes 49 to Flags2.Z; every other branch passes 1.
                Tooltip.f(Flags2.Z(49), comp, this.target, this.tag);
                return Unit.INSTANCE;
            }
            case 4 -> {
                ApkSigningUtils.l(Flags2.Z(1), comp, this.target, this.tag);
                return Unit.INSTANCE;
            }
            default -> {
                ApkSigningUtils.c(Flags2.Z(1), comp, this.target, this.tag);
                return Unit.INSTANCE;
            }
        }
    }
}
