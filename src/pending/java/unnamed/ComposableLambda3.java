/*
 * Renders one of five small Compose button layouts, chosen by kind, and wires each one so that a
 * click invokes the stored content function. invoke receives the composer and the changed-flags
 * integer. It casts the composer to ComposerImpl where it needs that class's members, then either
 * skips the group or emits the button, and every branch returns Unit. Kind 3 builds a row layout
 * node by hand and must close it with end(true) after its children. The default branch remembers a
 * wrapped click handler so the same instance is reused across recompositions.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda3 implements Function2 {
    /**
     * Picks the branch in invoke: 0, 1, 2 and 3 each have their own layout, and any other value
     * falls to the text button labelled with DismissButtonContent.
     */
    public final byte kind;
    /**
     * Click action for every branch; the default branch wraps it before passing it on.
     */
    public final Function0 content;

    public ComposableLambda3(Function0 function0, byte kind) {
        this.kind = kind;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        EmptyModifier root = EmptyModifier.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ComposerImpl impl;
                // Skips only when the low two bits of the changed flags equal 2 and the composer
                // reports skipping; e.g. changed 6 gives 6 & 3 = 2, so a skipping composer jumps
                // to the group end and emits nothing.
                if ((((Number) p2).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    ComposableLambda label = TextButtonContent.content;
                    // Passes content as the click action and TextButtonContent.content as the
                    // label; the other arguments stay null, false or the fixed mask integers.
                    Buttons.textButton(this.content, null, false, null, null, null, label, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                // This branch asks shouldExecute instead, passing bit 0 of changed and whether the
                // low two bits differ from 2; e.g. changed 2 passes 0 and false.
                boolean shouldRun = (changed & 3) != 2;
                int forceBit = 1 & changed;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(forceBit, shouldRun)) {
                    // Only this icon button gets a modifier, built from the root modifier and the
                    // "general:back" string; the other icon-button branches pass null.
                    UiModifier modifier = androidx.compose.ui.platform.a.a(root, "general:back");
                    ComposableLambda icon = ComposableLambdas.rememberLambda(1740243470, false, BackIconContent.block, impl);
                    IconButtons.iconButton(this.content, modifier, false, null, null, icon, impl, 1572912, 60);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ComposerImpl impl;
                if ((((Number) p2).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    ComposableLambda icon = IconButtonContent.content;
                    IconButtons.iconButton(this.content, null, false, null, null, icon, composer, 1572864, 62);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                ComposerImpl impl;
                if ((((Number) p2).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    VerticalAlignment verticalAlignment = Alignments.centerVertically;
                    // The row modifier starts from root, goes through b.e with 1.0, then through
                    // paddingWithDefaults with 16 as the first padding value, 0 for the rest and
                    // the mask 14.
                    UiModifier rowModifier = Paddings.paddingWithDefaults(androidx.compose.foundation.layout.b.e(root, 1.0F), 16.0F, 0.0F, 0.0F, 0.0F, 14);
                    RowMeasurePolicy measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48);
                    ComposerImpl keyComposer = (ComposerImpl) composer;
                    // The compound key hash and the current local map are captured before the node
                    // is opened and written into it by the setters below.
                    int hashCode = Long.hashCode(keyComposer.compoundKeyHash);
                    LocalMap localMap = keyComposer.currentLocalMap();
                    UiModifier materialized = ComposableLambdas.materializeModifier(composer, rowModifier);
                    UiNodeFactory.companion.getClass();
                    ComposerImpl nodeComposer = (ComposerImpl) composer;
                    // Opens the row node: a new LayoutNode is created while the composer is
                    // inserting, otherwise the node already in this slot is reused, and every
                    // child emitted before end(true) belongs to the row.
                    nodeComposer.startReusableNode();
                    if (nodeComposer.inserting) {
                        nodeComposer.createNode(LayoutNode.R);
                    } else {
                        nodeComposer.useNode();
                    }
                    // The measure policy, locals, key hash and modifier are applied right after
                    // the node opens and before any child is emitted.
                    Updaters.set(composer, measurePolicy, NodeSetters.setMeasurePolicy);
                    Updaters.set(composer, localMap, NodeSetters.setLocalMap);
                    Updaters.set(composer, hashCode, NodeSetters.setCompositeKeyHash);
                    Updaters.updateKeyHash(composer);
                    Updaters.set(composer, materialized, NodeSetters.setModifier);
                    ImagePainter painter = Painters.painterResource(2131231073, 0, composer);
                    UiModifier iconModifier = androidx.compose.foundation.layout.b.o(root, 16.0F);
                    // Theme colors are read inside a replace group with a fixed key that is ended
                    // at once; the text color below is read under the same key.
                    nodeComposer.startReplaceGroup(159743073);
                    CompositionLocalKey colorsKey = ThemeLocals.colors;
                    ThemeColors iconColors = (ThemeColors) nodeComposer.consume(colorsKey);
                    nodeComposer.end(false);
                    IconComposables.icon(painter, null, iconModifier, iconColors.iconColor.value, composer, 440, 0);
                    // The string resource is parsed as HTML, null-checked through getClass, then
                    // turned into a TextSpan using the Context read from the composition.
                    Spanned spanned = Html.fromHtml(StringResources.stringResource(composer, 2131821178), 0);
                    spanned.getClass();
                    TextSpan text = HtmlSpans.fromSpanned(spanned, (Context) nodeComposer.consume(AndroidLocals.context));
                    UiModifier textModifier = Paddings.padding(new WeightModifier(1.0F, true), 8.0F);
                    nodeComposer.startReplaceGroup(-989585502);
                    TypeScale typeScale = (TypeScale) nodeComposer.consume(TypographyLocals.typography);
                    nodeComposer.end(false);
                    TextStyleSpec style = typeScale.caption;
                    nodeComposer.startReplaceGroup(159743073);
                    ThemeColors textColors = (ThemeColors) nodeComposer.consume(colorsKey);
                    nodeComposer.end(false);
                    TextComposables.text(text, textModifier, textColors.textColor.value, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, style, composer, 0, 0, 262136);
                    ComposableLambda buttonContent = FooterButtonContent.content;
                    // The trailing icon button uses FooterButtonContent and fires the same content
                    // function as the other branches.
                    IconButtons.iconButton(this.content, null, false, null, null, buttonContent, composer, 1572864, 62);
                    // Closes the node opened by startReusableNode; without it the node group stays
                    // open and the groups emitted after it are unbalanced.
                    nodeComposer.end(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ComposerImpl impl;
                if ((((Number) p2).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    ComposerImpl groupComposer = (ComposerImpl) composer;
                    groupComposer.startReplaceGroup(-891282052);
                    Function0 content = this.content;
                    // A new WrappedAction of kind 4 is built only when content is a different
                    // instance than last time or the slot still holds EmptySlot.value; otherwise
                    // the stored wrapper is reused, so the button gets a stable click handler.
                    boolean changed = groupComposer.changedInstance(content);
                    Object rememberedValue = groupComposer.rememberedValue();
                    if (changed || rememberedValue == EmptySlot.value) {
                        rememberedValue = new WrappedAction(content, (byte) 4);
                        groupComposer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    groupComposer.end(false);
                    Buttons.textButton(onClick, null, false, null, null, null, DismissButtonContent.content, groupComposer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
