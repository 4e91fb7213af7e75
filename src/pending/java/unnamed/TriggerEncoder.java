/*
 * Passes a TriggerEventImpl's int trigger to the context's e under the descriptor named "trigger";
 * any other TriggerEvent fails the cast with ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class TriggerEncoder implements ObjectEncoder {
    public static final TriggerEncoder INSTANCE = new TriggerEncoder();
    public static final FieldDescriptor2 TRIGGER = FieldDescriptor2.ofName("trigger");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        TriggerEvent triggerEvent = (TriggerEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        int trigger = ((TriggerEventImpl) triggerEvent).trigger;
        context.e(TRIGGER, trigger);
    }
}
