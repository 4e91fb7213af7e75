/*
 * Provides one-argument lambdas, selected by caseId, that convert values to and from vector forms
 * or build animation specs and draw actions. Seventeen shared static instances use caseIds 0 to
 * 16, and the public constructor can create others, including caseIds 17 and above, which invoke
 * also handles. Several cases pack two 32-bit halves into one long and split them apart again.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VectorConverter extends BaseLambda implements Function1 {
    /**
     * The static field names do not match what invoke does for their caseId. For example, caseId 0
     * builds a fade and scale transition and caseId 2 returns null, so the switch in invoke is the
     * source of truth.
     */
    public static final VectorConverter identityConverter = new VectorConverter(1, (byte) 0);
    public static final VectorConverter offsetConverter = new VectorConverter(1, (byte) 1);
    public static final VectorConverter sizeConverter = new VectorConverter(1, (byte) 2);
    public static final VectorConverter rectConverter = new VectorConverter(1, (byte) 3);
    public static final VectorConverter sizeToPointConverter = new VectorConverter(1, (byte) 4);
    public static final VectorConverter pointToSizeConverter = new VectorConverter(1, (byte) 5);
    public static final VectorConverter paddingConverter = new VectorConverter(1, (byte) 6);
    public static final VectorConverter cornerConverter = new VectorConverter(1, (byte) 7);
    public static final VectorConverter colorConverter = new VectorConverter(1, (byte) 8);
    public static final VectorConverter floatConverter = new VectorConverter(1, (byte) 9);
    public static final VectorConverter doubleConverter = new VectorConverter(1, (byte) 10);
    public static final VectorConverter intPairConverter = new VectorConverter(1, (byte) 11);
    public static final VectorConverter longPairConverter = new VectorConverter(1, (byte) 12);
    public static final VectorConverter booleanConverter = new VectorConverter(1, (byte) 13);
    public static final VectorConverter emptyConverter = new VectorConverter(1, (byte) 14);
    public static final VectorConverter textRangeConverter = new VectorConverter(1, (byte) 15);
    public static final VectorConverter dpConverter = new VectorConverter(1, (byte) 16);
    /**
     * Picks the branch in invoke. Values of 20 and above all fall to the default branch.
     */
    public final byte caseId;

    public VectorConverter(int arity, byte caseId) {
        super(arity);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(final Object input) {
        switch (caseId) {
            // Combines a fade-in joined with a scale-in from 0.92 as the entering side and a
            // fade-out as the exiting side; the input host is only cast.
            case 0: {
                TransitionHost host = (TransitionHost) input;
                return BaseState2.combine(
                        TransitionFactory.fadeIn(ComposeSupport.createDefaultSpec(220, 90, null, 4), 2)
                                .plus(TransitionFactory.scaleIn(ComposeSupport.createDefaultSpec(220, 90, null, 4), 0.92F, 4)),
                        TransitionFactory.fadeOut(ComposeSupport.createDefaultSpec(90, 0, null, 6), 2));
            }
            case 1: {
                return input;
            }
            // The input is only cast to TransitionHost, and the result is null.
            case 2: {
                TransitionHost host = (TransitionHost) input;
                return null;
            }
            // Cases 3 to 5 unbox the Boolean only to force a NullPointerException on null, then
            // return the same object.
            case 3: {
                Boolean flag = (Boolean) input;
                flag.booleanValue();
                return flag;
            }
            case 4: {
                Boolean flag = (Boolean) input;
                flag.booleanValue();
                return flag;
            }
            case 5: {
                Boolean flag = (Boolean) input;
                flag.booleanValue();
                return flag;
            }
            // The color is converted into the animation color space before its channels are read.
            case 6: {
                long converted = ColorValue.convert(((ColorValue) input).value, ColorSpaceDefs.animationSpace);
                float red = ColorValue.red(converted);
                float green = ColorValue.green(converted);
                float blue = ColorValue.blue(converted);
                float alpha = ColorValue.alpha(converted);
                // Components are stored in the order alpha, red, green, blue.
                return new FloatVector4(alpha, red, green, blue);
            }
            case 7: {
                return input;
            }
            case 8: {
                long packed = ((yzb) input).packedValue;
                // The high 32 bits become v1 and the low 32 bits become v2, each read back as a
                // float; case 9 repacks them.
                return new FloatVector2(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 0xffffffffL)));
            }
            case 9: {
                FloatVector2 vector = (FloatVector2) input;
                long packed = PackingUtils.pack(vector.v1, vector.v2);
                return new yzb(packed);
            }
            // Always returns a spring spec built from fixed arguments; the matcher is not used.
            case 10: {
                PairMatcher matcher = (PairMatcher) input;
                return ComposeSupport.createSpringSpec(0.0F, 0.0F, null, 7);
            }
            // Cases 11 and 12 read the packed value but always return a zero pair.
            case 11: {
                long packed = ((IntPairValue) input).packed;
                return new IntPairValue(0L);
            }
            case 12: {
                long packed = ((IntPairValue) input).packed;
                return new IntPairValue(0L);
            }
            // A no-op draw action that ignores its scope.
            case 13: {
                yj3 drawScope = (yj3) input;
                return Unit.INSTANCE;
            }
            // Fills a rectangle with FILL_COLOR, passing zero for the offset, size and float
            // arguments.
            case 14:
                yj3.drawRect((yj3) input, ColorValue.FILL_COLOR, 0L, 0L, 0.0F, 126);
                return Unit.INSTANCE;
            // Cases 15 and 16 let an iterator be driven through plain functions: one reports
            // hasNext, the other returns next.
            case 15: {
                Iterator iterator = (Iterator) input;
                iterator.getClass();
                return iterator.hasNext();
            }
            case 16: {
                Iterator iterator = (Iterator) input;
                iterator.getClass();
                return iterator.next();
            }
            case 17: {
                // Keeps the low 32 bits and zeroes the high half. Casting to int and masking with
                // 0xffffffffL stops sign extension, so 0x00000005FFFFFFFF becomes
                // 0x00000000FFFFFFFF.
                long packed = (int) (((IntPairValue) input).packed & 0xffffffffL) & 0xffffffffL | (long) 0 << 32;
                return new IntPairValue(packed);
            }
            case 18: {
                // Keeps the high 32 bits and zeroes the low half, because the mask applies only to
                // the literal 0. For example, 0x0000000500000007 becomes 0x0000000500000000.
                long packed = (long) (int) (((IntPairValue) input).packed >> 32) << 32 | 0 & 0xffffffffL;
                return new IntPairValue(packed);
            }
            case 19: {
                long packed = (int) (((IntPairValue) input).packed & 0xffffffffL) & 0xffffffffL | (long) 0 << 32;
                return new IntPairValue(packed);
            }
            default: {
                long packed = (long) (int) (((IntPairValue) input).packed >> 32) << 32 | 0 & 0xffffffffL;
                return new IntPairValue(packed);
            }
        }
    }
}
