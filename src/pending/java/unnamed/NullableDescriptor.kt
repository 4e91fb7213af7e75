/*
 * Describes the same structure as the wrapped descriptor but reports itself nullable: c() always
 * returns true, the name gains a trailing "?", and every per-element query is forwarded unchanged
 * to delegate.
 */
package unnamed

/**
 * Descriptor that forwards to [delegate] but reports itself as nullable.
 */
class NullableDescriptor(val delegate: vba) : vba, nc1 {
    /**
     * A delegate named "Item" yields "Item?", so the wrapper's serial name always differs from its
     * delegate's.
     */
    val serialName: String = delegate.a() + "?"
    val serialNames: Set<String> = ey5.m(delegate)

    override fun a(): String = serialName

    override fun b(): Set<String> = serialNames

    override fun c(): Boolean = true

    override fun d(s: String): Int = delegate.d(s)

    override fun e(): x29 = delegate.e()

    override fun equals(other: Any?): Boolean = other is NullableDescriptor && delegate == other.delegate

    override fun f(): Int = delegate.f()

    override fun g(i: Int): String = delegate.g(i)

    override fun getAnnotations(): List<Annotation> = delegate.getAnnotations()

    override fun h(i: Int): List<Annotation> = delegate.h(i)

    /**
     * Multiplying by 31 keeps hashCode consistent with equals, which compares only the delegates.
     */
    override fun hashCode(): Int = delegate.hashCode() * 31

    override fun i(i: Int): vba = delegate.i(i)

    override fun isInline(): Boolean = delegate.isInline()

    override fun j(i: Int): Boolean = delegate.j(i)

    override fun toString(): String = "$delegate?"
}
