/*
 * Holds public team and player lists and a changed flag that starts as true.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingChanges {
    public final ArrayList players;
    public boolean changed;
    public final ArrayList teams;

    public PendingChanges() {
        this.teams = new ArrayList();
        this.players = new ArrayList();
        this.changed = true;
    }
}
