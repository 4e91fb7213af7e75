/*
 * Joins list elements into one string, with bit flags choosing the defaults, and offers two
 * helpers that only throw.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

public abstract class ListTextKt {
    // Bits of flags mark the arguments that take their default values.
    public static String joinToString(List list, String separator, SwitchFunction switchFunction, int flags) {
        String prefix;
        if ((flags & 1) != 0) {
            separator = ", ";
        }
        // A set bit 2 drops the prefix, while a clear one opens with a bracket, newline and tab;
        // bit 4 does the same for the closing newline and bracket. Example: flags 0 with separator
        // "; " over ["x","y"] gives "[\n\tx; y\n]", while flags 39 over the same list gives "x,
        // y".
        if ((flags & 2) != 0) {
            prefix = "";
        } else {
            prefix = "[\n\t";
        }
        String postfix = "";
        if ((flags & 4) == 0) {
            postfix = "\n]";
        }
        if ((flags & 32) != 0) {
            switchFunction = null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) prefix);
        int size = list.size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            Object next = list.get(index);
            count++;
            // The separator goes before every element but the first, so an empty list yields just
            // the prefix and postfix.
            if (count > 1) {
                sb.append((CharSequence) separator);
            }
            // Without a switchFunction, a null element is appended by StringBuilder as the text
            // null, a Character as a char, and anything else through toString.
            if (switchFunction != null) {
                sb.append((CharSequence) switchFunction.invoke(next));
            } else if (next == null ? true : next instanceof CharSequence) {
                sb.append((CharSequence) next);
            } else if (next instanceof Character) {
                sb.append(((Character) next).charValue());
            } else {
                sb.append((CharSequence) next.toString());
            }
        }
        sb.append((CharSequence) postfix);
        return sb.toString();
    }

    public static final Void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static final void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
