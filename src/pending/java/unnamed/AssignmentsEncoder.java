/*
 * Writes the assignments list of a carrier object into an encoder context under one named field.
 * The shared INSTANCE holds no state, so one object can serve every call.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * 序列化 AssignmentsCarrier，写出其 AssignmentsSource 的 assignments 字段
 *
 */
public final class AssignmentsEncoder implements ObjectEncoder {
    public static final FieldDescriptor2 ASSIGNMENTS_FIELD = FieldDescriptor2.ofName("assignments");

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // The object is cast twice, so it must be both an AssignmentsCarrier and an
        // AssignmentsSource, or a ClassCastException is thrown before anything is written.
        AssignmentsCarrier carrier = (AssignmentsCarrier) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        List assignments = ((AssignmentsSource) carrier).assignments;
        context.add(ASSIGNMENTS_FIELD, assignments);
    }

    public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();
}
