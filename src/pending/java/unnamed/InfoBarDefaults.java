/*
 * Default values and a composable action row for an info bar: fixed size constants, insets-based
 * padding, and a surface whose shape, content color and gaps come from theme tokens unless the
 * caller's arguments are kept. The row restarts itself through a scope update that captures the
 * final arguments.
 */
package unnamed;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

public final class InfoBarDefaults {
    public static final InfoBarDefaults INSTANCE = new InfoBarDefaults();
    public static final float maxWidth;
    public static final float minHeight;
    public static final float offsetY;

    static {
        ShapeToken shapeToken = BarTokens.topCornerShape;
        float f = BarTokens.strokeWidth;
        maxWidth = 640;
        minHeight = 56;
        offsetY = 125;
    }

    /**
     * Builds padding from the insets of the composition's view helper, passing the fixed argument
     * 48.
     */
    public static SidedInsets createPadding(Composer2 composer2) {
        WeakHashMap weakHashMap = WeakRefRegistry.holders;
        InsetsSource insetsSource = MiscUtils2.getViewHelper(composer2).insets;
        return new SidedInsets(insetsSource, 48);
    }

    public final void ActionRow(float f, float f2, int i, long j, ComposerHandle composer, UiModifier modifier, SizeSpec sizeSpec) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(-1364277227);
        int i4 = i | 9654;
        UiModifier modifier2;
        SizeSpec sizeSpec2;
        // 9654 already sets every bit of 9363 except bit 1, so the second argument is true only
        // when bit 1 of i is set; for i = 0, i4 is 9654 and i4 & 9363 is 9362.
        if (composer2.shouldExecute(i4 & 1, (i4 & 9363) != 9362)) {
            composer2.startDefaults();
            // Bit 1 of i with still-valid defaults keeps every passed argument; otherwise f, f2,
            // j, the shape and the modifier are all replaced, discarding what the caller passed.
            if ((i & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                modifier2 = modifier;
                sizeSpec2 = sizeSpec;
            } else {
                // Fill in the default arguments
                f = BarTokens.gapLarge;
                f2 = BarTokens.gapSmall;
                MessageList messageList = ((ShapeScheme) composer2.consume(ShapeSchemeLocal.LOCAL)).barShape;
                j = ColorResolver.resolve(BarTokens.contentColor, composer2);
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                sizeSpec2 = messageList;
                modifier2 = modifierCompanion;
            }
            composer2.endDefaults();
            String m = StringResources.resolveString(composer2, 2131821492);
            TextStyleValue textStyle = BarTextTokens.textStyle;
            UiModifier paddedModifier = AppHelpers3.withPadding(modifier2, 0.0f, 22.0f, 1);
            // The semantics label object is rebuilt only when the resolved string differs or
            // nothing is remembered yet, so recompositions reuse it.
            boolean changed = composer2.changed(m);
            Object remembered = composer2.rememberedValue();
            if (changed || remembered == EmptyMarker.EMPTY) {
                remembered = new LabelSemantics(m, (byte) 2);
                composer2.updateRememberedValue(remembered);
            }
            SurfaceLayout.render(SemanticsModifiers.semantics(paddedModifier, false, (Function1) remembered), sizeSpec2, j, 0L, 0.0f, 0.0f, null, ComposableLambdas.create(-1039573072, true, new PaddingLambda(f, f2), composer2), composer2, 12582912, 120);
        } else {
            composer2.skipToGroupEnd();
            modifier2 = modifier;
            sizeSpec2 = sizeSpec;
        }
        ScopeUpdate scopeUpdate = composer2.endRestartGroup();
        if (scopeUpdate != null) {
            // Re-runs this function on recomposition
            scopeUpdate.block = new InfoBarRecompose(this, modifier2, f, f2, sizeSpec2, j, i);
        }
    }
}
