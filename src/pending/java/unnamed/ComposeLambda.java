/*
 * Packs one of ten composable calls, or one coroutine launch, into a single two-argument function
 * object. Each constructor records a kind code and fills five untyped slots, and invoke switches
 * on kind, casts the slots back and forwards them. Slots hold different types per kind, so the
 * slot a constructor writes for each parameter must match the cast in the matching case, or invoke
 * fails with a ClassCastException. The composable kinds take the first argument as the composer
 * and return Unit. Kind 5 instead reads both arguments as data and returns the launch result.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.LayoutNode;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    // Selects which composable call this instance performs.
    public final byte kind;
    /**
     * Slot contents depend on kind. Kind 6 keeps an Item in str and the back action in int2, while
     * kind 1 keeps a Match in str and its callback in int1.
     */
    public final Object str;
    public final Object int1;
    public final Object str2;
    public final Object str3;
    public final Object int2;

    /**
     * Kind 6: the item and its three callbacks feed the lazy list, and the back action feeds the
     * navigation block.
     */
    public ComposeLambda(Item p1, Function1 p2, Function1 p3, Function2 p4, OnBackAction p5) {
        this.kind = (byte) 6;
        this.str = p1;
        this.int1 = p2;
        this.str2 = p3;
        this.str3 = p4;
        this.int2 = p5;
    }

    /**
     * Kind 2: the colors go to int2 and the callback to int1, which are the slots that case 2
     * casts them from.
     */
    public ComposeLambda(StateHolder3 p1, WidgetEntry p2, TextColors p3, NavigationOrigin p4, Function1 p5, int x) {
        this.kind = (byte) 2;
        this.str = p1;
        this.str2 = p2;
        this.int2 = p3;
        this.str3 = p4;
        this.int1 = p5;
    }

    /**
     * Kind 5: holds the scope to launch on and everything case 5 hands to the ReorderJob.
     */
    public ComposeLambda(CoroutineScope2 p1, Repository p2, ValueState p3, CachingNetworkScope p4, ScreenName p5) {
        this.kind = (byte) 5;
        this.str = p1;
        this.str2 = p2;
        this.str3 = p3;
        this.int1 = p4;
        this.int2 = p5;
    }

    /**
     * Kind 7: holds the payment state, its callbacks and the modifier for PaymentStateContent.
     */
    public ComposeLambda(PaymentState p1, Function1 p2, Function0 p3, Function0 p4, Modifier2 p5, int x) {
        this.kind = (byte) 7;
        this.str = p1;
        this.int1 = p2;
        this.str2 = p3;
        this.str3 = p4;
        this.int2 = p5;
    }

    /**
     * Kind 1: the callback is stored in int1 and the second map in int2.
     */
    public ComposeLambda(Match p1, List p2, Map p3, Map p4, Function1 p5) {
        this.kind = (byte) 1;
        this.str = p1;
        this.str2 = p2;
        this.str3 = p3;
        this.int2 = p4;
        this.int1 = p5;
    }

    /**
     * Kind 4: the variant is stored in int1 and the colors in int2.
     */
    public ComposeLambda(Tournament p1, Bitmap p2, BlurConfig p3, TextColors p4, Variant p5, int x) {
        this.kind = (byte) 4;
        this.str = p1;
        this.str2 = p2;
        this.str3 = p3;
        this.int2 = p4;
        this.int1 = p5;
    }

    /**
     * Kind 3: the title goes in str, the two callbacks in str2 and int1, the modifier in str3 and
     * the block in int2.
     */
    public ComposeLambda(String p1, Function0 p2, Function1 p3, Modifier2 p4, ComposableBlock p5, int x) {
        this.kind = (byte) 3;
        this.str = p1;
        this.str2 = p2;
        this.int1 = p3;
        this.str3 = p4;
        this.int2 = p5;
    }

    /**
     * General form for whatever kind is given as t. Kinds 0, 8, 9 and any kind above 9 or below 0
     * can only be built this way. The fourth argument always lands in int1 and the fifth in int2.
     */
    public ComposeLambda(Object p1, Object p2, Object p3, ControllerHolder p4, Object p5, int x, byte t) {
        this.kind = t;
        this.str = p1;
        this.str2 = p2;
        this.str3 = p3;
        this.int1 = p4;
        this.int2 = p5;
    }

    /**
     * Any kind not matched by cases 0 to 9 renders the themed button in default.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Team team = (Team) this.str;
                Bitmap bitmap = (Bitmap) this.str2;
                NavigationOrigin origin = (NavigationOrigin) this.str3;
                Function1 function1 = (Function1) this.int1;
                TextColors textColors = (TextColors) this.int2;
                // Cases 0, 2, 3, 4, 7, 8, 9 and default never read obj2. Each passes its own fixed
                // constant through updateChangedFlags as the callee's changed flags.
                UiComposer composer = (UiComposer) obj;
                AppUtils9.renderBitmapIcon(team, bitmap, origin, function1, textColors, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Match match = (Match) this.str;
                List list = (List) this.str2;
                Map map = (Map) this.str3;
                Map map2 = (Map) this.int2;
                Function1 function11 = (Function1) this.int1;
                UiComposer composer1 = (UiComposer) obj;
                // obj2 must be a non-null Integer, since a null fails to unbox. shouldRun is false
                // only when the two low bits equal 2. For example, 2 gives false with changedBit
                // 0, 3 gives true with changedBit 1, and 0 gives true with changedBit 0.
                int intValue1 = (Integer) obj2;
                boolean shouldRun1 = (intValue1 & 3) != 2;
                int changedBit1 = intValue1 & 1;
                UiComposerImpl composerImpl1 = (UiComposerImpl) composer1;
                if (composerImpl1.shouldExecute(changedBit1, shouldRun1)) {
                    // clip is given a 16 dp rounded shape together with the card shape of the
                    // theme consumed from ThemeLocals.
                    AppUtils9.renderTimelineEvents(match, list, map, map2,
                            ShapeModifiers.clip(new RoundedShape(new DpCornerSize(16.0F)),
                                    ((ThemeValues) composerImpl1.consume(ThemeLocals.localTheme)).shapes().cardShape),
                            function11, composerImpl1, 0);
                } else {
                    // When shouldExecute declines, skipToGroupEnd keeps what this group emitted
                    // last time instead of rendering again.
                    composerImpl1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                StateHolder3 stateHolder3 = (StateHolder3) this.str;
                WidgetEntry widgetEntry = (WidgetEntry) this.str2;
                TextColors textColors2 = (TextColors) this.int2;
                NavigationOrigin origin2 = (NavigationOrigin) this.str3;
                Function1 function12 = (Function1) this.int1;
                UiComposer composer2 = (UiComposer) obj;
                AppUtils9.renderMatchStats(stateHolder3, widgetEntry, textColors2, origin2, function12, composer2, RecomposeFlags.updateChangedFlags(65));
                return Unit.INSTANCE;
            case 3:
                String title = (String) this.str;
                Function0 function0 = (Function0) this.str2;
                Function1 function13 = (Function1) this.int1;
                Modifier2 modifier2 = (Modifier2) this.str3;
                ComposableBlock composableBlock = (ComposableBlock) this.int2;
                UiComposer composer3 = (UiComposer) obj;
                IteratorErrors.SectionHeader(title, function0, function13, modifier2, composableBlock, composer3, RecomposeFlags.updateChangedFlags(28033));
                return Unit.INSTANCE;
            case 4:
                Tournament tournament = (Tournament) this.str;
                Bitmap bitmap2 = (Bitmap) this.str2;
                BlurConfig blurConfig = (BlurConfig) this.str3;
                TextColors textColors3 = (TextColors) this.int2;
                Variant variant = (Variant) this.int1;
                UiComposer composer4 = (UiComposer) obj;
                AppUtils4.renderTournamentHeader(tournament, bitmap2, blurConfig, textColors3, variant, composer4, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.str;
                Repository repository = (Repository) this.str2;
                ValueState state = (ValueState) this.str3;
                CachingNetworkScope cachingNetworkScope = (CachingNetworkScope) this.int1;
                ScreenName screenName = (ScreenName) this.int2;
                TournamentTab tournamentTab = (TournamentTab) obj;
                NavigationSource navigationSource = (NavigationSource) obj2;
                // Here obj and obj2 are the chosen tab and the navigation source. The result of
                // launching the ReorderJob on the stored scope is returned instead of Unit.
                return CoroutineLauncher2.launch(coroutineScope2, null, null, new ReorderJob(repository, tournamentTab, navigationSource, state, cachingNetworkScope, screenName, null), 3);
            case 6:
                Item item = (Item) this.str;
                Function1 function14 = (Function1) this.int1;
                Function1 function15 = (Function1) this.str2;
                Function2 function2 = (Function2) this.str3;
                OnBackAction onBackAction = (OnBackAction) this.int2;
                UiComposer composer6 = (UiComposer) obj;
                int intValue6 = (Integer) obj2;
                boolean shouldRun6 = (intValue6 & 3) != 2;
                int changedBit6 = intValue6 & 1;
                UiComposerImpl composerImpl6 = (UiComposerImpl) composer6;
                // Uses the same flag gating as case 1, with the flags taken from obj2.
                if (composerImpl6.shouldExecute(changedBit6, shouldRun6)) {
                    ScreenDensity density = (ScreenDensity) composerImpl6.consume(UiLocals.localDensity);
                    WeakHashMap insetsCache = InsetsRegistry.instances;
                    // InsetUtils turns the system bars' bottom inset from the current window
                    // insets into bottomInset. The list later adds 16 to it as end padding.
                    float bottomInset = InsetUtils.bottomInset(composerImpl6, WindowInsetsHolders.current(composerImpl6).systemBars.insets().bottom);
                    // The provider is remembered from item.items. Its instance identity is one of
                    // the inputs that decide whether the list content is rebuilt.
                    ItemsProvider itemsProvider = ItemsProviders.remember(item.items, composerImpl6);
                    FillElement fillElement = androidx.compose.foundation.layout.b.c;
                    ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(VerticalArrangements.top, HorizontalAlignments.start, composerImpl6, 0);
                    int keyHash = Long.hashCode(composerImpl6.compoundKeyHash);
                    LocalValuesMap localValues = composerImpl6.currentCompositionLocalMap();
                    Modifier2 nodeModifier = ComposeUtils.wrapComposed(composerImpl6, fillElement);
                    UiNodeDefaults.shared.getClass();
                    // startReusableNode opens a layout-node group that end(true) closes once the
                    // button call and the list have been emitted inside it. While inserting, a new
                    // LayoutNode is created; otherwise the existing one is reused.
                    composerImpl6.startReusableNode();
                    if (composerImpl6.inserting) {
                        composerImpl6.createNode(LayoutNode.R);
                    } else {
                        composerImpl6.useNode();
                    }
                    // Node properties are written in a set order: measure policy, resolved locals
                    // and key hash, then applyPending, then the modifier wrapped by wrapComposed.
                    NodeUpdater.set(composerImpl6, measurePolicy, ComposeConstants.SET_MEASURE_POLICY);
                    NodeUpdater.set(composerImpl6, localValues, ComposeConstants.SET_RESOLVED_COMPOSITION_LOCALS);
                    NodeUpdater.set(composerImpl6, keyHash, ComposeConstants.SET_COMPOSITE_KEY_HASH);
                    NodeUpdater.applyPending(composerImpl6);
                    NodeUpdater.set(composerImpl6, nodeModifier, ComposeConstants.SET_MODIFIER);
                    // The title and navigation slots are remembered composable blocks, built from
                    // the item and the back action, each under its own fixed key.
                    ComposableBlock titleBlock = ComposeUtils.rememberValueHolder(-1328130995, true, new ComposeLambdaDispatcher2(item, (byte) 20), composerImpl6);
                    ComposableBlock navigationBlock = ComposeUtils.rememberValueHolder(-945457525, true, new ComposeLambdaDispatcher2(onBackAction, (byte) 21), composerImpl6);
                    AppThemeDefaults theme = AppTheme.instance;
                    long surface = AppTheme.colors(composerImpl6).surface;
                    float elevation = BarColors.defaultElevation;
                    long onSurface = AppTheme.colors(composerImpl6).onSurface;
                    // The colors take the theme surface for both surface arguments and onSurface
                    // as the content color.
                    FlingSettleKt.Button(titleBlock, null, navigationBlock, null, 0.0F, null,
                            BarColors.colors(surface, AppTheme.colors(composerImpl6).surface, 0L, 0L, onSurface, composerImpl6, 44),
                            null, composerImpl6, 390, 186);
                    ListScrollState listState = ComposeDefaults3.rememberKeyedState(0, composerImpl6, 0, 3);
                    // Weight 1 with fill lets the list take the height the column has left below
                    // the button row.
                    Modifier2 listModifier = androidx.compose.foundation.layout.b.e(EmptyModifier.INSTANCE, 1.0F).then(new WeightElement(1.0F, true));
                    // Only end padding is set, as bottomInset plus 16, so a bottom inset of 24
                    // gives 40 after the last row.
                    ContentModifier contentPadding = Paddings.of(0.0F, 0.0F, 0.0F, bottomInset + 16.0F, 7);
                    SpacedArrangement arrangement = new SpacedArrangement(16.0F, true, new SpacingAlignment((byte) 0));
                    // The content lambda is rebuilt only when the provider instance, the item or
                    // any of the three callbacks changed, or when nothing was remembered yet
                    // (EMPTY). Otherwise the remembered lambda is handed to LazyLists.column
                    // unchanged.
                    boolean changed = composerImpl6.changedInstance(itemsProvider) | composerImpl6.changed(item) | composerImpl6.changed(function14)
                            | composerImpl6.changed(function15) | composerImpl6.changed(function2);
                    Object rememberedValue = composerImpl6.rememberedValue();
                    if (changed || rememberedValue == ComposeRuntime.EMPTY) {
                        LambdaDispatch listContent = new LambdaDispatch(item, itemsProvider, function14, function15, function2);
                        composerImpl6.updateRememberedValue(listContent);
                        rememberedValue = listContent;
                    }
                    LazyLists.column(listModifier, listState, contentPadding, arrangement, null, null, false, null, (Function1) rememberedValue, composerImpl6, 24576, 488);
                    composerImpl6.end(true);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                PaymentState paymentState = (PaymentState) this.str;
                Function1 function16 = (Function1) this.int1;
                Function0 function02 = (Function0) this.str2;
                Function0 function03 = (Function0) this.str3;
                Modifier2 modifier22 = (Modifier2) this.int2;
                UiComposer composer7 = (UiComposer) obj;
                SharedHelpers.PaymentStateContent(paymentState, function16, function02, function03, modifier22, composer7, RecomposeFlags.updateChangedFlags(27649));
                return Unit.INSTANCE;
            case 8:
                // Cases 8 and 9 share one slot layout: scope, modifier, content modifier and two
                // callbacks. They differ only in the scope type and the panel they show.
                CachingNetworkScope cachingNetworkScope2 = (CachingNetworkScope) this.str;
                Modifier2 modifier23 = (Modifier2) this.str2;
                ContentModifier contentModifier = (ContentModifier) this.str3;
                Function1 function17 = (Function1) this.int1;
                Function1 function18 = (Function1) this.int2;
                UiComposer composer8 = (UiComposer) obj;
                WidgetUiHelpers.showEntityPanel(cachingNetworkScope2, modifier23, contentModifier, function17, function18, composer8, RecomposeFlags.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 9:
                CachedSettingsScope cachedSettingsScope = (CachedSettingsScope) this.str;
                Modifier2 modifier24 = (Modifier2) this.str2;
                ContentModifier contentModifier2 = (ContentModifier) this.str3;
                Function1 function19 = (Function1) this.int1;
                Function1 function110 = (Function1) this.int2;
                UiComposer composer9 = (UiComposer) obj;
                WidgetUiHelpers.showFilterPanel(cachedSettingsScope, modifier24, contentModifier2, function19, function110, composer9, RecomposeFlags.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                String text = (String) this.str;
                Modifier2 modifier25 = (Modifier2) this.str2;
                AdStyle adStyle = (AdStyle) this.str3;
                Function0 function04 = (Function0) this.int1;
                OnBackAction onBackAction2 = (OnBackAction) this.int2;
                UiComposer composer10 = (UiComposer) obj;
                SharedUtils.ThemedButton(text, modifier25, adStyle, function04, onBackAction2, composer10, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
