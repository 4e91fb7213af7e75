/*
 * Polymorphic serializer keyed by a base class. It holds an annotation list and a descriptor kept
 * in a Lazy read through getValue. The one-argument constructor starts with an empty list, and the
 * two-argument one replaces it with the given class annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

public final class PolymorphicSerializer extends AbstractPolymorphicSerializer {
    public final KClass baseClass;
    public List annotations;
    public final Lazy descriptor;

    public PolymorphicSerializer(KClass baseClass) {
        this.baseClass = baseClass;
        this.annotations = EmptyList.a;
        this.descriptor = LazyBuilderKt.lazy(LazyMode.PUBLICATION, new ActionThunk(this, (byte)18));
    }

    @Override
    public final KClass getBaseClass() {
        return this.baseClass;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) this.descriptor.getValue();
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ')';
    }

    public PolymorphicSerializer(KClass baseClass, Annotation[] classAnnotations) {
        this(baseClass);
        // Arrays.asList wraps the array without copying, so later writes to classAnnotations show
        // in the list.
        List<Annotation> list = Arrays.asList(classAnnotations);
        list.getClass();
        this.annotations = list;
    }
}
