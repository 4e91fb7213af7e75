/*
 * Serializer that delegates to the given KSerializer but reports that serializer's descriptor
 * wrapped in a DescriptorWrapper tagged 1. A null serializer or a null descriptor is rejected.
 */
package unnamed;

import java.util.Objects;

public final class WrappedDescriptorSerializer extends AbstractSerializer {
    public final DescriptorWrapper serializerDescriptor;

    public WrappedDescriptorSerializer(KSerializer serializer) {
        super(Objects.requireNonNull(serializer));
        this.serializerDescriptor = new DescriptorWrapper(Objects.requireNonNull(serializer.getDescriptor()), (byte) 1);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.serializerDescriptor;
    }
}
