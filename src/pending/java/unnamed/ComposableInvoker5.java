/*
 * Function2 that captures every argument of one AnimationHelpers.renderAnimated call so that call
 * can be run again later. invoke receives the Composer as its first argument and an int as its
 * second. It unboxes the int without using it, then repeats the call with the stored arguments. It
 * always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker5 implements Function2 {
    public final AnimationController content;
    public final FloatState state;
    public final MutableState firstSlot;
    public final MutableState secondSlot;
    public final Modifier2 modifier;
    public final ShapeSpec shapes;
    public final ComposableLambdaImpl thirdSlot;
    public final ComposableLambdaImpl fourthSlot;
    public final Function2 block;
    /**
     * Captured changed-flags value; invoke never passes it on as is, only with its lowest bit set.
     */
    public final int changedFlags;

    public ComposableInvoker5(AnimationController animationController, FloatState floatState, MutableState mutableState, MutableState mutableState2, Modifier2 modifier2, ShapeSpec shapeSpec, ComposableLambdaImpl composableLambdaImpl, ComposableLambdaImpl composableLambdaImpl2, Function2 function2, int i) {
        this.content = animationController;
        this.state = floatState;
        this.firstSlot = mutableState;
        this.secondSlot = mutableState2;
        this.modifier = modifier2;
        this.shapes = shapeSpec;
        this.thirdSlot = composableLambdaImpl;
        this.fourthSlot = composableLambdaImpl2;
        this.block = function2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The lowest bit is ORed in before updateChangedFlags. For example, a captured value of 6
        // becomes updateChangedFlags(7).
        AnimationHelpers.renderAnimated(this.content, this.state, this.firstSlot, this.secondSlot, this.modifier, this.shapes, this.thirdSlot, this.fourthSlot, this.block, (Composer) obj, ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
