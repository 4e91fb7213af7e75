/*
 * Describes a primitive serial type by name and kind. It reports zero elements, and every
 * per-element query throws IllegalStateException through the shared helper. Two descriptors are
 * equal when both name and kind match, and hashCode combines the same two fields, so equal
 * descriptors hash alike.
 */
package unnamed

class PrimitiveSerialDescriptor(
    override val serialName: String,
    override val kind: PrimitiveKind,
) : SerialDescriptor {
    override val elementsCount: Int
        get() = 0
    fun `super`(): Nothing {
        throw IllegalStateException("Primitive descriptor $serialName does not have elements")
    }
    override fun getElementAnnotations(index: Int): List<Annotation> {
        `super`()
    }
    override fun getElementDescriptor(index: Int): SerialDescriptor {
        `super`()
    }
    override fun getElementIndex(name: String): Int {
        `super`()
    }
    override fun getElementName(index: Int): String {
        `super`()
    }
    override fun isElementOptional(index: Int): Boolean {
        `super`()
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimitiveSerialDescriptor) return false
        val descriptor_sp = other
        return serialName == descriptor_sp.serialName && kind == descriptor_sp.kind
    }
    /**
     * For example, a name hashing to 10 and a kind hashing to 2 give 10 + 31 * 2 = 72.
     */
    override fun hashCode(): Int = serialName.hashCode() + 31 * kind.hashCode()
    override fun toString(): String = "PrimitiveDescriptor($serialName)"
}
