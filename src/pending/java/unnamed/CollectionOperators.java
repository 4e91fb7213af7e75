/*
 * Provides twelve shared one-argument functions. Each one applies a fixed conversion or collection
 * operation chosen by its kind byte, set in the static block. Callers use the named constants;
 * invoke switches on kind and casts its argument to the type that branch expects.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CollectionOperators extends BaseLambda implements Function1 {
    public static final CollectionOperators BOOLEAN_IDENTITY;
    public static final CollectionOperators CLEAR;
    public static final CollectionOperators DEFAULT_VALUE;
    public static final CollectionOperators HALF_NEGATED;
    public static final CollectionOperators HASH_CODE;
    public static final CollectionOperators IDENTITY_TIME;
    public static final CollectionOperators INT_VALUE;
    public static final CollectionOperators INT_VALUE_ALT;
    public static final CollectionOperators IS_EMPTY;
    public static final CollectionOperators ITERATOR_REMOVE;
    public static final CollectionOperators LONG_WRAP;
    public static final CollectionOperators SIZE;
    /**
     * Ranges from 0 to 11 for the shared instances; invoke treats any value not matched by a case
     * as 11, which is iterator removal.
     */
    public final byte kind;

    static {
        // Every instance declares arity 1 to BaseLambda, which matches invoke taking a single
        // argument.
        CollectionOperators collectionOperators = new CollectionOperators(1, (byte) 0);
        INT_VALUE = collectionOperators;
        CollectionOperators collectionOperators2 = new CollectionOperators(1, (byte) 1);
        INT_VALUE_ALT = collectionOperators2;
        BOOLEAN_IDENTITY = new CollectionOperators(1, (byte) 2);
        HALF_NEGATED = new CollectionOperators(1, (byte) 3);
        LONG_WRAP = new CollectionOperators(1, (byte) 4);
        IDENTITY_TIME = new CollectionOperators(1, (byte) 5);
        DEFAULT_VALUE = new CollectionOperators(1, (byte) 6);
        CLEAR = new CollectionOperators(1, (byte) 7);
        HASH_CODE = new CollectionOperators(1, (byte) 8);
        IS_EMPTY = new CollectionOperators(1, (byte) 9);
        SIZE = new CollectionOperators(1, (byte) 10);
        ITERATOR_REMOVE = new CollectionOperators(1, (byte) 11);
    }

    public CollectionOperators(int i, byte b) {
        super(i);
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Truncates any Number toward zero; for example, 3.9 gives 3.
                return Integer.valueOf(((Number) obj).intValue());
            case 1:
                // Behaves the same as kind 0.
                return Integer.valueOf(((Number) obj).intValue());
            case 2:
                Boolean bool = (Boolean) obj;
                // Unboxing throws on null, so a null input never gets returned.
                bool.booleanValue();
                return bool;
            case 3:
                // Negation happens before division, and Java division truncates toward zero; for
                // example, 7 gives (-7)/2 = -3.
                return Integer.valueOf(-((Number) obj).intValue() / 2);
            case 4:
                NodeUtils value = (NodeUtils) obj;
                // The input's value is read, but the result is always a NodeOffset of 0.
                long j = value.value;
                return new NodeOffset(0L);
            case 5:
                NodeUtils value2 = (NodeUtils) obj;
                long j2 = value2.value;
                return value2;
            case 6:
                PairMatcher it = (PairMatcher) obj;
                // Ignores its input and always returns the shared empty matcher.
                return EmptyMatcher.INSTANCE;
            case 7:
                Collection collection = (Collection) obj;
                // Throws NullPointerException on a null collection before clear() is reached; the
                // same guard appears in the branches below.
                collection.getClass();
                collection.clear();
                return Unit.INSTANCE;
            case 8:
                Collection collection2 = (Collection) obj;
                collection2.getClass();
                return Integer.valueOf(collection2.hashCode());
            case 9:
                Collection collection3 = (Collection) obj;
                collection3.getClass();
                return Boolean.valueOf(collection3.isEmpty());
            case 10:
                Collection collection4 = (Collection) obj;
                collection4.getClass();
                // Boxes the collection's size; an empty collection gives 0.
                return Integer.valueOf(collection4.size());
            // Throws whatever the iterator's remove throws, such as when remove is called before
            // next or is not supported.
            default:
                Iterator it2 = (Iterator) obj;
                it2.getClass();
                it2.remove();
                return Unit.INSTANCE;
        }
    }
}
