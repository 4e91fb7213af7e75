/*
 * Fills in descriptor builders for a sealed-class serializer, chosen by kind. Kind 0 describes the
 * outer structure as two elements, a string type and a value. Kind 1 is used to build the value's
 * descriptor and adds one element per subclass.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SealedClassDescriptorBuilder implements Function1 {
    public final byte kind;
    public final SealedSerializerInfo $sealedSerialDescriptor;

    public SealedClassDescriptorBuilder(final SealedSerializerInfo $sealedSerialDescriptor, byte kind) {
        this.kind = kind;
        this.$sealedSerialDescriptor = $sealedSerialDescriptor;
    }

    @Override
    public final Object invoke(final Object o) {
        byte kind = this.kind;
        SealedSerializerInfo serializer = this.$sealedSerialDescriptor;
        DescriptorBuilder builder = (DescriptorBuilder) o;
        switch (kind) {
            case 0: {
                Serializers.stringSerializer(StringCompanion.INSTANCE);
                DescriptorBuilder.element(builder, "type", TextSerializer.DESCRIPTOR, 12);
                final StringBuilder sb = new StringBuilder();
                sb.append("kotlinx.serialization.Sealed<");
                // The value descriptor is named after the base class's simple name; e.g. a base
                // class Shape gives kotlinx.serialization.Sealed<Shape>. It has contextual kind
                // and no type parameters, and it gets its elements from a kind 1 builder over the
                // same serializer.
                sb.append(serializer.baseClass.getSimpleName());
                sb.append('>');
                final String string = sb.toString();
                final DescriptorKind contextualKind = DescriptorKind.CONTEXTUAL;
                final TypeDescriptor[] array2 = new TypeDescriptor[0];
                SealedClassDescriptorBuilder elementsBuilder = new SealedClassDescriptorBuilder(serializer, (byte) 1);
                DescriptorBuilder.element(builder, "value", CommonFactories.buildSerialDescriptor(string, contextualKind, array2, elementsBuilder), 12);
                final List annotations = serializer.annotations;
                builder.annotations = annotations;
                return Unit.INSTANCE;
            }
            default: {
                // Each subclass entry becomes an element named by its map key and described by
                // that subclass serializer's descriptor, in the map's iteration order.
                for (Map.Entry entry : (Set<Map.Entry>) serializer.subclassSerializers.entrySet()) {
                    DescriptorBuilder.element(builder, (String) entry.getKey(), ((ValueSerializer) entry.getValue()).getDescriptor(), 12);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
