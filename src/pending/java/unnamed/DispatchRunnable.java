/*
 * Sends one event on the host renderer's event collector. Each event pairs an event code with a
 * StateDispatcher tagged by a byte code. Opcodes 2 and 3 take their time from the tracker's
 * current item, and all other opcodes use the collector's current event time. The typed
 * constructors set the opcode to 0, 2, 3 or 6 and ignore their other arguments. The byte
 * constructor takes the opcode directly.
 */
package unnamed;

/**
 * Sends one of several events to the host's event collector, chosen by the opcode.
 */
public final class DispatchRunnable implements Runnable {


    public final GraphicsHost target;
    public final byte opcode;

    public DispatchRunnable(GraphicsHost target, int param, long callbackId) {
        this.opcode = 2;
        this.target = target;
    }


    @Override
    public void run() {
        byte op = this.opcode;
        GraphicsHost host = this.target;
        String tag = CountryDefaults.TAG;
        // Any opcode outside 0 to 5, including 6 from the format-change constructor, falls to the
        // default branch and sends event 1017.
        switch (op) {
            case 0: {
                host.listener.renderer.eventCollector.sendEvent(host.listener.renderer.eventCollector.currentEventTime(), 1016,
                        new StateDispatcher((byte) 29));
                break;
            }
            case 1: {
                host.listener.renderer.eventCollector.sendEvent(host.listener.renderer.eventCollector.currentEventTime(), 1019,
                        new StateDispatcher((byte) 18));
                break;
            }
            case 2: {
                // The tracker's current value is cast to PendingItem, so any other non-null type
                // throws ClassCastException.
                EventCollector stats = host.listener.renderer.eventCollector;
                stats.sendEvent(stats.eventTimeFor((PendingItem) stats.tracker.current), 1018,
                        new StateDispatcher((byte) 19));
                break;
            }
            case 3: {
                EventCollector stats = host.listener.renderer.eventCollector;
                stats.sendEvent(stats.eventTimeFor((PendingItem) stats.tracker.current), 1021,
                        new StateDispatcher((byte) 20));
                break;
            }
            case 4: {
                host.listener.renderer.eventCollector.sendEvent(host.listener.renderer.eventCollector.currentEventTime(), 1030,
                        new StateDispatcher((byte) 16));
                break;
            }
            case 5: {
                host.listener.renderer.eventCollector.sendEvent(host.listener.renderer.eventCollector.currentEventTime(), 1015,
                        new StateDispatcher((byte) 28));
                break;
            }
            default: {
                host.listener.renderer.eventCollector.sendEvent(host.listener.renderer.eventCollector.currentEventTime(), 1017,
                        new StateDispatcher((byte) 25));
                break;
            }
        }
    }

    public DispatchRunnable(GraphicsHost target, long value, int param) {
        this.opcode = 3;
        this.target = target;
    }

    public DispatchRunnable(GraphicsHost target, StreamFormat format, FormatChangeDetails details) {
        this.opcode = 6;
        this.target = target;
    }

    /**
     * Accepts any opcode and ignores the argument object.
     */
    public DispatchRunnable(GraphicsHost target, Object argument, byte opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    public DispatchRunnable(GraphicsHost target, String name, long first, long second) {
        this.opcode = 0;
        this.target = target;
    }
}
