/*
 * Wraps another SerialDescriptor so the same structure can be told apart per Kotlin class. Element
 * queries and kind delegate to the wrapped descriptor, while the serial name gains the class's
 * simple name and nullability and inlining are forced off. Equality and hashing also use the
 * class, so wrappers of one descriptor for different classes differ.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

class ContextDescriptor(
    private val original: SerialDescriptor,
    private val kClass: KClass<*>
) : SerialDescriptor {

    /**
     * For example, original name Foo with class Bar gives Foo<Bar>; a class with no simple name
     * gives Foo<null>.
     */
    @ExperimentalSerializationApi
    override val serialName: String = original.serialName + "<${kClass.simpleName}>"

    @ExperimentalSerializationApi
    override val isNullable: Boolean
        get() = false

    @ExperimentalSerializationApi
    override fun getElementIndex(name: String) = original.getElementIndex(name)

    @ExperimentalSerializationApi
    override val kind: SerialKind
        get() = original.kind

    @ExperimentalSerializationApi
    override val elementsCount: Int
        get() = original.elementsCount

    @ExperimentalSerializationApi
    override fun getElementName(index: Int) = original.getElementName(index)

    @ExperimentalSerializationApi
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)

    @ExperimentalSerializationApi
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)

    @ExperimentalSerializationApi
    override fun isElementOptional(index: Int) = original.isElementOptional(index)

    @ExperimentalSerializationApi
    override val annotations: List<Annotation>
        get() = original.annotations

    @ExperimentalSerializationApi
    override val isInline: Boolean
        get() = false

    /**
     * Equal only to another wrapper of an equal descriptor for the same class.
     */
    override fun equals(other: Any?): Boolean = when {
        other !is ContextDescriptor -> false
        original != other.original -> false
        other.kClass != kClass -> false
        else -> true
    }

    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()

    override fun toString() = "ContextDescriptor(kClass: $kClass, original: $original)"
}
