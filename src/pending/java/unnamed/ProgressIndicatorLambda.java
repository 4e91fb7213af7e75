/*
 * Composable lambda with two render modes, picked by a tag the constructor sets. Tag 0 draws a
 * progress indicator for a ProgressState in the stored color, inside a slot whose weight follows
 * current over total. Tag 1 unpacks two floats from the stored long and passes them to the
 * captured content. In both modes composer.V() runs instead when composer.S returns false for the
 * changed flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {
    public final byte tag;
    public final Object target;
    public final long value;

    /**
     * Tag 0 form: value holds the color.
     */
    public ProgressIndicatorLambda(ProgressState state, long color) {
        tag = 0;
        this.target = state;
        this.value = color;
    }

    /**
     * Tag 1 form: offset packs two floats that invoke unpacks.
     */
    public ProgressIndicatorLambda(yx1 content, long offset) {
        tag = 1;
        this.target = content;
        this.value = offset;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.tag) {
            case 0: {
                ProgressState state = (ProgressState) this.target;
                o12 composerValue = (o12) composerArg;
                int changed = (Integer) changedArg;
                xt4 composer = (xt4) composerValue;
                // composer.S gets the low bit of changed and whether bits 0 and 1 differ from 2; a
                // changed value of 2 gives 0 and false.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // The indicator reads progress through this getter on state.
                    PropertyReferenceGetter progress = new PropertyReferenceGetter(state, ProgressState.class, "progress", "getProgress()F", 0, (byte) 0);
                    rj7 padded = androidx.compose.foundation.layout.b.r(oj7.a, 4.0F, 4.0F, 0.0F, 0.0F, 12);
                    float total = state.total;
                    float weight;
                    // A zero total would make the ratio undefined, so a fixed weight of 0.5 is
                    // used.
                    if (total == 0.0F) {
                        weight = 0.5F;
                    } else {
                        // Falls back to the minimum weight when the clamped ratio is not finite.
                        weight = 0.02F;
                        // lg9.c gets the ratio of current to total with bounds 0.02 and 1.0;
                        // current 3 of total 4 gives a ratio of 0.75.
                        float clamped = lg9.c(state.current / total, 0.02F, 1.0F);
                        Float finite = clamped;
                        if (!(Math.abs(clamped) <= Float.MAX_VALUE)) {
                            finite = null;
                        }
                        if (finite != null) {
                            weight = finite;
                        }
                    }
                    // io5.a is called with the message for any weight that is not above zero.
                    if (!(weight > 0.0)) {
                        io5.a("invalid weight; must be greater than zero");
                    }
                    // Weight is capped at Float.MAX_VALUE before the hb6 element is built with
                    // true as its second argument.
                    rj7 weighted = padded.j(new hb6(!(weight > Float.MAX_VALUE) ? weight : Float.MAX_VALUE, true));
                    tp4 theme = sp4.a;
                    rj7 modifier = s31.Z(xfc.x(weighted, m99.s(0.1F, sp4.a(composer).e), ct9.a(50)), 1.0F);
                    // this.value is passed as the indicator color, along with the progress getter
                    // and the built modifier.
                    u99.c(progress, modifier, this.value, us1.j, 1, 0.0F, null, composer, 3072, 96);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                yx1 content = (yx1) this.target;
                o12 composerValue = (o12) composerArg;
                int changed = (Integer) changedArg;
                xt4 composer = (xt4) composerValue;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // A packed value of 0x3F80000040000000L yields 1.0f from the high half and
                    // 2.0f from the low half.
                    long packed = this.value;
                    // The two floats are packed into the high and low 32 bits.
                    content.invoke(Float.valueOf(Float.intBitsToFloat((int) (packed >> 32))),
                            Float.valueOf(Float.intBitsToFloat((int) (0xffffffffL & packed))), composer, Integer.valueOf(0));
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
