/*
 * Callback over a VerticalScrollModifier whose id picks between invalidating it (id 0) and drawing
 * its content shifted by the modifier's offsets (any other id).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawTranslateCallback implements Function1 {
    public final byte id;
    public final VerticalScrollModifier verticalScrollModifier;

    public DrawTranslateCallback(VerticalScrollModifier verticalScrollModifier, byte b) {
        this.id = b;
        this.verticalScrollModifier = verticalScrollModifier;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.id) {
            case 0: {
                CallbackHolder3 event = (CallbackHolder3)object;
                // Sets dirty before calling onInvalidate, so the invalidation handler already sees
                // the modifier marked dirty.
                this.verticalScrollModifier.dirty = true;
                this.verticalScrollModifier.onInvalidate.invoke();
                return Unit.INSTANCE;
            }
            default: {
                PaintScope paintScope = (PaintScope)object;
                VectorBuilder vectorBuilder = this.verticalScrollModifier.content;
                float f = this.verticalScrollModifier.offsetX;
                float f2 = this.verticalScrollModifier.offsetY;
                Engine engine = paintScope.engine();
                // The snapshot is taken before the layer save and the translation, and the finally
                // block passes it to resetWithValue even if drawing throws.
                long l2 = engine.snapshot();
                engine.layer().save();
                try {
                    ((OffsetTransform) engine.transformer).transformByOffset(f, f2, 0L);
                    vectorBuilder.draw(paintScope);
                    return Unit.INSTANCE;
                }
                finally {
                    ProgramUtils.resetWithValue(engine, l2);
                }
            }
        }
    }
}
