/*
 * Abstract drawable node with an optional callback; invokeCallback reads it through the
 * overridable getter and passes the node itself, doing nothing when none is set.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class CallbackHolder3 {
    public Function1 callback;

    public abstract void draw(PaintScope paintScope);

    public Function1 getCallback() {
        return this.callback;
    }

    public final void invokeCallback() {
        Function1 callback = getCallback();
        if (callback != null) {
            callback.invoke(this);
        }
    }

    public void setCallback(NodeCallback nodeCallback) {
        this.callback = nodeCallback;
    }
}
