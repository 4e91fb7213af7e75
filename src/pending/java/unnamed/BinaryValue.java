/*
 * Holds raw bytes as a binary message value: it writes them as a MessagePack binary header
 * followed by the payload, and counts as equal to any value whose type is binary and whose bytes
 * match.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

import org.msgpack.core.MessagePacker;

public final class BinaryValue extends AbstractRawValue {
    public BinaryValue(byte[] bytes) {
        super(bytes);
    }

    @Override
    public void packTo(MessagePacker packer) throws IOException {
        byte[] bytes = data;
        // The header carries the byte count and has to come before the payload, so a reader knows
        // how many bytes follow.
        packer.packBinaryHeader(bytes.length);
        packer.writePayload(bytes);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // Values of other types are never equal, even with identical bytes; binary values of
        // another class are compared through toBinary().
        if (!(object instanceof MessageValue other)) {
            return false;
        } else if (!((AbstractMessageValue) other).getValueType().isBinaryType()) {
            return false;
        }

        if (other instanceof BinaryValue otherBinary) {
            return Arrays.equals(data, otherBinary.data);
        } else {
            // Copying the full length leaves the contents unchanged, so the result matches
            // comparing the converted array directly.
            byte[] otherData = other.toBinary().data;
            return Arrays.equals(data, Arrays.copyOf(otherData, otherData.length));
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public ValueType getValueType() {
        return ValueType.BINARY;
    }

    @Override
    public BinaryValue toBinary() {
        return this;
    }

    @Override
    public BinaryValue toImmutable() {
        return this;
    }
}
