/*
 * Serializable pair of an EntityType and a long value, with equality, hashing and a string form
 * built from both.
 */
package unnamed;

@Serializable
public final class Subject {
    public static final SubjectCompanion Companion = new SubjectCompanion();
    public static final Lazy[] SERIALIZERS = {LazyBuilderKt.lazy(InitializationMode.PUBLICATION, new DefaultValueSupplier((byte) 17)), null};
    public final EntityType type;
    public final long value;

    /**
     * Deserialization constructor: bits 1 and 2 of the mask mark type and value as present, and
     * both are required, so a mask of 1 fails in throwMissingFieldsMask.
     */
    public Subject(int i, EntityType entityType, long j) {
        if (3 == (i & 3)) {
            this.type = entityType;
            this.value = j;
        } else {
            AppUtils7.throwMissingFieldsMask(i, 3, SubscriptionSubjectSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public Subject(EntityType entityType, long j) {
        this.type = entityType;
        this.value = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Subject) && this.type == ((Subject) obj).type && this.value == ((Subject) obj).value;
    }

    public final int hashCode() {
        // The type is multiplied by 31 and added to the value's hash, so objects that equals
        // treats as equal get the same hash.
        return Long.hashCode(this.value) + (this.type.hashCode() * 31);
    }

    public final String toString() {
        return "Subject(type=" + this.type + "" + this.value + ')';
    }
}
