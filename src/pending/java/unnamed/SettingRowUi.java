/*
 * Compose UI for a settings row built around a single-line text field. ShowSettingRow reads the
 * focus state and builds a modifier chain of padding, focus requester, focus-change callback and
 * semantics. It passes that chain, a text style, keyboard callbacks and decoration content with
 * the leading and trailing slots to TextFieldCore.field. Each remembered value is rebuilt only
 * when an argument it captures reports a change. createDefaultState supplies theme-derived colors
 * whenever defaults are computed. A launched effect clears focus from a row that is not selected.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingRowUi {
    public static final SettingRowUi instance;
    /**
     * Top padding applied around the row, read once from RowTokens.
     */
    public static final float cardPadding;

    public final void ShowSettingRow(final String headline, final Function1 onClick, final Function1 onChange, final boolean selected, final Function1 onLongClick,
                               final Modifier2 modifier, boolean isEnabled,
                               final Function2 leadingContent, final Function2 trailingContent,
                               ContentState rowColors, ComposerApi o, final int extra) {
        int props0;
        Object val1, val2;
        Composer2 xt = (Composer2) o;
        xt.startRestartGroup(748018311);
        // bit flags recording which arguments changed since the last composition
        props0 = extra | (xt.changed(headline) ? 4 : 2) | (xt.changedInstance(onChange) ? 256 : 128) | (xt.changedFlag(selected) ? 2048 : 1024) | (xt.changedInstance(onLongClick) ? 16384 : 8192) | (xt.changed(modifier) ? 131072 : 65536) | 0x30180000;
        // The second argument is true unless every masked bit matches the all-unchanged pattern,
        // so one changed or unchecked argument makes the body run.
        if (xt.shouldExecute(props0 & 1, (0x12492493 & props0) != 306783378)) {
            xt.startDefaults();
            // Unless extra bit 0 is set and the defaults are still valid, the caller's rowColors
            // and isEnabled are replaced here by theme defaults and true.
            if ((extra & 1) != 0 && !xt.getDefaultsInvalid()) {
                xt.skipToGroupEnd();
            } else {
                // 8388607 sets bits 0x100000, 0x200000 and 0x400000, so all three container colors
                // come from the theme and the zeros passed in are ignored.
                rowColors = createDefaultState(0L, 0L, 0L, xt, 3072, 8388607);
                isEnabled = true;
            }
            xt.endDefaults();
            xt.startReplaceGroup(1923851092);
            // The interaction source is created on the first composition only and reused
            // afterwards, so the focus state collected from it stays stable.
            val1 = xt.rememberedValue();
            if (val1 == SlotMarkers.empty) {
                val1 = ProgramUtils.createSource(xt);
                xt.updateRememberedValue(val1);
            }
            MatchBody pendingNameId = (MatchBody) val1;
            xt.endGroup(false);

            val1 = Tile.collectFocusState(pendingNameId, xt, 0).getValue();
            boolean pendingText = (Boolean) val1;
            val2 = xt.rememberedValue();
            if (val2 == SlotMarkers.empty) {
                val2 = new Modifier2Holder();
                xt.updateRememberedValue(val2);
            }
            Modifier2Holder crashMessageResId = (Modifier2Holder) val2;
            LocalKeyHolder localManager = (LocalKeyHolder) xt.consume(ComposeKeys.focusManager);
            String label1 = ResourceLookup.string(xt, 2131821532);
            String label2 = ResourceLookup.string(xt, 2131821535);
            long defaultColor = ((TextStyling) xt.consume(TextComponent.localStyle)).color();
            // When the ambient style's color equals 16, the color comes from rowColors instead,
            // chosen by isEnabled and by focus.
            if (defaultColor == 16L) {
                defaultColor = rowColors.textColor(isEnabled, false, pendingText);
            }
            float dp44 = RowPadding.start;
            float dp2 = RowPadding.end;
            Modifier2 padding = androidx.compose.foundation.layout.b.r(modifier, dp44, cardPadding, dp2, 0.0f, 8);
            Modifier2 focusModifier = FocusModifiers.withRequester(padding, crashMessageResId);
            val2 = xt.rememberedValue();
            // The focus callback is rebuilt only when onLongClick reports a change (bits 0xe000
            // equal to 16384) or on first use; focus changes are forwarded through onLongClick.
            if ((0xe000 & props0) == 16384 || val2 == SlotMarkers.empty) {
                val2 = new FocusChangeLambda(onLongClick, (byte) 14);
                xt.updateRememberedValue(val2);
            }
            Modifier2 focusEventModifier = FocusEvents.onChanged(focusModifier, (Function1) val2);
            // Semantics are rebuilt when either resource string changes or when selected reports a
            // change through bits 0x1c00 equal to 2048.
            boolean expression = xt.changed(label1) | ((props0 & 0x1c00) == 2048) | xt.changed(label2);
            val2 = xt.rememberedValue();
            if (expression || val2 == SlotMarkers.empty) {
                val2 = new SemanticsLambda(label1, selected, label2, (byte) 0);
                xt.updateRememberedValue(val2);
            }
            Modifier2 semanticsModifier = SemanticsModifiers.semantics(focusEventModifier, false, (Function1) val2);

            TextStyling text2 = ((TextStyling) xt.consume(TextComponent.localStyle)).merge(new TextStyling(defaultColor, 0L, null, 0L, null, 0, 0L, 16777214));
            SolidBrush text1 = new SolidBrush(rowColors.cursorColor);
            KeyboardSettings keyboardSettings = new KeyboardSettings(0, 3, 119);
            int headlineFlags = props0 & 0xe;
            val2 = xt.rememberedValue();
            // The adapter capturing onChange and headline is rebuilt when either reports a change.
            if ((headlineFlags == 4) | ((props0 & 0x380) == 256) || val2 == SlotMarkers.empty) {
                val2 = new SlotAdapter(onChange, headline, (byte) 5);
                xt.updateRememberedValue(val2);
            }
            Function1 metadata = (Function1) val2;
            KeyboardCallbacks keyboardCallbacks = new KeyboardCallbacks(null, metadata, 47);
            ComposableBlock content = ComposeInternals.composableLambda(-813926844, true, new DecorationContent(headline, isEnabled, pendingNameId, leadingContent, trailingContent, rowColors, pendingText), xt);
            // headline is the field's text, and headlineFlags passes headline's change state into
            // the field's own mask.
            TextFieldCore.field(headline, onClick, semanticsModifier, isEnabled, false, text2, keyboardSettings, keyboardCallbacks, true, 0, 0, null, null, pendingNameId, text1, content, xt, headlineFlags | 0x6180c30, 196608, 7696);
            // True only when the row is not selected yet holds focus.
            boolean clearFocus = !selected && pendingText;
            Boolean effectKey = selected;
            boolean effectChanged = xt.changedFlag(clearFocus) | xt.changedInstance(localManager);
            val2 = xt.rememberedValue();
            if (effectChanged || val2 == SlotMarkers.empty) {
                val2 = new ClearFocusEffect(clearFocus, localManager, null);
                xt.updateRememberedValue(val2);
            }
            // Keyed on selected, so the effect relaunches whenever selected changes.
            Effects.launched(xt, effectKey, (Function2) val2);
        } else {
            xt.skipToGroupEnd();
        }
        // A non-null scope gets a lambda that re-invokes this method with the same arguments,
        // including any defaulted rowColors and isEnabled.
        ScopeUpdate lj = xt.endRestartGroup();
        if (lj != null) {
            lj.block = new SettingRowRestart(this, headline, onClick, onChange, selected, onLongClick, modifier, isEnabled, leadingContent, trailingContent, rowColors, extra);
        }
    }

    static {
        instance = new SettingRowUi();
        cardPadding = RowTokens.topPadding;
    }

    /**
     * Resolves theme tokens into the color set for the row. Each disabled variant is its base
     * color scaled by a token alpha. The three leading color parameters are used only when their
     * defaultFlags bit is clear.
     */
    public static ContentState createDefaultState(long cardContainerColor, long uncheckedContainerColor, long contentColor, ComposerApi composer, int changedFlags, int defaultFlags) {
        long textColor = ThemeColors.resolve(RowTokens.textColor, composer);
        long unfocusedTextColor = ThemeColors.resolve(RowTokens.textColor, composer);
        long mutedContentColor = ThemeColors.resolve(FieldTokens.mutedContent, composer);
        float mutedAlpha = FieldTokens.mutedAlpha;
        long disabledTextColor = ColorValue.withAlpha(mutedAlpha, mutedContentColor);
        long highlightColor = ThemeColors.resolve(FieldTokens.highlight, composer);
        SelectionColors selectionColors = (SelectionColors) ((Composer2) composer).consume(SelectionColorsLocal.local);
        long checkedContentColor = ThemeColors.resolve(RowTokens.indicatorColor, composer);
        long uncheckedContentColor = ThemeColors.resolve(RowTokens.indicatorColor, composer);
        long outlineColor = ThemeColors.resolve(FieldTokens.outline, composer);
        long disabledOutlineColor = ColorValue.withAlpha(FieldTokens.outlineAlpha, outlineColor);
        long leadingColor = ThemeColors.resolve(RowTokens.leadingColor, composer);
        long unfocusedLeadingColor = ThemeColors.resolve(RowTokens.leadingColor, composer);
        long iconColor = ThemeColors.resolve(FieldTokens.iconContent, composer);
        long disabledLeadingColor = ColorValue.withAlpha(FieldTokens.iconAlpha, iconColor);
        long trailingColor = ThemeColors.resolve(RowTokens.trailingColor, composer);
        long unfocusedTrailingColor = ThemeColors.resolve(RowTokens.trailingColor, composer);
        long disabledTrailingColor = ColorValue.withAlpha(mutedAlpha, ThemeColors.resolve(FieldTokens.mutedContent, composer));
        long labelColor = ThemeColors.resolve(FieldTokens.labelContent, composer);
        long unfocusedLabelColor = ThemeColors.resolve(FieldTokens.labelContent, composer);
        long disabledLabelColor = ColorValue.withAlpha(mutedAlpha, ThemeColors.resolve(FieldTokens.labelContent, composer));
        long hintColor = ThemeColors.resolve(FieldTokens.hintContent, composer);
        long unfocusedHintColor = ThemeColors.resolve(FieldTokens.hintContent, composer);
        long disabledHintColor = ColorValue.withAlpha(mutedAlpha, ThemeColors.resolve(FieldTokens.hintContent, composer));
        // All three defaulted colors resolve from the same RowTokens.containerColor token.
        if ((defaultFlags & 0x100000) != 0) {
            cardContainerColor = ThemeColors.resolve(RowTokens.containerColor, composer);
        }
        if ((defaultFlags & 0x200000) != 0) {
            uncheckedContainerColor = ThemeColors.resolve(RowTokens.containerColor, composer);
        }
        if ((defaultFlags & 0x400000) != 0) {
            contentColor = ThemeColors.resolve(RowTokens.containerColor, composer);
        }
        // Three slots are passed as 0L, so these defaults never set them.
        return ContentStates.create(textColor, unfocusedTextColor, disabledTextColor, cardContainerColor, uncheckedContainerColor, contentColor, highlightColor, selectionColors, 0L, 0L, 0L, checkedContentColor, uncheckedContentColor, disabledOutlineColor, leadingColor, unfocusedLeadingColor, disabledLeadingColor, trailingColor, unfocusedTrailingColor, disabledTrailingColor, labelColor, unfocusedLabelColor, disabledLabelColor, hintColor, unfocusedHintColor, disabledHintColor, composer, 1204058760, 2191);
    }
}
