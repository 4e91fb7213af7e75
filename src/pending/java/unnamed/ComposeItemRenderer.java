/*
 * Renders one pager page for a list of stat filters. It takes the filter at the given index and
 * collects its data flow from uiState. It records in cache whether that filter has any data, then
 * draws a list, an empty view or a fallback view. The page whose index equals the pager's o() also
 * publishes its remembered value into visibleState. Each branch opens a composer group with c0 and
 * closes it with q(false), so group starts and ends stay paired.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeItemRenderer implements ComposableContent4 {
    public final Repository pagerState;
    public final List items;
    public final Activity2 uiState;
    public final ContentModifier modifier;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function2 onSelect;
    public final Function1 onDismiss;
    public final jq7 visibleState;
    /**
     * Maps each rendered filter to a Boolean: true when its loaded data has items, false when it
     * is empty or in ErrorState.
     */
    public final jpa cache;

    public ComposeItemRenderer(Repository pager, List items, Activity2 uiState,
                               ContentModifier modifier, Function1 onClick, Function1 onLong,
                               Function2 onSelect, Function1 onDismiss,
                               jq7 visibleState, jpa cache) {
        this.pagerState = pager;
        this.items = items;
        this.uiState = uiState;
        this.modifier = modifier;
        this.onItemClick = onClick;
        this.onItemLongClick = onLong;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
        this.cache = cache;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        ComposeScope scope = (ComposeScope) scopeArg;
        int index = (Integer) indexArg;
        o12 composer = (o12) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        // When the caller put no change info in bits 48, the composer's e(index) decides: 32 if it
        // reports true, otherwise 16.
        if ((changed & 48) == 0) {
            changed |= ((xt4) composer).e(index) ? 32 : 16;
        }

        xt4 composerImpl = (xt4) composer;
        // The body runs only when S agrees, and V is called otherwise. The second argument is
        // false only when the masked bits equal 144: changed 144 gives false, while 145 or 32 give
        // true.
        if (composerImpl.S(changed & 1, (changed & 145) != 144)) {
            CalendarRepository cachedDate = ComposeDefaults3.rememberKeyedState(0, composerImpl, 0, 3);
            // Only the page at the pager's o() index writes its remembered value into
            // visibleState.
            if (this.pagerState.o() == index) {
                this.visibleState.setValue(cachedDate);
            }

            StatFilter item = (StatFilter) this.items.get(index);
            // A null entry stops with the exception built by ArcBuilderKt.x, and so does a filter
            // of any type not handled below.
            if (item == null) {
                throw ArcBuilderKt.x(833900451, composerImpl, false);
            } else {
                if (item instanceof StatFilterOther) {
                    composerImpl.c0(81150228);
                    jwa eventsState = FieldEditors.B((MutableFlow) this.uiState.j.eventsFlow, composerImpl, 0);
                    NullableResult eventsDataState = (NullableResult) eventsState.getValue();
                    boolean hasData = eventsDataState instanceof CancelledResult;
                    if (hasData) {
                        // A loaded list caches true if it has items and false if it is empty.
                        this.cache.put(item, !((Collection) (List) ((CancelledResult) eventsDataState).items).isEmpty());
                    }

                    if (eventsDataState instanceof ErrorState) {
                        this.cache.put(item, Boolean.FALSE);
                    }

                    // The eligibility flow is collected on every pass of this branch, before the
                    // choice below, whichever view is drawn.
                    jwa eligibilityDataState = FieldEditors.B((MutableFlow) this.uiState.j.eligibilityFlow, composerImpl, 0);
                    if (hasData && !((Collection) ((CancelledResult) eventsDataState).items).isEmpty()) {
                        composerImpl.c0(81536550);
                        List eventResult = (List) ((CancelledResult) eventsDataState).items;
                        NullableResult eligibilityState = (NullableResult) eligibilityDataState.getValue();
                        Set eligibleIds;
                        if (eligibilityState instanceof CancelledResult) {
                            eligibleIds = (Set) ((CancelledResult) eligibilityState).items;
                        } else {
                            // Without loaded eligibility data, pr3.a serves as the set of eligible
                            // ids.
                            eligibleIds = (Set) pr3.a;
                        }

                        q49.e(eventResult, null, cachedDate, eligibleIds, null, false, null, ButtonFactory.n(this.modifier, 0.0F, 0.0F, 0.0F, 0.0F, composerImpl, 13), this.onItemClick, this.onItemLongClick, this.onSelect, null, composerImpl, 0, 0, 2162);
                        composerImpl.q(false);
                    } else if (!(eventsDataState instanceof EmptyResult) && !(eventsDataState instanceof SuccessResult)) {
                        composerImpl.c0(833930612);
                        ContentModifier paddedModifier = ButtonFactory.n(this.modifier, 0.0F, 0.0F, 0.0F, 0.0F, composerImpl, 13);
                        q49.a(s31.Y(oj7.a, paddedModifier), composerImpl, 0);
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(833926773);
                        q49.f(null, ButtonFactory.n(this.modifier, 0.0F, 0.0F, 0.0F, 0.0F, composerImpl, 13), null, composerImpl, 0, 5);
                        composerImpl.q(false);
                    }

                    // Closes the group opened by c0(81150228).
                    composerImpl.q(false);
                } else {
                    if (!(item instanceof StatFilterGoals)) {
                        throw ArcBuilderKt.x(833900451, composerImpl, false);
                    }

                    composerImpl.c0(82211265);
                    jwa actorEventsDataState = FieldEditors.B(this.uiState.j.o(((StatFilterGoals) item).a), composerImpl, 0);
                    NullableResult actorEventsState = (NullableResult) actorEventsDataState.getValue();
                    if (actorEventsState instanceof CancelledResult) {
                        // For goal filters, the list checked is the b of the EventList held as the
                        // first element of the loaded Pair.
                        this.cache.put(item, !((Collection) ((EventList) ((Pair) ((CancelledResult) actorEventsState).items).a).b).isEmpty());
                    }

                    if (actorEventsState instanceof ErrorState) {
                        this.cache.put(item, Boolean.FALSE);
                    }

                    // The state is passed whatever its kind, along with the remembered value and
                    // onDismiss.
                    ColorTint.e((NullableResult) actorEventsDataState.getValue(), null, false, cachedDate, ButtonFactory.n(this.modifier, 0.0F, 0.0F, 0.0F, 0.0F, composerImpl, 13), this.onDismiss, composerImpl, 0, 6);
                    composerImpl.q(false);
                }

            }
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }
}
