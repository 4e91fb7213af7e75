/*
 * Composable body with two modes picked by kind. Mode 0 emits a layout node holding a modal sheet
 * layout, whose content is a new mode-1 instance built from the same fields, followed by an
 * overlay destination offset by the theme's medium spacing. Mode 1 sets up a navigation host whose
 * start destination comes from navigator and whose route builder is a NavigationRoutes kept across
 * recompositions. Both modes run their body only when shouldExecute allows it, and otherwise call
 * skipToGroupEnd.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavHostContent implements Function2 {

    // 0 renders the sheet layout and its overlay, 1 the navigation content
    public final byte kind;
    public final BottomSheetNavigator navController;
    public final OverlayHostState navBuilder;
    public final DestinationSource navigator;
    public final Scope navHostState;
    public final SyncStateHolder navEvents;
    public final GraphBuilder navGraphBuilder;
    public final ComposableLambdaImpl navBarState;
    public final OrientationController themeState;

    /**
     * The two constructors take the same types in different orders, and the order alone selects
     * kind, so reordering arguments at a call site switches the mode.
     */
    public NavHostContent(BottomSheetNavigator bottomSheetNavigator, OverlayHostState overlayHostState, DestinationSource destinationSource, Scope scope, SyncStateHolder syncStateHolder, GraphBuilder graphBuilder, ComposableLambdaImpl composableLambdaImpl, OrientationController orientationController) {
        this.kind = (byte) 0;
        this.navController = bottomSheetNavigator;
        this.navBuilder = overlayHostState;
        this.navigator = destinationSource;
        this.navHostState = scope;
        this.navEvents = syncStateHolder;
        this.navGraphBuilder = graphBuilder;
        this.navBarState = composableLambdaImpl;
        this.themeState = orientationController;
    }

    public NavHostContent(DestinationSource destinationSource, Scope scope, SyncStateHolder syncStateHolder, GraphBuilder graphBuilder, ComposableLambdaImpl composableLambdaImpl, OrientationController orientationController, BottomSheetNavigator bottomSheetNavigator, OverlayHostState overlayHostState) {
        this.kind = (byte) 1;
        this.navigator = destinationSource;
        this.navHostState = scope;
        this.navEvents = syncStateHolder;
        this.navGraphBuilder = graphBuilder;
        this.navBarState = composableLambdaImpl;
        this.themeState = orientationController;
        this.navController = bottomSheetNavigator;
        this.navBuilder = overlayHostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        final ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The two low bits of the Integer drive the execution check: with 2, z is false
                // and i is 0; with 3, z is true and i is 1.
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer2 composer2 = (Composer2) composer;
                if (composer2.shouldExecute(i, z)) {
                    BoxMeasurePolicy boxMeasurePolicy = BoxLayouts.measurePolicy(SessionConfigHelper.TOP_START, false);
                    int hashCode = Long.hashCode(composer2.compositeKeyHash);
                    LocalMap localMap = composer2.currentLocalMap();
                    Modifier2 modifier = FlightDefaults.materializeModifier(composer2, modifierCompanion);
                    NodeCompanion.INSTANCE.getClass();
                    // A node is created while the composer is inserting and reused otherwise.
                    // Measure policy, local map, key hash and modifier are then set on it, the
                    // sheet and overlay are emitted, and end(true) below closes it.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(LayoutNode.R);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(composer2, boxMeasurePolicy, PreferencesSerializer.SET_MEASURE_POLICY);
                    NodeUpdater.set(composer2, localMap, PreferencesSerializer.SET_LOCAL_MAP);
                    NodeUpdater.set(composer2, hashCode, PreferencesSerializer.SET_KEY_HASH);
                    NodeUpdater.applyKeyHash(composer2);
                    NodeUpdater.set(composer2, modifier, PreferencesSerializer.SET_MODIFIER);
                    long sheetBackground = ColorPalette.SHEET_BACKGROUND;
                    ThemeLocal themeLocal = AppTheme.LOCAL_THEME;
                    long contentColor = AppTheme.current(composer2).contentColor;
                    // The scrim is the base scrim color at 0.32 alpha.
                    long scrimColor = ColorPalette.withAlpha(0.32f, ColorPalette.SCRIM_BASE);
                    SheetShape sheetShape = ShapeDefaults.SHEET_SHAPE;
                    BottomSheetNavigator bottomSheetNavigator = this.navController;
                    OverlayHostState overlayHostState = this.navBuilder;
                    // The mode-1 content uses the kind-1 constructor order, in which navController
                    // and navBuilder come last.
                    ComposableLambdaImpl content = FlightDefaults.rememberValueHolder(-266808975, true, new NavHostContent(this.navigator, this.navHostState, this.navEvents, this.navGraphBuilder, this.navBarState, this.themeState, bottomSheetNavigator, overlayHostState), composer2);
                    SheetLayouts.ModalSheetLayout(bottomSheetNavigator, null, false, sheetShape, 0.0f, sheetBackground, contentColor, scrimColor, content, composer2, 113470472);
                    // The density lookup that turns the medium spacing into pixels sits in its own
                    // replace group, closed by end(false).
                    composer2.startReplaceGroup(-395762578);
                    Config3 config3 = (Config3) composer2.consume(ComposeKeys.LocalDensity);
                    WeakHashMap weakHashMap = WeakRefRegistry.REGISTRY;
                    float px = config3.toPx(MiscUtils2.getViewHelper(composer2).theme.spacing().medium);
                    composer2.end(false);
                    Alignment alignment = SessionConfigHelper.OVERLAY_ALIGNMENT;
                    // Only the fourth padding value is nonzero, set to that pixel value, and the
                    // overlay is aligned with OVERLAY_ALIGNMENT.
                    DestinationViews.ComposableDestination(overlayHostState, AppHelpers3.paddingValuesDefault(IconSource.INSTANCE.resolve(modifierCompanion, alignment), 0.0f, 0.0f, 0.0f, px, 7), PositionUtils.DEFAULT_POSITION, composer2, 390, 0);
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                boolean z2 = (intValue2 & 3) != 2;
                int i2 = 1 & intValue2;
                Composer2 composer22 = (Composer2) composer3;
                if (composer22.shouldExecute(i2, z2)) {
                    // The timestamp holder is created only when the slot returns the EMPTY
                    // sentinel, so the time of the first execution is kept across later
                    // recompositions.
                    Object rememberedValue = composer22.rememberedValue();
                    PreferencesSerializer preferencesSerializer = ComposeRuntime.EMPTY;
                    if (rememberedValue == preferencesSerializer) {
                        ClockHolder.INSTANCE.getClass();
                        TimeSource.INSTANCE.getClass();
                        long nowMillis = TimeSource.nowMillis();
                        rememberedValue = ComposeUtils2.createHolder(new TimestampValue(nowMillis));
                        composer22.recordValue(rememberedValue);
                    }
                    MutableState mutableState = (MutableState) rememberedValue;
                    String destination = this.navigator.getDestination();
                    Object rememberedValue2 = composer22.rememberedValue();
                    if (rememberedValue2 == preferencesSerializer) {
                        // The click handler is likewise created once and then reused.
                        rememberedValue2 = new NavigateHandler((byte) 16);
                        composer22.recordValue(rememberedValue2);
                    }
                    Modifier2 modifier2 = ClickableHelper.onClick(modifierCompanion, false, (Function1) rememberedValue2);
                    SyncStateHolder syncStateHolder = this.navEvents;
                    // changed is checked for navEvents, the graph builder, the nav bar state and
                    // the theme state, and changedInstance for navHostState and navController.
                    // navBuilder and the timestamp state are not checked, so a change to only
                    // those keeps the earlier NavigationRoutes.
                    boolean changed = composer22.changed(syncStateHolder);
                    Scope scope = this.navHostState;
                    boolean changed2 = changed | composer22.changedInstance(scope);
                    GraphBuilder graphBuilder = this.navGraphBuilder;
                    boolean changed3 = changed2 | composer22.changed(graphBuilder);
                    ComposableLambdaImpl composableLambdaImpl = this.navBarState;
                    boolean changed4 = changed3 | composer22.changed(composableLambdaImpl);
                    OrientationController orientationController = this.themeState;
                    boolean changed5 = changed4 | composer22.changed(orientationController);
                    BottomSheetNavigator bottomSheetNavigator2 = this.navController;
                    boolean changed6 = changed5 | composer22.changedInstance(bottomSheetNavigator2);
                    Object rememberedValue3 = composer22.rememberedValue();
                    if (changed6 || rememberedValue3 == preferencesSerializer) {
                        rememberedValue3 = new NavigationRoutes(syncStateHolder, scope, graphBuilder, composableLambdaImpl, orientationController, this.navBuilder, bottomSheetNavigator2, mutableState);
                        composer22.recordValue(rememberedValue3);
                    }
                    // The start destination is read from navigator on every execution, while the
                    // builder passed near the end is the remembered NavigationRoutes.
                    AppHelpers3.navHost(scope, destination, modifier2, null, "exampleapp://", null, null, null, null, null, null, (Function1) rememberedValue3, composer22, 24576, 0, 4072);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
