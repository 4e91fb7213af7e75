/*
 * A single Function1 whose work is picked by the kind byte. Kinds 0 and 1 clip the layout's
 * drawing to a horizontal strip that depends on layout direction, then draw the content. Kind 2
 * and any other kind pass leading and trailing to helpers on a Modifier2. Each clipping branch
 * saves the canvas and clips before drawContent, then restores in a finally block, so the clip is
 * undone even if drawing throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EdgeDrawingLambda implements Function1 {
    /**
     * 0 and 1 clip and 2 builds one modifier; every other value, negatives included, builds the
     * other.
     */
    public final byte kind;
    public final float leading;
    public final float trailing;

    public EdgeDrawingLambda(float leading, float trailing, byte kind) {
        this.kind = kind;
        this.leading = leading;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object receiver) {
        byte kind = this.kind;
        float trailing = this.trailing;
        float leading = this.leading;
        switch (kind) {
            case 0: {
                LayoutDrawScope maxRotationRatio2 = (LayoutDrawScope) receiver;
                maxRotationRatio2.getClass();
                DrawParams2 firstTangent2 = maxRotationRatio2.drawScope;
                if (maxRotationRatio2.getLayoutDirection() == LayoutDirection.Ltr) {
                    // In left-to-right layout kind 0 keeps x from 0 to leading - trailing; leading
                    // 24 and trailing 8 keep toPx(16).
                    float secondTangent2 = maxRotationRatio2.toPx(leading - trailing);
                    // packedSize holds two floats as raw bits: the low 32 bits are masked out
                    // here, while other branches shift down the high 32 bits.
                    float thirdTangent2 = Float.intBitsToFloat((int) (firstTangent2.packedSize() & 0xffffffffL));
                    Engine engine = firstTangent2.engine;
                    // Captured before save and clip so the finally block can hand it back to
                    // ProgramUtils.restore.
                    long contentArea2 = engine.currentSize();
                    engine.canvas().save();
                    try {
                        ((ClipTransform) engine.ticker).clipRect(0.0f, 0.0f, secondTangent2, thirdTangent2, 1);
                        maxRotationRatio2.drawContent();
                    } finally {
                        ProgramUtils.restore(engine, contentArea2);
                    }
                } else {
                    // In right-to-left layout kind 0 keeps x from toPx(trailing) to the high-bits
                    // width, at full height.
                    float secondTangent2 = maxRotationRatio2.toPx(trailing);
                    float thirdTangent2 = Float.intBitsToFloat((int) (firstTangent2.packedSize() >> 32));
                    float crossAxisMax = Float.intBitsToFloat((int) (firstTangent2.packedSize() & 0xffffffffL));
                    Engine engine = firstTangent2.engine;
                    long mainAxisMin = engine.currentSize();
                    engine.canvas().save();
                    try {
                        ((ClipTransform) engine.ticker).clipRect(secondTangent2, 0.0f, thirdTangent2, crossAxisMax, 1);
                        maxRotationRatio2.drawContent();
                    } finally {
                        ProgramUtils.restore(engine, mainAxisMin);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutDrawScope maxRotationRatio3 = (LayoutDrawScope) receiver;
                maxRotationRatio3.getClass();
                DrawParams2 firstTangent3 = maxRotationRatio3.drawScope;
                if (maxRotationRatio3.getLayoutDirection() == LayoutDirection.Ltr) {
                    // Kind 1 in left-to-right keeps from toPx(leading) to the full width, the
                    // shape kind 0 uses for right-to-left.
                    float secondTangent3 = maxRotationRatio3.toPx(leading);
                    float thirdTangent3 = Float.intBitsToFloat((int) (firstTangent3.packedSize() >> 32));
                    float mainAxisMin2 = Float.intBitsToFloat((int) (firstTangent3.packedSize() & 0xffffffffL));
                    Engine engine = firstTangent3.engine;
                    long mainAxisPref = engine.currentSize();
                    engine.canvas().save();
                    try {
                        ((ClipTransform) engine.ticker).clipRect(secondTangent3, 0.0f, thirdTangent3, mainAxisMin2, 1);
                        maxRotationRatio3.drawContent();
                    } finally {
                        ProgramUtils.restore(engine, mainAxisPref);
                    }
                } else {
                    // Kind 1 in right-to-left keeps from 0 to trailing - leading; trailing 30 and
                    // leading 10 keep toPx(20).
                    float secondTangent3 = maxRotationRatio3.toPx(trailing - leading);
                    float thirdTangent3 = Float.intBitsToFloat((int) (firstTangent3.packedSize() & 0xffffffffL));
                    Engine engine = firstTangent3.engine;
                    long mainAxisMin3 = engine.currentSize();
                    engine.canvas().save();
                    try {
                        ((ClipTransform) engine.ticker).clipRect(0.0f, 0.0f, secondTangent3, thirdTangent3, 1);
                        maxRotationRatio3.drawContent();
                    } finally {
                        ProgramUtils.restore(engine, mainAxisMin3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier2 firstTangent4 = (Modifier2) receiver;
                firstTangent4.getClass();
                // Leading and trailing go in as the third and fourth values, with zeros for the
                // first two and 3 last.
                return androidx.compose.foundation.layout.b.r(firstTangent4, 0.0f, 0.0f, leading, trailing, 3);
            }
            default: {
                Modifier2 firstTangent4 = (Modifier2) receiver;
                firstTangent4.getClass();
                return androidx.compose.foundation.layout.b.p(firstTangent4, leading, trailing);
            }
        }
    }
}
