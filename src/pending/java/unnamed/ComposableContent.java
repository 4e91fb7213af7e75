/*
 * Lets one class supply the bodies of many composable lambdas. Each instance holds a variant byte
 * and two captured values, and invoke switches on the variant to cast the receiver, the composer
 * and the changed-flags integer to the types that branch expects. Most branches first test the
 * changed flags and skip to the group end when nothing has changed. Otherwise they emit layout
 * nodes by the same start-node, set-properties, end-node sequence and fill them with text, icons,
 * spacers and helper composables. A caller must pair each variant with captured values of the
 * types its branch casts to, or a ClassCastException follows when the lambda is invoked.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.LayoutNode;

import coil.compose.AsyncImagePainter$State$Error;
import coil.compose.AsyncImagePainter$State$Loading;
import coil.compose.AsyncImagePainter$State$Success;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.models.FileType;
import io.intercom.android.sdk.models.Part;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable bodies of several screens; the variant picks which one runs.
public final class ComposableContent implements ThreeArgFunction {
    /**
     * Selects the branch of invoke. Values 0 through 15 have their own case, and every other byte
     * value, negative ones included, runs the default branch.
     */
    public final byte variant;
    /**
     * Type depends on variant and is cast only inside the chosen branch: a TextScreenState in
     * variant 0, a Part in variant 11, the loading slot in variant 14 and the click callback in
     * the default branch.
     */
    public final Object first;
    /**
     * Cast per variant like first: a Context in variant 0, a FileType in variant 2, the error slot
     * in variant 14 and the title string in the default branch. Variants 1, 10 and 14 check it for
     * null, while the others cast and use it directly.
     */
    public final Object second;

    /**
     * Stores the pair without any check. The parameters put variant last, unlike the field order,
     * and nothing is cast until invoke runs the matching branch.
     */
    public ComposableContent(Object first, Object second, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    // Draws the loading or error slot when one is given, otherwise the default image box.
    private final Object renderImageState(Object receiver, Object composerObj, Object changedObj) {
        // The receiver carries the async painter, and that painter's current state decides which
        // content is drawn below.
        ImageContext imageContext = (ImageContext) receiver;
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        // When the receiver's bits under mask 0xe are still zero, the composer is asked whether
        // the receiver changed, and 4 (changed) or 2 (unchanged) is recorded in those bits.
        if ((changed & 0xe) == 0) {
            changed |= ((ComposerImpl) composer).changed(imageContext) ? 4 : 2;
        }
        ComposerImpl skipComposer;
        // Skips only when the masked flags equal 18 and the composer is skipping. For example, an
        // incoming 16 with an unchanged receiver becomes 18, and 18 & 0x5b is 18, so the body can
        // skip. A changed receiver gives 20, and 20 & 0x5b is 16, so the body runs.
        if ((changed & 0x5b) == 18 && (skipComposer = (ComposerImpl) composer).skipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            // The state is read once, so every test below checks the same snapshot of the painter.
            ImageState state = imageContext.painter.getState();
            boolean loading = state instanceof AsyncImagePainter$State$Loading;
            // Stays 1 unless a caller-supplied slot drew the content. A Success state, an
            // ImageEmpty state or a null slot therefore ends in the default image box.
            int useDefault = 1;
            if (loading) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Each state opens its own replace group with a distinct key, even when the group
                // stays empty, so moving between states replaces the slot content instead of
                // reusing it.
                composerImpl.startReplaceGroup(1739512213);
                FourArgFunction loadingContent = (FourArgFunction) this.first;
                if (loadingContent != null) {
                    // Forwards only the receiver bits (changed & 0xe) and adds 0x40. With changed
                    // 20 that is 4 | 64 = 68.
                    loadingContent.invoke(imageContext, state, composerImpl, changed & 0xe | 0x40);
                    useDefault = 0;
                }
                composerImpl.endGroup(false);
            } else if (state instanceof AsyncImagePainter$State$Success) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(1739605461);
                composerImpl.endGroup(false);
            } else if (state instanceof AsyncImagePainter$State$Error) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(1739696601);
                // The error slot comes from second and follows the same rule as the loading slot:
                // if it is null, the default box is drawn instead.
                FourArgFunction errorContent = (FourArgFunction) this.second;
                if (errorContent != null) {
                    errorContent.invoke(imageContext, state, composerImpl, changed & 0xe | 0x40);
                    useDefault = 0;
                }
                composerImpl.endGroup(false);
            } else {
                // Any state other than the four known ones opens and closes an empty group, logs
                // through ErrorLogger and returns null rather than Unit, with no image box drawn.
                if (!(state instanceof ImageEmpty)) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-82435959);
                    composerImpl.endGroup(false);
                    ErrorLogger.logUnexpected();
                    return null;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(1739782316);
                composerImpl.endGroup(false);
            }
            // The default box receives only the receiver bits, and every optional argument is
            // null, 0 or false.
            if (useDefault != 0) {
                ImagePainters.ImagePainterBox(imageContext, null, null, null, null, null, 0.0F, false, composer, changed & 0xe);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * receiver is the lambda's scope or parameter, composerObj the composer and changedObj the
     * boxed changed flags. Each case casts these to its own types and returns Unit, except variant
     * 14, which returns whatever renderImageState returns.
     */
    @Override
    public final Object invoke(Object receiver, Object composerObj, Object changedObj) {
        byte variant = this.variant;
        // This is the marker that nextSlot returns for a slot holding no value yet. Branches
        // compare against it so a remembered value is created only once.
        PreferencesSerializer empty = IndexedValueProvider.EMPTY;
        // Handed to createNode whenever a node must be inserted; recomposition reuses the existing
        // node instead.
        LayoutNodeFactory nodeFactory = LayoutNode.R;
        // The plain modifier companion onto which most branches chain their padding and size
        // calls.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    // Only the composer and the flags are used afterwards. The getClass call
                    // throws NullPointerException on a null scope, as in the other branches.
                    ColumnScope columnScope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    columnScope.getClass();
                    ComposerImpl skipComposer;
                    // Skips only when bit 0 is clear, bit 4 is set and the composer is skipping.
                    // An incoming 16 can skip, while 17 always runs because bit 0 is set.
                    if ((changed & 0x11) == 16 && (skipComposer = (ComposerImpl) composer).skipping()) {
                        skipComposer.skipToGroupEnd();
                    } else {
                        // first must be the screen state and second a Context, which
                        // ValueFormatter needs to format the raw value.
                        TextScreenState screenState = (TextScreenState) first;
                        Context context = (Context) second;
                        VerticalArrangement top = Arrangements.Top;
                        // Outer column, with top arrangement, start alignment and no padding,
                        // which wraps the padded content column, the divider and the status row.
                        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, Alignments.Start, composer, 0);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // Long.hashCode folds the 64-bit key to an int by XOR of its two halves.
                        // For example, 0x100000002 gives 1 ^ 2 = 3, and this int becomes the key
                        // hash set on the node.
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        PersistentCompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        ModifierCompanion companion = ModifierCompanion.INSTANCE;
                        Modifier2 materialized = ComposeUtils.wrapComposed(composer, companion);
                        ComposeNode.INSTANCE.getClass();
                        ComposerImpl nodeComposer = (ComposerImpl) composer;
                        // Opens the node group. Inserting creates a node with the factory and
                        // recomposition reuses the existing one; endGroup(true) must close it
                        // after all of its children.
                        nodeComposer.startReusableNode();
                        if (nodeComposer.inserting) {
                            nodeComposer.createNode(nodeFactory);
                        } else {
                            nodeComposer.useNode();
                        }
                        // Node properties are set in a fixed order: measure policy,
                        // composition-local map, key hash, then emitUnit, then the materialized
                        // modifier. Each updateRememberedValue call receives the value and its
                        // setter.
                        SetterBlock setMeasurePolicy = PreferencesSerializer.IDENTITY_C;
                        ComposeHelpers2.updateRememberedValue(composer, columnPolicy, setMeasurePolicy);
                        SetterBlock setLocalMap = PreferencesSerializer.IDENTITY_B;
                        ComposeHelpers2.updateRememberedValue(composer, localMap, setLocalMap);
                        Integer keyHash = hashCode;
                        SetterBlock setKeyHash = PreferencesSerializer.IDENTITY_D;
                        ComposeHelpers2.updateRememberedValue(composer, keyHash, setKeyHash);
                        ComposeHelpers2.emitUnit(composer);
                        SetterBlock setModifier = PreferencesSerializer.IDENTITY_A;
                        ComposeHelpers2.updateRememberedValue(composer, materialized, setModifier);
                        // Inner column, padded by 12 and centered horizontally, which holds the
                        // title, the labeled value, the body text and the detail content.
                        Modifier2 paddedModifier = AppHelpers3.paddingAll(companion, 12.0F);
                        HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
                        ColumnMeasurePolicy centeredPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48);
                        int innerHash = Long.hashCode(nodeComposer.compoundKeyHash);
                        PersistentCompositionLocalMap innerMap = nodeComposer.currentCompositionLocalMap();
                        Modifier2 innerMaterialized = ComposeUtils.wrapComposed(composer, paddedModifier);
                        nodeComposer.startReusableNode();
                        if (nodeComposer.inserting) {
                            nodeComposer.createNode(nodeFactory);
                        } else {
                            nodeComposer.useNode();
                        }
                        ComposeHelpers2.updateRememberedValue(composer, centeredPolicy, setMeasurePolicy);
                        ComposeHelpers2.updateRememberedValue(composer, innerMap, setLocalMap);
                        ComposeHelpers2.updateRememberedValue(composer, innerHash, setKeyHash);
                        ComposeHelpers2.emitUnit(composer);
                        ComposeHelpers2.updateRememberedValue(composer, innerMaterialized, setModifier);
                        // Spacers of 4, 8, 8, 16 and 8, in that order, separate the inner column's
                        // items.
                        DividerHelper.spacer(composer, androidx.compose.foundation.layout.b.g(companion, 4.0F));
                        String title = screenState.title;
                        DetailsInfo details = screenState.details;
                        TextView2.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, OutcomeCard.typography(composer).body, composer, 0, 0, 131070);
                        DividerHelper.spacer(composer, androidx.compose.foundation.layout.b.g(companion, 8.0F));
                        String label = details.label;
                        // ValueFormatter may return null, and the labeled text then shows an empty
                        // string instead.
                        String formatted = ValueFormatter.format(details.rawValue, context);
                        // The detail's accent goes to the labeled text here and to the detail
                        // content below, so both share one color.
                        ApkSigningUtils.LabeledText(label, formatted == null ? "" : formatted, null, null, OutcomeCard.typography(composer).body, details.accent, 0, 0, new LabelConfig(3), composer, 0, 204);
                        DividerHelper.spacer(composer, androidx.compose.foundation.layout.b.g(companion, 8.0F));
                        TextView2.text(details.body, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, OutcomeCard.typography(composer).heading, composer, 0, 0,
                                131070);
                        DividerHelper.spacer(composer, androidx.compose.foundation.layout.b.g(companion, 16.0F));
                        SharedHelpers.detailsContent(details.content, details.accent, null, composer, 0);
                        DividerHelper.spacer(composer, androidx.compose.foundation.layout.b.g(companion, 8.0F));
                        // Closes the inner padded column, so the divider and the row that follow
                        // belong to the outer column.
                        nodeComposer.endGroup(true);
                        OutcomeCard.divider(6, 0, composer, AppHelpers3.paddingOrDefault(companion, 12.0F, 0.0F, 2));
                        // Row aligned to the horizontal center of its parent and padded by
                        // paddingOrDefault with 0 and 14. It holds the icon and the status text.
                        Modifier2 rowModifier = AppHelpers3.paddingOrDefault(new HorizontalAlignModifier(centerHorizontally), 0.0F, 14.0F, 1);
                        VerticalAlignment centerVertically = Alignments.CenterVertically;
                        RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.Start, centerVertically, composer, 48);
                        int rowHash = Long.hashCode(nodeComposer.compoundKeyHash);
                        PersistentCompositionLocalMap rowMap = nodeComposer.currentCompositionLocalMap();
                        Modifier2 rowMaterialized = ComposeUtils.wrapComposed(composer, rowModifier);
                        nodeComposer.startReusableNode();
                        if (nodeComposer.inserting) {
                            nodeComposer.createNode(nodeFactory);
                        } else {
                            nodeComposer.useNode();
                        }
                        ComposeHelpers2.updateRememberedValue(composer, rowPolicy, setMeasurePolicy);
                        ComposeHelpers2.updateRememberedValue(composer, rowMap, setLocalMap);
                        ComposeHelpers2.updateRememberedValue(composer, rowHash, setKeyHash);
                        ComposeHelpers2.emitUnit(composer);
                        ComposeHelpers2.updateRememberedValue(composer, rowMaterialized, setModifier);
                        // Icon and status text both use the content color computed for the primary
                        // color, so they match.
                        Painter icon = Badge2.painterResource(2131231072, 0, composer);
                        long tint = ColorUtils.contentColorFor(OutcomeCard.colors(composer).primary);
                        TextBlock.icon(icon, null, AppHelpers3.paddingSidesOrDefault(companion, 0.0F, 0.0F, 8.0F, 0.0F, 11), tint, composer, 440, 0);
                        String statusText = StringResources.stringResource(composer, 2131821360);
                        TextStyle bodyStyle = OutcomeCard.typography(composer).body;
                        TextView2.text(statusText, null, ColorUtils.contentColorFor(OutcomeCard.colors(composer).primary), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0,
                                131066);
                        // The first endGroup closes the row and the second closes the outer column
                        // opened at the start of this branch.
                        nodeComposer.endGroup(true);
                        nodeComposer.endGroup(true);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ColumnScope columnScope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    columnScope.getClass();
                    ComposerImpl skipComposer;
                    if ((changed & 0x11) == 16 && (skipComposer = (ComposerImpl) composer).skipping()) {
                        skipComposer.skipToGroupEnd();
                    } else {
                        // Column padded by 20 and centered on both axes, which holds the resolved
                        // heading and the optional button.
                        Modifier2 paddedModifier = AppHelpers3.paddingAll(androidx.compose.foundation.layout.b.e(modifier, 1.0F), 20.0F);
                        CenteredArrangement center = Arrangements.Center;
                        HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
                        // first must be the CTA state and second an optional click callback, which
                        // may be null.
                        ConversationCtaState ctaState = (ConversationCtaState) first;
                        Function0 onClick = (Function0) second;
                        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(center, centerHorizontally, composer, 54);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        PersistentCompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        Modifier2 materialized = ComposeUtils.wrapComposed(composer, paddedModifier);
                        ComposeNode.INSTANCE.getClass();
                        ComposerImpl nodeComposer = (ComposerImpl) composer;
                        nodeComposer.startReusableNode();
                        if (nodeComposer.inserting) {
                            nodeComposer.createNode(nodeFactory);
                        } else {
                            nodeComposer.useNode();
                        }
                        ComposeHelpers2.updateRememberedValue(composer, columnPolicy, PreferencesSerializer.IDENTITY_C);
                        ComposeHelpers2.updateRememberedValue(composer, localMap, PreferencesSerializer.IDENTITY_B);
                        ComposeHelpers2.updateRememberedValue(composer, hashCode, PreferencesSerializer.IDENTITY_D);
                        ComposeHelpers2.emitUnit(composer);
                        ComposeHelpers2.updateRememberedValue(composer, materialized, PreferencesSerializer.IDENTITY_A);
                        TextValue text = ctaState.text;
                        ConversationEndedCta cta = ctaState.cta;
                        // The text is resolved against the composer before it is drawn, and the
                        // CTA label is resolved the same way below.
                        String resolvedText = text.resolve(composer);
                        // Typography is read from its composition local inside a small replaceable
                        // group. Every typography or theme read in this class follows this
                        // pattern.
                        nodeComposer.startReplaceableGroup(-989585502);
                        TypographyStyles typography = (TypographyStyles) nodeComposer.consume(TypographyLocal.instance);
                        nodeComposer.endGroup(false);
                        TextView2.text(resolvedText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, typography.heading, composer, 0, 0, 131070);
                        // This group spans the optional button, so its slots stay grouped whether
                        // cta is null or not. A null cta draws only the heading text.
                        nodeComposer.startReplaceableGroup(-1044601175);
                        if (cta != null) {
                            DividerHelper.spacer(composer, androidx.compose.foundation.layout.b.g(modifier, 12.0F));
                            Modifier2 taggedModifier = androidx.compose.ui.platform.a.a(modifier, "start-new-conversation-button");
                            String ctaLabel = cta.label.resolve(composer);
                            nodeComposer.startReplaceableGroup(-1044591182);
                            // A null callback is replaced by an ActionLambda created once and kept
                            // in the slot, so the button always gets a non-null action. The nested
                            // groups keep that slot in place whether or not the fallback is
                            // needed.
                            if (onClick == null) {
                                nodeComposer.startReplaceableGroup(-1044590655);
                                Object remembered = nodeComposer.nextSlot();
                                if (remembered == empty) {
                                    remembered = new ActionLambda((byte) 27);
                                    nodeComposer.updateValue(remembered);
                                }
                                onClick = (Function0) remembered;
                                nodeComposer.endGroup(false);
                            }
                            nodeComposer.endGroup(false);
                            // Button color comes from the CTA itself rather than the theme.
                            UiUtils.ctaButton(ctaLabel, taggedModifier, cta.color, onClick, composer, 48, 0);
                        }
                        nodeComposer.endGroup(false);
                        nodeComposer.endGroup(true);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    WidgetScope rowScope = (WidgetScope) receiver;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    // first is an optional icon lambda. When present, it replaces the file-type
                    // icon and second is never read.
                    ThreeArgFunction customIcon = (ThreeArgFunction) first;
                    rowScope.getClass();
                    // When bits 1 and 2 are both clear, the scope is compared and 4 (changed) or 2
                    // (unchanged) is added.
                    if ((changed & 6) == 0) {
                        changed |= ((ComposerImpl) composer).changed(rowScope) ? 4 : 2;
                    }
                    ComposerImpl skipComposer;
                    // Masked by 0x13, the flags must equal 18 for a skip. An incoming 16 with an
                    // unchanged scope becomes 18 and can skip, while a changed scope gives 20 &
                    // 0x13 = 16 and runs.
                    if ((changed & 0x13) == 18 && (skipComposer = (ComposerImpl) composer).skipping()) {
                        skipComposer.skipToGroupEnd();
                    } else if (customIcon != null) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(1377521019);
                        // Only the scope bits (changed & 0xe) are forwarded to the custom icon.
                        customIcon.invoke(rowScope, composerImpl, changed & 0xe);
                        composerImpl.endGroup(false);
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(1377586987);
                        FileType type = (FileType) second;
                        int iconRes;
                        // IMAGE and VIDEO each pick their own drawable, and every other file type
                        // shares a third one. A null type throws NullPointerException at the
                        // switch.
                        switch (type) {
                            case IMAGE:
                                iconRes = 2131231018;
                                break;
                            case VIDEO:
                                iconRes = 2131231032;
                                break;
                            default:
                                iconRes = 2131230998;
                                break;
                        }
                        Modifier2 sizeModifier = androidx.compose.foundation.layout.b.o(modifier, 16.0F);
                        // The icon is sized 16, and the same content description is used whichever
                        // drawable was chosen.
                        TextBlock.icon(Badge2.painterResource(iconRes, 0, composerImpl), "Image Icon", sizeModifier, 0L, composerImpl, 440, 8);
                        composerImpl.endGroup(false);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ColumnScope columnScope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    columnScope.getClass();
                    ComposerImpl skipComposer;
                    if ((changed & 0x11) == 16 && (skipComposer = (ComposerImpl) composer).skipping()) {
                        skipComposer.skipToGroupEnd();
                    } else {
                        // Box aligned top-start and padded by 10 and 12. It holds the titled list
                        // built from first as the title and second as the list.
                        Modifier2 paddedModifier = AppHelpers3.padding(modifier, 10.0F, 12.0F);
                        String title = (String) first;
                        List list = (List) second;
                        MeasurePolicy boxPolicy = ComposeDefaults.boxMeasurePolicy(Alignments.TopStart, false);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        PersistentCompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        Modifier2 materialized = ComposeUtils.wrapComposed(composer, paddedModifier);
                        ComposeNode.INSTANCE.getClass();
                        ComposerImpl nodeComposer = (ComposerImpl) composer;
                        nodeComposer.startReusableNode();
                        if (nodeComposer.inserting) {
                            nodeComposer.createNode(nodeFactory);
                        } else {
                            nodeComposer.useNode();
                        }
                        ComposeHelpers2.updateRememberedValue(composer, boxPolicy, PreferencesSerializer.IDENTITY_C);
                        ComposeHelpers2.updateRememberedValue(composer, localMap, PreferencesSerializer.IDENTITY_B);
                        ComposeHelpers2.updateRememberedValue(composer, hashCode, PreferencesSerializer.IDENTITY_D);
                        ComposeHelpers2.emitUnit(composer);
                        ComposeHelpers2.updateRememberedValue(composer, materialized, PreferencesSerializer.IDENTITY_A);
                        MediaUtils.titledList(title, list, composer, 0);
                        // Closes the box node once the list has been emitted inside it.
                        nodeComposer.endGroup(true);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Here the receiver is the inner text field lambda, so changedInstance is used
                    // to check whether that function object changed.
                    Function2 innerTextField = (Function2) receiver;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    innerTextField.getClass();
                    if ((changed & 6) == 0) {
                        changed |= ((ComposerImpl) composer).changedInstance(innerTextField) ? 4 : 2;
                    }
                    ComposerImpl skipComposer;
                    if ((changed & 0x13) == 18 && (skipComposer = (ComposerImpl) composer).skipping()) {
                        skipComposer.skipToGroupEnd();
                    } else {
                        TextFieldDefaults defaults = TextFieldDefaults.INSTANCE;
                        // first is a mutable state holding the text. Reading getValue during
                        // composition ties this field to later writes to that state.
                        String value = (String) ((SnapshotMutableState) first).getValue();
                        ErrorLogger transformation = TextFieldDefaults.noneTransformation;
                        // Content padding is zero on all four sides.
                        ContentModifier contentPadding = new ContentModifier(0.0F, 0.0F, 0.0F, 0.0F);
                        long unset = ColorValue.unsetColor;
                        // Four color arguments are passed as unsetColor and the remaining color
                        // arguments as 0.
                        ContentState colors = TextFieldDefaults.textFieldColors(0L, 0L, 0L, unset, unset, 0L, 0L, null, unset, unset, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147477455, 4095);
                        // changed << 3 & 0x70 moves the field's bits 1-3 into bits 4-6, the
                        // position of TextField's second argument, which receives innerTextField.
                        // For example, changed 4 becomes 32 before the other constant bits are
                        // ORed in.
                        defaults.TextField(value, innerTextField, true, true, transformation, (ItemProvider2) second, ThemeDefaults2.DEFAULT, null, null, null, colors, contentPadding, null, composer,
                                changed << 3 & 0x70 | 0x6036d80, 102236160, 163520);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    SpringTransitions scope = (SpringTransitions) receiver;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    scope.getClass();
                    ComposerImpl skipComposer;
                    if ((changed & 0x11) == 16 && (skipComposer = (ComposerImpl) composer).skipping()) {
                        skipComposer.skipToGroupEnd();
                    } else {
                        // Passes the cards from first and the callback from second to
                        // WidgetHelpers.cardList with no extra modifier.
                        WidgetHelpers.cardList(((CardState) first).cards, (Function1) second, null, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ColumnScope columnScope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    columnScope.getClass();
                    ComposerImpl skipComposer;
                    if ((changed & 0x11) == 16 && (skipComposer = (ComposerImpl) composer).skipping()) {
                        skipComposer.skipToGroupEnd();
                    } else {
                        ModifierCompanion companion = ModifierCompanion.INSTANCE;
                        // The column gets 4 of side padding from paddingSidesOrDefault.
                        Modifier2 paddedModifier = AppHelpers3.paddingSidesOrDefault(companion, 0.0F, 0.0F, 0.0F, 4.0F, 7);
                        String title = (String) first;
                        ComposableLambdaImpl actions = (ComposableLambdaImpl) second;
                        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        PersistentCompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        Modifier2 materialized = ComposeUtils.wrapComposed(composer, paddedModifier);
                        ComposeNode.INSTANCE.getClass();
                        ComposerImpl nodeComposer = (ComposerImpl) composer;
                        nodeComposer.startReusableNode();
                        if (nodeComposer.inserting) {
                            nodeComposer.createNode(nodeFactory);
                        } else {
                            nodeComposer.useNode();
                        }
                        ComposeHelpers2.updateRememberedValue(composer, columnPolicy, PreferencesSerializer.IDENTITY_C);
                        ComposeHelpers2.updateRememberedValue(composer, localMap, PreferencesSerializer.IDENTITY_B);
                        ComposeHelpers2.updateRememberedValue(composer, hashCode, PreferencesSerializer.IDENTITY_D);
                        ComposeHelpers2.emitUnit(composer);
                        ComposeHelpers2.updateRememberedValue(composer, materialized, PreferencesSerializer.IDENTITY_A);
                        // Title padding combines 16 and 6 from paddingSidesOrDefault with 20 from
                        // paddingOrDefault.
                        Modifier2 titleModifier = AppHelpers3.paddingOrDefault(AppHelpers3.paddingSidesOrDefault(companion, 0.0F, 16.0F, 0.0F, 6.0F, 5), 20.0F, 0.0F, 2);
                        nodeComposer.startReplaceableGroup(-989585502);
                        TypographyStyles typography = (TypographyStyles) nodeComposer.consume(TypographyLocal.instance);
                        nodeComposer.endGroup(false);
                        TextView2.text(title, titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, typography.body, composer, 48, 0, 131068);
                        // The actions lambda from second runs inside this column after the title,
                        // with changed flags 0.
                        actions.invoke(composer, Integer.valueOf(0));
                        nodeComposer.endGroup(true);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ScopeReceiver scope = (ScopeReceiver) receiver;
                    Composer composer = (Composer) composerObj;
                    ((Number) changedObj).intValue();
                    scope.getClass();
                    UiState uiState = (UiState) first;
                    // Only an ErrorDisplay state draws anything. Any other state, null included,
                    // emits no node and still returns Unit.
                    if (uiState instanceof ErrorDisplay) {
                        Function0 onRetry = (Function0) second;
                        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        PersistentCompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        Modifier2 materialized = ComposeUtils.wrapComposed(composer, modifier);
                        ComposeNode.INSTANCE.getClass();
                        ComposerImpl nodeComposer = (ComposerImpl) composer;
                        nodeComposer.startReusableNode();
                        if (nodeComposer.inserting) {
                            nodeComposer.createNode(nodeFactory);
                        } else {
                            nodeComposer.useNode();
                        }
                        ComposeHelpers2.updateRememberedValue(composer, columnPolicy, PreferencesSerializer.IDENTITY_C);
                        ComposeHelpers2.updateRememberedValue(composer, localMap, PreferencesSerializer.IDENTITY_B);
                        ComposeHelpers2.updateRememberedValue(composer, hashCode, PreferencesSerializer.IDENTITY_D);
                        ComposeHelpers2.emitUnit(composer);
                        ComposeHelpers2.updateRememberedValue(composer, materialized, PreferencesSerializer.IDENTITY_A);
                        ErrorDisplay errorDisplay = (ErrorDisplay) uiState;
                        // The header receives the message and the retry callback from second, and
                        // the error content follows in the same column.
                        ErrorViews.errorHeader(null, errorDisplay.message, onRetry, composer, 0);
                        MediaUtils.stateContent(errorDisplay.content, null, composer, 0);
                        nodeComposer.endGroup(true);
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    InsetMeasure padding = (InsetMeasure) receiver;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    padding.getClass();
                    ComposerImpl skipComposer;
                    // The receiver check and the skip test are folded into one expression. If bits
                    // 1 and 2 are clear, the padding is compared first, and the result masked by
                    // 0x13 must then equal 18 for a skip.
                    if ((((changed & 6) == 0 ? changed | (((ComposerImpl) composer).changed(padding) ? 4 : 2) : changed) & 0x13) == 18
                            && (skipComposer = (ComposerImpl) composer).skipping()) {
                        skipComposer.skipToGroupEnd();
                    } else {
                        FillElement fillMaxSize = androidx.compose.foundation.layout.b.c;
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(159743073);
                        ThemeValues theme = (ThemeValues) composerImpl.consume(ThemeLocals.theme);
                        composerImpl.endGroup(false);
                        // The screen starts from the static FillElement, is painted with the theme
                        // background in a rectangle, and is then inset by the padding receiver.
                        Modifier2 screenModifier = AppHelpers3.paddingValues(FootballUiUtils2.withColor(fillMaxSize, theme.background.value, ShapeUtils.RECTANGLE), padding);
                        SearchState searchState = (SearchState) first;
                        Function1 onAction = (Function1) second;
                        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0);
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        PersistentCompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        Modifier2 materialized = ComposeUtils.wrapComposed(composer, screenModifier);
                        ComposeNode.INSTANCE.getClass();
                        ComposerImpl nodeComposer = (ComposerImpl) composer;
                        nodeComposer.startReusableNode();
                        if (nodeComposer.inserting) {
                            nodeComposer.createNode(nodeFactory);
                        } else {
                            nodeComposer.useNode();
                        }
                        ComposeHelpers2.updateRememberedValue(composer, columnPolicy, PreferencesSerializer.IDENTITY_C);
                        ComposeHelpers2.updateRememberedValue(composer, localMap, PreferencesSerializer.IDENTITY_B);
                        ComposeHelpers2.updateRememberedValue(composer, hashCode, PreferencesSerializer.IDENTITY_D);
                        ComposeHelpers2.emitUnit(composer);
                        ComposeHelpers2.updateRememberedValue(composer, materialized, PreferencesSerializer.IDENTITY_A);
                        // The dismiss callback is a CallbackLambda created once and kept in the
                        // slot, so the same instance reaches themedSurface on every recomposition.
                        nodeComposer.startReplaceableGroup(-1961415711);
                        Object remembered = nodeComposer.nextSlot();
                        if (remembered == empty) {
                            remembered = new CallbackLambda((byte) 28);
                            nodeComposer.updateValue(remembered);
                        }
                        Function0 onDismiss = (Function0) remembered;
                        nodeComposer.endGroup(false);
                        // Search state comes from first and the action callback from second.
                        UiUtils.themedSurface(searchState, onDismiss, onAction, composer, 48);
                        nodeComposer.endGroup(true);
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    InsetMeasure padding = (InsetMeasure) receiver;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    padding.getClass();
                    ComposerImpl skipComposer;
                    if ((((changed & 6) == 0 ? changed | (((ComposerImpl) composer).changed(padding) ? 4 : 2) : changed) & 0x13) == 18
                            && (skipComposer = (ComposerImpl) composer).skipping()) {
                        skipComposer.skipToGroupEnd();
                    } else {
                        // Content scrolls vertically with the ScrollState2 from first and is inset
                        // by the padding receiver. paddingSidesOrDefault then adds 16 on three
                        // sides.
                        Modifier2 contentModifier = AppHelpers3.paddingSidesOrDefault(AppHelpers3.paddingValues(ComposeUtils.verticalScroll(modifier, (ScrollState2) first, null, true, true), padding), 16.0F, 0.0F, 16.0F, 16.0F, 2);
                        Part part = (Part) second;
                        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        PersistentCompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        Modifier2 materialized = ComposeUtils.wrapComposed(composer, contentModifier);
                        ComposeNode.INSTANCE.getClass();
                        ComposerImpl nodeComposer = (ComposerImpl) composer;
                        nodeComposer.startReusableNode();
                        if (nodeComposer.inserting) {
                            nodeComposer.createNode(nodeFactory);
                        } else {
                            nodeComposer.useNode();
                        }
                        ComposeHelpers2.updateRememberedValue(composer, columnPolicy, PreferencesSerializer.IDENTITY_C);
                        ComposeHelpers2.updateRememberedValue(composer, localMap, PreferencesSerializer.IDENTITY_B);
                        ComposeHelpers2.updateRememberedValue(composer, hashCode, PreferencesSerializer.IDENTITY_D);
                        ComposeHelpers2.emitUnit(composer);
                        ComposeHelpers2.updateRememberedValue(composer, materialized, PreferencesSerializer.IDENTITY_A);
                        DividerHelper.spacer(composer, androidx.compose.foundation.layout.b.g(modifier, 8.0F));
                        List<Block> blocks = part.getBlocks();
                        // A Part whose blocks are null is drawn as an empty list, leaving only the
                        // leading spacer of 8.
                        List list = blocks == null ? EmptyList.INSTANCE : blocks;
                        // The loop runs inside one replaceable group, so a change in the block
                        // count stays contained in it.
                        nodeComposer.startReplaceableGroup(1495771339);
                        for (Block block : (List<Block>) list) {
                            Modifier2 fillWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                            block.getClass();
                            long transparent = ColorValue.transparentColor;
                            ColorValue background = new ColorValue(transparent);
                            FontWeight bold = FontWeight.weightBold;
                            // Text specs are rebuilt for every block: heading 24sp with 36sp line
                            // height in bold, subheading 16sp with 36sp, and paragraph 16sp with
                            // 24sp, both in medium. All use a transparent color.
                            long headingSize = ChangedFlagsUtil.sp(24);
                            long headingLineHeight = ChangedFlagsUtil.sp(36);
                            Object defaults = TextSizeSpec.DEFAULTS;
                            ColorValue headingColor = new ColorValue(transparent);
                            TextSizeSpec headingSpec = new TextSizeSpec(headingSize, bold, headingLineHeight, headingColor, 48);
                            FontWeight medium = FontWeight.weightMedium;
                            long subheadingSize = ChangedFlagsUtil.sp(16);
                            long subheadingLineHeight = ChangedFlagsUtil.sp(36);
                            ColorValue subheadingColor = new ColorValue(transparent);
                            TextSizeSpec subheadingSpec = new TextSizeSpec(subheadingSize, medium, subheadingLineHeight, subheadingColor, 48);
                            long paragraphSize = ChangedFlagsUtil.sp(16);
                            long paragraphLineHeight = ChangedFlagsUtil.sp(24);
                            ColorValue paragraphColor = new ColorValue(transparent);
                            TextSizeSpec paragraphSpec = new TextSizeSpec(paragraphSize, medium, paragraphLineHeight, paragraphColor, 48);
                            // Each block is drawn from a BlockStyle with a transparent background
                            // and CropType.FULL, then followed by a spacer of 16, so three blocks
                            // add three trailing spacers.
                            IconSets.renderIcon(fillWidth, new BlockStyle(block, background, headingSpec, subheadingSpec, paragraphSpec), false, null, false, null, CropType.FULL, 0L, null,
                                    null, false, null, null, false, null, composer, 1572870, 0, 32700);
                            DividerHelper.spacer(composer, androidx.compose.foundation.layout.b.g(modifier, 16.0F));
                        }
                        nodeComposer.endGroup(false);
                        nodeComposer.endGroup(true);
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    WidgetScope rowScope = (WidgetScope) receiver;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    rowScope.getClass();
                    ComposerImpl skipComposer;
                    if ((changed & 0x11) == 16 && (skipComposer = (ComposerImpl) composer).skipping()) {
                        skipComposer.skipToGroupEnd();
                    } else {
                        String text = (String) first;
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(-989585502);
                        TypographyStyles typography = (TypographyStyles) composerImpl.consume(TypographyLocal.instance);
                        composerImpl.endGroup(false);
                        TextStyle heading = typography.heading;
                        composerImpl.startReplaceableGroup(159743073);
                        ThemeLocal themeLocal = ThemeLocals.theme;
                        ThemeValues theme = (ThemeValues) composerImpl.consume(themeLocal);
                        composerImpl.endGroup(false);
                        // Heading typography is merged with the theme text color, and the other
                        // merge arguments keep the heading's own values.
                        TextView2.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                TextStyle.merge(heading, theme.textColor, 0L, null, null, 0L, null, null, 0, 0L, null, null, 0, 16777214), composer, 0,
                                0, 131070);
                        // second is a nullable drawable id. When it is null, only the text is
                        // drawn.
                        Number iconRes = (Integer) second;
                        if (iconRes != null) {
                            int iconId = iconRes.intValue();
                            DividerHelper.spacer(composer, androidx.compose.foundation.layout.b.s(modifier, 6.0F));
                            Painter icon = Badge2.painterResource(iconId, 0, composer);
                            Modifier2 sizeModifier = androidx.compose.foundation.layout.b.o(modifier, 16.0F);
                            // The theme is read again for the tint, so the icon (sized 16, after a
                            // spacer of 6) uses the same text color as the label.
                            ComposerImpl iconComposer = (ComposerImpl) composer;
                            iconComposer.startReplaceableGroup(159743073);
                            ThemeValues iconTheme = (ThemeValues) iconComposer.consume(themeLocal);
                            iconComposer.endGroup(false);
                            TextBlock.icon(icon, null, sizeModifier, iconTheme.textColor, composer, 440, 0);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    ColumnScope columnScope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    Part part = (Part) first;
                    columnScope.getClass();
                    ComposerImpl skipComposer;
                    if ((changed & 0x11) == 16 && (skipComposer = (ComposerImpl) composer).skipping()) {
                        skipComposer.skipToGroupEnd();
                    } else {
                        // Each getClass call throws NullPointerException on a null value, so
                        // blocks, forename, avatar and the bot flag must all be present before
                        // anything is drawn.
                        List<Block> blocks = part.getBlocks();
                        blocks.getClass();
                        String forename = part.getParticipant().getForename();
                        forename.getClass();
                        String subtitle = (String) second;
                        Object defaultAvatar = AdminAvatar.defaultAvatar;
                        Avatar avatar = part.getParticipant().getAvatar();
                        avatar.getClass();
                        // The participant is fetched again for each field, and the boxed bot flag
                        // is unboxed after its null check.
                        Boolean bot = part.getParticipant().isBot();
                        bot.getClass();
                        boolean isBot = bot;
                        AdminAvatar adminAvatar = new AdminAvatar(avatar, isBot);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(159743073);
                        ThemeValues theme = (ThemeValues) composerImpl.consume(ThemeLocals.theme);
                        composerImpl.endGroup(false);
                        // Content color comes from the theme and the modifier pads by 16, while
                        // second supplies the subtitle.
                        BottomSheetDefaults.partContent(blocks, forename, subtitle, adminAvatar, theme.content.value,
                                AppHelpers3.paddingAll(androidx.compose.foundation.layout.b.e(modifier, 1.0F), 16.0F), composer, 196608);
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    ScopeReceiver scope = (ScopeReceiver) receiver;
                    Composer composer = (Composer) composerObj;
                    ((Number) changedObj).intValue();
                    scope.getClass();
                    Function0 onClick = (Function0) first;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceableGroup(159743073);
                    ThemeValues theme = (ThemeValues) composerImpl.consume(ThemeLocals.theme);
                    composerImpl.endGroup(false);
                    long accentColor = theme.accent.value;
                    Function0 labelAction = (Function0) second;
                    // NotificationUtils.Alpha receives onClick from first and the theme accent
                    // color. Its content is a ComposableLambda3 over the label action from second,
                    // wrapped by ComposeUtils.composableLambda with a fixed key.
                    NotificationUtils.Alpha(onClick, null, false, null, accentColor, 0L, 0.0F, 0.0F, null, null,
                            ComposeUtils.composableLambda(-1181560824, true, new ComposableLambda3(labelAction, (byte) 3), composer), composer, 0, 1006);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    ListScope listScope = (ListScope) receiver;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    listScope.getClass();
                    ComposerImpl skipComposer;
                    if ((changed & 0x11) == 16 && (skipComposer = (ComposerImpl) composer).skipping()) {
                        skipComposer.skipToGroupEnd();
                    } else {
                        // first must be an ArrayList of Item and second the selection callback,
                        // and each item becomes one chip.
                        Iterable items = (ArrayList) first;
                        Function1 onItemSelected = (Function1) second;
                        for (Item item : (Iterable<Item>) items) {
                            ComposerImpl composerImpl = (ComposerImpl) composer;
                            // Every item opens a group with the same key. The click action is
                            // rebuilt when the callback or the item changed or the slot is empty;
                            // otherwise the stored SwitchedAction2 is reused.
                            composerImpl.startReplaceableGroup(373515393);
                            // The non-short-circuit | makes both changed calls run on every pass,
                            // so the slots they read stay in the same order.
                            boolean invalid = composerImpl.changed(onItemSelected) | composerImpl.changed(item);
                            Object remembered = composerImpl.nextSlot();
                            if (invalid || remembered == empty) {
                                remembered = new SwitchedAction2(onItemSelected, item, (byte) 7);
                                composerImpl.updateValue(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            composerImpl.endGroup(false);
                            // The chip has corner 20, and its background, content and 1-wide
                            // border colors each come from a separate theme read.
                            CornerShape shape = CornerShapes.rounded(20.0F);
                            composerImpl.startReplaceableGroup(159743073);
                            ThemeLocal themeLocal = ThemeLocals.theme;
                            ThemeValues backgroundTheme = (ThemeValues) composerImpl.consume(themeLocal);
                            composerImpl.endGroup(false);
                            long backgroundColor = backgroundTheme.background.value;
                            composerImpl.startReplaceableGroup(159743073);
                            ThemeValues contentTheme = (ThemeValues) composerImpl.consume(themeLocal);
                            composerImpl.endGroup(false);
                            long contentColor = contentTheme.content.value;
                            composerImpl.startReplaceableGroup(159743073);
                            ThemeValues borderTheme = (ThemeValues) composerImpl.consume(themeLocal);
                            composerImpl.endGroup(false);
                            // Each chip's label is drawn by a ComposeLambdaDispatcher bound to
                            // that item.
                            MediaUtils.selectableChip(onClick, null, false, ChipStyles.chipColors(shape, backgroundColor, contentColor, ShapeUtils.border(1.0F, borderTheme.border.value), composerImpl, 32), null,
                                    ComposeUtils.composableLambda(-1399332631, true, new ComposeLambdaDispatcher(item, (byte) 15), composerImpl), composerImpl, 196608, 22);
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Image-state content lives in its own method, with first as the loading slot and
            // second as the error slot.
            case 14:
                return renderImageState(receiver, composerObj, changedObj);
            case 15:
                {
                    WidgetScope rowScope = (WidgetScope) receiver;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    rowScope.getClass();
                    ComposerImpl skipComposer;
                    if ((changed & 0x11) == 16 && (skipComposer = (ComposerImpl) composer).skipping()) {
                        skipComposer.skipToGroupEnd();
                    } else {
                        VerticalAlignment centerVertically = Alignments.CenterVertically;
                        // first supplies the text and the icon switch, and second supplies the
                        // colors used for both the icon tint and the text.
                        LabelItem item = (LabelItem) first;
                        LabelColors colors = (LabelColors) second;
                        RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.Start, centerVertically, composer, 48);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        PersistentCompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        Modifier2 materialized = ComposeUtils.wrapComposed(composer, modifier);
                        ComposeNode.INSTANCE.getClass();
                        ComposerImpl nodeComposer = (ComposerImpl) composer;
                        nodeComposer.startReusableNode();
                        if (nodeComposer.inserting) {
                            nodeComposer.createNode(nodeFactory);
                        } else {
                            nodeComposer.useNode();
                        }
                        ComposeHelpers2.updateRememberedValue(composer, rowPolicy, PreferencesSerializer.IDENTITY_C);
                        ComposeHelpers2.updateRememberedValue(composer, localMap, PreferencesSerializer.IDENTITY_B);
                        ComposeHelpers2.updateRememberedValue(composer, hashCode, PreferencesSerializer.IDENTITY_D);
                        ComposeHelpers2.emitUnit(composer);
                        ComposeHelpers2.updateRememberedValue(composer, materialized, PreferencesSerializer.IDENTITY_A);
                        nodeComposer.startReplaceableGroup(410193571);
                        // The icon, padded by 4 and sized 24, is drawn only when showIcon is true.
                        // The group around it opens either way, so the text keeps its slot
                        // position.
                        if (item.showIcon) {
                            Painter icon = Badge2.painterResource(2131231050, 0, composer);
                            long tint = colors.contentColor;
                            TextBlock.icon(icon, null, androidx.compose.foundation.layout.b.o(AppHelpers3.paddingOrDefault(modifier, 4.0F, 0.0F, 2), 24.0F), tint,
                                    composer, 440, 0);
                        }
                        nodeComposer.endGroup(false);
                        // The text takes contentColor directly and passes no style.
                        TextView2.text(item.text, null, colors.contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                                262138);
                        nodeComposer.endGroup(true);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ScopeReceiver scope = (ScopeReceiver) receiver;
                    Composer composer = (Composer) composerObj;
                    ((Number) changedObj).intValue();
                    scope.getClass();
                    // The column's modifier is built with the surface color as its background in a
                    // rectangle.
                    Modifier2 backgroundModifier = FootballUiUtils2.withColor(androidx.compose.foundation.layout.b.u(androidx.compose.foundation.layout.b.e(modifier,
                            1.0F), 3), OutcomeCard.colors(composer).surface.value, ShapeUtils.RECTANGLE);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceableGroup(669306726);
                    // The interaction source reuses the slot value unless it holds the empty
                    // marker, in which case RememberUtils.newInteractionSource supplies one.
                    Object remembered = composerImpl.nextSlot();
                    ItemProvider2 interactionSource = (ItemProvider2) (remembered == empty ? RememberUtils.newInteractionSource(composerImpl) : remembered);
                    composerImpl.endGroup(false);
                    // clickableModifier combines the background modifier, the interaction source
                    // and first, which must be a Function0.
                    Modifier2 clickableModifier = androidx.compose.foundation.b.b(backgroundModifier, interactionSource, null, false, null, (Function0) first, 28);
                    String title = (String) second;
                    ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composerImpl, 0);
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    PersistentCompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                    Modifier2 materialized = ComposeUtils.wrapComposed(composerImpl, clickableModifier);
                    ComposeNode.INSTANCE.getClass();
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    SetterBlock setMeasurePolicy = PreferencesSerializer.IDENTITY_C;
                    ComposeHelpers2.updateRememberedValue(composerImpl, columnPolicy, setMeasurePolicy);
                    SetterBlock setLocalMap = PreferencesSerializer.IDENTITY_B;
                    ComposeHelpers2.updateRememberedValue(composerImpl, localMap, setLocalMap);
                    Integer keyHash = hashCode;
                    SetterBlock setKeyHash = PreferencesSerializer.IDENTITY_D;
                    ComposeHelpers2.updateRememberedValue(composerImpl, keyHash, setKeyHash);
                    ComposeHelpers2.emitUnit(composerImpl);
                    SetterBlock setModifier = PreferencesSerializer.IDENTITY_A;
                    ComposeHelpers2.updateRememberedValue(composerImpl, materialized, setModifier);
                    // Spacers of 12 above and below the row, followed by a divider, make up the
                    // rest of the column.
                    DividerHelper.spacer(composerImpl, androidx.compose.foundation.layout.b.g(modifier, 12.0F));
                    Modifier2 rowModifier = AppHelpers3.paddingOrDefault(androidx.compose.foundation.layout.b.u(androidx.compose.foundation.layout.b.e(modifier,
                            1.0F), 3), 16.0F, 0.0F, 2);
                    // Row centered on both axes, holding the icon, a spacer of 8 and the title.
                    RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.Center, Alignments.CenterVertically, composerImpl, 54);
                    int rowHash = Long.hashCode(composerImpl.compoundKeyHash);
                    PersistentCompositionLocalMap rowMap = composerImpl.currentCompositionLocalMap();
                    Modifier2 rowMaterialized = ComposeUtils.wrapComposed(composerImpl, rowModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeHelpers2.updateRememberedValue(composerImpl, rowPolicy, setMeasurePolicy);
                    ComposeHelpers2.updateRememberedValue(composerImpl, rowMap, setLocalMap);
                    // A single RememberUtils.setKeyHash call replaces the separate key-hash update
                    // and emitUnit calls used in the other node setups.
                    RememberUtils.setKeyHash(rowHash, composerImpl, setKeyHash, composerImpl);
                    ComposeHelpers2.updateRememberedValue(composerImpl, rowMaterialized, setModifier);
                    TextBlock.icon(Badge2.painterResource(2131231072, 0, composerImpl), null, null, OutcomeCard.colors(composerImpl).primaryText, composerImpl, 56, 4);
                    DividerHelper.spacer(composerImpl, androidx.compose.foundation.layout.b.s(modifier, 8.0F));
                    TextStyle caption = OutcomeCard.typography(composerImpl).caption;
                    FontWeight semiBold = FontWeight.weightSemi;
                    // The title uses the caption style merged with the primary text color and
                    // semibold weight.
                    TextView2.text(title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null,
                            TextStyle.merge(caption, OutcomeCard.colors(composerImpl).primaryText, 0L, semiBold, null, 0L, null, null, 0, 0L, null, null, 0, 16777210), composerImpl, 0,
                            24960, 110590);
                    // Closes the row, so the spacer and divider that follow sit in the column
                    // closed last.
                    composerImpl.endGroup(true);
                    DividerHelper.spacer(composerImpl, androidx.compose.foundation.layout.b.g(modifier, 12.0F));
                    OutcomeCard.divider(0, 1, composerImpl, null);
                    composerImpl.endGroup(true);
                    return Unit.INSTANCE;
                }
        }
    }
}
