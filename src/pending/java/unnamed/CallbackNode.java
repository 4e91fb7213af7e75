/*
 * An event handler node that passes each event it receives to the listener function it holds.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackNode extends BaseNode implements EventHandlerNode {
    public Function1 listener;

    @Override
    public final void onEvent(NodeEvent keyEvent) {
        listener.invoke(keyEvent);
    }
}
