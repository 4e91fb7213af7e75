/*
 * Adapts five composable renderers to one two-argument callback. Each constructor stores a target,
 * seed, modifier and flags and fixes kind. invoke then passes those stored values to the renderer
 * for that kind and ignores the value of the incoming changed argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableAction implements Function2 {
    /**
     * The five constructors set this to 0 to 4: 0 for RowContent, 1 for qlb, 2 for Integer, 3 for
     * bi5 and 4 for IntValueHolder.
     */
    public final byte kind;
    /**
     * In kinds 2 to 4 this is the caller's changed mask, ORed with 1 before Flags2.changedFlags,
     * so 6 becomes 7. Kinds 0 and 1 pass it as a plain render argument and use fixed masks
     * instead.
     */
    public final int flags;
    public final Object target;
    public final long seed;
    public final Modifier3 modifier;

    public SwitchableAction(int flags, qlb target, long seed, Modifier3 modifier3, int i) {
        this.kind = 1;
        this.flags = flags;
        this.target = target;
        this.seed = seed;
        this.modifier = modifier3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        int changed = this.flags;
        Object target = this.target;

        switch (kind) {
            // Each renderer takes the stored fields in its own order, so keep the argument
            // positions when editing a case.
            case 0: {
                RowContent function3 = (RowContent) target;
                o12 composer = (o12) obj;
                ((Integer) obj2).intValue();
                int intValue = Flags2.changedFlags(3121);
                function3.render(this.flags, this.modifier, this.seed, composer, intValue);
                return Unit.INSTANCE;
            }
            case 1: {
                qlb textStyle = (qlb) target;
                o12 composer = (o12) obj;
                ((Integer) obj2).intValue();
                int changedFlags = Flags2.changedFlags(3073);
                BlockRenderer.LineNumbers(this.flags, textStyle, this.seed, this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Integer intValue2 = (Integer) target;
                o12 composer = (o12) obj;
                ((Integer) obj2).intValue();
                int defaultChanged = Flags2.changedFlags(changed | 1);
                TransferRequestUtil.CountWithProgress(this.seed, intValue2, this.modifier, composer, defaultChanged);
                return Unit.INSTANCE;
            }
            case 3: {
                bi5 imageVector = (bi5) target;
                o12 composer = (o12) obj;
                ((Integer) obj2).intValue();
                int changedFlags = Flags2.changedFlags(changed | 1);
                IntercomComposeHelpers.RenderPulsingIcon(imageVector, this.seed, this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Only kind 4 reaches this branch, because no constructor sets any other value.
            default: {
                IntValueHolder intValueHolder = (IntValueHolder) target;
                o12 composer = (o12) obj;
                ((Integer) obj2).intValue();
                int changedFlags = Flags2.changedFlags(changed | 1);
                IntValueDisplay.render(intValueHolder, this.modifier, this.seed, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public SwitchableAction(long j, Integer num, Modifier3 helpPageProvider, int i) {
        this.kind = 2;
        this.seed = j;
        this.target = num;
        this.modifier = helpPageProvider;
        this.flags = i;
    }

    public SwitchableAction(RowContent function3, int i, Modifier3 helpPageProvider, long j, int unused) {
        this.kind = 0;
        this.target = function3;
        this.flags = i;
        this.modifier = helpPageProvider;
        this.seed = j;
    }

    public SwitchableAction(bi5 imageVector, long j, Modifier3 helpPageProvider, int i) {
        this.kind = 3;
        this.target = imageVector;
        this.seed = j;
        this.modifier = helpPageProvider;
        this.flags = i;
    }

    public SwitchableAction(IntValueHolder intValueHolder, Modifier3 helpPageProvider, long j, int i) {
        this.kind = 4;
        this.target = intValueHolder;
        this.modifier = helpPageProvider;
        this.seed = j;
        this.flags = i;
    }
}
