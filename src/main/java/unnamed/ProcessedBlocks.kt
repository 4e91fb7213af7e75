/*
 * Pairs two untyped lists, one named cleaned and one named extracted.
 */
package unnamed

data class ProcessedBlocks(val cleaned: List<Any?>, val extracted: List<Any?>)
