/*
 * Serializable holder of a set and an Extras value. childSerializers supplies a lazily created set
 * serializer for the first field and null for the second. The constructor takes a presence mask
 * and requires both bits 0 and 1. For example, mask 1 gives 1 & 3 = 1, so it throws a
 * missing-fields error.
 */
package unnamed;

import java.util.Set;

@Serializable2
public final class SetHolder {

    public final Set items;

    public final Extras extras;

    public static final SetHolderCompanion Companion;
    public static final Lazy[] childSerializers;

    static {
        SetHolderCompanion companion = new SetHolderCompanion();
        Companion = companion;
        childSerializers = new Lazy[]{LazyFactory.create(LazyMode.PUBLICATION, new SerializerLambda((byte) 2)), null};
    }

    public SetHolder(int mask, Set set, Extras extras) {
        if ((mask & 3) != 3) {
            AppUtils7.throwMissingFieldsMask(mask, 3, SetHolderSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {

            this.items = set;
            this.extras = extras;
        }
    }
}
