/*
 * Holds the outcome of loading one indexed item; the secondary constructor builds a failure with
 * zero size and no path.
 */
package unnamed

data class LoadResult2(
    val index: Int,
    val success: Boolean,
    val failureMessage: String?,
    val size: Long,
    val path: String?,
) {
    constructor(index: Int, message: String) : this(
        index = index,
        success = false,
        failureMessage = message,
        size = 0L,
        path = null
    )

    override fun toString(): String =
        "Result(index=$index, success=$success, failureMessage=$failureMessage, size=$size, path=$path)"
}
