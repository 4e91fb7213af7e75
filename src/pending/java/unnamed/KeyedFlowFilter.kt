/*
 * Turns each upstream value into a fact about one id and emits it downstream. mode picks the cast
 * and the lookup, and a value of the wrong type for its mode throws a ClassCastException.
 */
package unnamed

class KeyedFlowFilter(val downstream: FlowCollector2, val id: Long, val mode: Byte): FlowCollector2 {
    override suspend fun emit(value: Any?) = when(mode.toInt()) {
        // 0 = TeamNotificationSettings
        0 -> {
            val settings = value as TeamNotificationSettings
            downstream.emit(settings.ids.contains(id))
        }
        // 1 = EntryCollection
        1 -> {
            val entries = value as EntryCollection
            // Emits null when no entry has this id or when its items are null or empty.
            downstream.emit(entries.find { it.id == id }?.items?.firstOrNull())
        }
        // any other mode = BooleanSource
        else -> {
            val source = value as BooleanSource
            downstream.emit(source.ids.contains(id))
        }
    }
}
