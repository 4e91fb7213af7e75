/*
 * Iterable over a stored string whose iteration is handed to a new JoinedIterator on each call;
 * toString lists the elements in square brackets, separated by a comma and a space.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

public final class JoinedIterable implements Iterable {
    public final String text;

    public JoinedIterable(TypedEnumHolder annotationBean, String value) {
        this.text = value;
    }

    @Override
    public final Iterator iterator() {
        return new JoinedIterator(text);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        try {
            // Relies on iterator() returning a JoinedIterator, and each element must be non-null
            // or requireNonNull throws. Elements a and b give "[a, b]"; no elements give "[]".
            JoinedIterator iterator = (JoinedIterator) iterator();
            if (iterator.hasNext()) {
                Object first = iterator.next();
                Objects.requireNonNull(first);
                ((Appendable) sb).append(first instanceof CharSequence ? (CharSequence) first : first.toString());
                while (iterator.hasNext()) {
                    ((Appendable) sb).append((CharSequence) ", ");
                    Object next = iterator.next();
                    Objects.requireNonNull(next);
                    ((Appendable) sb).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                }
            }
            sb.append(']');
            return sb.toString();
        } catch (IOException e) {
            // Appendable.append declares IOException, so the catch is required; the exception is
            // passed to ExceptionHelper.propagate and null is returned after it.
            ExceptionHelper.propagate(e);
            return null;
        }
    }
}
