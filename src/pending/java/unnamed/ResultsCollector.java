/*
 * A one-argument function run against a list scope: it registers one entry per item, keyed by a
 * ListDispatchFunction and drawn by ItemSelectorContent. It then starts a SelectionSyncTask in
 * scope when the selected index is missing from the state's current list.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultsCollector implements Function1 {

    @Override
    public final Object invoke(Object receiver) {
        me6 listScope = (me6) receiver;
        listScope.getClass();
        final List l = this.items;
        // size is read once here, so the registered count reflects the list at this call.
        int size = l.size();
        final ListDispatchFunction keyFunction = new ListDispatchFunction(l, (byte) 27);
        final ItemSelectorContent itemSelectorContent = new ItemSelectorContent(l, selectedIndex, onSelect);
        listScope.h0(size, null, keyFunction,
                new yx1(2039820996, true, itemSelectorContent));
        // Start a task when the selected index is not among the current values.
        if (!((List) state.getValue()).contains(selectedIndex)) {
            // contains boxes selectedIndex to an Integer and compares with equals, so elements of
            // another numeric type never match.
            final SelectionSyncTask syncTask = new SelectionSyncTask(repository, selectedIndex, null, (byte) 2);
            fv.D(scope, null, null, syncTask, 3);
        }
        return Unit.INSTANCE;
    }

    public final List items;
    public final jq7 state;
    public final int selectedIndex;
    public final ph2 scope;
    public final Function1 onSelect;
    public final CalendarRepository repository;

    public ResultsCollector(List items, jq7 state, int selectedButtonIndex, ph2 scope, Function1 onSelect, CalendarRepository calendarRepository) {
        this.items = items;
        this.state = state;
        this.selectedIndex = selectedButtonIndex;
        this.scope = scope;
        this.onSelect = onSelect;
        this.repository = calendarRepository;
    }
}
