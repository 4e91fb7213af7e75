/*
 * Builds a fixed element table from a builder at construction: parallel arrays of names, element
 * descriptors, annotation lists and optional flags, all addressed by one element index, plus a
 * name-to-index map. The interface methods read straight from these arrays.
 */
package unnamed

import java.util.Arrays

class GeneratedSerialDescriptor(
    val name: String,
    val kind: MatchUiHelper,
    val elementCount: Int,
    typeParameters: List<vba>,
    builder: DescriptorBuilder
) : vba, nc1 {

    override val annotations: List<Annotation> = builder.annotations

    val nameSet: HashSet<String> = builder.names.toHashSet()

    val elementNames: Array<String> = builder.names.toTypedArray()

    val elements: Array<vba> = RuntimeUtils.toArrayOrEmpty(builder.elements)

    val annotationLists: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()

    val elementOptional: BooleanArray = builder.elementOptional.toBooleanArray()

    /**
     * With duplicate names toMap keeps the last pair, so names [x, y, x] map x to 2.
     */
    val indexByName: Map<String, Int> = elementNames.withIndex().map { it.value to it.index }.toMap()

    val typeArguments: Array<vba> = RuntimeUtils.toArrayOrEmpty(typeParameters)

    val hashCodeValue = lazy(DeferredAction4(this, 20))

    override fun a(): String = name

    override fun e(): MatchUiHelper = kind

    override fun f(): Int = elementCount

    override fun b(): Set<String> = nameSet

    override fun g(index: Int): String = elementNames[index]

    // -3 marks a name that is not an element of this descriptor
    override fun d(name: String): Int = indexByName[name] ?: -3

    override fun h(index: Int): List<Annotation> = annotationLists[index]

    override fun i(index: Int): vba = elements[index]

    override fun j(index: Int): Boolean = elementOptional[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false
        if (name != other.a()) return false
        // Arrays.equals compares type arguments entry by entry with their equals, so same-length
        // arrays with equal entries match.
        if (!Arrays.equals(typeArguments, other.typeArguments)) return false
        if (elementCount != other.f()) return false
        var index = 0
        // Only each element's a() and e() are compared; annotations and optional flags don't
        // affect equality.
        while (index < elementCount) {
            val elem = elements[index]
            if (elem.a() != other.i(index).a() || elem.e() != other.i(index).e()) return false
            index++
        }
        return true
    }

    /**
     * The lazy computes the hash on the first call and reuses it afterwards.
     */
    override fun hashCode(): Int = (hashCodeValue.value as Number).toInt()

    override fun toString(): String = DecodeHelper.describe(this)

}
