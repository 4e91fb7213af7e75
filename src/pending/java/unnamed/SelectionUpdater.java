/*
 * Callback over a selected set. Kind 0 passes every selected entry to the host's c, and other
 * kinds send one target to c or d.
 */
package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionUpdater implements Function1 {
    public final StateOwner owner;
    public final jwa selectedSet;
    public final byte kind;

    public SelectionUpdater(StateOwner owner, jq7 selectedSet, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.selectedSet = selectedSet;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0 -> {
                NavArguments target = (NavArguments)arg;
                // The set is read from selectedSet at call time; this branch ignores the argument.
                Iterable selected = (Iterable)((Set)this.selectedSet.getValue());
                // The host is fetched once and reused for every entry.
                HostOwner host = this.owner.b();

                for (Object element : selected) {
                    NavArguments entry = (NavArguments)element;
                    host.c(entry);
                }

                return Unit.INSTANCE;
            }

            default -> {
                NavArguments target = (NavArguments)arg;
                // A target in the set goes to c; one not in the set goes to d with false.
                if (((Set)this.selectedSet.getValue()).contains(target)) {
                    this.owner.b().c(target);
                } else {
                    this.owner.b().d(target, false);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
