/*
 * Composes a media-and-transfers screen as a full-size column. The column holds an app bar whose
 * actions come from the navigation and tab callbacks, a tab strip bound to a pager, and a weighted
 * box that holds the pager's pages, followed by an overlay showing contentSlot. The pager opens on
 * the tab that matches the type of uiState. One scroll behaviour from BarDefaults is shared by the
 * app bar, the pager's nested scrolling and every page.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.LayoutNode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MediaTransferContent implements Function2 {
    public final ChangeEvent uiState;
    public final ph2 titleProvider;
    public final FilterSpec contentSlot;
    public final Function0 onNavigate;
    public final ChangeHandlers selectedTab;
    public final Function0 onTabChanged;
    public final Function0 onBack;
    public final SheetHolder sheetState;
    public final ContentScope scope;
    public final Function2 topBarSlot;
    public final Function2 bottomBarSlot;
    public final Function1 snackbarHost;
    public final Function2 floatingSlot;

    public MediaTransferContent(ChangeEvent mediaTransferUiState, ph2 function0, FilterSpec function2,
                                Function0 function02, ChangeHandlers mediaTransferTab, Function0 function03,
                                Function0 function04, SheetHolder bottomSheetScaffoldState, ContentScope scope,
                                Function2 function6, Function2 function7, Function1 function8, Function2 function9) {
        this.uiState = mediaTransferUiState;
        this.titleProvider = function0;
        this.contentSlot = function2;
        this.onNavigate = function02;
        this.selectedTab = mediaTransferTab;
        this.onTabChanged = function03;
        this.onBack = function04;
        this.sheetState = bottomSheetScaffoldState;
        this.scope = scope;
        this.topBarSlot = function6;
        this.bottomBarSlot = function7;
        this.snackbarHost = function8;
        this.floatingSlot = function9;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o12 composer = (o12) obj;
        int changed = (Integer) obj2;
        // The result of comparing changed & 3 with 2, together with the low bit, goes to S. Its
        // answer chooses between composing the body and the else branch that calls V.
        int changed2 = changed & 3;
        boolean changed3 = changed2 != 2;
        int dschanged = changed & 1;
        xt4 composer3 = (xt4) composer;
        boolean shouldCompose = composer3.S(dschanged, changed3);
        if (shouldCompose) {
            // The same full-size modifier is reused later as the pager's modifier.
            FillElement modifier5 = androidx.compose.foundation.layout.b.c;
            xt1 measurePolicy4 = vt1.columnPolicy(UiHelpers.startAlignment,
                    SessionConfigHelper.VERTICAL_START, composer3, 0);
            int keyHash = Long.hashCode(composer3.T);
            zo8 localMap = composer3.m();
            // Column node setup applies the measure policy, local map, key hash and modifier in
            // that order; the box below repeats this sequence with its own values.
            Modifier3 modifier6 = ComposeHelpers.wrapComposed(composer3, modifier5);
            ComposeNodeProvider.Companion.getClass();
            composer3.g0();
            LayoutNodeFactory nodeFactory = LayoutNode.R;
            if (composer3.S) {
                composer3.l(nodeFactory);
            } else {
                composer3.p0();
            }
            SetterBlock setMeasurePolicy = NodeApplier.SET_MEASURE_POLICY;
            ComposeUtils.set(composer3, measurePolicy4, setMeasurePolicy);
            SetterBlock setLocalMap = NodeApplier.SET_LOCAL_MAP;
            ComposeUtils.set(composer3, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            SetterBlock setKeyHash = NodeApplier.SET_KEY_HASH;
            ComposeUtils.set(composer3, keyHashValue, setKeyHash);
            ComposeUtils.reconcile(composer3);
            SetterBlock setModifier = NodeApplier.SET_MODIFIER;
            ComposeUtils.set(composer3, modifier6, setModifier);
            // flingConfig is passed to the app bar, to the pager through its
            // nestedScrollConnection, and to PageContent, so all three get the same scroll
            // behaviour.
            xs3 flingConfig = BarDefaults.scrollBehavior(null, composer3, 31);
            FilterSpec titleContent = Renderer.TITLE;
            boolean enabled = true;
            // The app bar actions are built from the navigation and tab callbacks and kept under a
            // fixed key through rememberValueHolder.
            ScrollLambda scrollLambda = new ScrollLambda(this.onNavigate, this.selectedTab, this.onTabChanged, this.onBack, (byte) 4);
            FilterSpec actions = ComposeHelpers.rememberValueHolder(-1602623311, enabled, scrollLambda, composer3);
            long surfaceColor = sp4.colorScheme(composer3).surfaceColor;
            long titleColor = sp4.colorScheme(composer3).titleColor;
            // surfaceColor fills the first two colour slots and titleColor the fifth. Both are
            // read from the colour scheme on every pass.
            FlingSettleKt.appBar(titleContent, null, null, actions, 0f, null,
                    BarDefaults.colors(surfaceColor, sp4.colorScheme(composer3).surfaceColor, 0, 0, titleColor, composer3, 44), flingConfig, composer3,
                    3078, 54);
            ChangeEvent mediaTransferUiState5 = this.uiState;
            MediaTransferTab mediaTransferTab6;
            // Only MediaId and Transfers2 states pick a tab. Any other state ends in
            // Errors3.unreachable and returns null before the tabs or pager are composed.
            if (mediaTransferUiState5 instanceof MediaId) {
                mediaTransferTab6 = MediaTransferTab.Media;
            } else if (mediaTransferUiState5 instanceof Transfers2) {
                mediaTransferTab6 = MediaTransferTab.Transfers;
            } else {
                Errors3.unreachable();
                return null;
            }
            // The start page is the tab's position in the MediaTransferTab entries, so reordering
            // that enum changes which page opens.
            int pageIndex = MediaTransferTab.getEntries().indexOf(mediaTransferTab6);
            Object pageCountProvider = composer3.P();
            NodeApplier empty = Content.EMPTY;
            // The page-count supplier is built only when the slot value read from P equals
            // Content.EMPTY. It is then handed to m0 so that later passes find it.
            if (pageCountProvider == empty) {
                pageCountProvider = new DefaultValueSupplier((byte) 10);
                composer3.m0(pageCountProvider);
            }
            Repository pagerState = PagerStates.remember(pageIndex, (Function0) pageCountProvider, composer3, 384, 2);
            // Looks up two tab titles by resource id, in this order.
            List titles = bs1.listOfStrings(new String[]{StringLookup.text(composer3, 2131821634), StringLookup.text(composer3, 2131822042)});
            boolean a = composer3.i(this.titleProvider);
            // Bitwise | runs both checks on every pass. A true result from either, or an empty
            // slot, builds a fresh ScrollToPageAction tied to the current titleProvider and
            // pagerState.
            boolean a1 = a | composer3.g(pagerState);
            Object scrollAction = composer3.P();
            if (a1 || scrollAction == empty) {
                scrollAction = new ScrollToPageAction((byte) 1, this.titleProvider, pagerState);
                composer3.m0(scrollAction);
            }
            Footer.BarChart(pagerState, titles, null, 0f, null, (Function1) scrollAction, composer3, 0);
            // Gives the box that holds the pages a weight of 1.
            WeightElement weight = new WeightElement(1.0f, enabled);
            LayoutPolicy boxPolicy = BoxFactory.create(SessionConfigHelper.TOP_START, false);
            int boxKeyHash = Long.hashCode(composer3.T);
            zo8 boxLocalMap = composer3.m();
            Modifier3 boxModifier = ComposeHelpers.wrapComposed(composer3, weight);
            composer3.g0();
            if (composer3.S) {
                composer3.l(nodeFactory);
            } else {
                composer3.p0();
            }
            ComposeUtils.set(composer3, boxPolicy, setMeasurePolicy);
            ComposeUtils.set(composer3, boxLocalMap, setLocalMap);

            // The box's key hash goes through ProgramUtils.setValueAndApply instead of the
            // ComposeUtils.set call used for the column.
            ProgramUtils.setValueAndApply(boxKeyHash, composer3, setKeyHash, composer3);
            ComposeUtils.set(composer3, boxModifier, setModifier);
            // PageContent renders each page with the sheet state, the shared scroll behaviour, the
            // tab, the scope, the tab callback, the three slot functions and the snackbar host.
            PagerViews.pages(pagerState, modifier5, null, null, 0, 0f, null, null, false, null, flingConfig.nestedScrollConnection, null, null,
                    ComposeHelpers.rememberValueHolder(1001739291, true,
                            new PageContent(this.sheetState, flingConfig, this.selectedTab, this.scope, this.onTabChanged, this.topBarSlot, this.bottomBarSlot, this.snackbarHost, this.floatingSlot),
                            composer3), composer3, 48, 24576, 14332);
            // One q(true) follows the pager inside the box and a second follows the overlay, each
            // after one of the two node-setup blocks above.
            composer3.q(true);
            OverlayHost.show(null, null, 0, 0, 0f, 0f, null,
                    this.contentSlot, composer3, 0, 127);
            composer3.q(true);
        } else {
            composer3.V();
        }
        return Unit.INSTANCE;
    }
}
