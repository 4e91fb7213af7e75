/*
 * Defers a call on owner.b.i so it runs on whichever thread executes this Runnable. Kind 0 calls g
 * and any other kind calls j. Each call gets the pair's first value as an Integer and its second
 * as a qb7, followed by the callback and the listener.
 */
package unnamed;

import android.util.Pair;

public final class DispatchRunnable5 implements Runnable {

    public final cc7 owner;
    public final Pair args;
    public final up6 callback;
    public final sa7 listener;
    public final byte kind;

    public DispatchRunnable5(final cc7 owner, final Pair args, final up6 callback,
                             final sa7 listener, final byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.args = args;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void run() {
        final byte kind = this.kind;
        final sa7 listener = this.listener;
        final up6 callback = this.callback;
        final Pair args = this.args;
        final cc7 owner = this.owner;
        switch (kind) {
            // A pair holding other types throws ClassCastException here, when the task runs, not
            // when it is constructed.
            case 0 -> owner.b.i.g((Integer) args.first, (qb7) args.second, callback, listener);
            default -> owner.b.i.j((Integer) args.first, (qb7) args.second, callback, listener);
        }
    }
}
