/*
 * Renders the content for the selected tab as a four-argument composable: scope, selected tab,
 * composer and a changed-flags int. It branches on the tab's ordinal, 0 through 6, and calls a
 * different screen renderer in each branch. Each branch passes uiState, a fill-max-size element
 * and the stored modifier. It also passes adapters built around the stored callbacks. Each adapter
 * is read back from the composer and rebuilt only when one of its captured inputs is flagged or
 * the read-back value is the empty marker. All callbacks and state come from the constructor and
 * stay fixed for the life of the object.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements QuadFunction {
    /**
     * The fields are captured once at construction and read on each invocation. Which ones a call
     * uses depends on the selected tab.
     */
    public final CachedSettingsScope uiState;
    public final ContentModifier modifier;
    public final Function2 onBack;
    public final Function2 onSave;
    public final Function2 onDelete;
    public final Function2 onSelect;
    public final ThreeArgFunction onClick;
    public final Function2 onToggle;
    public final ThreeArgFunction onRefresh;
    public final Function2 header;
    public final Function2 footer;
    public final ItemListViewModel listener;
    public final ThreeArgFunction onOpen;
    public final Function2 trailing;
    public final jwa colors;

    public ScreenContent(CachedSettingsScope uiState, ContentModifier modifier, Function2 onBack, Function2 onSave, Function2 onDelete, Function2 onSelect, ThreeArgFunction onClick, Function2 onToggle, ThreeArgFunction onRefresh, Function2 header, Function2 footer, ItemListViewModel listener, ThreeArgFunction onOpen, Function2 trailing, jwa colors) {
        this.uiState = uiState;
        this.modifier = modifier;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.onToggle = onToggle;
        this.onRefresh = onRefresh;
        this.header = header;
        this.footer = footer;
        this.listener = listener;
        this.onOpen = onOpen;
        this.trailing = trailing;
        this.colors = colors;
    }

    private Unit invoke(ListItemScope it, MatchTab selectedTab, o12 $composer, int $changed) {
        xt4 composer = (xt4) $composer;
        // A local copy of the flags, so bits can be added without changing the caller's argument.
        int dirty = $changed;
        // Records whether the selected tab changed since the last composition.
        if ((dirty & 48) == 0) {
            // This runs only when bits 16 and 32 are both clear. It then sets 32 if the composer
            // returns true for the tab ordinal, and 16 otherwise.
            dirty |= composer.e(selectedTab.ordinal()) ? 32 : 16;
        }
        // (dirty & 145) != 144 is false only when bits 128 and 16 are set and bit 1 is clear. For
        // example, 144 gives false and 160 gives true. Together with bit 1, this decides between
        // drawing the tab and calling composer.V.
        if (composer.S(dirty & 1, (dirty & 145) != 144)) {
            CachedSettingsScope uiState = this.uiState;
            ContentModifier modifier = this.modifier;
            Function2 onBack = this.onBack;
            Function2 onSelect = this.onSelect;
            ThreeArgFunction onClick = this.onClick;
            // Every adapter below is rebuilt when its invalid flag is set or when the value read
            // back is this same object. The new adapter is then passed to m0.
            ix9 empty = m12.a;
            // Each branch starts with a c0 call carrying its own key and ends with q(false) before
            // break. A new branch should follow the same shape.
            switch (selectedTab.ordinal()) {
                case 0: {
                    composer.c0(-1437481277);
                    TabSelectPopupMenu tabMenu = uiState.lifecycleObserver;
                    FillElement fillMaxSize = androidx.compose.foundation.layout.b.c;
                    // The cached adapter captures both tabMenu and onClick, so a change to either
                    // one flags it for rebuilding.
                    boolean invalid$iv = composer.g(tabMenu) | composer.g(onClick);
                    Object value$iv = composer.P();
                    if (invalid$iv || value$iv == empty) {
                        value$iv = new MultiLambda2(tabMenu, onClick, (byte) 21);
                        composer.m0(value$iv);
                    }
                    // Tab 0 shows a selector built from uiState's lifecycleObserver rather than
                    // from uiState itself.
                    TabComposables.TabSelector(tabMenu, fillMaxSize, modifier, (Function1) value$iv, composer, 48);
                    composer.q(false);
                    break;
                }
                case 1: {
                    composer.c0(-1293268765);
                    FillElement fillMaxSize = androidx.compose.foundation.layout.b.c;
                    boolean invalid$iv = composer.g(onSelect);
                    Object value$iv = composer.P();
                    if (invalid$iv || value$iv == empty) {
                        // The trailing byte varies by call site. ForwardingLambda is built here
                        // with 7, and with other values in the other branches.
                        value$iv = new ForwardingLambda(onSelect, (byte) 7);
                        composer.m0(value$iv);
                    }
                    Function1 onSelectCallback = (Function1) value$iv;
                    boolean invalid$iv2 = composer.g(uiState) | composer.g(onClick);
                    Object value$iv2 = composer.P();
                    if (invalid$iv2 || value$iv2 == empty) {
                        // The check covers both uiState and onClick because the adapter captures
                        // both.
                        value$iv2 = new CallbackAdapter(uiState, onClick, (byte) 2);
                        composer.m0(value$iv2);
                    }
                    Function1 onClickCallback = (Function1) value$iv2;
                    Function2 onToggle = this.onToggle;
                    boolean invalid$iv3 = composer.g(onToggle);
                    Object value$iv3 = composer.P();
                    if (invalid$iv3 || value$iv3 == empty) {
                        value$iv3 = new ForwardingLambda(onToggle, (byte) 8);
                        composer.m0(value$iv3);
                    }
                    Function1 onToggleCallback = (Function1) value$iv3;
                    ThreeArgFunction onRefresh = this.onRefresh;
                    boolean invalid$iv4 = composer.g(onRefresh);
                    Object value$iv4 = composer.P();
                    if (invalid$iv4 || value$iv4 == empty) {
                        value$iv4 = new EventAdapter(onRefresh, (byte) 1);
                        composer.m0(value$iv4);
                    }
                    // Receives the four adapters in this order: select, click, toggle and refresh.
                    androidx.datastore.preferences.protobuf.n.d(uiState, fillMaxSize, modifier, onSelectCallback, onClickCallback, onToggleCallback, (Function2) value$iv4, composer, 48);
                    composer.q(false);
                    break;
                }
                case 2: {
                    composer.c0(-1437089189);
                    FillElement fillMaxSize = androidx.compose.foundation.layout.b.c;
                    boolean invalid$iv = composer.g(onBack);
                    Object value$iv = composer.P();
                    if (invalid$iv || value$iv == empty) {
                        value$iv = new ForwardingLambda(onBack, (byte) 5);
                        composer.m0(value$iv);
                    }
                    Function1 onBackCallback = (Function1) value$iv;
                    Function2 onSave = this.onSave;
                    boolean invalid$iv2 = composer.g(onSave);
                    Object value$iv2 = composer.P();
                    if (invalid$iv2 || value$iv2 == empty) {
                        value$iv2 = new ForwardingLambda(onSave, (byte) 6);
                        composer.m0(value$iv2);
                    }
                    Function1 onTearsheetAction = (Function1) value$iv2;
                    Function2 onDelete = this.onDelete;
                    boolean invalid$iv3 = composer.g(onDelete);
                    Object value$iv3 = composer.P();
                    if (invalid$iv3 || value$iv3 == empty) {
                        // Unlike the other adapters, this one also captures colors, and its
                        // invalid flag is taken from onDelete.
                        value$iv3 = new ActionTask(this.colors, onDelete, (byte) 25);
                        composer.m0(value$iv3);
                    }
                    // Tab 2 passes a Function0 as its last callback, where the other branches pass
                    // function objects that take arguments.
                    MiscUtils.renderCompetitionPicker(uiState, fillMaxSize, modifier, onBackCallback, onTearsheetAction, (Function0) value$iv3, composer, 48);
                    composer.q(false);
                    break;
                }
                case 3: {
                    composer.c0(-1436037452);
                    FillElement fillMaxSize = androidx.compose.foundation.layout.b.c;
                    boolean invalid$iv = composer.g(uiState) | composer.g(onClick);
                    Object value$iv = composer.P();
                    if (invalid$iv || value$iv == empty) {
                        // PagerItem is used as a Function2, unlike the single-argument adapters
                        // around it.
                        value$iv = new PagerItem(uiState, onClick, (byte) 13);
                        composer.m0(value$iv);
                    }
                    Function2 onItemClick = (Function2) value$iv;
                    Function2 header = this.header;
                    boolean invalid$iv2 = composer.g(header);
                    Object value$iv2 = composer.P();
                    if (invalid$iv2 || value$iv2 == empty) {
                        value$iv2 = new ForwardingLambda(header, (byte) 9);
                        composer.m0(value$iv2);
                    }
                    Function1 onSubmitted = (Function1) value$iv2;
                    Function2 footer = this.footer;
                    boolean invalid$iv3 = composer.g(footer);
                    Object value$iv3 = composer.P();
                    if (invalid$iv3 || value$iv3 == empty) {
                        value$iv3 = new ForwardingLambda(footer, (byte) 1);
                        composer.m0(value$iv3);
                    }
                    Function1 onClick2 = (Function1) value$iv3;
                    // Both flags are combined with |, not ||, so the composer is queried for
                    // uiState and for the listener every time.
                    boolean invalid$iv4 = composer.g(uiState);
                    ItemListViewModel itemListViewModel = this.listener;
                    boolean invalid$iv5 = invalid$iv4 | composer.g(itemListViewModel);
                    Object value$iv4 = composer.P();
                    if (invalid$iv5 || value$iv4 == empty) {
                        value$iv4 = new MultiLambda2(uiState, itemListViewModel, (byte) 22);
                        composer.m0(value$iv4);
                    }
                    // onBack is passed unwrapped here, while tab 6 wraps it in a ForwardingLambda
                    // first.
                    ViewUtils.renderMatchCard(uiState, fillMaxSize, modifier, onBack, onItemClick, onSubmitted, onClick2, (Function1) value$iv4, composer, 48);
                    composer.q(false);
                    break;
                }
                case 4: {
                    composer.c0(-1293228185);
                    // Tab 4 needs no callbacks, so nothing is read back from or stored in the
                    // composer.
                    IntercomUtils.ImageCard(uiState, androidx.compose.foundation.layout.b.c, modifier, composer, 48);
                    composer.q(false);
                    break;
                }
                case 5: {
                    composer.c0(-1293223477);
                    FillElement fillMaxSize = androidx.compose.foundation.layout.b.c;
                    ThreeArgFunction onOpen = this.onOpen;
                    boolean invalid$iv = composer.g(onOpen) | composer.g(uiState);
                    Object value$iv = composer.P();
                    if (invalid$iv || value$iv == empty) {
                        // This constructor takes only onOpen and uiState, with no trailing byte,
                        // unlike the other CallbackAdapter uses.
                        value$iv = new CallbackAdapter(onOpen, uiState);
                        composer.m0(value$iv);
                    }
                    Function1 onOpenCallback = (Function1) value$iv;
                    Function2 trailing = this.trailing;
                    boolean invalid$iv2 = composer.g(trailing);
                    Object value$iv2 = composer.P();
                    if (invalid$iv2 || value$iv2 == empty) {
                        value$iv2 = new ForwardingLambda(trailing, (byte) 2);
                        composer.m0(value$iv2);
                    }
                    WidgetUiHelpers.showFilterPanel(uiState, fillMaxSize, modifier, onOpenCallback, (Function1) value$iv2, composer, 48);
                    composer.q(false);
                    break;
                }
                case 6: {
                    composer.c0(-1293214504);
                    FillElement fillMaxSize = androidx.compose.foundation.layout.b.c;
                    boolean invalid$iv = composer.g(uiState) | composer.g(onClick);
                    Object value$iv = composer.P();
                    if (invalid$iv || value$iv == empty) {
                        value$iv = new CallbackAdapter(uiState, onClick, (byte) 1);
                        composer.m0(value$iv);
                    }
                    Function1 listenerSlot = (Function1) value$iv;
                    boolean invalid$iv2 = composer.g(onSelect);
                    Object value$iv2 = composer.P();
                    if (invalid$iv2 || value$iv2 == empty) {
                        value$iv2 = new ForwardingLambda(onSelect, (byte) 3);
                        composer.m0(value$iv2);
                    }
                    Function1 onActionReady = (Function1) value$iv2;
                    boolean invalid$iv3 = composer.g(onBack);
                    Object value$iv3 = composer.P();
                    if (invalid$iv3 || value$iv3 == empty) {
                        value$iv3 = new ForwardingLambda(onBack, (byte) 4);
                        composer.m0(value$iv3);
                    }
                    AppUtils6.LineupContent(uiState, fillMaxSize, modifier, listenerSlot, onActionReady, (Function1) value$iv3, composer, 48);
                    composer.q(false);
                    break;
                }
                default:
                    // Any ordinal above 6 ends here and raises the throwable that noBranchMatched
                    // returns.
                    throw ComposeErrors.noBranchMatched(-1293294782, composer, false);
            }
        } else {
            // Reached when the condition above is false, so no tab content is built on this pass.
            composer.V();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Casts each argument and unboxes the fourth. A wrong type throws ClassCastException, and
        // a null fourth argument throws NullPointerException.
        return this.invoke((ListItemScope) p1, (MatchTab) p2, (o12) p3, ((Integer) p4).intValue());
    }
}
