/*
 * Pairs an EntityType with an entity bounded by FlowRef and serializes the pair through
 * EntityWrapperSerializer. The companion holds one shared serializer and a descriptor named
 * EntityWrapper, built with no element descriptors.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable(with = EntityWrapperSerializer::class)
data class EntityWrapper<T : FlowRef>(
    val type: EntityType,
    val entity: T
) {
    companion object {
        @JvmField
        val Serializer = EntityWrapperSerializer()

        @JvmField
        val descriptor = ComposeUtils2.buildSerialDescriptor(
            "EntityWrapper",
            *emptyArray<SerialDescriptor>(),
            block = DescriptorBuilderLambda(6)
        )
    }
}
