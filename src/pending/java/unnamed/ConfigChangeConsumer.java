/*
 * Refreshes the host activity's dispatcher whenever a value arrives. caseId picks a branch, but
 * both branches do the same refresh and never read the passed value.
 */
package unnamed;

public final class ConfigChangeConsumer implements ObjectConsumer {
    public final byte caseId;
    public final HostActivity host;

    public ConfigChangeConsumer(HostActivity host, byte caseId) {
        this.caseId = caseId;
        this.host = host;
    }

    @Override
    public final void accept(Object value) {
        byte caseId = this.caseId;
        HostActivity host = this.host;
        switch (caseId) {
            case 0:
                // value is the new Configuration
                host.dispatcher.refresh();
                return;
            default:
                // value is the new Intent
                host.dispatcher.refresh();
                return;
        }
    }
}
