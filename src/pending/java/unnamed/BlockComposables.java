/*
 * Renders a code block with Jetpack Compose. RenderBlockCode turns the block's highlighted HTML,
 * or its plain text when that is not usable, into a styled text span and a trimmed plain string,
 * then emits a bordered column holding CodeHeader and CodeBody. CodeHeader lays out a lowercased
 * label, a copy button tied to the clipboard and, depending on the CodeBlockMode, an expand or
 * collapse button. CodeBody puts its content in a scrollable box forced to left-to-right layout,
 * LineNumbers builds a numbered gutter text, and RenderBlockContent hands a block to dialog
 * content. Every function follows the Compose compiler's restart-group protocol, so the order of
 * start, end and remember calls on the composer must be kept.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import androidx.compose.ui.node.LayoutNode;

import io.intercom.android.sdk.blocks.lib.models.Block;

import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public abstract class BlockComposables {

    /**
     * Upper width bound applied together with the caller's modifier for inline (non-expanded) code
     * blocks in RenderBlockCode.
     */
    public static final float maxWidth = 416.0f;
    public static final float smallPadding = 8.0f;
    /**
     * Also serves as the corner radius of expanded code blocks; smallPadding is the radius used
     * for inline ones.
     */
    public static final float mediumPadding = 12.0f;
    public static final short animationDuration = 1500;
    public static final float largePadding = 20.0f;
    /**
     * Passed as the size of each header icon button: copy, expand and collapse.
     */
    public static final float buttonHeight = 40.0f;
    public static final float spacing = 20.0f;
    public static final float padding = 16.0f;
    public static final ThemeToken defaultStyle = ComposeExtensions.defaultStyle;

    /**
     * Each parameter owns a 3-bit slot in changedFlags and dirty: block bits 1-3, modifier 4-6,
     * block2 7-9, sizeSpec 10-12, with bit 0 acting as a force flag. For each slot whose low bits
     * the caller left clear, the composer compares the new argument and stores the 'different'
     * value (4, 32, 256, 2048) or the 'same' value (2, 16, 128, 1024). Bit 3 of defaultFlags means
     * sizeSpec was omitted.
     */
    public static final void RenderBlockCode(Block block, UiModifier modifier, CodeBlockMode block2, SizeSpec sizeSpec, ComposerBase composer, int changedFlags, int defaultFlags) {
        int dirty;
        // getClass() throws NullPointerException on a null block before any group is started.
        block.getClass();
        Composer2 virtualKeyBoardHandler = (Composer2) composer;
        virtualKeyBoardHandler.startRestartGroup(-1932486291);
        if ((changedFlags & 6) == 0) {
            dirty = (virtualKeyBoardHandler.changedInstance(block) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= virtualKeyBoardHandler.changed(modifier) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            // Bit 9 (512) of changedFlags makes the comparison for block2 use changedInstance
            // instead of changed.
            dirty |= ((changedFlags & 512) == 0 ? virtualKeyBoardHandler.changed(block2) : virtualKeyBoardHandler.changedInstance(block2)) ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            // An omitted sizeSpec is marked 3072 (bits 10 and 11); bit 10 is set, so the skip test
            // below treats it as unchanged.
            dirty |= 3072;
        } else if ((changedFlags & 3072) == 0) {
            dirty |= virtualKeyBoardHandler.changed(sizeSpec) ? 2048 : 1024;
        }
        // 1171 masks bit 0 plus the low bit of each slot, and 1170 means the force bit is clear
        // and all four slots hold a 'same' value. Example: a changed block puts 4 into slot one,
        // so dirty & 1171 lacks 2 and the body runs.
        if ((dirty & 1171) == 1170 && virtualKeyBoardHandler.isSkipping()) {
            virtualKeyBoardHandler.skipToGroupEnd();
        } else {
            virtualKeyBoardHandler.startDefaults();
            // When bit 0 of changedFlags is set and the stored defaults are still valid, the
            // defaults group is skipped and sizeSpec stays as passed. Otherwise bit 3 of
            // defaultFlags, meaning the caller omitted sizeSpec, resets it to null so the rounded
            // shape is chosen below.
            if ((changedFlags & 1) != 0 && !virtualKeyBoardHandler.isDefaultsInvalid()) {
                virtualKeyBoardHandler.skipToGroupEnd();
            } else if ((defaultFlags & 8) != 0) {
                sizeSpec = null;
            }
            virtualKeyBoardHandler.endDefaults();
            // Colors, the syntax palette and the monospace copy of the body style come from
            // Banner's color and typography sets. textColor is also fed into the highlighted HTML
            // below.
            long backgroundColor = Banner.colors(virtualKeyBoardHandler).surfaces.codeBackground;
            long borderColor = Banner.colors(virtualKeyBoardHandler).borders.codeBorder;
            long textColor = Banner.colors(virtualKeyBoardHandler).texts.primary;
            long secondaryTextColor = Banner.colors(virtualKeyBoardHandler).texts.secondary;
            long iconColor = Banner.colors(virtualKeyBoardHandler).icons.secondary;
            SyntaxColors style = Banner.colors(virtualKeyBoardHandler).syntax;
            TextStyleSpec textStyle = TextStyleSpec.copy(Banner.typography(virtualKeyBoardHandler).body, 0L, 0L, null, FontFamilies.monospace, 0L, null, null, 0, 0L, null, null, 0, 16777183);
            // Only ExpandedMode counts as expanded. Any other mode takes the inline path: corner
            // radius 8 instead of 12, the maxWidth bound on the modifier, and the weighted layout
            // in CodeBody.
            boolean expanded = block2 instanceof ExpandedMode;
            float cornerRadius = expanded ? mediumPadding : smallPadding;
            // A caller-supplied sizeSpec replaces the rounded shape and is used for both the clip
            // and the border.
            SizeSpec shape = sizeSpec == null ? RoundedShapes.rounded(cornerRadius) : sizeSpec;
            String highlightedHtml = block.getHighlightedHtml();
            highlightedHtml.getClass();
            // When StringsKt.M returns true for the highlighted HTML, it is discarded and the
            // block's plain text is rendered instead, without syntax colors.
            if (StringsKt.M(highlightedHtml)) {
                highlightedHtml = null;
            }
            String html;
            if (highlightedHtml != null) {
                // Matches of spanRegex are handed to xq1 together with the syntax palette and the
                // primary text color, so the highlighted output depends on both.
                html = kotlin.text.c.q(HtmlHighlighter.spanRegex.replace(highlightedHtml, new xq1(style, textColor, (byte) 0)), "</span>", "</font>");
            } else {
                html = block.getText();
            }
            html.getClass();
            // HTML parsing treats raw newlines as plain whitespace, so the lines from lineSplitter
            // are passed with a "<br>" separator before Html.fromHtml; flag 0 selects its legacy
            // mode.
            Spanned fromHtml = Html.fromHtml(CollectionsKt.S(SpannedTextConverter.lineSplitter.split(0, html), "<br>", null, null, 0, new DispatchingFunction1((byte) 0), 30), 0);
            fromHtml.getClass();
            // The same Spanned feeds two outputs: a styled TextSpan for display, converted with
            // the Context from AndroidLocals.localContext, and the plain string below that goes to
            // the header and the line count.
            TextSpan bodyTextSpan = SpannedTextConverter.toTextSpan(fromHtml, (Context) virtualKeyBoardHandler.consume(AndroidLocals.localContext));
            // Html.fromHtml turns &nbsp; into U+00A0. It is mapped back to a plain space so copied
            // code and the line count see ordinary spaces.
            String plainText = kotlin.text.c.p(fromHtml.toString(), (char) 160, ' ');
            // Drop trailing whitespace from the plain code text
            int index = plainText.length() - 1;
            // Starts empty, so an empty text, or one where every character passes CharsKt.b,
            // yields an empty string.
            CharSequence charSequence = "";
            if (index >= 0) {
                while (true) {
                    int previous = index - 1;
                    // Walks backward from the last character. The first character for which
                    // CharsKt.b is false ends the loop, and everything up to and including it is
                    // kept. Example: if indices 2 and 3 pass the check and index 1 does not,
                    // indices 0-1 are kept.
                    if (!CharsKt.b(plainText.charAt(index))) {
                        charSequence = plainText.subSequence(0, index + 1);
                        break;
                    } else if (previous < 0) {
                        break;
                    } else {
                        index = previous;
                    }
                }
            }
            String trimmedToContentCode = charSequence.toString();
            virtualKeyBoardHandler.startReplaceGroup(-1744786853);
            boolean countChanged = virtualKeyBoardHandler.changed(trimmedToContentCode);
            Object cachedCount = virtualKeyBoardHandler.rememberedValue();
            // The line count is recomputed only when the trimmed text differs from the last
            // composition or when the slot is still EMPTY on first composition; otherwise the
            // remembered Integer is reused.
            if (countChanged || cachedCount == Content.EMPTY) {
                cachedCount = Integer.valueOf(StringsKt.P(trimmedToContentCode).size());
                virtualKeyBoardHandler.updateRememberedValue(cachedCount);
            }
            int intValue = ((Number) cachedCount).intValue();
            // Closes the replace group opened just above it, keeping the remembered count in a
            // group of its own.
            virtualKeyBoardHandler.end(false);
            // Built from the inside out. The caller's modifier, bounded by maxWidth unless
            // expanded, goes through b.e with 1.0, is clipped to shape, gets the code background
            // and finally gets a border of width 1 in borderColor with the same shape.
            UiModifier codeModifier = ComposeExtensions.border(ComposeInternals.background(CompositionHelpers.clip(androidx.compose.foundation.layout.b.e(expanded ? modifier : androidx.compose.foundation.layout.b.i(modifier, 0.0f, maxWidth, 1), 1.0f), shape), backgroundColor, BasicShapes.RECTANGLE), 1.0f, borderColor, shape);
            ColumnPolicy columnPolicy = ColumnFactory.columnPolicy(Arrangements.TOP, Alignments.columnHorizontal, virtualKeyBoardHandler, 0);
            int keyHash = Long.hashCode(virtualKeyBoardHandler.compoundKeyHash);
            LocalValueMap localMap = virtualKeyBoardHandler.currentLocalMap();
            UiModifier materialized = ComposeSupport.materialize(virtualKeyBoardHandler, codeModifier);
            ComposeNodeProvider.companion.getClass();
            // A LayoutNode is created only while the composer is inserting. On recomposition the
            // existing node is reused and merely updated.
            virtualKeyBoardHandler.startNode();
            if (virtualKeyBoardHandler.inserting) {
                virtualKeyBoardHandler.createNode(LayoutNode.R);
            } else {
                virtualKeyBoardHandler.useNode();
            }
            // Measure policy, locals and key hash are set before finishNode and the materialized
            // modifier after it; all three node emitters in this file use this order.
            ComposeUtils.updateNode(virtualKeyBoardHandler, columnPolicy, NodeApplier.SET_MEASURE_POLICY);
            ComposeUtils.updateNode(virtualKeyBoardHandler, localMap, NodeApplier.SET_LOCALS);
            ComposeUtils.updateNode(virtualKeyBoardHandler, keyHash, NodeApplier.SET_KEY_HASH);
            ComposeUtils.finishNode(virtualKeyBoardHandler);
            ComposeUtils.updateNode(virtualKeyBoardHandler, materialized, NodeApplier.SET_MODIFIER);
            // (dirty << 3) & 7168 moves block2's slot from bits 7-9 into bits 10-12, which is
            // CodeHeader's slot for its fourth parameter; for example 256 ('different') becomes
            // 2048. CodeHeader's other slots are left zero, so it compares those arguments itself.
            CodeHeader(trimmedToContentCode, iconColor, secondaryTextColor, block2, virtualKeyBoardHandler, (dirty << 3) & 7168);
            // 6 fills the lowest slot of CodeBody's flags, which its own checks never set, so its
            // skip test, which needs bit 1, can pass.
            CodeBody(expanded, intValue, bodyTextSpan, textColor, secondaryTextColor, textStyle, virtualKeyBoardHandler, 6);
            virtualKeyBoardHandler.end(true);
        }
        // endRestartGroup returns a scope only when one is needed. Its block then receives py,
        // built from the original flags and the arguments; sizeSpec is captured after the default
        // was applied.
        RestartScope scopeUpdateScope = virtualKeyBoardHandler.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new py(block, modifier, block2, sizeSpec, changedFlags, defaultFlags, (byte) 1);
        }
    }

    /**
     * The flag slots start at bits 4-6 for expanded and move up three bits per parameter, ending
     * with textStyle at 19-21. Bits 1-3 come only from the caller. The body runs again unless bit
     * 0 is clear and every slot reads 'same', which is what the mask 599187 and value 599186
     * check.
     */
    public static final void CodeBody(final boolean expanded, final int lineCount, final TextSpan textSpan, final long textColor, final long lineNumberColor, final TextStyleSpec textStyle, ComposerBase composer, final int changedFlags) {
        Composer2 virtualKeyBoardHandler = (Composer2) composer;
        virtualKeyBoardHandler.startRestartGroup(-1913731767);
        if (((changedFlags | (virtualKeyBoardHandler.changedBoolean(expanded) ? 32 : 16) | (virtualKeyBoardHandler.changedInt(lineCount) ? 256 : 128)
                | (virtualKeyBoardHandler.changed(textSpan) ? 2048 : 1024) | (virtualKeyBoardHandler.changedLong(textColor) ? 16384 : 8192)
                | (virtualKeyBoardHandler.changedLong(lineNumberColor) ? 131072 : 65536)
                | (virtualKeyBoardHandler.changed(textStyle) ? 1048576 : 524288)) & 599187) == 599186 && virtualKeyBoardHandler.isSkipping()) {
            virtualKeyBoardHandler.skipToGroupEnd();
        } else {
            // Expanded blocks wrap a b.e(1.0) modifier in ColumnModifiers.expand, while inline
            // ones chain a WeightElement(1.0, false) onto it. The scroll state is remembered, so
            // the scroll position survives recomposition.
            UiModifier scrollModifier = ComposeSupport.scrollable(expanded ? ColumnModifiers.expand(androidx.compose.foundation.layout.b.e(ModifierCompanion.INSTANCE, 1.0f)) : androidx.compose.foundation.layout.b.e(ModifierCompanion.INSTANCE, 1.0f).chain(new WeightElement(1.0f, false)), ComposeSupport.rememberScroll(virtualKeyBoardHandler), null, true, true);
            BoxMeasurePolicy stackLayout = BoxFactory.boxPolicy(Alignments.boxDefault, false);
            int keyHash = Long.hashCode(virtualKeyBoardHandler.compoundKeyHash);
            LocalValueMap localMap = virtualKeyBoardHandler.currentLocalMap();
            UiModifier materialized = ComposeSupport.materialize(virtualKeyBoardHandler, scrollModifier);
            ComposeNodeProvider.companion.getClass();
            virtualKeyBoardHandler.startNode();
            if (virtualKeyBoardHandler.inserting) {
                virtualKeyBoardHandler.createNode(LayoutNode.R);
            } else {
                virtualKeyBoardHandler.useNode();
            }
            ComposeUtils.updateNode(virtualKeyBoardHandler, stackLayout, NodeApplier.SET_MEASURE_POLICY);
            ComposeUtils.updateNode(virtualKeyBoardHandler, localMap, NodeApplier.SET_LOCALS);
            ComposeUtils.updateNode(virtualKeyBoardHandler, keyHash, NodeApplier.SET_KEY_HASH);
            ComposeUtils.finishNode(virtualKeyBoardHandler);
            ComposeUtils.updateNode(virtualKeyBoardHandler, materialized, NodeApplier.SET_MODIFIER);
            // Code is always laid out left to right
            CompositionHelpers.provide(ComposeKeys.layoutDirection.provides(LayoutDir.Ltr), ComposeSupport.composableLambda(-111185777, true, new os3(lineCount, textStyle, lineNumberColor, textSpan, textColor), virtualKeyBoardHandler), virtualKeyBoardHandler, 56);
            virtualKeyBoardHandler.end(true);
        }
        RestartScope scopeUpdateScope = virtualKeyBoardHandler.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new ms3(expanded, lineCount, textSpan, textColor, lineNumberColor, textStyle, changedFlags);
        }
    }

    /**
     * Slots: code bits 1-3, iconColor 4-6, labelColor 7-9, block 10-12. The body is skipped only
     * when the force bit is clear and all four slots read 'same'.
     */
    public static final void CodeHeader(final String code, final long iconColor, final long labelColor, final CodeBlockMode block, ComposerBase composer, final int changedFlags) {
        int dirty;
        Composer2 virtualKeyBoardHandler = (Composer2) composer;
        virtualKeyBoardHandler.startRestartGroup(1135719998);
        if ((changedFlags & 6) == 0) {
            dirty = (virtualKeyBoardHandler.changed(code) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= virtualKeyBoardHandler.changedLong(iconColor) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= virtualKeyBoardHandler.changedLong(labelColor) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            // Bit 12 (4096) of changedFlags switches the comparison for block to changedInstance.
            dirty |= ((changedFlags & 4096) == 0 ? virtualKeyBoardHandler.changed(block) : virtualKeyBoardHandler.changedInstance(block)) ? 2048 : 1024;
        }
        if ((dirty & 1171) == 1170 && virtualKeyBoardHandler.isSkipping()) {
            virtualKeyBoardHandler.skipToGroupEnd();
        } else {
            ClipboardAccess clipboard = (ClipboardAccess) virtualKeyBoardHandler.consume(ComposeKeys.clipboard);
            CopyFeedback endpointValidator = (CopyFeedback) virtualKeyBoardHandler.consume(ComposeKeys.copyFeedback);
            // The EffectScope is created only when the slot is EMPTY, so the same scope object is
            // handed to DeferredAction on every recomposition.
            Object obj = virtualKeyBoardHandler.rememberedValue();
            if (obj == Content.EMPTY) {
                obj = EffectHelpers.createScope(kotlin.coroutines.g.a, virtualKeyBoardHandler);
                virtualKeyBoardHandler.updateRememberedValue(obj);
            }
            EffectScope connectionService = (EffectScope) obj;
            virtualKeyBoardHandler.startReplaceGroup(991538894);
            Object stateHolder = virtualKeyBoardHandler.rememberedValue();
            if (stateHolder == Content.EMPTY) {
                // Boolean state starting as false. The same object is shared by the copy action,
                // the effect block ps3 and the icon content qs3.
                stateHolder = StateFactory.mutableValueOf(Boolean.FALSE);
                virtualKeyBoardHandler.updateRememberedValue(stateHolder);
            }
            MutableValue state = (MutableValue) stateHolder;
            virtualKeyBoardHandler.end(false);
            Boolean bool = (Boolean) state.getValue();
            bool.getClass();
            virtualKeyBoardHandler.startReplaceGroup(991540991);
            Object effect = virtualKeyBoardHandler.rememberedValue();
            if (effect == Content.EMPTY) {
                effect = new ps3(state, null, (byte) 0);
                virtualKeyBoardHandler.updateRememberedValue(effect);
            }
            Function2 effectBlock = (Function2) effect;
            virtualKeyBoardHandler.end(false);
            // The effect is keyed on the current Boolean, so launchedEffect restarts ps3 each time
            // the state flips.
            EffectHelpers.launchedEffect(virtualKeyBoardHandler, bool, effectBlock);
            UiModifier spacedBy = PaddingModifiers.padding(androidx.compose.foundation.layout.b.e(ModifierCompanion.INSTANCE, 1.0f), 16.0f, 8.0f, 12.0f, 8.0f);
            RowPolicy rowMeasurePolicy = RowFactory.rowPolicy(new SpacedArrangement(4.0f, true, new ArrangementAlignment((byte) 0)), Alignments.rowVertical, virtualKeyBoardHandler, 54);
            int hashCode = Long.hashCode(virtualKeyBoardHandler.compoundKeyHash);
            LocalValueMap locals = virtualKeyBoardHandler.currentLocalMap();
            UiModifier spacedByWithAlignment = ComposeSupport.materialize(virtualKeyBoardHandler, spacedBy);
            ComposeNodeProvider.companion.getClass();
            virtualKeyBoardHandler.startNode();
            if (virtualKeyBoardHandler.inserting) {
                virtualKeyBoardHandler.createNode(LayoutNode.R);
            } else {
                virtualKeyBoardHandler.useNode();
            }
            ComposeUtils.updateNode(virtualKeyBoardHandler, rowMeasurePolicy, NodeApplier.SET_MEASURE_POLICY);
            ComposeUtils.updateNode(virtualKeyBoardHandler, locals, NodeApplier.SET_LOCALS);
            ComposeUtils.updateNode(virtualKeyBoardHandler, hashCode, NodeApplier.SET_KEY_HASH);
            ComposeUtils.finishNode(virtualKeyBoardHandler);
            ComposeUtils.updateNode(virtualKeyBoardHandler, spacedByWithAlignment, NodeApplier.SET_MODIFIER);
            // Lowercasing with Locale.ROOT gives the same label on every device locale.
            String lowerCase = StringResources.getString(virtualKeyBoardHandler, 2131821023).toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            virtualKeyBoardHandler.startReplaceGroup(-989585502);
            TypeScale horizontal = (TypeScale) virtualKeyBoardHandler.consume(TypographyLocals.localTypography);
            virtualKeyBoardHandler.end(false);
            TextStyleSpec style = horizontal.labelStyle;
            UiModifier modifier3 = new WeightElement(1.0f, true);
            // dirty & 896 hands labelColor's slot (bits 7-9) to the text call at the same
            // position, which is its color argument.
            TextComposables.text(lowerCase, modifier3, labelColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, style, virtualKeyBoardHandler, dirty & 896, 24960, 110584);
            virtualKeyBoardHandler.startReplaceGroup(-1806704012);
            // The copy action is rebuilt when the scope, clipboard, copy feedback or code changes;
            // (dirty & 14) == 4 reads the 'different' value in code's slot. The Boolean state is
            // not a key, because the same remembered object is always reused.
            boolean z = virtualKeyBoardHandler.changedInstance(connectionService) | virtualKeyBoardHandler.changedInstance(clipboard) | ((dirty & 14) == 4) | virtualKeyBoardHandler.changedInstance(endpointValidator);
            Object getBlocksViewFactory = virtualKeyBoardHandler.rememberedValue();
            if (z || getBlocksViewFactory == Content.EMPTY) {
                getBlocksViewFactory = new DeferredAction(connectionService, clipboard, code, endpointValidator, state, (byte) 7);
                virtualKeyBoardHandler.updateRememberedValue(getBlocksViewFactory);
            }
            Function0 function0 = (Function0) getBlocksViewFactory;
            virtualKeyBoardHandler.end(false);
            UiModifier copyButtonModifier = androidx.compose.foundation.layout.b.o(ModifierCompanion.INSTANCE, buttonHeight);
            virtualKeyBoardHandler.startReplaceGroup(-1806685286);
            Object copySemantics = virtualKeyBoardHandler.rememberedValue();
            if (copySemantics == Content.EMPTY) {
                // The semantics blocks for the three buttons take no inputs and are remembered
                // once. Each one is a distinct ActionDispatcher variant: 10, 11 or 12.
                copySemantics = new ActionDispatcher((byte) 10);
                virtualKeyBoardHandler.updateRememberedValue(copySemantics);
            }
            Function1 function1 = (Function1) copySemantics;
            virtualKeyBoardHandler.end(false);
            ButtonBar.iconButton(function0, SemanticsModifiers.semantics(copyButtonModifier, false, function1), false, null, null, ComposeSupport.composableLambda(-1911786756, true, new qs3(iconColor, state), virtualKeyBoardHandler), virtualKeyBoardHandler, 1572864, 60);
            // Each branch opens its own replace group, so switching between inline and expanded
            // mode drops the other branch's remembered slots instead of misreading them.
            if (block instanceof InlineMode) {
                virtualKeyBoardHandler.startReplaceGroup(-172114147);
                Function0 onClick = ((InlineMode) block).onExpand;
                // A null onExpand shows no expand button, but the surrounding replace group is
                // still opened and closed.
                if (onClick != null) {
                    UiModifier expandButtonModifier = androidx.compose.foundation.layout.b.o(ModifierCompanion.INSTANCE, buttonHeight);
                    virtualKeyBoardHandler.startReplaceGroup(476267475);
                    Object expandSemantics = virtualKeyBoardHandler.rememberedValue();
                    if (expandSemantics == Content.EMPTY) {
                        expandSemantics = new ActionDispatcher((byte) 11);
                        virtualKeyBoardHandler.updateRememberedValue(expandSemantics);
                    }
                    Function1 function12 = (Function1) expandSemantics;
                    virtualKeyBoardHandler.end(false);
                    ButtonBar.iconButton(onClick, SemanticsModifiers.semantics(expandButtonModifier, false, function12), false, null, null, ComposeSupport.composableLambda(-538933775, true, new rs3((byte) 0, iconColor), virtualKeyBoardHandler), virtualKeyBoardHandler, 1572864, 60);
                }
                virtualKeyBoardHandler.end(false);
            } else if (block instanceof ExpandedMode) {
                virtualKeyBoardHandler.startReplaceGroup(-171379230);
                Function0 onClick2 = ((ExpandedMode) block).onCollapse;
                UiModifier collapseButtonModifier = androidx.compose.foundation.layout.b.o(ModifierCompanion.INSTANCE, buttonHeight);
                virtualKeyBoardHandler.startReplaceGroup(-1806637700);
                Object collapseSemantics = virtualKeyBoardHandler.rememberedValue();
                if (collapseSemantics == Content.EMPTY) {
                    collapseSemantics = new ActionDispatcher((byte) 12);
                    virtualKeyBoardHandler.updateRememberedValue(collapseSemantics);
                }
                Function1 function13 = (Function1) collapseSemantics;
                virtualKeyBoardHandler.end(false);
                ButtonBar.iconButton(onClick2, SemanticsModifiers.semantics(collapseButtonModifier, false, function13), false, null, null, ComposeSupport.composableLambda(-955926597, true, new rs3((byte) 1, iconColor), virtualKeyBoardHandler), virtualKeyBoardHandler, 1572864, 60);
                virtualKeyBoardHandler.end(false);
            } else {
                // Any other CodeBlockMode throws here, so a new mode needs its own branch.
                throw ErrorHelper.noBranch(-1806668749, virtualKeyBoardHandler, false);
            }
            virtualKeyBoardHandler.end(true);
        }
        RestartScope scopeUpdateScope = virtualKeyBoardHandler.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new ns3(code, iconColor, labelColor, block, changedFlags);
        }
    }

    /**
     * block sits in slot bits 1-3 and onButtonClicked in bits 4-6. (dirty & 19) == 18 skips only
     * when both read 'same' and bit 0 is clear. The getClass() calls throw NullPointerException on
     * null arguments.
     */
    public static final void RenderBlockContent(Block block, Function0 onButtonClicked, ComposerBase composer, int changedFlags) {
        block.getClass();
        onButtonClicked.getClass();
        Composer2 virtualKeyBoardHandler = (Composer2) composer;
        virtualKeyBoardHandler.startRestartGroup(-382178991);
        int dirty = (virtualKeyBoardHandler.changedInstance(block) ? 4 : 2) | changedFlags | (virtualKeyBoardHandler.changedInstance(onButtonClicked) ? 32 : 16);
        if ((dirty & 19) == 18 && virtualKeyBoardHandler.isSkipping()) {
            virtualKeyBoardHandler.skipToGroupEnd();
        } else {
            // ((dirty >> 3) & 14) moves onButtonClicked's slot down to bits 1-3, the dialog's
            // first parameter. 432 gives the options and content slots the value 3 each, in bits
            // 4-5 and 7-8. onButtonClicked also goes into the content lambda.
            Dialogs.dialog(onButtonClicked, new DialogOptions(3), ComposeSupport.composableLambda(-851181400, true, new ContentLambda(onButtonClicked, block, (byte) 8), virtualKeyBoardHandler), virtualKeyBoardHandler, ((dirty >> 3) & 14) | 432, 0);
        }
        RestartScope scopeUpdateScope = virtualKeyBoardHandler.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new ComposeLambdaAdapter((byte) 25, changedFlags, block, onButtonClicked);
        }
    }

    /**
     * Slots: lineCount bits 1-3, textStyle 4-6, color 7-9. modifier3 is never compared here, so
     * its slot, which the 1171 mask also tests, has to come from changedFlags for the body to be
     * skipped.
     */
    public static final void LineNumbers(final int lineCount, final TextStyleSpec textStyle, final long color, final UiModifier modifier3, ComposerBase composer, final int changedFlags) {
        Composer2 virtualKeyBoardHandler = (Composer2) composer;
        virtualKeyBoardHandler.startRestartGroup(-183031994);
        int dirty = changedFlags | (virtualKeyBoardHandler.changedInt(lineCount) ? 4 : 2) | (virtualKeyBoardHandler.changed(textStyle) ? 32 : 16) | (virtualKeyBoardHandler.changedLong(color) ? 256 : 128);
        if ((dirty & 1171) == 1170 && virtualKeyBoardHandler.isSkipping()) {
            virtualKeyBoardHandler.skipToGroupEnd();
        } else {
            // Numbers are padded to the width of the largest one
            int length = String.valueOf(lineCount).length();
            virtualKeyBoardHandler.startReplaceGroup(-61627804);
            boolean zChanged = (dirty & 14) == 4;
            Object numbers = virtualKeyBoardHandler.rememberedValue();
            if (zChanged || numbers == Content.EMPTY) {
                // For lineCount 120 the width is 3, and the range 1..120 is passed with a "\n"
                // separator and cu(3, variant 3); for lineCount 0 the range 1..0 holds no numbers.
                // The text is rebuilt only when lineCount's slot holds 'different' (4).
                numbers = CollectionsKt.S(new IntRange(1, lineCount, 1), "\n", null, null, 0, new cu(length, (byte) 3), 30);
                virtualKeyBoardHandler.updateRememberedValue(numbers);
            }
            String text = (String) numbers;
            virtualKeyBoardHandler.end(false);
            virtualKeyBoardHandler.startReplaceGroup(-61620252);
            boolean zChanged2 = (dirty & 14) == 4;
            Object semanticsBlock = virtualKeyBoardHandler.rememberedValue();
            if (zChanged2 || semanticsBlock == Content.EMPTY) {
                // Rebuilt on the same lineCount condition as the text above.
                semanticsBlock = new cu(lineCount, (byte) 4);
                virtualKeyBoardHandler.updateRememberedValue(semanticsBlock);
            }
            Function1 function = (Function1) semanticsBlock;
            virtualKeyBoardHandler.end(false);
            // dirty & 896 passes color's slot to the text's color position. (dirty << 18) &
            // 29360128 moves textStyle's slot from bits 4-6 up to bits 22-24 of the second flags
            // word.
            TextComposables.text(text, SemanticsModifiers.semantics(modifier3, false, function), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, virtualKeyBoardHandler, dirty & 896, (dirty << 18) & 29360128, 131064);
        }
        RestartScope scopeUpdateScope = virtualKeyBoardHandler.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new iy2(lineCount, textStyle, color, modifier3, changedFlags);
        }
    }
}
