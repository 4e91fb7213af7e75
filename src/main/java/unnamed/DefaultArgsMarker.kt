/*
 * Internal class whose private constructor stops code outside it from creating instances.
 */
package unnamed

internal class DefaultArgsMarker private constructor()
