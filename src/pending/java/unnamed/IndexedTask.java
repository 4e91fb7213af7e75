/*
 * Plays one of two roles, chosen by the constructor used. Built from an OwnerHolder and a
 * PayloadHolder, it runs as a task: execute schedules the payload on the owner's engine at the
 * next index. Built from two Callbacks, it acts as a callback: invoke passes the index and both
 * callbacks to a Receiver.
 */
package unnamed;

public final class IndexedTask implements TaskBody, TaskCallback {
    public final int index;
    public final Object owner;
    public final Object payload;

    public IndexedTask(int index, Callback callback, Callback payloadCallback) {
        this.index = index;
        this.owner = callback;
        this.payload = payloadCallback;
    }

    public IndexedTask(OwnerHolder owner, PayloadHolder payload, int index) {
        this.owner = owner;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public Object execute() {
        // These casts require the OwnerHolder constructor; an instance built from Callbacks makes
        // execute throw ClassCastException.
        OwnerHolder owner = (OwnerHolder) this.owner;
        PayloadHolder payload = (PayloadHolder) this.payload;
        ((Engine) owner.engine).schedule(payload, this.index + 1, false);
        return null;
    }

    @Override
    public void invoke(Object receiver) {
        Callback owner = (Callback) this.owner;
        Callback payload = (Callback) this.payload;
        Receiver rec = (Receiver) receiver;
        rec.getClass();
        rec.onEvent(this.index, owner, payload);
    }
}
