/*
 * Runnable that performs one deferred options update on an OptionsHost: kind 0 calls
 * invalidateOptionsMenu on it, and any other kind passes it to the static
 * OptionsHost.refreshOptions.
 */
package unnamed;

public final class DeferredAction5 implements Runnable {
    public final byte kind;
    public final OptionsHost target;

    public DeferredAction5(OptionsHost host, byte kind) {
        this.kind = kind;
        this.target = host;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        OptionsHost target = this.target;
        switch (kind) {
            case 0:
                target.invalidateOptionsMenu();
                return;
            default:
                OptionsHost.refreshOptions(target);
                return;
        }
    }
}
