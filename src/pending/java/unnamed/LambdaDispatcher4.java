/*
 * Implements a three-argument function whose one invoke method switches on the byte given at
 * construction and runs one of 27 unrelated bodies. Each branch casts its three Object arguments
 * to the types it expects, so a caller must pair a kind with matching arguments or get a
 * ClassCastException. Kinds 0 to 3 measure one child and return a placement result. Most kinds
 * from 4 to 17 take a composer and a packed int of change flags, then either skip or emit UI and
 * return Unit. Kinds 18 and 23 build remembered modifiers, kinds 20 and 21 return retry decisions,
 * and the rest resolve string resources inside a replace group. Apart from the kind field, the
 * only state written outside the composer is the static icon cache used by kind 10.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import io.ktor.client.network.sockets.ConnectTimeoutException;
import io.ktor.client.plugins.HttpRequestTimeoutException;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Three-argument lambda whose behaviour is selected by {@code kind}: layout measuring,
 * composable content, retry predicates and label lookups.
 */
public final class LambdaDispatcher4 implements TripleFunction {
    /**
     * Selects the branch in invoke. Values 0 to 25 have their own case, and every other byte
     * value, negative ones included, runs the default branch.
     */
    public final byte kind;

    public LambdaDispatcher4(byte kind) {
        this.kind = kind;
    }

    /**
     * Gets its result by dispatching on kind alone. The locals set up before the switch are shared
     * defaults: the node factory is used only by kinds 11 and 12, the empty marker is the sentinel
     * that remember lookups compare against, and text stays null unless kind 6 or 19 assigns it.
     * Several branches call getClass() on an argument only so that a null argument throws
     * NullPointerException right away.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte kind = this.kind;
        NodeFactory nodeFactory = LayoutNode.R;
        ComposeMarker empty = ComposerDefaults.empty;
        String text = null;
        int changedFlag = 4;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        boolean trueValue = true;
        boolean falseValue = false;
        switch (kind) {
            // Measures the child with a horizontal allowance and reports a width reduced by twice
            // the padding. For example, if 10 dp rounds to 25 px, doublePadding is 50, and a child
            // measured 300 px wide gives a layout 250 px wide with the child's own height.
            case 0:
                {
                    ComposeScope layout = (ComposeScope) first;
                    Environment2 measurable = (Environment2) second;
                    Constraints constraintsHolder = (Constraints) third;
                    // roundToPx turns the fixed 10 dp into whole pixels for the current density,
                    // so every later size is an int.
                    int padding = layout.roundToPx(10.0F);
                    long constraints = constraintsHolder.value;
                    int doublePadding = padding * 2;
                    // The doubled padding goes in the first argument of offset, while kind 1
                    // passes it in the third argument. Swapping the positions changes which axis
                    // the constraints are adjusted on.
                    OffsetValue placeable = measurable.measure(ConstraintsFactory.offset(doublePadding, constraints, 0));
                    int height = placeable.height;
                    // The placement lambda gets the measured child and the single padding value,
                    // so it positions the child from a padding-sized offset.
                    return ComposeScope.placeAt(layout, placeable.width - doublePadding, height,
                            new PlaceChildrenLambda(placeable, padding, (byte) 0));
                }
            // Mirror of kind 0 on the other axis. The width is kept and the reported height drops
            // by twice the padding. For example, a 25 px padding and a 200 px tall child give a
            // 150 px tall layout.
            case 1:
                {
                    ComposeScope layout = (ComposeScope) first;
                    Environment2 measurable = (Environment2) second;
                    Constraints constraintsHolder = (Constraints) third;
                    int padding = layout.roundToPx(10.0F);
                    long constraints = constraintsHolder.value;
                    int doublePadding = padding * 2;
                    OffsetValue placeable = measurable.measure(ConstraintsFactory.offset(0, constraints, doublePadding));
                    int reducedHeight = placeable.height - doublePadding;
                    return ComposeScope.placeAt(layout, placeable.width, reducedHeight,
                            new PlaceChildrenLambdaAlt(placeable, padding, (byte) 0));
                }
            // Measures with the incoming constraints unchanged, then clamps the height before
            // rounding.
            case 2:
                {
                    ComposeScope layout = (ComposeScope) first;
                    OffsetValue placeable = ((Environment2) second).measure(((Constraints) third).value);
                    // Adding 0.0F converts the int height to float. The next line clamps a
                    // negative value to 0, so a height of -3 gives a layout of height 0, while 120
                    // stays 120 after roundToInt.
                    float offsetHeight = placeable.height + 0.0F;
                    float clampedHeight = offsetHeight < 0.0F ? 0.0F : offsetHeight;
                    return ComposeScope.placeAt(layout, placeable.width, NumberUtils.roundToInt(clampedHeight),
                            new PlaceableLambda(placeable, (byte) 1));
                }
            // Measures with the given constraints and passes the child's own size to
            // placeWithLayout. Unlike kinds 0 to 2, it passes an extra handler object before the
            // placement lambda.
            case 3:
                {
                    ComposeScope layout = (ComposeScope) first;
                    OffsetValue placeable = ((Environment2) second).measure(((Constraints) third).value);
                    return ComposeScope.placeWithLayout(layout, placeable.width, placeable.height,
                            new ChromeDialogHandler((byte) 21), new PlaceableLambda(placeable, (byte) 2));
                }
            // Composable body that does nothing but decide whether to skip. The flag test is false
            // only when bit 4 (0x10) is set and bit 0 is clear. For example, 16 makes it skip to
            // the group end, while 17 or 0 make it run, and running emits nothing.
            case 4:
                {
                    LazyItemScope item = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    item.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : falseValue;
                    int skipFlag = intValue & 1;
                    CompositionWriter writer = (CompositionWriter) composer;
                    if (!writer.shouldExecute(skipFlag, shouldRun)) {
                        writer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Same skip test as kind 4. When it runs, it emits one node whose properties come from
            // a modifier built from the companion with a 16.0F argument.
            case 5:
                {
                    SpringTransitions transitions = (SpringTransitions) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    transitions.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : falseValue;
                    int skipFlag = intValue & 1;
                    CompositionWriter writer = (CompositionWriter) composer;
                    if (writer.shouldExecute(skipFlag, shouldRun)) {
                        MiscUtils2.updateNodeProperties(writer, androidx.compose.foundation.layout.b.g(modifier, 16.0F));
                    } else {
                        writer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Shows a gender label for the team of a lazy list item. When the team or its gender
            // is null, it shows nothing.
            case 6:
                {
                    LazyItemScope item = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    item.getClass();
                    // The flag bits masked by 6 are still zero when the caller has not yet decided
                    // whether the item changed. Bit 8 then chooses changedInstance over changed,
                    // and the result sets 4 if the item changed or 2 if it is the same. For
                    // example, 16 with an unchanged item becomes 18, and 18 with mask 0x13 equals
                    // 18, so it skips. With a changed item it becomes 20, which fails the
                    // equality, so it runs.
                    if ((intValue & 6) == 0) {
                        intValue |= !((intValue & 8) == 0 ? ((CompositionWriter) composer).changed(item)
                                : ((CompositionWriter) composer).changedInstance(item)) ? 2 : changedFlag;
                    }
                    boolean shouldRun = (intValue & 0x13) != 18;
                    int skipFlag = intValue & 1;
                    CompositionWriter writer = (CompositionWriter) composer;
                    if (writer.shouldExecute(skipFlag, shouldRun)) {
                        // itemKind 0 reads the team from PrimaryItem and 1 from SecondaryItem. Any
                        // other value leaves the team null, which takes the empty group below.
                        int itemKind = HashUtil.itemKind(item);
                        TeamInfo team = (TeamInfo) (itemKind != 0 ? itemKind != 1 ? null : ((SecondaryItem) item).team
                                : ((PrimaryItem) item).team);
                        if (team == null) {
                            // Each branch opens a replace group with its own key, so that
                            // switching between the null and non-null cases replaces that part of
                            // the composition rather than mixing stored slots. The groups are
                            // closed in reverse order further down.
                            writer.startReplaceGroup(1237595532);
                        } else {
                            writer.startReplaceGroup(594111765);
                            Gender gender = team.gender;
                            if (gender == null) {
                                writer.startReplaceGroup(-1289039422);
                                writer.endGroup(false);
                            } else {
                                writer.startReplaceGroup(-1289039421);
                                int groupKey;
                                int resId;
                                // Each gender value maps to its own group key and string resource.
                                // An enum value outside the three cases throws the error built by
                                // noWhenBranchError instead of falling through with no label.
                                switch (gender) {
                                    case Male:
                                        groupKey = 998259336;
                                        resId = 2131821598;
                                        break;
                                    case Female:
                                        groupKey = 998260778;
                                        resId = 2131822113;
                                        break;
                                    case Mixed:
                                        groupKey = 998262250;
                                        resId = 2131821604;
                                        break;
                                    default:
                                        throw ResourceUtils.noWhenBranchError(998258629, writer, false);
                                }
                                // stringInGroup resolves the resource inside its own group with
                                // the given key. The inner group and then the team group are
                                // closed after it, before the text branch opens its own group.
                                text = ResourceUtils.stringInGroup(writer, groupKey, resId, writer, false);
                                writer.endGroup(false);
                            }
                        }
                        writer.endGroup(false);
                        // text is still null here when the team or gender was missing, so the
                        // empty group keeps the slot layout steady without emitting text.
                        if (text == null) {
                            writer.startReplaceGroup(1237611776);
                            writer.endGroup(false);
                        } else {
                            writer.startReplaceGroup(1237611777);
                            // The last argument, 10, goes with the four padding values, which
                            // AppHelpers3.paddingEdges receives as 8, 0, 16 and 0.
                            Modifier2 textModifier = AppHelpers3.paddingEdges(ModifierCompanion.INSTANCE, 8.0F, 0.0F,
                                    16.0F, 0.0F, 10);
                            ColorTokens tokens = AppTheme.tokens;
                            long color = AppTheme.colors(writer).secondaryText;
                            AppTheme.tokens.getClass();
                            // Draws the label in the theme's secondary text color and label style.
                            // The trailing 48, 0 and 131064 are int arguments passed to renderText
                            // as they are.
                            TextBlock2.renderText(text, textModifier, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    ColorTokens.labelStyle, writer, 48, 0, 131064);
                            writer.endGroup(false);
                        }
                    } else {
                        writer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Renders a team header for a StatsTable. It uses the same changed-flag step as kind
            // 6, but calls only changed, not changedInstance.
            case 7:
                {
                    StatsTable header = (StatsTable) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    header.getClass();
                    if ((intValue & 6) == 0) {
                        intValue |= !((CompositionWriter) composer).changed(header) ? 2 : changedFlag;
                    }
                    // Skips only when the masked value is 18. For example, 18 skips, while 22
                    // (changed) or 19 (bit 0 set) run.
                    boolean shouldRun = (intValue & 0x13) == 18 ? false : trueValue;
                    int skipFlag = intValue & 1;
                    CompositionWriter writer = (CompositionWriter) composer;
                    if (writer.shouldExecute(skipFlag, shouldRun)) {
                        ColorTokens tokens = AppTheme.tokens;
                        // intValue & 0xe passes bits 1 to 3 on to TeamHeader, which hold the
                        // changed state just worked out for the header. For example, 20 & 0xe
                        // gives 4. The colors are read from the theme for the writer in use.
                        ObfuscatedUtils.TeamHeader(header, null, null, AppTheme.colors(writer).surface,
                                AppTheme.colors(writer).onSurface, AppTheme.colors(writer).background,
                                AppTheme.colors(writer).background, AppTheme.colors(writer).onSurface, writer,
                                intValue & 0xe, 14);
                    } else {
                        writer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Same pattern as kind 4 with a Modifier2 argument. It only decides to skip or not,
            // and emits nothing when it runs.
            case 8:
                {
                    Modifier2 cardTitle = (Modifier2) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    cardTitle.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : falseValue;
                    int skipFlag = intValue & 1;
                    CompositionWriter writer = (CompositionWriter) composer;
                    if (!writer.shouldExecute(skipFlag, shouldRun)) {
                        writer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Section heading: an icon with the "Team Statistics" description, a spacing node,
            // then a string resource as text. Kind 22 resolves the same resource id for its Teams
            // tab.
            case 9:
                {
                    StatsSection section = (StatsSection) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    section.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : falseValue;
                    int skipFlag = intValue & 1;
                    CompositionWriter writer = (CompositionWriter) composer;
                    if (writer.shouldExecute(skipFlag, shouldRun)) {
                        TextBlock.drawIcon(StatIcons.teamStatistics(), "Team Statistics",
                                androidx.compose.foundation.layout.b.o(modifier, Dimens2.spacingMedium), 0L, writer, 48, 8);
                        MiscUtils2.updateNodeProperties(writer,
                                androidx.compose.foundation.layout.b.o(modifier, Dimens2.spacingLarge));
                        TextBlock2.renderText(StringResources.getString(writer, 2131821998), null, 0L, 0L, null, 0L, null,
                                0L, 0, false, 0, 0, null, null, writer, 0, 0, 262142);
                    } else {
                        writer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Same heading layout as kind 9 but with a checklist icon. Its text resource id
            // matches the one kind 22 uses for its Players tab.
            case 10:
                {
                    StatsSection section = (StatsSection) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    section.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : falseValue;
                    int skipFlag = intValue & 1;
                    CompositionWriter writer = (CompositionWriter) composer;
                    if (writer.shouldExecute(skipFlag, shouldRun)) {
                        VectorIcon checklistIcon = IconCache.checklistIcon;
                        // The null check runs on every composition, and the path is built only
                        // when the static field is still empty. After that, each use reads the
                        // stored vector.
                        if (checklistIcon == null) {
                            // Built once and cached for later compositions.
                            VectorBuilder vectorBuilder = new VectorBuilder("Outlined.Checklist", 24.0F, 24.0F, 24.0F,
                                    24.0F, 0L, 0, false, 96);
                            DefaultValues defaultValues = VectorDefaults.defaultList;
                            SolidBrush solidBrush = new SolidBrush(ColorValue.defaultColor);
                            PathBuilder pathBuilder = new PathBuilder((byte) 3);
                            // The first two subpaths are 9 by 2 rectangles spanning x 13 to 22:
                            // one from y 7 to 9 and one from y 15 to 17. Each is drawn by relative
                            // horizontal and vertical moves and then closed.
                            pathBuilder.moveTo(22.0F, 7.0F);
                            pathBuilder.horizontalLineRelative(-9.0F);
                            pathBuilder.verticalLineRelative(2.0F);
                            pathBuilder.horizontalLineRelative(9.0F);
                            pathBuilder.verticalLineTo(7.0F);
                            pathBuilder.close();
                            pathBuilder.moveTo(22.0F, 15.0F);
                            pathBuilder.horizontalLineRelative(-9.0F);
                            pathBuilder.verticalLineRelative(2.0F);
                            pathBuilder.horizontalLineRelative(9.0F);
                            pathBuilder.verticalLineTo(15.0F);
                            pathBuilder.close();
                            // The next two subpaths trace the same check-mark outline, one ending
                            // at y 11 and one at y 19. Each steps through relative line segments
                            // and closes back at x 5.54.
                            pathBuilder.moveTo(5.54F, 11.0F);
                            pathBuilder.lineTo(2.0F, 7.46F);
                            pathBuilder.lineRelative(1.41F, -1.41F);
                            pathBuilder.lineRelative(2.12F, 2.12F);
                            pathBuilder.lineRelative(4.24F, -4.24F);
                            pathBuilder.lineRelative(1.41F, 1.41F);
                            pathBuilder.lineTo(5.54F, 11.0F);
                            pathBuilder.close();
                            pathBuilder.moveTo(5.54F, 19.0F);
                            pathBuilder.lineTo(2.0F, 15.46F);
                            pathBuilder.lineRelative(1.41F, -1.41F);
                            pathBuilder.lineRelative(2.12F, 2.12F);
                            pathBuilder.lineRelative(4.24F, -4.24F);
                            pathBuilder.lineRelative(1.41F, 1.41F);
                            pathBuilder.lineTo(5.54F, 19.0F);
                            pathBuilder.close();
                            // All four subpaths go into one path with the solid brush. The built
                            // vector is then stored in IconCache, so later calls skip the building
                            // block.
                            VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, 0, solidBrush, 1.0F, null, 1.0F, 1.0F,
                                    2, 1.0F);
                            checklistIcon = vectorBuilder.build();
                            IconCache.checklistIcon = checklistIcon;
                        }
                        TextBlock.drawIcon(checklistIcon, "Player Statistics",
                                androidx.compose.foundation.layout.b.o(modifier, Dimens2.spacingMedium), 0L, writer, 48, 8);
                        MiscUtils2.updateNodeProperties(writer,
                                androidx.compose.foundation.layout.b.o(modifier, Dimens2.spacingLarge));
                        TextBlock2.renderText(StringResources.getString(writer, 2131821760), null, 0L, 0L, null, 0L, null,
                                0L, 0, false, 0, 0, null, null, writer, 0, 0, 262142);
                    } else {
                        writer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Emits a column layout node by hand, with a header, a subheader and six placeholder
            // rows.
            case 11:
                {
                    ColumnScope header = (ColumnScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    header.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16;
                    int skipFlag = intValue & 1;
                    CompositionWriter writer = (CompositionWriter) composer;
                    if (writer.shouldExecute(skipFlag, shouldRun)) {
                        Modifier2 columnModifier = AppHelpers3.paddingAxes(modifier, 0.0F, 8.0F, 1);
                        ColumnPolicy policy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, writer, 0);
                        // The key hash, the current local map and the materialized modifier are
                        // all read before startReusableNode, so they reflect the parent's position
                        // rather than the new node's.
                        int hashCode = Long.hashCode(writer.compoundKeyHash);
                        LocalMap localMap = writer.currentLocalMap();
                        Modifier2 materialized = ComposableUtils.materializeModifier(writer, columnModifier);
                        UiNodeFactory.Companion.getClass();
                        // While inserting, a new node is created from the layout node factory.
                        // Otherwise the existing node is reused. Either way, the set calls that
                        // follow apply to that node, so they must come after this choice.
                        writer.startReusableNode();
                        if (writer.inserting) {
                            writer.createNode(nodeFactory);
                        } else {
                            writer.useNode();
                        }
                        NodeUpdater.set(writer, policy, ComposeMarker.setMeasurePolicy);
                        NodeUpdater.set(writer, localMap, ComposeMarker.setLocalMap);
                        NodeUpdater.set(writer, hashCode, ComposeMarker.setKeyHash);
                        // applyKeyHash follows the key hash set, and the modifier is applied last,
                        // after the policy and local map are on the node.
                        NodeUpdater.applyKeyHash(writer);
                        NodeUpdater.set(writer, materialized, ComposeMarker.setModifier);
                        PlaceholderRows.header(writer, 0);
                        PlaceholderRows.subheader(writer, 0);
                        // The row loop sits in its own replace group, so a change in the row count
                        // replaces only this part.
                        writer.startReplaceGroup(-2077376624);
                        for (int row = 0; row < 6; row++) {
                            PlaceholderRows.row(writer, 0);
                        }
                        writer.endGroup(false);
                        // endGroup(true) closes the node opened by startReusableNode, after the
                        // rows group is closed with false.
                        writer.endGroup(true);
                    } else {
                        writer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Same hand-built column as kind 11 but with only three placeholder rows and no header
            // or subheader.
            case 12:
                {
                    ColumnScope header = (ColumnScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    header.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16;
                    int skipFlag = intValue & 1;
                    CompositionWriter writer = (CompositionWriter) composer;
                    if (writer.shouldExecute(skipFlag, shouldRun)) {
                        Modifier2 columnModifier = AppHelpers3.paddingAxes(modifier, 0.0F, 8.0F, 1);
                        ColumnPolicy policy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, writer, 0);
                        int hashCode = Long.hashCode(writer.compoundKeyHash);
                        LocalMap localMap = writer.currentLocalMap();
                        Modifier2 materialized = ComposableUtils.materializeModifier(writer, columnModifier);
                        UiNodeFactory.Companion.getClass();
                        writer.startReusableNode();
                        if (writer.inserting) {
                            writer.createNode(nodeFactory);
                        } else {
                            writer.useNode();
                        }
                        NodeUpdater.set(writer, policy, ComposeMarker.setMeasurePolicy);
                        NodeUpdater.set(writer, localMap, ComposeMarker.setLocalMap);
                        NodeUpdater.set(writer, hashCode, ComposeMarker.setKeyHash);
                        NodeUpdater.applyKeyHash(writer);
                        NodeUpdater.set(writer, materialized, ComposeMarker.setModifier);
                        writer.startReplaceGroup(-721408377);
                        for (int row = 0; row < 3; row++) {
                            PlaceholderRows.row(writer, 0);
                        }
                        writer.endGroup(false);
                        writer.endGroup(true);
                    } else {
                        writer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Emits a spacing node, then a pager driven by a remembered coroutine scope and pager
            // state.
            case 13:
                {
                    StatsSection header = (StatsSection) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    header.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : falseValue;
                    int skipFlag = intValue & 1;
                    CompositionWriter writer = (CompositionWriter) composer;
                    if (writer.shouldExecute(skipFlag, shouldRun)) {
                        MiscUtils2.updateNodeProperties(writer, androidx.compose.foundation.layout.b.s(modifier, 8.0F));
                        // The scope is created only when the slot still holds the empty marker and
                        // is stored for later compositions. The same scope then goes to the page
                        // lambda below.
                        Object rememberedScope = writer.rememberedValue();
                        if (rememberedScope == empty) {
                            rememberedScope = ComposeSupport.createComposeScope(kotlin.coroutines.g.a, writer);
                            writer.updateRemembered(rememberedScope);
                        }
                        CoroutineScope2 coroutineScope = (CoroutineScope2) rememberedScope;
                        // The pager state goes both into the lambda wrapped under key -782759766
                        // and to renderPager directly, so both work on one state object.
                        PagerStateHolder pagerState = PagerState.rememberPagerState(48, 5, writer);
                        // The two content lambdas are wrapped by rememberValueHolder with fixed
                        // int keys. The scope and pager state reach the page lambda through its
                        // constructor.
                        PagerState.renderPager(ScaffoldState.rememberScaffoldState(writer),
                                ComposableUtils.rememberValueHolder(-782759766, true,
                                        new ComposeLambda3(pagerState, (byte) 5), writer),
                                pagerState, null, false,
                                ComposableUtils.rememberValueHolder(-1387005550, true,
                                        new PagerItem(coroutineScope, pagerState, (byte) 4), writer),
                                writer, 102432816, 152);
                    } else {
                        writer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Draws a large bar chart with all-null arguments, then a badge whose modifier is
            // built in two steps from the companion, with 1.0F and then 180.0F.
            case 14:
                {
                    ColumnScope header = (ColumnScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    header.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : falseValue;
                    int skipFlag = intValue & 1;
                    CompositionWriter writer = (CompositionWriter) composer;
                    if (writer.shouldExecute(skipFlag, shouldRun)) {
                        AppUtils4.LargeStatBarChart(null, null, null, null, writer, 0);
                        AppUtils4.CircleIconBadge(androidx.compose.foundation.layout.b.g(
                                androidx.compose.foundation.layout.b.e(modifier, 1.0F), 180.0F), null, null, 0L, writer, 6);
                    } else {
                        writer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Draws a large bar chart, then a bar row from the list [1, 1], using the theme's
            // primary color for both color arguments.
            case 15:
                {
                    ColumnScope header = (ColumnScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    Integer one = 1;
                    header.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : falseValue;
                    int skipFlag = intValue & 1;
                    CompositionWriter writer = (CompositionWriter) composer;
                    if (writer.shouldExecute(skipFlag, shouldRun)) {
                        AppUtils4.LargeStatBarChart(null, null, null, null, writer, 0);
                        List bars = ListFactory.listOf(new Integer[]{one, one});
                        ColorTokens tokens = AppTheme.tokens;
                        BaseState2.drawBars(bars, AppTheme.colors(writer).primary, AppTheme.colors(writer).primary, null,
                                0.0F, writer, 6);
                    } else {
                        writer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Same as kind 15 except that it starts with the small bar chart.
            case 16:
                {
                    ColumnScope header = (ColumnScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    Integer one = 1;
                    header.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16 ? true : falseValue;
                    int skipFlag = intValue & 1;
                    CompositionWriter writer = (CompositionWriter) composer;
                    if (writer.shouldExecute(skipFlag, shouldRun)) {
                        AppUtils4.SmallStatBarChart(null, null, null, null, writer, 0);
                        List bars = ListFactory.listOf(new Integer[]{one, one});
                        ColorTokens tokens = AppTheme.tokens;
                        BaseState2.drawBars(bars, AppTheme.colors(writer).primary, AppTheme.colors(writer).primary, null,
                                0.0F, writer, 6);
                    } else {
                        writer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Hands the item to ScreenHost after the changed-flag step shared with kind 6. Its
            // skip test and the & 0xe forwarding work as in kind 7.
            case 17:
                {
                    LazyItemScope item = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    item.getClass();
                    if ((intValue & 6) == 0) {
                        intValue |= !((intValue & 8) == 0 ? ((CompositionWriter) composer).changed(item)
                                : ((CompositionWriter) composer).changedInstance(item)) ? 2 : changedFlag;
                    }
                    boolean shouldRun = (intValue & 0x13) == 18 ? false : trueValue;
                    int skipFlag = intValue & 1;
                    CompositionWriter writer = (CompositionWriter) composer;
                    if (writer.shouldExecute(skipFlag, shouldRun)) {
                        AppUiUtils.ScreenHost(item, writer, intValue & 0xe);
                    } else {
                        writer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Returns a modifier that reacts to draw events and keeps a counter in a remembered
            // one-element array. Here the integer argument is only unboxed so that a null throws,
            // and no skip test runs.
            case 18:
                {
                    Modifier2 drawDataBinding = (Modifier2) first;
                    Composer composer = (Composer) second;
                    ((Integer) third).getClass();
                    Long zero = 0L;
                    drawDataBinding.getClass();
                    CompositionWriter writer = (CompositionWriter) composer;
                    writer.startReplaceGroup(185291781);
                    // The array, the mutable state, the effect lambda and the draw lambda are each
                    // stored by a rememberedValue and updateRemembered pair, and the pairs always
                    // run in the same order inside this group.
                    Object rememberedCounter = writer.rememberedValue();
                    if (rememberedCounter == empty) {
                        rememberedCounter = new Long[]{zero};
                        writer.updateRemembered(rememberedCounter);
                    }
                    // Counts recompositions; the effect below is keyed on the new count.
                    Long[] counter = (Long[]) rememberedCounter;
                    // The counter goes up each time this branch runs. The first run stores 1 and
                    // the next stores 2, so the count passed to rememberComposition differs on
                    // every run.
                    counter[0] = counter[0] + 1L;
                    Object rememberedState = writer.rememberedValue();
                    if (rememberedState == empty) {
                        rememberedState = ComposeUtils2.createHolder(zero);
                        writer.updateRemembered(rememberedState);
                    }
                    MutableState mutableState = (MutableState) rememberedState;
                    Long count = counter[0];
                    // The effect lambda is rebuilt when changedInstance reports a change for the
                    // counter array or the slot is empty. It receives the mutable state and the
                    // array.
                    boolean effectChanged = writer.changedInstance(counter);
                    Object rememberedEffect = writer.rememberedValue();
                    if (effectChanged || rememberedEffect == empty) {
                        rememberedEffect = new EffectLambda(mutableState, counter, null, (byte) 9);
                        writer.updateRemembered(rememberedEffect);
                    }
                    ComposeSupport.rememberComposition(writer, count, (Function2) rememberedEffect);
                    boolean drawChanged = writer.changedInstance(counter);
                    Object rememberedDraw = writer.rememberedValue();
                    if (drawChanged || rememberedDraw == empty) {
                        rememberedDraw = new ModifierFactory(counter, mutableState, (byte) 0);
                        writer.updateRemembered(rememberedDraw);
                    }
                    // The draw lambda, built from the same array and state, is attached to the
                    // plain companion modifier. The modifier passed in as the first argument is
                    // used only in the null check.
                    Modifier2 result = AppHelpers3.onDrawEvent(modifier, (Function1) rememberedDraw);
                    writer.endGroup(false);
                    return result;
                }
            // Maps a statistic visibility to a string resource. statKind 0 to 4 each pick a fixed
            // resource, and 5 looks at the holder's stat type.
            case 19:
                {
                    Visibility2 visibility = (Visibility2) first;
                    Composer composer = (Composer) second;
                    ((Integer) third).getClass();
                    visibility.getClass();
                    CompositionWriter writer = (CompositionWriter) composer;
                    writer.startReplaceGroup(-483289571);
                    int statKind = HashUtil.statKind(visibility);
                    int resId;
                    if (statKind != 0) {
                        if (statKind != 1) {
                            if (statKind != 2) {
                                if (statKind != 3) {
                                    if (statKind != 4) {
                                        if (statKind != 5) {
                                            // Any statKind above 5 is reported, and the branch
                                            // returns the still-null text with no label.
                                            ErrorReporter3.reportUnknown();
                                            return text;
                                        }
                                        StatType statType = ((StatHolder) visibility).type();
                                        // Only the four listed stat types have labels. Any other
                                        // type is reported and gives null, the same as an unknown
                                        // statKind.
                                        switch (statType) {
                                            case ExpectedGoals:
                                                resId = 2131820848;
                                                break;
                                            case TotalShots:
                                                resId = 2131821896;
                                                break;
                                            case Touches:
                                                resId = 2131822036;
                                                break;
                                            case Tackles:
                                                resId = 2131821993;
                                                break;
                                            default:
                                                ErrorReporter3.reportUnknown();
                                                return text;
                                        }
                                    } else {
                                        resId = 2131821626;
                                    }
                                } else {
                                    resId = 2131820693;
                                }
                            } else {
                                resId = 2131821808;
                            }
                        } else {
                            resId = 2131820606;
                        }
                    } else {
                        resId = 2131820927;
                    }
                    // Reached only with resId set by one of the branches above, so the string is
                    // resolved and the group is closed before returning.
                    text = StringResources.getString(writer, resId);
                    writer.endGroup(false);
                    return text;
                }
            case 20:
                {
                    // Retry only on failures that are not timeouts or cancellations.
                    ReplyScope evaluate = (ReplyScope) first;
                    ClientConfig request = (ClientConfig) second;
                    Throwable cause = (Throwable) third;
                    evaluate.getClass();
                    request.getClass();
                    cause.getClass();
                    LoggerTag logger = RetryPlugin.LOGGER;
                    // The timeout types are checked on the unwrapped throwable, but
                    // CancellationException is checked on the original cause. A cancellation whose
                    // wrapper is not itself a CancellationException therefore passes this test.
                    Throwable unwrapped = ThrowableUtils.unwrapCancellation(cause);
                    return unwrapped instanceof HttpRequestTimeoutException || unwrapped instanceof ConnectTimeoutException
                            || unwrapped instanceof SocketTimeoutException || cause instanceof CancellationException
                            ? false : trueValue;
                }
            case 21:
                {
                    // Retry on server errors (5xx).
                    ReplyScope evaluate = (ReplyScope) first;
                    ContentRequest doSend = (ContentRequest) second;
                    HttpResponse response = (HttpResponse) third;
                    evaluate.getClass();
                    doSend.getClass();
                    response.getClass();
                    int statusCode = response.status().value;
                    return 500 > statusCode || statusCode >= 600 ? false : trueValue;
                }
            // Maps a stats tab to its label, reusing the resource ids of the kind 9 and kind 10
            // headings with a separate group key for each tab.
            case 22:
                {
                    StatsTab tab = (StatsTab) first;
                    Composer composer = (Composer) second;
                    ((Integer) third).getClass();
                    tab.getClass();
                    CompositionWriter writer = (CompositionWriter) composer;
                    writer.startReplaceGroup(-1243438721);
                    String label;
                    switch (tab) {
                        case Teams:
                            label = ResourceUtils.stringInGroup(writer, 817489975, 2131821998, writer, false);
                            break;
                        case Players:
                            label = ResourceUtils.stringInGroup(writer, 817491449, 2131821760, writer, false);
                            break;
                        default:
                            // Any tab value besides Teams and Players throws the error built by
                            // noWhenBranchError, so no null label is returned.
                            throw ResourceUtils.noWhenBranchError(817489190, writer, false);
                    }
                    writer.endGroup(false);
                    return label;
                }
            // Returns a modifier backed by one remembered mutable state that starts as an empty
            // StatsList. The first argument is used only in the null check.
            case 23:
                {
                    Modifier2 drawHost = (Modifier2) first;
                    Composer composer = (Composer) second;
                    ((Integer) third).getClass();
                    drawHost.getClass();
                    CompositionWriter writer = (CompositionWriter) composer;
                    writer.startReplaceGroup(1736729195);
                    Object rememberedState = writer.rememberedValue();
                    if (rememberedState == empty) {
                        rememberedState = ComposeUtils2.createHolder(new StatsList());
                        writer.updateRemembered(rememberedState);
                    }
                    MutableState mutableState = (MutableState) rememberedState;
                    // Two DrawCallback instances with kinds 3 and 4 share the same state. One is
                    // wrapped in a ModifierWrapper, and the other is attached to that wrapper as
                    // the draw-event handler.
                    Object rememberedDraw = writer.rememberedValue();
                    if (rememberedDraw == empty) {
                        rememberedDraw = new DrawCallback(mutableState, (byte) 3);
                        writer.updateRemembered(rememberedDraw);
                    }
                    Function1 drawFunction = (Function1) rememberedDraw;
                    ModifierWrapper modifierWrapper = new ModifierWrapper(drawFunction);
                    Object rememberedEvent = writer.rememberedValue();
                    if (rememberedEvent == empty) {
                        rememberedEvent = new DrawCallback(mutableState, (byte) 4);
                        writer.updateRemembered(rememberedEvent);
                    }
                    Modifier2 result = AppHelpers3.onDrawEvent(modifierWrapper, (Function1) rememberedEvent);
                    writer.endGroup(false);
                    return result;
                }
            // Formats the integer argument into one string resource. The third argument is only
            // unboxed so that a null throws.
            case 24:
                {
                    Object[] formatArgs = new Object[1];
                    Integer count = (Integer) first;
                    formatArgs[0] = count;
                    count.intValue();
                    Composer composer = (Composer) second;
                    ((Integer) third).intValue();
                    CompositionWriter writer = (CompositionWriter) composer;
                    writer.startReplaceGroup(994277000);
                    String formatted = StringResources.getFormatted(2131820556, formatArgs, writer);
                    writer.endGroup(false);
                    return formatted;
                }
            // Same resource and formatting as kind 24. Only the replace-group key differs, so the
            // two calls keep separate groups.
            case 25:
                {
                    Object[] formatArgs = new Object[1];
                    Integer count = (Integer) first;
                    formatArgs[0] = count;
                    count.intValue();
                    Composer composer = (Composer) second;
                    ((Integer) third).intValue();
                    CompositionWriter writer = (CompositionWriter) composer;
                    writer.startReplaceGroup(411888106);
                    String formatted = StringResources.getFormatted(2131820556, formatArgs, writer);
                    writer.endGroup(false);
                    return formatted;
                }
            // Runs for every kind outside 0 to 25 and maps a stat category to its label. A player
            // category opens a nested group keyed by its stat, and any other category type throws.
            default:
                {
                    StatCategory category = (StatCategory) first;
                    Composer composer = (Composer) second;
                    ((Integer) third).getClass();
                    category.getClass();
                    CompositionWriter writer = (CompositionWriter) composer;
                    writer.startReplaceGroup(238552198);
                    String label;
                    if (category instanceof PlayerStatCategory) {
                        // This nested group is closed right after the string is resolved, before
                        // the outer group opened above is closed.
                        writer.startReplaceGroup(1292661742);
                        PlayerStat stat = ((PlayerStatCategory) category).stat;
                        int groupKey;
                        int resId;
                        // Each of the seven player stats has its own group key and resource. An
                        // unlisted stat throws the error built by noWhenBranchError.
                        switch (stat) {
                            case Goals:
                                groupKey = 701098644;
                                resId = 2131821991;
                                break;
                            case Assists:
                                groupKey = 701100464;
                                resId = 2131820626;
                                break;
                            case GoalByHead:
                                groupKey = 701102261;
                                resId = 2131820925;
                                break;
                            case GoalByPenalty:
                                groupKey = 701104310;
                                resId = 2131821741;
                                break;
                            case OwnGoals:
                                groupKey = 701106226;
                                resId = 2131821731;
                                break;
                            case ShotsOnTarget:
                                groupKey = 701108184;
                                resId = 2131821901;
                                break;
                            case ShotsOffTarget:
                                groupKey = 701110361;
                                resId = 2131821899;
                                break;
                            default:
                                throw ResourceUtils.noWhenBranchError(701098182, writer, false);
                        }
                        label = ResourceUtils.stringInGroup(writer, groupKey, resId, writer, false);
                        writer.endGroup(false);
                    } else {
                        if (!(category instanceof OtherStatCategory)) {
                            throw ResourceUtils.noWhenBranchError(1292660344, writer, false);
                        }
                        // OtherStatCategory always uses this one resource, resolved in a single
                        // group, so no nested group is opened.
                        label = ResourceUtils.stringInGroup(writer, 1292662758, 2131821990, writer, false);
                    }
                    writer.endGroup(false);
                    return label;
                }
        }
    }
}
