/*
 * Writes a reported exception into an ObjectEncoderContext as five named fields, through one
 * shared INSTANCE and field descriptors created once at class load.
 */
package unnamed;

import java.io.IOException;

public final class ExceptionEncoder implements ObjectEncoder {
    public static final ExceptionEncoder INSTANCE = new ExceptionEncoder();

    public static final FieldDescriptor2 TYPE_KEY = FieldDescriptor2.ofName("type");
    public static final FieldDescriptor2 REASON_KEY = FieldDescriptor2.ofName("reason");
    public static final FieldDescriptor2 FRAMES_KEY = FieldDescriptor2.ofName("frames");
    public static final FieldDescriptor2 CAUSED_BY_KEY = FieldDescriptor2.ofName("causedBy");
    public static final FieldDescriptor2 OVERFLOW_COUNT_KEY = FieldDescriptor2.ofName("overflowCount");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks. A value that isn't a ReportedExceptionImpl, or a
        // context of another type, throws ClassCastException.
        ReportedException value = (ReportedException) obj;
        ObjectEncoderContext dataEncoderContext = (ObjectEncoderContext) obj2;
        dataEncoderContext.add(TYPE_KEY, ((ReportedExceptionImpl) value).type);
        dataEncoderContext.add(REASON_KEY, ((ReportedExceptionImpl) value).reason);
        dataEncoderContext.add(FRAMES_KEY, ((ReportedExceptionImpl) value).frames);
        dataEncoderContext.add(CAUSED_BY_KEY, ((ReportedExceptionImpl) value).causedBy);
        // overflowCount is written with addInt as a primitive; the other four fields go through
        // the generic add.
        dataEncoderContext.addInt(OVERFLOW_COUNT_KEY, ((ReportedExceptionImpl) value).overflowCount);
    }
}
