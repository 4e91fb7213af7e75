/*
 * Restart body for a CoreTextField call. It keeps every argument from the first call as a final
 * field, plus the two changed-flag words. Invoking it with a composer calls
 * TextFields.CoreTextField again with the same arguments and refreshed flags, so repeated calls
 * reuse identical values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {

    public final TextEdit value;
    public final Function1 onValueChange;
    public final Modifier2 modifier;
    public final TextStyle textStyle;
    public final ThemeSpec visualTransformation;
    public final Function1 onTextLayout;
    public final ItemProvider2 interactionSource;
    public final BrushSpec cursorBrush;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final ImeOptions imeOptions;
    public final KeyboardActionSet keyboardActions;
    public final boolean enabled;
    public final boolean readOnly;
    public final ComposableLambdaImpl decorationBox;
    /**
     * changed and changed1 are the caller's flag words; invoke derives fresh flags from them on
     * every run.
     */
    public final int changed;
    public final int changed1;

    public SectionContentLambda(TextEdit value, Function1 onValueChange, Modifier2 modifier, TextStyle textStyle, ThemeSpec visualTransformation, Function1 onTextLayout, ItemProvider2 interactionSource, BrushSpec cursorBrush, boolean softWrap, int maxLines, int minLines, ImeOptions imeOptions, KeyboardActionSet keyboardActions, boolean enabled, boolean readOnly, ComposableLambdaImpl decorationBox, int changed, int changed1) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.imeOptions = imeOptions;
        this.keyboardActions = keyboardActions;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.decorationBox = decorationBox;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the first word before updateChangedFlags runs; the second word is passed
        // through updateChangedFlags as it is.
        int updatedChanged = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = ChangedFlagsUtil.updateChangedFlags(this.changed1);
        // The composer comes from the first argument, so the field is emitted again in whatever
        // composition calls this lambda.
        TextFields.CoreTextField(this.value, this.onValueChange, this.modifier, this.textStyle, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.softWrap, this.maxLines, this.minLines, this.imeOptions, this.keyboardActions, this.enabled, this.readOnly, this.decorationBox, composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }
}
