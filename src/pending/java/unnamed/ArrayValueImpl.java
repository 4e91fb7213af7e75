/*
 * Wraps an ordered array of MessageValue elements as an array value. packTo writes it in
 * MessagePack array form, and toJsonString and toString render it as a bracketed, comma-separated
 * list. equals and hashCode work element by element, so two arrays with equal elements in the same
 * order are equal and hash alike. equals also accepts other MessageValue kinds whose value type is
 * an array, reading them through asArrayValue and an iterator.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;

import org.msgpack.core.MessagePacker;

public final class ArrayValueImpl extends ValueBase implements MessageValue, Iterable {
    public final MessageValue[] elements;
    public static final ArrayValueImpl EMPTY = new ArrayValueImpl(new MessageValue[0]);

    public ArrayValueImpl(MessageValue[] elements) {
        this.elements = elements;
    }

    @Override
    public ValueType getValueType() {
        return ValueType.ARRAY;
    }

    @Override
    public ArrayValueImpl asArrayValue() {
        return this;
    }

    @Override
    public ArrayValueImpl asArray() {
        return this;
    }

    @Override
    public void packTo(MessagePacker packer) throws IOException {
        MessageValue[] elements = this.elements;
        // The header carries the element count, so it must be written before the elements; each
        // element then packs itself, so nested arrays emit their own headers recursively.
        packer.packArrayHeader(elements.length);
        for (MessageValue element : elements) {
            element.packTo(packer);
        }
    }

    @Override
    public String toJsonString() {
        MessageValue[] elements = this.elements;
        if (elements.length == 0) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        // The first element is appended before the loop so commas fall only between elements; for
        // elements a and b the result is [a,b].
        sb.append(elements[0].toJsonString());
        for (int i = 1; i < elements.length; i++) {
            sb.append(",");
            sb.append(elements[i].toJsonString());
        }
        sb.append("]");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MessageValue)) {
            return false;
        }

        MessageValue other = (MessageValue) obj;
        if (other instanceof ArrayValueImpl) {
            ArrayValueImpl oa = (ArrayValueImpl) other;
            // Both sides hold plain arrays, compared in order with each element's equals.
            return Arrays.equals(this.elements, oa.elements);
        } else if (!((ValueBase) other).getValueType().isArrayType()) {
            return false;
        } else {
            // use generic container access
            ArrayValueImpl array = other.asArrayValue();
            MessageValue[] thisElems = elements;
            if (thisElems.length != array.elements.length) {
                return false;
            }
            Iterator<MessageValue> is = array.iterator();

            for (int i = 0; i < thisElems.length; i++) {
                // hasNext guards against an iterator that yields fewer items than the reported
                // length.
                if (!is.hasNext() || !thisElems[i].equals(is.next())) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Same 31-based polynomial as Arrays.hashCode, which keeps hashing consistent with the
        // Arrays.equals path; for element hashes 2 and 3, h goes 1, then 33, then 31*33+3 = 1026.
        int h = 1;
        for (int i = 0; i < elements.length; i++) {
            h = 31 * h + elements[i].hashCode();
        }
        return h;
    }

    @Override
    public Iterator iterator() {
        return new ArrayValueIterator(elements, (byte) 0);
    }

    @Override
    public String toString() {
        MessageValue[] elems = elements;
        if (elems.length == 0) {
            return "[]";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("[");
        MessageValue e = (ValueBase) elems[0];
        // Raw-type elements are appended in their JSON form and all others through toString; the
        // loop below makes the same choice for each later element.
        if (e.getValueType().isRawType()) {
            sb.append(e.toJsonString());
        } else {
            sb.append(e.toString());
        }
        for (int i = 1; i < elems.length; i++) {
            sb.append(",");
            e = (ValueBase) elems[i];
            if (e.getValueType().isRawType()) {
                sb.append(e.toJsonString());
            } else {
                sb.append(e.toString());
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
