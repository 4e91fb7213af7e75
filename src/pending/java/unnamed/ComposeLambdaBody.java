/*
 * Implements one three-argument function whose behaviour is picked by the kind byte. Most kinds
 * are Compose content bodies: they read an int of change flags, ask shouldExecute whether to emit
 * UI, and otherwise call skipToGroupEnd. The other kinds build modifiers, run layout measure
 * blocks, apply a text selection change, or return a label string. The captured object is cast to
 * a different type in each case, so an instance must be built with the type its kind expects, or
 * invoke throws ClassCastException. Each case asks the composer for remembered values in a fixed
 * sequence. It replaces a value only when the slot holds the EMPTY sentinel or a watched input
 * changed.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.node.LayoutNode;

import coil.compose.AsyncImagePainter;
import coil.compose.AsyncImagePainter$State$Success;

import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Shared body for several composable, modifier and layout lambdas; {@link #kind} selects
 * which lambda runs and {@link #captured} holds the value it closes over.
 */
public final class ComposeLambdaBody implements ThreeArgFunction {
    /**
     * The value the selected body closes over. Its runtime type must match kind, because each case
     * casts it without checking: kind 9 expects an ExpertProfile and kind 18 a Function2, for
     * example.
     */
    public final Object captured;
    /**
     * Selects the branch of invoke. Values 0 to 20 are inline cases and 21 to 24 call the private
     * helpers. Every other value, negative bytes included, runs the default branch.
     */
    public final byte kind;

    /**
     * Fixes kind at 9. That branch renders the captured ExpertProfile inside a scrolling column
     * padded by the insets it receives.
     */
    public ComposeLambdaBody(ExpertProfile x0) { this.kind = 9; this.captured = x0; }
    /**
     * Nothing checks that captured has the type the chosen kind casts it to. A mismatch only shows
     * up as a ClassCastException when invoke runs that branch.
     */
    public ComposeLambdaBody(Object captured, byte kind) { this.kind = kind; this.captured = captured; }

    /**
     * Kind 21 wraps the incoming modifier with a LazyLambdaHost element built from two remembered
     * functions. Both share one remembered state seeded with NetworkLoad(0L). The StateBinder
     * pairs that state with the captured SelectionController and is rebuilt when the controller is
     * reported changed. The DensityBinder pairs it with the current density and is rebuilt when
     * the density changes.
     */
    private final Object createModifier(Object o, Object modifier, Object o2) {
        SelectionController controller = (SelectionController) captured;
        Modifier2 rj = (Modifier2) o;
        ComposerApi o3 = (ComposerApi) modifier;
        ((Integer) o2).intValue();
        Composer2 xt = (Composer2) o3;
        // The group is opened before any remember call and closed with false just before
        // returning, so the three remembered slots below all live inside it.
        xt.startReplaceableGroup(1980580247);
        Config3 pb = (Config3) xt.consume(ComposeKeys.LocalDensity);
        Object o4 = xt.rememberedValue();
        // The state is created only when the slot still holds the EMPTY sentinel. Later runs reuse
        // the same holder, so both binders always see one shared value.
        if (o4 == CompositionSentinels.EMPTY) {
            o4 = StateFactory.createState(new NetworkLoad(0L));
            xt.updateRememberedValue(o4);
        }
        MutableStateHolder jq = (MutableStateHolder) o4;
        boolean changed = xt.changedInstance(controller);
        Object o5 = xt.rememberedValue();
        // The binder is rebuilt when the controller is reported changed or the slot is still
        // empty, so the function never keeps an earlier controller.
        if (changed || o5 == CompositionSentinels.EMPTY) {
            o5 = new StateBinder(controller, jq, (byte) 26);
            xt.updateRememberedValue(o5);
        }
        Function0 function = (Function0) o5;
        // The density binder depends only on the density. It is reused when only the controller
        // changes.
        boolean g = xt.changed(pb);
        Object o6 = xt.rememberedValue();
        if (g || o6 == CompositionSentinels.EMPTY) {
            o6 = new DensityBinder(pb, jq, (byte) 3);
            xt.updateRememberedValue(o6);
        }
        Function1 function1 = (Function1) o6;
        // The byte 18 here is an argument to LazyLambdaHost, not this object's kind.
        Modifier2 rj1 = LazyListUtils.applyElement(rj, new LazyLambdaHost(function, function1, (byte) 18));
        xt.endReplaceableGroup(false);
        return rj1;
    }

    /**
     * Kind 22 renders an item row for the ItemScope with the captured ListContentState. When bits
     * 1 and 2 of the flags are clear, it asks the composer whether the scope changed, using
     * changed or changedInstance depending on bit 3, and records 4 for changed or 2 for unchanged.
     * Example: flags 16 with an unchanged scope become 18, and (18 & 19) equals 18. Flags 0 with a
     * changed scope become 4 and the row is emitted.
     */
    private final Object content(Object o, Object modifier, Object o2) {
        ListContentState state = (ListContentState) captured;
        ItemScope rma1 = (ItemScope) o;
        ComposerApi o3 = (ComposerApi) modifier;
        int intValue = ((Integer) o2).intValue();
        // Calling getClass throws NullPointerException right away when the scope is null, before
        // any composer call. The same check opens most branches below.
        rma1.getClass();
        if ((intValue & 6) == 0) {
            intValue |= ((intValue & 8) == 0 ? ((Composer2) o3).changed(rma1) : ((Composer2) o3).changedInstance(rma1)) ? 4 : 2;
        }
        // z is false only when bits 1 and 4 are set and bit 0 is clear. Bit 0 goes to
        // shouldExecute as its own argument.
        boolean z = (intValue & 19) != 18;
        int i = intValue & 1;
        Composer2 xt = (Composer2) o3;
        if (xt.shouldExecute(i, z)) {
            // intValue & 14 forwards bits 1 to 3, which hold the scope's change state, and 56 sets
            // bits 3 to 5. For incoming flags 4 the row receives 60.
            ItemRows.itemRow(rma1, state, null, xt, intValue & 14 | 56);
        } else {
            xt.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 23 shows one string resource in the body style, copied with the accent colour and the
     * captured FontChoice. No changed call probes the scope here, so only the mask 17 decides z.
     * With flags 16 and bit 0 clear, z is false and shouldExecute may skip the branch.
     */
    private final Object text(Object o, Object modifier, Object o2) {
        FontChoice font = (FontChoice) captured;
        StatsSection wt = (StatsSection) o;
        ComposerApi o3 = (ComposerApi) modifier;
        int intValue = ((Integer) o2).intValue();
        wt.getClass();
        boolean z = (intValue & 17) != 16;
        int i = intValue & 1;
        Composer2 xt = (Composer2) o3;
        if (xt.shouldExecute(i, z)) {
            String s = StringResources.getString(xt, 2131821704);
            ColorTokens.instance.getClass();
            // Only the string and the copied style differ from the zero and null placeholders in
            // the other argument positions.
            TextBlock2.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    StyleCopier.copy(TypeStyles.bodyStyle, ColorState.ACCENT, 0L, null, null, 0L, null, font, 0, 0L, null, null, 0, 16769022),
                    xt, 0, 0, 131070);
        } else {
            xt.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 24 renders the captured InfoCardSpec as a labelled header built from titleRes, with
     * spec.trailing in the third position. Below it comes the bodyRes text in the caption style,
     * padded 16 on all sides. Both resource ids are read from the spec each time this branch
     * executes.
     */
    private final Object subtitledText(Object o, Object modifier, Object o2) {
        InfoCardSpec spec = (InfoCardSpec) captured;
        ColumnContent zt = (ColumnContent) o;
        ComposerApi o3 = (ComposerApi) modifier;
        int intValue = ((Integer) o2).intValue();
        zt.getClass();
        boolean z = (intValue & 17) != 16;
        int i = intValue & 1;
        Composer2 xt = (Composer2) o3;
        if (xt.shouldExecute(i, z)) {
            SummaryRowHelper.LabeledTextField(StringResources.getString(xt, spec.titleRes), null, spec.trailing, null, xt, 0, 10);
            String s = StringResources.getString(xt, spec.bodyRes);
            Modifier2 rj = PaddingModifiers.paddingAll(ModifierCompanion.instance, 16.0f);
            ColorTokens.instance.getClass();
            TextBlock2.Text(s, rj, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TypeStyles.captionStyle, xt, 48, 0, 131068);
        } else {
            xt.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object o, Object modifier, Object o2) {
        switch (kind) {
            // Forwards the arguments to the captured four-argument function, inserting
            // ProfileTab2.Profile as the second argument. Only the second and third arguments are
            // null-checked, and that happens before the call.
            case 0: {
                FourArgFunction zs = (FourArgFunction) captured;
                ErrorState3 vu = (ErrorState3) o;
                PlayerContext pv = (PlayerContext) modifier;
                ScreenName ll = (ScreenName) o2;
                pv.getClass();
                ll.getClass();
                zs.invoke(vu, ProfileTab2.Profile, pv, ll);
                return Unit.INSTANCE;
            }
            case 1: {
                // Emits a layout node with a top-start policy and a padded, tagged modifier. Its
                // children are a label for the captured CalendarId, from rememberRelativeDay, and
                // a divider aligned to the bottom centre in the divider colour.
                CalendarId rq = (CalendarId) captured;
                HostScope hc = (HostScope) o;
                ComposerApi o3 = (ComposerApi) modifier;
                int intValue = ((Integer) o2).intValue();
                hc.getClass();
                boolean z2 = (intValue & 17) != 16;
                int i1 = intValue & 1;
                Composer2 xt = (Composer2) o3;
                if (xt.shouldExecute(i1, z2)) {
                    ModifierCompanion companion = ModifierCompanion.instance;
                    Modifier2 rj = TextStyles.tagged(androidx.compose.foundation.layout.b.b(androidx.compose.foundation.layout.b.e(
                            PaddingModifiers.paddingWithDefaults(companion, 16.0f, 16.0f, 16.0f, 0.0f, 8), 1.0f), 0.0f, 44.0f, 1));
                    LayoutPolicy h = ComposeDefaults.resolveOverride(SessionConfigHelper.TOP_START, false);
                    // The node is set up in a fixed order. First the key hash and local map are
                    // read and the modifier is materialized. Next the node is created or reused.
                    // Then updateNode stores the policy, locals, hash and modifier before the
                    // children are emitted, and endReplaceableGroup(true) closes the node. Kinds
                    // 6, 9 and 13 repeat this sequence.
                    int hashCode = Long.hashCode(xt.compositeKeyHash);
                    LocalValues zo = xt.currentCompositionLocalMap();
                    Modifier2 rj1 = LazyListUtils.materialize(xt, rj);
                    ComposeConstants.CONSTRUCTOR.getClass();
                    xt.startNode();
                    // inserting separates the first composition, which must create the node, from
                    // later runs, which reuse the existing one.
                    if (xt.inserting) {
                        xt.createNode(LayoutNode.R);
                    } else {
                        xt.useNode();
                    }
                    ComposeHelpers2.updateNode(xt, h, NodeUpdaters.IDENTITY_C);
                    ComposeHelpers2.updateNode(xt, zo, NodeUpdaters.IDENTITY_B);
                    ComposeHelpers2.updateNode(xt, hashCode, NodeUpdaters.IDENTITY_D);
                    ComposeHelpers2.emitUnit(xt);
                    ComposeHelpers2.updateNode(xt, rj1, NodeUpdaters.IDENTITY_A);
                    String s = ViewUtils.rememberRelativeDay(rq, false, xt);
                    Modifier2 rj2 = PaddingModifiers.padding(companion, 16.0f, 8.0f, 16.0f, 12.0f);
                    long h2 = ColorTokens.current(xt).secondaryText;
                    ColorTokens.instance.getClass();
                    TextBlock2.Text(s, rj2, h2, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TypeStyles.labelStyle, xt, 48, 0, 131064);
                    DividerComposables.divider(BoxScopeImpl.instance.align(companion, SessionConfigHelper.BOTTOM_CENTER), 0.5f,
                            ColorTokens.current(xt).divider, xt, 48, 0);
                    xt.endReplaceableGroup(true);
                } else {
                    xt.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Shows the string produced by invoking the captured holder's text function with
                // the composer and 0. Every other argument is left at a zero or null placeholder.
                EmptyStateHolder ey = (EmptyStateHolder) captured;
                StatsSection wt = (StatsSection) o;
                ComposerApi o3 = (ComposerApi) modifier;
                int intValue = ((Integer) o2).intValue();
                wt.getClass();
                boolean z2 = (intValue & 17) != 16;
                int i1 = intValue & 1;
                Composer2 xt = (Composer2) o3;
                if (xt.shouldExecute(i1, z2)) {
                    TextBlock2.Text((String) ey.text.invoke(xt, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            xt, 0, 0, 262142);
                } else {
                    xt.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Renders a summary row from the captured spec. summary() is called again each
                // time this branch executes.
                ListenerSpec sg = (ListenerSpec) captured;
                ColumnContent zt = (ColumnContent) o;
                ComposerApi o3 = (ComposerApi) modifier;
                int intValue = ((Integer) o2).intValue();
                zt.getClass();
                boolean z2 = (intValue & 17) != 16;
                int i1 = intValue & 1;
                Composer2 xt = (Composer2) o3;
                if (xt.shouldExecute(i1, z2)) {
                    SummaryRowHelper.summaryRow(sg.summary(), null, xt, 0);
                } else {
                    xt.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Loads an image for the captured scope. The route entry pairs the
                // PlayerCareerHeader singleton with an ErrorState3 built from cx.duration. The
                // same duration goes as a string into the v2_playerId entry of a one-entry map, so
                // a duration of 42 yields the value "42". The modifier chain ends with an aspect
                // ratio of 6.4.
                DelegatingScope cx = (DelegatingScope) captured;
                HostScope hc = (HostScope) o;
                ComposerApi o3 = (ComposerApi) modifier;
                int intValue = ((Integer) o2).intValue();
                hc.getClass();
                boolean z2 = (intValue & 17) != 16;
                int i1 = intValue & 1;
                Composer2 xt = (Composer2) o3;
                if (xt.shouldExecute(i1, z2)) {
                    PlayerCareerHeader o4 = PlayerCareerHeader.instance;
                    long b1 = cx.duration;
                    ErrorState3 vu = new ErrorState3(b1);
                    RouteEntry zb1 = new RouteEntry(o4, vu);
                    Modifier2 rj = RatioModifiers.aspectRatio(androidx.compose.foundation.layout.b.e(
                            PaddingModifiers.paddingWithDefaults(ModifierCompanion.instance, 0.0f, 16.0f, 0.0f, 0.0f, 13), 1.0f), 6.4f);
                    ConstrainedHorizontal16 fh1 = new ConstrainedHorizontal16();
                    String s = String.valueOf(cx.duration);
                    CoilHelpers.loadImage(cx, zb1, rj, null, fh1, null, MapBuilders.singletonMap(new Pair<>("v2_playerId", s)), null, xt, 0, 180);
                } else {
                    xt.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Applies a selection change request to the captured text field holder and returns
                // whether it was applied. The first two arguments are start and end offsets. When
                // the Boolean is false, each offset is first mapped through
                // offsetMapping.originalOffset. The result is false when the field is disabled,
                // when the range equals the current selection, or when it falls outside 0 to the
                // text length.
                TextSelectionHolder yg = (TextSelectionHolder) captured;
                int intValue = ((Integer) o).intValue();
                int intValue2 = ((Integer) modifier).intValue();
                boolean booleanValue = ((Boolean) o2).booleanValue();
                boolean z = true;
                if (!booleanValue) {
                    intValue = yg.offsetMapping.originalOffset(intValue);
                }
                if (!booleanValue) {
                    intValue2 = yg.offsetMapping.originalOffset(intValue2);
                }
                if (yg.enabled) {
                    long b2 = yg.value.selection;
                    // The current selection is packed into one long, with the start in the high 32
                    // bits and the end in the low 32 bits. A request equal to both halves changes
                    // nothing and returns false.
                    if (intValue != (int) (b2 >> 32) || intValue2 != (int) (b2 & 0xffffffffL)) {
                        // Both ends must lie between 0 and the text length inclusive. Example: for
                        // a five-character text, offsets 2 and 7 fail because 7 exceeds 5. The
                        // toolbar is then hidden, the handle state set to None, and false returned
                        // without calling onValueChange.
                        if (Math.min(intValue, intValue2) >= 0 && Math.max(intValue, intValue2) <= yg.value.annotatedText.text.length()) {
                            // A non-empty range on the mapped path enters selection mode. A
                            // collapsed range, or any range with the Boolean true, hides the
                            // floating toolbar and clears the handle state instead. The value
                            // update follows in both cases.
                            if (!booleanValue && intValue != intValue2) {
                                yg.selectionManager.enterSelectionMode(true);
                            } else {
                                SelectionController w = yg.selectionManager;
                                w.setShowFloatingToolbar(false);
                                w.setHandleState(SelectionMode2.None);
                            }
                            ViewModelCallback v = yg.callbacks.onValueChange;
                            TextSpan a2 = yg.value.annotatedText;
                            // The new range is packed with packRange and sent with the unchanged
                            // annotated text in a TextEdit whose third field is null.
                            long range = MiscUtils.packRange(intValue, intValue2);
                            v.invoke(new TextEdit(a2, range, null));
                        } else {
                            SelectionController w = yg.selectionManager;
                            w.setShowFloatingToolbar(false);
                            w.setHandleState(SelectionMode2.None);
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 6: {
                // Emits a row laid out with 8 spacing and centred vertical alignment. It holds a
                // body text from a string resource and, when the captured section has a non-null
                // image string, a LabelText rendering of it.
                TitledSection si = (TitledSection) captured;
                StatsSection wt = (StatsSection) o;
                ComposerApi o3 = (ComposerApi) modifier;
                int intValue = ((Integer) o2).intValue();
                wt.getClass();
                boolean z2 = (intValue & 17) != 16;
                int i1 = intValue & 1;
                Composer2 xt = (Composer2) o3;
                if (xt.shouldExecute(i1, z2)) {
                    ArrangementAlignment kd = new ArrangementAlignment((byte) 0);
                    SpacingResult vt = ArrangementFactory.rowMeasurePolicy(new SpacedAlignedArrangement(8.0f, true, kd),
                            SessionConfigHelper.CENTER_VERTICALLY, xt, 54);
                    int hashCode = Long.hashCode(xt.compositeKeyHash);
                    LocalValues zo = xt.currentCompositionLocalMap();
                    Modifier2 rj = LazyListUtils.materialize(xt, ModifierCompanion.instance);
                    ComposeConstants.CONSTRUCTOR.getClass();
                    xt.startNode();
                    if (xt.inserting) {
                        xt.createNode(LayoutNode.R);
                    } else {
                        xt.useNode();
                    }
                    ComposeHelpers2.updateNode(xt, vt, NodeUpdaters.IDENTITY_C);
                    ComposeHelpers2.updateNode(xt, zo, NodeUpdaters.IDENTITY_B);
                    ComposeHelpers2.updateNode(xt, hashCode, NodeUpdaters.IDENTITY_D);
                    ComposeHelpers2.emitUnit(xt);
                    ComposeHelpers2.updateNode(xt, rj, NodeUpdaters.IDENTITY_A);
                    String s = StringResources.getString(xt, 2131820643);
                    ColorTokens.instance.getClass();
                    TextBlock2.Text(s, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, TypeStyles.bodyStyle, xt, 0, 24960, 110590);
                    String b1 = si.image;
                    // The null and non-null branches open groups with different keys, and each
                    // closes its own. Switching between them replaces the content rather than
                    // mixing the two shapes.
                    if (b1 == null) {
                        xt.startReplaceableGroup(-1970606655);
                        xt.endReplaceableGroup(false);
                    } else {
                        xt.startReplaceableGroup(-1970606654);
                        LabelText.render(b1, null,
                                androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.t(ModifierCompanion.instance,
                                        0.0f, 80.0f, 1), 0.0f, 16.0f, 1), TextStyles2.DEFAULT, xt, 1573296);
                        xt.endReplaceableGroup(false);
                    }
                    xt.endReplaceableGroup(true);
                } else {
                    xt.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Builds an offset modifier for the selected item of the captured ColumnState. It
                // returns the plain companion when nothing is selected or scrollLocked is true.
                // Otherwise it takes the dragging path or the settled path, and both write
                // cj.offsetState before building the modifier. The outer group opened here is
                // closed just before the return on every path.
                ColumnState cj = (ColumnState) captured;
                SizeSource g = cj.offsetState;
                Modifier2 rj = (Modifier2) o;
                ComposerApi o3 = (ComposerApi) modifier;
                ((Integer) o2).intValue();
                rj.getClass();
                Composer2 xt = (Composer2) o3;
                xt.startReplaceableGroup(-1575146938);
                Modifier2 result = ModifierCompanion.instance;
                FocusHolder a3 = cj.focus;
                StateValue d = a3.selectedItem;
                StateValue e = a3.visibleRange;
                ValueRange value = (ValueRange) d.getValue();
                if (value != null && !(Boolean) cj.scrollLocked.getValue()) {
                    // a4 is the column's current index and b1 the selected item's index. The
                    // settled path compares them to decide the sign of the shift.
                    int a4 = cj.currentIndex();
                    int b1 = value.index;
                    if ((Boolean) cj.dragging.getValue()) {
                        // While dragging, a disposable effect is tied to the ViewStateOwner local.
                        // Its callback object is rebuilt only when that owner changes.
                        xt.startReplaceableGroup(1610517762);
                        ViewStateOwner od = (ViewStateOwner) xt.consume(ViewStateLocals.LocalViewState);
                        boolean g1 = xt.changed(od);
                        Object o4 = xt.rememberedValue();
                        if (g1 || o4 == CompositionSentinels.EMPTY) {
                            o4 = new LambdaDispatcher3(od, (byte) 26);
                            xt.updateRememberedValue(o4);
                        }
                        EffectHelpers.disposableEffect(od, (Function1) o4, xt);
                        int intValue = ((Number) ((Pair) e.getValue()).getFirst()).intValue();
                        Object o5 = xt.rememberedValue();
                        if (o5 == CompositionSentinels.EMPTY) {
                            o5 = StateFactory.createState(null);
                            xt.updateRememberedValue(o5);
                        }
                        MutableStateHolder jq = (MutableStateHolder) o5;
                        Float value1 = (Float) jq.getValue();
                        // The offset is the first visible value minus the rounded value in the
                        // remembered Float state. While that state is null, the offset is the
                        // first visible value minus itself, which is 0. Example: first visible 120
                        // and stored 95.6, which rounds to 96, give an offset of 24.
                        g.set(intValue - (value1 != null ? MathUtils.roundToInt(value1.floatValue()) : intValue));
                        ConstraintsHolder hzc1 = new ConstraintsHolder(1.0f);
                        Object o6 = xt.rememberedValue();
                        if (o6 == CompositionSentinels.EMPTY) {
                            o6 = new StateUpdater(jq, (byte) 8);
                            xt.updateRememberedValue(o6);
                        }
                        // This layout observer starts from a ConstraintsHolder(1.0f) rather than
                        // from result. It is built around the same Float state read above, and its
                        // StateUpdater is created once.
                        Modifier2 rj1 = DropDownMenuHelper.observeLayout(hzc1, (Function1) o6);
                        boolean i1 = xt.changedInstance(cj);
                        Object o7 = xt.rememberedValue();
                        if (i1 || o7 == CompositionSentinels.EMPTY) {
                            o7 = new LambdaDispatcher3(cj, (byte) 27);
                            xt.updateRememberedValue(o7);
                        }
                        result = ComposeBridge.withOffset(rj1, (Function1) o7);
                        xt.endReplaceableGroup(false);
                    } else {
                        // The settled path keeps its own remembered state, a nullable Pair of a
                        // number and an int, under a group key separate from the dragging path.
                        xt.startReplaceableGroup(1611170994);
                        Pair value1 = (Pair) e.getValue();
                        Object o4 = xt.rememberedValue();
                        if (o4 == CompositionSentinels.EMPTY) {
                            o4 = StateFactory.createState(null);
                            xt.updateRememberedValue(o4);
                        }
                        MutableStateHolder jq = (MutableStateHolder) o4;
                        Pair value2 = (Pair) jq.getValue();
                        // With a stored pair, the two candidate shifts are i1 and d1. When the
                        // selected index is below the current index, i1 becomes minus the extent
                        // and d1 becomes 0. Otherwise i1 is 0 and d1 keeps the extent.
                        if (value2 != null) {
                            float floatValue = ((Number) value2.getFirst()).floatValue();
                            int intValue = ((Number) value2.getSecond()).intValue();
                            int d1 = value.extent;
                            int i1;
                            if (b1 < a4) {
                                i1 = -d1;
                                d1 = 0;
                            } else {
                                i1 = 0;
                            }
                            float f = intValue;
                            // f1 is the stored int scaled by the focus fraction and rounded.
                            // Example: extent 40, selected index not below current, stored pair
                            // (100.0, 50) and fraction 0.2 give f1 = 10. The first test asks
                            // whether the first visible value is below 50 + 100 + 0 − 10 = 140,
                            // and if so the offset becomes 40.
                            float f1 = MathUtils.roundToInt(a3.fraction * f);
                            float f2 = d1 + floatValue + f1;
                            if (((Number) value1.getFirst()).intValue() < f + floatValue + i1 - f1) {
                                g.set(d1);
                            } else if (f2 < ((Number) value1.getSecond()).intValue()) {
                                g.set(i1);
                            }
                        } else {
                            // Without a stored pair, the offset resets to 0.
                            g.set(0);
                        }
                        int f = g.get();
                        AnimSpec c2 = AnimationHelper.spec;
                        // The target offset goes to animateInt with the date-range spec and the
                        // label IntAnimation. The resulting state feeds an AnimationUpdater, which
                        // is rebuilt when that state object is reported changed.
                        StateValue jwa1 = AnimationHelper.animateInt(f, AppUtils6.dateRangeSpec, c2, null, "IntAnimation", xt, 0, 8);
                        Object o5 = xt.rememberedValue();
                        if (o5 == CompositionSentinels.EMPTY) {
                            o5 = new StateUpdater(jq, (byte) 9);
                            xt.updateRememberedValue(o5);
                        }
                        Modifier2 rj1 = DropDownMenuHelper.observeLayout(result, (Function1) o5);
                        boolean g1 = xt.changed(jwa1);
                        Object o6 = xt.rememberedValue();
                        if (g1 || o6 == CompositionSentinels.EMPTY) {
                            o6 = new AnimationUpdater(jwa1, (byte) 0);
                            xt.updateRememberedValue(o6);
                        }
                        result = ComposeBridge.withOffset(rj1, (Function1) o6);
                        xt.endReplaceableGroup(false);
                    }
                }
                xt.endReplaceableGroup(false);
                return result;
            }
            case 8: {
                // Measure block for an image. Once the captured painter reports a Success state,
                // the constraints pass through unchanged. Before that, PackedConstraints.copy
                // receives the smaller of the max width and max height as its fourth bound: with
                // max width 300 and max height 500, 300 is passed. The child is measured once and
                // laid out at its own measured size.
                AsyncImagePainter painter = (AsyncImagePainter) captured;
                MeasureHost j = (MeasureHost) o;
                MeasurableItem e = (MeasurableItem) modifier;
                PackedConstraints f = (PackedConstraints) o2;
                j.getClass();
                e.getClass();
                long j3;
                if (painter.getState() instanceof AsyncImagePainter$State$Success) {
                    j3 = f.value;
                } else {
                    long a3 = f.value;
                    j3 = PackedConstraints.copy(a3, 0, 0, 0, Math.min(PackedConstraints.maxWidth(a3), PackedConstraints.maxHeight(f.value)), 7);
                }
                PlaceableWrapper vc = e.measure(j3);
                // The placement function carries the measured placeable. The byte 5 is an argument
                // to ByteDispatchFunction, not this object's kind.
                return MeasureHost.layout(j, vc.width, vc.height, new ByteDispatchFunction(vc, (byte) 5));
            }
            case 9: {
                // Remembers a scroll state and emits a column scrolled by it, padded at the top by
                // the incoming insets' top value. Inside, the captured ExpertProfile is rendered
                // with bottom padding from the insets, plus 16 on all sides.
                ExpertProfile z2 = (ExpertProfile) captured;
                InsetValues ve = (InsetValues) o;
                ComposerApi o3 = (ComposerApi) modifier;
                int intValue = ((Integer) o2).intValue();
                ve.getClass();
                // This branch probes the insets argument with changed and records 4 or 2. Example:
                // parent flags 16 with changed insets become 20, and 20 & 19 is 16, so z is true.
                if ((intValue & 6) == 0) {
                    intValue |= ((Composer2) o3).changed(ve) ? 4 : 2;
                }
                boolean z3 = (intValue & 19) != 18;
                int i2 = intValue & 1;
                Composer2 xt = (Composer2) o3;
                if (xt.shouldExecute(i2, z3)) {
                    ScrollState2 w2a = LazyListUtils.rememberScroll(xt);
                    ModifierCompanion companion = ModifierCompanion.instance;
                    Modifier2 rj = PaddingModifiers.paddingWithDefaults(LazyListUtils.scrollable(companion, w2a, null, true, true),
                            0.0f, ve.top(), 0.0f, 0.0f, 13);
                    Alignment2 xt2 = ColumnLayouts.columnMeasurePolicy(ImageModifiers.TOP, SessionConfigHelper.START, xt, 0);
                    int hashCode = Long.hashCode(xt.compositeKeyHash);
                    LocalValues zo = xt.currentCompositionLocalMap();
                    Modifier2 rj1 = LazyListUtils.materialize(xt, rj);
                    ComposeConstants.CONSTRUCTOR.getClass();
                    xt.startNode();
                    if (xt.inserting) {
                        xt.createNode(LayoutNode.R);
                    } else {
                        xt.useNode();
                    }
                    ComposeHelpers2.updateNode(xt, xt2, NodeUpdaters.IDENTITY_C);
                    ComposeHelpers2.updateNode(xt, zo, NodeUpdaters.IDENTITY_B);
                    ComposeHelpers2.updateNode(xt, hashCode, NodeUpdaters.IDENTITY_D);
                    ComposeHelpers2.emitUnit(xt);
                    ComposeHelpers2.updateNode(xt, rj1, NodeUpdaters.IDENTITY_A);
                    SwitchSupport.render(z2, PaddingModifiers.paddingAll(
                            PaddingModifiers.paddingWithDefaults(companion, 0.0f, 0.0f, 0.0f, ve.bottom(), 7), 16.0f), xt, 0);
                    xt.endReplaceableGroup(true);
                } else {
                    xt.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // Shows a section title for a string resource, with a focus modifier built from
                // the captured FocusHolder.
                FocusHolder fj = (FocusHolder) captured;
                HostScope hc = (HostScope) o;
                ComposerApi o3 = (ComposerApi) modifier;
                int intValue = ((Integer) o2).intValue();
                hc.getClass();
                boolean z2 = (intValue & 17) != 16;
                int i1 = intValue & 1;
                Composer2 xt = (Composer2) o3;
                if (xt.shouldExecute(i1, z2)) {
                    SectionTitles.title(2131821998, AppHelpers.focusModifier(fj, 0, 0, null, 28), xt);
                } else {
                    xt.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                // Shows a label header from a string resource, then the details block for the
                // captured EventDetails.
                EventDetails e = (EventDetails) captured;
                ColumnContent zt = (ColumnContent) o;
                ComposerApi o3 = (ComposerApi) modifier;
                int intValue = ((Integer) o2).intValue();
                zt.getClass();
                boolean z2 = (intValue & 17) != 16;
                int i1 = intValue & 1;
                Composer2 xt = (Composer2) o3;
                if (xt.shouldExecute(i1, z2)) {
                    SummaryRowHelper.LabeledTextField(StringResources.getString(xt, 2131821582), null, null, null, xt, 0, 14);
                    LineupComposables.details(e, androidx.compose.foundation.layout.b.e(ModifierCompanion.instance, 1.0f), xt, 48);
                } else {
                    xt.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // Renders up to two stat values from the captured pair. Each one gets weight 1
                // through qj.weight and the first or second chart series colour. A null number
                // emits an empty group under its own key, distinct from the key of the non-null
                // case. Values are formatted with %.2f in the default locale, so 3.14159 becomes
                // 3.14.
                OffsetValue a2 = (OffsetValue) captured;
                PhotoModel qj = (PhotoModel) o;
                ComposerApi o3 = (ComposerApi) modifier;
                int intValue = ((Integer) o2).intValue();
                qj.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= ((Composer2) o3).changed(qj) ? 4 : 2;
                }
                boolean z2 = (intValue & 19) != 18;
                int i2 = intValue & 1;
                Composer2 xt = (Composer2) o3;
                if (xt.shouldExecute(i2, z2)) {
                    Number a3 = a2.first;
                    if (a3 == null) {
                        xt.startReplaceableGroup(-73441179);
                        xt.endReplaceableGroup(false);
                    } else {
                        xt.startReplaceableGroup(-73441178);
                        Object[] objArr = new Object[1];
                        float floatValue = a3.floatValue();
                        long j = ColorTokens.current(xt).chart.firstSeries;
                        objArr[0] = floatValue;
                        LineupComposables.statValue(j, String.format("%.2f", Arrays.copyOf(objArr, 1)), StringResources.getString(xt, 2131821581),
                                qj.weight(ModifierCompanion.instance, 1.0f, true), xt, 0);
                        xt.endReplaceableGroup(false);
                    }
                    // The second number is checked apart from the first, so either stat can appear
                    // without the other.
                    Number b = a2.second;
                    if (b == null) {
                        xt.startReplaceableGroup(-73166581);
                        xt.endReplaceableGroup(false);
                    } else {
                        xt.startReplaceableGroup(-73166580);
                        Object[] objArr = new Object[1];
                        float floatValue = b.floatValue();
                        long k = ColorTokens.current(xt).chart.secondSeries;
                        objArr[0] = floatValue;
                        LineupComposables.statValue(k, String.format("%.2f", Arrays.copyOf(objArr, 1)), StringResources.getString(xt, 2131821579),
                                qj.weight(ModifierCompanion.instance, 1.0f, true), xt, 0);
                        xt.endReplaceableGroup(false);
                    }
                } else {
                    xt.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                // Emits a row laid out with 8 spacing and centred vertical alignment, holding an
                // icon in the primary colour and a headline. The headline's date is the captured
                // state's DateRef moved to the system zone and formatted with the remembered
                // DateTimeFormatter. The result is then placed into a formatted string resource
                // and styled in the primary colour.
                StateValue jwa1 = (StateValue) captured;
                RowBlock s = (RowBlock) o;
                ComposerApi o3 = (ComposerApi) modifier;
                int intValue = ((Integer) o2).intValue();
                s.getClass();
                boolean z2 = (intValue & 17) != 16;
                int i1 = intValue & 1;
                Composer2 xt = (Composer2) o3;
                if (xt.shouldExecute(i1, z2)) {
                    DateTimeFormatter n = TimeFormatter.rememberFormatter(false, xt, 1);
                    VerticalBias m = SessionConfigHelper.CENTER_VERTICALLY;
                    ArrangementAlignment kd = new ArrangementAlignment((byte) 0);
                    SpacingResult vt = ArrangementFactory.rowMeasurePolicy(new SpacedAlignedArrangement(8.0f, true, kd), m, xt, 54);
                    int hashCode = Long.hashCode(xt.compositeKeyHash);
                    LocalValues zo = xt.currentCompositionLocalMap();
                    Modifier2 rj = LazyListUtils.materialize(xt, ModifierCompanion.instance);
                    ComposeConstants.CONSTRUCTOR.getClass();
                    xt.startNode();
                    if (xt.inserting) {
                        xt.createNode(LayoutNode.R);
                    } else {
                        xt.useNode();
                    }
                    ComposeHelpers2.updateNode(xt, vt, NodeUpdaters.IDENTITY_C);
                    ComposeHelpers2.updateNode(xt, zo, NodeUpdaters.IDENTITY_B);
                    ComposeHelpers2.updateNode(xt, hashCode, NodeUpdaters.IDENTITY_D);
                    ComposeHelpers2.emitUnit(xt);
                    ComposeHelpers2.updateNode(xt, rj, NodeUpdaters.IDENTITY_A);
                    // Builds the snooze icon once and caches it.
                    Bitmap2 b_31 = ToastHolder2.snoozeIcon;
                    // ToastHolder2.snoozeIcon is a static field, so the vector is built only while
                    // it is null. Later runs, from any instance, reuse the stored image.
                    if (b_31 == null) {
                        VectorBuilder ai = new VectorBuilder("Filled.Snooze", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidBrush tpa1 = new SolidBrush(ColorState.BLACK);
                        IconPathBuilder gc = PathCreator.startPath(7.88f, 3.39f, 6.6f, 1.86f);
                        gc.lineTo(2.0f, 5.71f);
                        gc.lineToRelative(1.29f, 1.53f);
                        gc.lineToRelative(4.59f, -3.85f);
                        gc.close();
                        gc.moveTo(22.0f, 5.72f);
                        gc.lineToRelative(-4.6f, -3.86f);
                        gc.lineToRelative(-1.29f, 1.53f);
                        gc.lineToRelative(4.6f, 3.86f);
                        gc.lineTo(22.0f, 5.72f);
                        gc.close();
                        gc.moveTo(12.0f, 4.0f);
                        gc.curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f);
                        gc.reflectiveCurveToRelative(4.02f, 9.0f, 9.0f, 9.0f);
                        gc.curveToRelative(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f);
                        gc.reflectiveCurveToRelative(-4.03f, -9.0f, -9.0f, -9.0f);
                        gc.close();
                        gc.moveTo(12.0f, 20.0f);
                        gc.curveToRelative(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f);
                        gc.reflectiveCurveToRelative(3.13f, -7.0f, 7.0f, -7.0f);
                        gc.reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f);
                        gc.reflectiveCurveToRelative(-3.13f, 7.0f, -7.0f, 7.0f);
                        gc.close();
                        gc.moveTo(9.0f, 11.0f);
                        gc.horizontalLineToRelative(3.63f);
                        gc.lineTo(9.0f, 15.2f);
                        gc.lineTo(9.0f, 17.0f);
                        gc.horizontalLineToRelative(6.0f);
                        gc.verticalLineToRelative(-2.0f);
                        gc.horizontalLineToRelative(-3.63f);
                        gc.lineTo(15.0f, 10.8f);
                        gc.lineTo(15.0f, 9.0f);
                        gc.lineTo(9.0f, 9.0f);
                        gc.verticalLineToRelative(2.0f);
                        gc.close();
                        VectorBuilder.addPath(ai, gc.nodes, 0, tpa1, 1.0f, null, 1.0f, 1.0f, 2, 1.0f);
                        b_31 = ai.build();
                        ToastHolder2.snoozeIcon = b_31;
                    }
                    // The cached image is turned into a painter through the composer each run, and
                    // the icon gets the content description snoozed.
                    VectorPainter painter = CoilHelpers.vectorPainter(b_31, xt);
                    Modifier2 rj2 = androidx.compose.foundation.layout.b.o(ModifierCompanion.instance, 14.0f);
                    ImageBlock.icon(painter, "snoozed", rj2, ColorTokens.current(xt).primary, xt, 440, 0);
                    Object[] objArr = new Object[1];
                    DateRef value = (DateRef) jwa1.getValue();
                    objArr[0] = CalendarFormat.format(AppUtils2.atZone(value, Locale2.systemZone()), n);
                    String s4 = StringResources.getFormattedString(2131821979, objArr, xt);
                    ColorTokens.instance.getClass();
                    TextBlock2.Text(s4, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            StyleCopier.copy(TypeStyles.headlineStyle, ColorTokens.current(xt).primary, 0L, null, null, 0L, null, null, 0, 0L, null, null, 0,
                                    16777214), xt, 0, 0, 131070);
                    xt.endReplaceableGroup(true);
                } else {
                    xt.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                // Returns the label from countLabel, given the int argument and the captured
                // group's item count, computed inside its own replaceable group.
                GroupOptions oz = (GroupOptions) captured;
                int intValue = ((Integer) o).intValue();
                ComposerApi o3 = (ComposerApi) modifier;
                ((Integer) o2).intValue();
                Composer2 xt = (Composer2) o3;
                xt.startReplaceableGroup(1042646699);
                String s = ToastHolder2.countLabel(intValue, oz.items.size(), xt);
                xt.endReplaceableGroup(false);
                return s;
            }
            case 15: {
                // Measure block that lets the child overflow. The child is measured with
                // Integer.MAX_VALUE passed as two of the copied bounds. Its size is then clamped
                // to the incoming maximums, and the overflow goes to the placement lambda with the
                // captured offset state. Example: a child 500 wide under a max width of 300 is
                // laid out 300 wide with f1 = 200.
                OffsetState c2c1 = (OffsetState) captured;
                MeasureHost j = (MeasureHost) o;
                MeasurableItem e = (MeasurableItem) modifier;
                PackedConstraints f = (PackedConstraints) o2;
                j.getClass();
                e.getClass();
                PlaceableWrapper vc = e.measure(PackedConstraints.copy(f.value, 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE, 5));
                int width = vc.width;
                long a3 = f.value;
                int i1 = PackedConstraints.maxWidth(a3);
                if (width > i1) {
                    width = i1;
                }
                int height = vc.height;
                int h = PackedConstraints.maxHeight(a3);
                if (height > h) {
                    height = h;
                }
                // The overflow is the measured size minus the clamped size, so it is never
                // negative and is 0 when the child fits.
                float f1 = (float) vc.width - width;
                float f2 = (float) vc.height - height;
                return MeasureHost.layout(j, width, height, new OffsetLambda(c2c1, f1, f2, vc));
            }
            case 16: {
                // Same shape as kind 21, but for a TextPaintHolder. A remembered state seeded with
                // NetworkLoad(0L) is shared by a StateBinder, rebuilt when the holder is reported
                // changed, and a DensityBinder, rebuilt when the density changes. Both go into a
                // LazyLambdaHost element on the incoming modifier, under a group key different
                // from kind 21.
                TextPaintHolder x8a1 = (TextPaintHolder) captured;
                Modifier2 rj = (Modifier2) o;
                ComposerApi o3 = (ComposerApi) modifier;
                ((Integer) o2).intValue();
                Composer2 xt = (Composer2) o3;
                xt.startReplaceableGroup(-1914520728);
                Config3 pb = (Config3) xt.consume(ComposeKeys.LocalDensity);
                Object o4 = xt.rememberedValue();
                if (o4 == CompositionSentinels.EMPTY) {
                    o4 = StateFactory.createState(new NetworkLoad(0L));
                    xt.updateRememberedValue(o4);
                }
                MutableStateHolder jq = (MutableStateHolder) o4;
                boolean i1 = xt.changedInstance(x8a1);
                Object o5 = xt.rememberedValue();
                if (i1 || o5 == CompositionSentinels.EMPTY) {
                    o5 = new StateBinder(x8a1, jq, (byte) 12);
                    xt.updateRememberedValue(o5);
                }
                Function0 function = (Function0) o5;
                boolean g = xt.changed(pb);
                Object o6 = xt.rememberedValue();
                if (g || o6 == CompositionSentinels.EMPTY) {
                    o6 = new DensityBinder(pb, jq, (byte) 1);
                    xt.updateRememberedValue(o6);
                }
                Function1 function1 = (Function1) o6;
                Modifier2 rj1 = LazyListUtils.applyElement(rj, new LazyLambdaHost(function, function1, (byte) 18));
                xt.endReplaceableGroup(false);
                return rj1;
            }
            case 17: {
                // Shows a tagged label header from a string resource, then the button row for the
                // captured ButtonState, with padding values 16, 8, 16 and 8 and the STANDARD
                // preset.
                ButtonState mx = (ButtonState) captured;
                HostScope hc = (HostScope) o;
                ComposerApi o3 = (ComposerApi) modifier;
                int intValue = ((Integer) o2).intValue();
                hc.getClass();
                boolean z2 = (intValue & 17) != 16;
                int i1 = intValue & 1;
                Composer2 xt = (Composer2) o3;
                if (xt.shouldExecute(i1, z2)) {
                    String s = StringResources.getString(xt, 2131821558);
                    ModifierCompanion companion = ModifierCompanion.instance;
                    SummaryRowHelper.LabeledTextField(s, TextStyles.tagged(companion), null, null, xt, 0, 12);
                    PaddingHolder ze = new PaddingHolder(16.0f, 8.0f, 16.0f, 8.0f);
                    Modifier2 rj = TextStyles.decorate(companion, 1, 2, 4);
                    ButtonStyles.buttonRow(mx, ButtonPresets.STANDARD, ze, rj, xt, 432, 0);
                } else {
                    xt.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                // Runs the captured Function2 as content. It is invoked with the composer and 0
                // flags, so the wrapped content gets no change bits from this caller.
                Function2 function = (Function2) captured;
                HostScope hc = (HostScope) o;
                ComposerApi o3 = (ComposerApi) modifier;
                int intValue = ((Integer) o2).intValue();
                hc.getClass();
                boolean z2 = (intValue & 17) != 16;
                int i1 = intValue & 1;
                Composer2 xt = (Composer2) o3;
                if (xt.shouldExecute(i1, z2)) {
                    function.invoke(xt, 0);
                } else {
                    xt.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                // Shows a message card for the scope argument with three string resources. Its
                // dismiss action for the captured subscription is rebuilt when that subscription
                // is reported changed. intValue & 14 forwards bits 1 to 3, the scope's change
                // state probed above.
                SubscriptionState sub1 = (SubscriptionState) captured;
                RubricState rub1 = (RubricState) o;
                ComposerApi o3 = (ComposerApi) modifier;
                int intValue = ((Integer) o2).intValue();
                rub1.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? ((Composer2) o3).changed(rub1) : ((Composer2) o3).changedInstance(rub1)) ? 4 : 2;
                }
                boolean z2 = (intValue & 19) != 18;
                int i1 = intValue & 1;
                Composer2 xt = (Composer2) o3;
                if (xt.shouldExecute(i1, z2)) {
                    String s = StringResources.getString(xt, 2131821774);
                    String s2 = StringResources.getString(xt, 2131821775);
                    String s3 = StringResources.getString(xt, 2131820916);
                    boolean i2 = xt.changedInstance(sub1);
                    Object o5 = xt.rememberedValue();
                    if (i2 || o5 == CompositionSentinels.EMPTY) {
                        o5 = new DismissAction(sub1, (byte) 1);
                        xt.updateRememberedValue(o5);
                    }
                    ButtonStyles.messageCard(rub1, s, s2, s3, (Function0) o5, 0.0f, xt, intValue & 14);
                } else {
                    xt.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                // Shows an icon action button with a drawable resource and a string resource
                // label, running the captured handler. It is tinted with the iconTint of the
                // current config local.
                ActionHandler wva1 = (ActionHandler) captured;
                TextBlock xt = (TextBlock) o;
                ComposerApi o3 = (ComposerApi) modifier;
                int intValue = ((Integer) o2).intValue();
                xt.getClass();
                boolean z2 = (intValue & 17) != 16;
                int i1 = intValue & 1;
                Composer2 xt2 = (Composer2) o3;
                if (xt2.shouldExecute(i1, z2)) {
                    IconActionButton.show(new IconDef(2131230812), StringResources.getString(xt2, 2131820777), wva1, null, false, null,
                            ((ConfigHolder) xt2.consume(ConfigLocals.LocalConfig)).current().iconTint, xt2, 196608);
                } else {
                    xt2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: { return this.createModifier(o, modifier, o2); }
            case 22: { return this.content(o, modifier, o2); }
            case 23: { return this.text(o, modifier, o2); }
            case 24: { return this.subtitledText(o, modifier, o2); }
            default: {
                // Renders a tournament row in the captured column style when the key is Loaded,
                // and a placeholder otherwise. The two branches use different group keys.
                EntityColumnStyle iu = (EntityColumnStyle) captured;
                RenderKey kh = (RenderKey) o;
                ComposerApi o3 = (ComposerApi) modifier;
                int intValue = ((Integer) o2).intValue();
                kh.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? ((Composer2) o3).changed(kh) : ((Composer2) o3).changedInstance(kh)) ? 4 : 2;
                }
                boolean z2 = (intValue & 19) != 18;
                int i1 = intValue & 1;
                Composer2 xt = (Composer2) o3;
                if (xt.shouldExecute(i1, z2)) {
                    if (kh instanceof Loaded) {
                        xt.startReplaceableGroup(-1506929101);
                        Tournament2 a2 = (Tournament2) ((Loaded) kh).value;
                        boolean z3 = !true;
                        // The bitwise | makes both changed checks run every time. The click
                        // handler is rebuilt when either the click source or the tournament is
                        // reported changed.
                        boolean z4 = xt.changed(ContentHelpers.clickSource) | xt.changed(a2);
                        Object o4 = xt.rememberedValue();
                        if (z4 || o4 == CompositionSentinels.EMPTY) {
                            o4 = new TournamentClickHandler(a2);
                            xt.updateRememberedValue(o4);
                        }
                        TournamentRowHelper.row(a2, ColorKt2.clickable(ModifierCompanion.instance, z3, (Function0) o4), iu, xt, 0);
                        xt.endReplaceableGroup(false);
                    } else {
                        xt.startReplaceableGroup(-879887357);
                        TournamentRowHelper.placeholder(iu, xt, 48);
                        xt.endReplaceableGroup(false);
                    }
                } else {
                    xt.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
