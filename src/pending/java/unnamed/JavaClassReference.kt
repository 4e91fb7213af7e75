/*
 * Wraps a Java Class as a JavaClassContainer, with equality and hashing delegated to that class,
 * for use when Kotlin reflection is absent.
 */
package unnamed

internal class JavaClassReference(private val jClass: Class<*>) : JavaClassContainer {
    override fun getJavaClass(): Class<*> {
        return jClass
    }

    override fun equals(other: Any?): Boolean {
        return other is JavaClassReference && jClass == other.jClass
    }

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun toString(): String {
        return "$jClass (Kotlin reflection is not available)"
    }
}
