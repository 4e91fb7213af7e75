/*
 * Zero-argument supplier that computes a value from two observable states, with the computation
 * chosen by mode. Modes 0 and 1 give booleans built from a team scope and a coupon record. Mode 2
 * gives a list of items not found in a second list. Any other mode gives the tournament tabs with
 * up to two tabs removed by boolean flags. The states are read each time invoke runs, so the
 * result follows their current values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FilterSupplier implements Function0 {
    public final byte mode;
    public final ObservableValue primaryState;
    public final ObservableValue secondaryState;

    public FilterSupplier(MutableValue primaryState, MutableValue secondaryState, byte mode) {
        this.mode = mode;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        ObservableValue secondary = this.secondaryState;
        ObservableValue primary = this.primaryState;
        switch(mode) {
            case 0: {
                TeamScope scope = (TeamScope)primary.getValue();
                // A missing scope counts as true without reading the coupon record.
                if (scope == null) {
                    return true;
                }

                return ReminderUtils.isPendingAction(scope, (CouponPlayRecord)secondary.getValue());
            }
            case 1: {
                TeamScope scope = (TeamScope)primary.getValue();
                // True when the scope has an entry; otherwise true only if a coupon record is
                // present.
                if ((scope != null ? scope.entry : null) != null) {
                    return true;
                }

                return (CouponPlayRecord)secondary.getValue() != null;
            }
            case 2: {
                Iterable items = (Iterable)((LocalVariables)primary.getValue()).items;
                ArrayList filtered = new ArrayList();
                // Keeps the items missing from the secondary list, in their original order. The
                // secondary list is read again for each item.
                for (Object item : items) {
                    ErrorState3 state = (ErrorState3)item;
                    long id = state.id;
                    if (!((List)secondary.getValue()).contains(state)) {
                        filtered.add(item);
                    }
                }

                return filtered;
            }
            default: {
                Iterable entries = TournamentTab.getEntries();
                // If primary is false the Odds tab is dropped, and if secondary is false the
                // Playoff tab is dropped. For example, both false gives every tab except those
                // two. With both true, the entries are returned unfiltered.
                if (!(Boolean)primary.getValue()) {
                    ArrayList filtered = new ArrayList();
                    for (Object entry : entries) {
                        if ((TournamentTab)entry != TournamentTab.Odds) {
                            filtered.add(entry);
                        }
                    }

                    entries = filtered;
                }

                if (!(Boolean)secondary.getValue()) {
                    Iterable remaining = (Iterable)entries;
                    ArrayList filtered = new ArrayList();
                    for (Object entry : remaining) {
                        if ((TournamentTab)entry != TournamentTab.Playoff) {
                            filtered.add(entry);
                        }
                    }

                    entries = filtered;
                }

                return entries;
            }
        }
    }
}
