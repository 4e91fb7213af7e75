package unnamed

/**
 * A loaded result containing a possibly-null value.
 */
data class Loaded<out T>(
    @JvmField val value: T?,
) : NullableResult<T> {

    /**
     * A null value prints as Loaded(value=null).
     */
    override fun toString(): String = "Loaded(value=$value)"

    companion object {
        /**
         * Creates a [Loaded] containing the given [value], which may be null.
         */
        @JvmStatic
        fun <T> of(value: T?): Loaded<T> = Loaded(value)
    }
}
