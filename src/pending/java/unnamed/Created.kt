/*
 * Store event carrying a created key and its value.
 */
package unnamed

data class Created(val key: Any, val value: Any) : StoreEvent
