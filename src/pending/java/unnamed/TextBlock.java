/*
 * Draws an icon. TextBlock turns an image vector into a remembered painter and passes it to
 * TextBlockImpl. TextBlockImpl paints it scaled to fit and tinted through a remembered color
 * filter, adding a label when text is given. Both functions record which arguments changed, skip
 * their body when none did, fill an omitted modifier or color from defaults, and register a
 * restart block that re-invokes them.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Composables that draw an image vector or painter with an optional semantics label.
 */
public abstract class TextBlock {
    // Used when the painter has no finite intrinsic size.
    public static final ComposeModifier DEFAULT_MODIFIER = androidx.compose.foundation.layout.b.o(ModifierCompanion.INSTANCE, IconDimens.DEFAULT_SIZE);

    /*
     * Draws the given image vector by remembering a painter for it and delegating to TextBlockImpl.
     */
    public static final void TextBlock(ImageVector imageVector, String str, ComposeModifier modifier, long j, Composer composer, int i, int i2) {
        int i3;
        ComposerState composerImpl = (ComposerState) composer;
        composerImpl.startRestartGroup(-126890956);
        int i4;
        // Each argument owns a bit slot in i4. Bits supplied in i are kept; otherwise the composer
        // is asked, and 4 (changed) or 2 (same) is set for the first slot, 32 or 16 for the
        // second.
        if ((i & 6) == 0) {
            i4 = (composerImpl.changed(imageVector) ? 4 : 2) | i;
        } else {
            i4 = i;
        }
        if ((i & 48) == 0) {
            i4 |= composerImpl.changed(str) ? 32 : 16;
        }
        // Bit 4 of i2 marks an omitted modifier; its slot is filled with 384 so it is never
        // compared.
        if ((i2 & 4) != 0) {
            i4 |= 384;
        } else if ((i & 384) == 0) {
            i4 |= composerImpl.changed(modifier) ? 256 : 128;
        }
        // An omitted color (bit 8 of i2) counts as unchanged, 1024, and a reported change sets
        // 2048.
        if ((i & 3072) == 0) {
            if ((i2 & 8) == 0 && composerImpl.changedLong(j)) {
                i3 = 2048;
            } else {
                i3 = 1024;
            }
            i4 |= i3;
        }
        // Skips only when bit 1 is clear and every slot says unchanged, since 1170 = 2 + 16 + 128
        // + 1024.
        if (composerImpl.shouldExecute(i4 & 1, (i4 & 1171) != 1170)) {
            composerImpl.startDefaults();
            // With bit 1 of i set and defaults still valid, earlier defaults are kept; & -7169
            // clears the color slot (7168) when color was defaulted.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((i2 & 8) != 0) {
                    i4 &= -7169;
                }
            } else {
                // Otherwise the omitted arguments are filled with the empty modifier and the color
                // read from ConfigDefaults.defaultOptions.
                if ((i2 & 4) != 0) {
                    modifier = ModifierCompanion.INSTANCE;
                }
                if ((i2 & 8) != 0) {
                    j = ((ColorValue) composerImpl.consume(ConfigDefaults.defaultOptions)).value;
                    i4 &= -7169;
                }
            }
            composerImpl.endDefaults();
            TextBlockPainter painter = PainterUtils.rememberImageVectorPainter(imageVector, composerImpl);
            // Forwards the label, modifier and color bits, puts 8 in the painter slot, and passes
            // 0 defaults because every value is now resolved.
            TextBlockImpl(painter, str, modifier, j, composerImpl, (i4 & 112) | 8 | (i4 & 896) | (i4 & 7168), 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Captures the resolved arguments so that a later recomposition calls this function
            // again with them.
            scopeUpdate.block = new TextBlockRestart(imageVector, str, modifier, j, i, i2, (byte) 2);
        }
    }

    /*
     * Draws the given painter tinted with the given color, adding a semantics label when one is given.
     */
    public static final void TextBlockImpl(TextBlockPainter textBlockPainter, String str, ComposeModifier modifier, long j, Composer composer, int i, int i2) {
        ComposerState composerImpl = (ComposerState) composer;
        composerImpl.startRestartGroup(-2142239481);
        int i4;
        if ((i & 6) == 0) {
            // Same change tracking as TextBlock, except that the painter is compared by instance.
            i4 = (composerImpl.changedInstance(textBlockPainter) ? 4 : 2) | i;
        } else {
            i4 = i;
        }
        if ((i & 48) == 0) {
            i4 |= composerImpl.changed(str) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i4 |= 384;
        } else if ((i & 384) == 0) {
            i4 |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i4 |= ((i2 & 8) == 0 && composerImpl.changedLong(j)) ? 2048 : 1024;
        }
        if (composerImpl.shouldExecute(i4 & 1, (i4 & 1171) != 1170)) {
            composerImpl.startDefaults();
            ComposeModifier modifierCompanion = ModifierCompanion.INSTANCE;
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((i2 & 8) != 0) {
                    i4 &= -7169;
                }
            } else {
                if ((i2 & 4) != 0) {
                    modifier = modifierCompanion;
                }
                if ((i2 & 8) != 0) {
                    j = ((ColorValue) composerImpl.consume(ConfigDefaults.defaultOptions)).value;
                    i4 &= -7169;
                }
            }
            composerImpl.endDefaults();
            // Asks the composer only when the color slot is undecided. Slot 0 gives 0 ^ 3072 =
            // 3072 > 2048, so it is asked; slot 1024 gives 2048, so it is not. Slot 2048 already
            // means changed.
            boolean colorChanged = (((i4 & 7168) ^ 3072) > 2048 && composerImpl.changedLong(j)) || (i4 & 3072) == 2048;
            Object colorFilter = composerImpl.rememberedValue();
            PreferencesSerializer composeRuntime = ComposeRuntime.INSTANCE;
            // Rebuilt when the color changed or nothing is remembered yet; an unspecified color
            // yields no filter.
            if (colorChanged || colorFilter == composeRuntime) {
                if (UnsignedLong.equalsImpl(j, ColorValue.UNSPECIFIED)) {
                    colorFilter = null;
                } else {
                    colorFilter = new BlendColorFilter(5, j);
                }
                composerImpl.updateRememberedValue(colorFilter);
            }
            ColorFilterSpec colorFilterSpec = (ColorFilterSpec) colorFilter;
            ComposeModifier semanticsModifier;
            if (str != null) {
                composerImpl.startReplaceGroup(-536990979);
                // The label setter is recreated only when the label slot reads 32, meaning
                // changed.
                boolean labelChanged = (i4 & 112) == 32;
                Object labelAction = composerImpl.rememberedValue();
                if (labelChanged || labelAction == composeRuntime) {
                    labelAction = new ContentDescriptionSetter(str, (byte) 2);
                    composerImpl.updateRememberedValue(labelAction);
                }
                semanticsModifier = SemanticsModifiers.semantics(modifierCompanion, false, (Function1) labelAction);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-536832197);
                composerImpl.end(false);
                semanticsModifier = modifierCompanion;
            }
            // Fall back to the default size when the intrinsic size is unspecified or infinite.
            if (!SizeValue.equalsImpl(textBlockPainter.getIntrinsicSize(), 9205357640488583168L)) {
                long intrinsicSize = textBlockPainter.getIntrinsicSize();
                // The fallback applies only when both halves of the packed size, read as float
                // bits, are infinite; one finite dimension keeps the empty modifier.
                if (Float.isInfinite(Float.intBitsToFloat((int) (intrinsicSize >> 32))) && Float.isInfinite(Float.intBitsToFloat((int) (intrinsicSize & 4294967295L)))) {
                    modifierCompanion = DEFAULT_MODIFIER;
                }
            } else {
                modifierCompanion = DEFAULT_MODIFIER;
            }
            // The chain order is the caller's modifier, the size fallback, the painter drawn with
            // FIT scaling and the filter, then the label semantics.
            ComposeDefaults.ComposeContent(androidx.compose.ui.draw.a.a(modifier.then(modifierCompanion), textBlockPainter, null, ContentScales.FIT, 0.0f, colorFilterSpec, 22).then(semanticsModifier), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new TextBlockRestart(textBlockPainter, str, modifier, j, i, i2, (byte) 1);
        }
    }
}
