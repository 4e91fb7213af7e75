/*
 * Serializes a SignedLongSets pair as one flat list of longs, using a list-of-long serializer.
 * Decoding splits the list by sign into two sets and stores negative entries by magnitude.
 * Encoding negates the second set back and joins both sets into one list. Zero is dropped on
 * decode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class SignedLongSetSerializer implements KSerializer {

    public static final SignedLongSetSerializer INSTANCE = new SignedLongSetSerializer();
    /**
     * Serializer for lists of longs, shared by both directions.
     */
    public static final CollectionSerializer listSerializer;
    public static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SignedLongSetsCompanion companion = SignedLongSets.Companion;
        // Example: [3, -5, 0, 3] gives positive {3} and negative {5}; the 0 matches neither
        // filter.
        List longs = (List) listSerializer.deserialize(decoder);
        companion.getClass();
        longs.getClass();
        Iterable longIterable = longs;

        // Positive values go to the first set, negative values are negated into the second
        Collection positiveLongs = new ArrayList<>();
        for (Object element : longIterable) {
            if (((Number) element).longValue() > 0L) {
                positiveLongs.add(element);
            }
        }

        Set positiveSet = CollectionsKt.s0((List) positiveLongs);
        Collection negativeLongs = new ArrayList<>();
        for (Object element : longIterable) {
            if (((Number) element).longValue() < 0L) {
                negativeLongs.add(element);
            }
        }

        // -Long.MIN_VALUE overflows back to Long.MIN_VALUE, so that entry is stored as a negative
        // value in the second set.
        Collection negatedLongs = new ArrayList<>(CollectionsHelper.collectionSizeOrDefault((Iterable) negativeLongs, 10));
        for (Number num : (Iterable<Number>) negativeLongs) {
            negatedLongs.add(-num.longValue());
        }

        Set negativeSet = CollectionsKt.s0((List) negatedLongs);
        return new SignedLongSets(positiveSet, negativeSet);
    }

    @Override
    public final void serialize(Encoder encoder, Object unsignedLongSet) {
        SignedLongSets past = (SignedLongSets) unsignedLongSet;
        encoder.getClass();
        past.getClass();
        Set positive = past.positive;
        Object negatedTail = past.negative;

        Iterable negativeIterable = (Iterable) negatedTail;
        // The second set's entries are negated on the way out, undoing the negation done in
        // deserialize.
        Collection negatedLongs = new ArrayList<>(CollectionsHelper.collectionSizeOrDefault(negativeIterable, 10));
        for (Number num : (Iterable<Number>) negativeIterable) {
            negatedLongs.add(-num.longValue());
        }

        // Continuing the example, {3} and {5} are written as a list holding 3 and -5.
        List combinedList = CollectionsKt.o0(SetUtils.plus(positive, negatedLongs));
        listSerializer.serialize(encoder, combinedList);
    }

    static {
        LongCompanion.INSTANCE.getClass();
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        listSerializer = new CollectionSerializer(longSerializer, (byte) 0);
        // The descriptor is the list serializer's own, so formats see a list of longs.
        descriptor = ((CollectionDescriptor) listSerializer.descriptor);
    }
}
