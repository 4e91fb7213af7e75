/*
 * Draw-phase callback whose variant byte decides what the current state value controls: a
 * rectangle color, an elevation, a translucent overlay drawn over the content, or an alpha. The
 * state is read on every invoke, so a change shows up on the next draw.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawStyleApplier implements Function1 {
    public final byte variant;
    public final State stateHolder;

    public DrawStyleApplier(State state, byte b) {
        this.variant = b;
        this.stateHolder = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte b = this.variant;
        State state = this.stateHolder;
        switch (b) {
            case 0:
                DrawScope drawScope = (DrawScope) obj;
                long j = ((ColorValue) state.getValue()).value;
                // An UNSPECIFIED color skips the rectangle; any other color is drawn through
                // DrawScope.drawRect.
                if (!UnsignedLong.equalsImpl(j, ColorValue.UNSPECIFIED)) {
                    DrawScope.drawRect(drawScope, j, 0L, 0L, 0.0f, 126);
                }
                break;
            case 1:
                DrawContext drawContext = (DrawContext) obj;
                drawContext.getClass();
                float f = ((Dp) state.getValue()).value;
                // Converts the Dp value to pixels with the draw density, so 4 dp at density 2.0
                // gives an elevation of 8.
                drawContext.setElevation(drawContext.density.getDensity() * f);
                break;
            case 2:
                DrawContext drawContext2 = (DrawContext) obj;
                drawContext2.getClass();
                // Variants 2, 3, 5 and 7, and any value not listed, set alpha directly from the
                // numeric state value.
                drawContext2.setAlpha(((Number) state.getValue()).floatValue());
                break;
            case 3:
                DrawContext drawContext3 = (DrawContext) obj;
                drawContext3.getClass();
                drawContext3.setAlpha(((Number) state.getValue()).floatValue());
                break;
            case 4:
                DrawContext drawContext4 = (DrawContext) obj;
                drawContext4.getClass();
                // Inverts the state value, so 0.25 becomes an alpha of 0.75.
                drawContext4.setAlpha(1.0f - ((Number) state.getValue()).floatValue());
                break;
            case 5:
                DrawContext drawContext5 = (DrawContext) obj;
                drawContext5.setAlpha(((Number) state.getValue()).floatValue());
                break;
            case 6:
                ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
                contentDrawScope.getClass();
                // The content is drawn first so the rectangle lands on top of it: DEFAULT at alpha
                // 0.5 while the state is true, and at alpha 0.1 otherwise.
                contentDrawScope.drawContent();
                boolean booleanValue = ((Boolean) state.getValue()).booleanValue();
                if (booleanValue) {
                    DrawScope.drawRect(contentDrawScope, ColorValue.withAlpha(0.5f, ColorValue.DEFAULT), 0L, 0L, 0.0f, 126);
                } else {
                    if (booleanValue) {
                        ErrorReporter3.unreachable();
                        return null;
                    }
                    DrawScope.drawRect(contentDrawScope, ColorValue.withAlpha(0.1f, ColorValue.DEFAULT), 0L, 0L, 0.0f, 126);
                }
                break;
            case 7:
                DrawContext drawContext6 = (DrawContext) obj;
                drawContext6.getClass();
                drawContext6.setAlpha(((Number) state.getValue()).floatValue());
                break;
            default:
                DrawContext drawContext8 = (DrawContext) obj;
                drawContext8.getClass();
                drawContext8.setAlpha(((Number) state.getValue()).floatValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
