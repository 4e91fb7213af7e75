/*
 * Packs several unrelated callbacks into one Function1: the byte tag chooses which body invoke
 * runs, and the three Object slots plus the boolean hold that body's captured values. Each
 * constructor fixes the tag and the slot layout. invoke reads the slots back and casts them to the
 * types its branch expects, so a slot filled with the wrong type fails with ClassCastException at
 * call time. The branches draw content with an optional mirrored filter, set a request attribute,
 * apply grid cells inside an active change set, add list items by load state, or build a
 * CombinedFlow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionFunction implements Function1 {
    /**
     * Selects the invoke branch: 0 draws, 1 sets an attribute, 2 applies grid cells and 3 adds
     * list items; any other value, including 4, falls to the default branch.
     */
    public final byte tag;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    public ActionFunction(CalendarId calendarId, String provider, boolean onlyPrematch, String types) {
        this.tag = 1;
        this.first = calendarId;
        this.second = provider;
        this.flag = onlyPrematch;
        this.third = types;
    }

    /**
     * Generic constructor for branches with no dedicated one, such as 0 and 3; the caller's tag
     * must match the slot types that invoke casts to.
     */
    public ActionFunction(byte id, Object target, Object data, Object context, boolean flag) {
        this.tag = id;
        this.first = target;
        this.flag = flag;
        this.second = data;
        this.third = context;
    }

    public ActionFunction(MutableState completion, ArrayList cells, List extraCells, boolean flag) {
        this.tag = 2;
        this.first = completion;
        this.second = cells;
        this.third = extraCells;
        this.flag = flag;
    }

    public ActionFunction(boolean aBoolean, Function0 first, Function0 second, Function1 third) {
        this.tag = 4;
        this.flag = aBoolean;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object o) {
        byte selectedTag = this.tag;
        boolean hasGesture = this.flag;
        Object three = this.third;
        Object two = this.second;
        Object one = this.first;
        switch (selectedTag) {
            case 0: {
                Function0 condition = (Function0) one;
                Dispatcher2 dispatcher = (Dispatcher2) two;
                BlendModeColorFilter2 filter = (BlendModeColorFilter2) three;
                ContentDrawScope sub = ((ContentDrawScope) o);
                // Content is drawn before the condition is checked, so it appears even when the
                // filtered overlay is skipped.
                sub.drawContent();
                DrawParams2 drawParams = sub.drawParams;
                Unit unit;
                if (!((Boolean) condition.invoke()).booleanValue()) {
                    unit = Unit.INSTANCE;
                } else {
                    if (hasGesture) {
                        // Mirror horizontally around the center, then restore the previous state.
                        final long size = drawParams.getCenter();
                        final Engine engine = drawParams.engine;
                        final long l = engine.getSize();
                        // Saving before the scale and restoring in finally keeps the mirror from
                        // leaking into later drawing, even if drawWithFilter throws.
                        engine.getCanvas().save();
                        try {
                            ((ServiceHub) engine.transform).scale(-1.0f, 1.0f, size);
                            DrawScope.drawWithFilter(sub, dispatcher, filter);
                        } finally {
                            ProgramUtils.restore(engine, l);
                        }
                    } else {
                        DrawScope.drawWithFilter(sub, dispatcher, filter);
                    }
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
            case 1: {
                CalendarId message = (CalendarId) one;
                String service = (String) two;
                String suffix = (String) three;
                ClientConfig config = (ClientConfig) o;
                // The flag is appended as a boolean, so true yields only_prematch=true; provider
                // and types are appended exactly as given.
                ResponseAdapterKeys.putAttribute(config, new StringBuilder("https://api.odds.example/calendar/" + message + "/markets").append("?provider=").append(service).append("&only_prematch=").append(hasGesture).append("&types=").append(suffix).toString());
                return Unit.INSTANCE;
            }
            case 2: {
                State completion = (MutableState) one;
                ArrayList arrayList = (ArrayList) two;
                List list = (List) three;
                Object scope = ((ChangeSet) o);
                ((ChangeSet) scope).active = true;
                int size1 = arrayList.size();
                for (int i = 0; i < size1; i++) {
                    ((GridCell) arrayList.get(i)).apply((ChangeSet) scope, hasGesture);
                }
                int size2 = ((Collection) list).size();
                for (int i = 0; i < size2; i++) {
                    ((GridCell) list.get(i)).apply((ChangeSet) scope, hasGesture);
                }
                ((ChangeSet) scope).active = false;
                // Reads the completion state after the set is deactivated; the value itself is
                // discarded.
                completion.getValue();
                return Unit.INSTANCE;
            }
            case 3: {
                LazyItemScope scope = (LazyItemScope) one;
                ContentModifier modifier = (ContentModifier) two;
                Function1 function = (Function1) three;
                CoroutineScope flow = (CoroutineScope) o;
                // Dereferences the scope so that a null argument throws before any item is added.
                flow.getClass();
                // The three checks are independent ifs, not else-if; a state matching none of them
                // adds no items.
                if (scope instanceof Loaded) {
                    Pair pair = (Pair) ((Loaded) scope).data;
                    Landscape resource = (Landscape) pair.getFirst();
                    AccountInfo scroller = (AccountInfo) pair.getSecond();
                    // A Loaded state adds one header item, then one row per entry keyed through
                    // the entry list, so three entries give four items.
                    ComposeSwitchLambda2 header = new ComposeSwitchLambda2(resource, modifier, scroller, (byte) 9);
                    CoroutineScope.item(flow, null, null, new ComposableLambdaImpl(-1231071166, true, header), 3);
                    List list2 = resource.entries;
                    int count = list2.size();
                    EntriesKeyLambda key = new EntriesKeyLambda(list2, (byte) 22);
                    LeaderboardEntriesLambda onItemClick = new LeaderboardEntriesLambda(list2, hasGesture, function, modifier, resource);
                    flow.items(count, null, key, new ComposableLambdaImpl(2039820996, true, onItemClick));
                }
                if (scope instanceof InProgressState) {
                    Pair progress = (Pair) ((InProgressState) scope).data;
                    ResultLambda inProgressItem = new ResultLambda(modifier, (byte) 0);
                    CoroutineScope.item(flow, null, null, new ComposableLambdaImpl(-604825982, true, inProgressItem), 3);
                }
                if (scope instanceof CancelResult) {
                    ResultLambda errorItem = new ResultLambda(modifier, (byte) 1);
                    CoroutineScope.item(flow, null, null, new ComposableLambdaImpl(-755236261, true, errorItem), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Tag 4 and any unhandled tag land here and return a new CombinedFlow instead of
                // Unit, built from the flag, both Function0 slots, the argument as source and the
                // Function1 slot.
                Object combinedFlow = new CombinedFlow(hasGesture, (Function0) one, (Function0) two, (FlowSource2) o, (Function1) three);
                return combinedFlow;
            }
        }
    }
}
