/*
 * Value holder that pairs a serializers module with an output buffer. Equality, hashing and text
 * are all built from these two fields.
 */
package unnamed;

public final class InlineEncoderHelper {

    public final bh8 serializersModule;

    public final gc0 outputBuffer;

    public InlineEncoderHelper(
            final bh8 serializersModule,
            final gc0 outputBuffer) {
        this.serializersModule = serializersModule;
        this.outputBuffer = outputBuffer;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InlineEncoderHelper)) {
            return false;
        }
        final InlineEncoderHelper other = (InlineEncoderHelper) o;
        // Both fields are compared by reference, not with equals. Two helpers are equal only when
        // they hold the very same module object and the very same buffer object.
        if (this.serializersModule != other.serializersModule) {
            return false;
        }
        return this.outputBuffer == other.outputBuffer;
    }

    @Override
    public int hashCode() {
        // Combines the two fields as module hash * 31 + buffer hash, so swapping which object sits
        // in which field changes the result.
        return outputBuffer.hashCode() + serializersModule.hashCode() * 31;
    }

    @Override
    public String toString() {
        // Example output: InlineEncoderHelper(serializersModule=M, outputBuffer=B), where M and B
        // are the fields' own toString text.
        return
                new StringBuilder()
                        .append("InlineEncoderHelper(serializersModule=")
                        .append(serializersModule)
                        .append(", outputBuffer=")
                        .append(outputBuffer)
                        .append(')')
                        .toString();
    }
}
