/*
 * Compose body that draws one Block's text. It resolves the text color from the style, then from
 * the colors object, then from the theme. It maps the block's gravity to a text alignment and
 * remembers a semantics handler keyed on onClick and actions, plus a default layout callback. It
 * then builds an inline-content map with one placeholder per inline source and passes all of it to
 * TextBlock2.Text. Nothing is emitted when the composer can skip.
 */
package unnamed;

import io.intercom.android.sdk.blocks.lib.BlockAlignment;
import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.models.InlineSource;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

public final class BlockContentLambda implements Function2 {

    public final BlockTextStyle style;
    public final BlockColors colors;
    public final Function1 onLayout;
    public final Set inlineSources;
    public final TextSpan onLongClick;
    public final TextSpan onClick;
    public final Modifier2 modifier;
    public final Block block;
    public final SuffixText actions;

    public BlockContentLambda(BlockTextStyle style,
                              BlockColors colors,
                              Block block,
                              Modifier2 modifier,
                              TextSpan onClick,
                              SuffixText actions,
                              Function1 onLayout,
                              Set inlineSources,
                              TextSpan onLongClick
    ) {
        this.style = style;
        this.colors = colors;
        this.block = block;
        this.modifier = modifier;
        this.onClick = onClick;
        this.actions = actions;
        this.onLayout = onLayout;
        this.inlineSources = inlineSources;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int textAlign = 3;
        ComposerImpl skippingComposer;
        // The cast to ComposerImpl happens only when the low two flag bits equal 2; if the
        // composer is also skipping, the group is skipped and no text is drawn.
        if ((changed & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            BlockTextStyle textStyle = this.style;
            long fontSize = textStyle.fontSize;
            ColorValue textColor = textStyle.textColor;
            // The style's color wins; the colors object is consulted only when the style has none.
            if (textColor == null) {
                textColor = this.colors.textColor;
            }
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(231561198);
            long color;
            // The theme is read only when both sources are null; each branch sits in its own
            // replace group, so the slot table stays consistent when the branch taken changes
            // between recompositions.
            if (textColor == null) {
                composerImpl.startReplaceGroup(159743073);
                ThemeValues theme = (ThemeValues) composerImpl.consume(ThemeLocals.LOCAL_THEME);
                composerImpl.end(false);
                color = theme.textColor.value;
            } else {
                color = textColor.value;
            }
            composerImpl.end(false);

            BlockAlignment align = this.block.getAlign();
            // Throws NullPointerException when the block has no alignment.
            align.getClass();
            Regex lineBreakRegex = SpannedTextConverter.lineBreakRegex;
            int gravity = align.getGravity();
            // CENTER_HORIZONTAL keeps 3, END (8388613) maps to 6, anything else to 5
            if (gravity != 1) {
                textAlign = gravity != 8388611 && gravity == 8388613 ? 6 : 5;
            }

            long lineHeight = textStyle.lineHeight;
            FontWeight fontWeight = textStyle.fontWeight;
            composerImpl.startReplaceGroup(231573155);
            TextSpan onClick = this.onClick;
            boolean clickChanged = composerImpl.changed(onClick);
            SuffixText actions = this.actions;
            // The non-short-circuit | makes both changed calls run every time, so each keeps its
            // slot; the handler is rebuilt when either value changed or when nothing is remembered
            // yet (the slot holds EMPTY).
            boolean invalid = clickChanged | composerImpl.changed(actions);
            Object clickHandler = composerImpl.rememberedValue();
            PreferencesSerializer empty = ComposeRuntime.EMPTY;
            if (invalid || clickHandler == empty) {
                clickHandler = new BranchingFunction(onClick, actions, (byte) 12);
                composerImpl.updateRememberedValue(clickHandler);
            }
            Function1 semanticsBlock = (Function1) clickHandler;
            composerImpl.end(false);
            // The remembered handler becomes the semantics block applied on top of the caller's
            // modifier.
            Modifier2 textModifier = SemanticsModifiers.semantics(this.modifier, false, semanticsBlock);

            composerImpl.startReplaceGroup(231576240);
            Function1 layoutCallback = this.onLayout;
            // Without a caller callback, a default is created once, with no keys, and reused on
            // later recompositions.
            if (layoutCallback == null) {
                composerImpl.startReplaceGroup(231576736);
                Object defaultCallback = composerImpl.rememberedValue();
                if (defaultCallback == empty) {
                    defaultCallback = new ValidatorFunction((byte) 21);
                    composerImpl.updateRememberedValue(defaultCallback);
                }
                layoutCallback = (Function1) defaultCallback;
                composerImpl.end(false);
            }
            composerImpl.end(false);

            composerImpl.startReplaceGroup(231578687);
            Iterable sources = (Iterable) this.inlineSources;
            ArrayList inlineContentList = new ArrayList<>(CollectionsHelper.collectionSizeOrDefault(sources, 10));
            for (InlineSource source : (Iterable<InlineSource>) sources) {
                String dataEntityId = source.getDataEntityId();
                // Every source gets the same placeholder size, 1.5 wide and 1.1 high in one text
                // unit, plus a remembered composable lambda that draws that source.
                InlineContent content = new InlineContent(new InlinePlaceholder(ChangedFlagsUtil.textUnit(1.5F, 8589934592L), ChangedFlagsUtil.textUnit(1.1F, 8589934592L)),
                        ComposableLambdas.rememberComposableLambda(-804032742, true, new ComposeLambdaDispatcher(source, (byte) 17), composerImpl));
                inlineContentList.add(new Pair(dataEntityId, content));
            }
            composerImpl.end(false);

            Map inlineContentMap = MapUtils.toMap(inlineContentList);
            TextAlignment alignment = new TextAlignment(textAlign);
            // Color, font size, weight, alignment and line height are the values resolved above;
            // inlineContentMap and layoutCallback supply the inline placeholders and the layout
            // hook.
            TextBlock2.Text(this.onLongClick, textModifier, color, fontSize, fontWeight, 0L, alignment, lineHeight, 0, false, 0, 0, inlineContentMap, layoutCallback, null, composerImpl, 0, 0, 324520);
        }

        // Unit is returned whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
