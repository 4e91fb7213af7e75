/*
 * Updates the slot list of the first entry whose source id equals the target's owner id, with the
 * constructor choosing how. The (store, target) form sets the matching slot's status to CLEARED
 * and reassigns the same items. The (target, store) form replaces the list with CollectionsKt.Z
 * applied to the items and the target slot. Either way it schedules a store task for that owner
 * and returns Unit.
 */
package unnamed

import kotlin.collections.CollectionsKt

class ItemUpdateAction private constructor(
    val variant: Byte,
    val target: SlotTarget,
    val store: SlotRepository
) : Function1<Any?, Any?> {
    /**
     * The argument order alone selects the variant: target first gives 1, store first gives 0.
     */
    constructor(target: SlotTarget, store: SlotRepository) : this(1, target, store)
    constructor(store: SlotRepository, target: SlotTarget) : this(0, target, store)

    override fun invoke(current: Any?): Any? {
        val store = store
        val target = target
        return when(variant) {
            0.toByte() -> {
                val ownerId = target.ownerId
                val state = current as SlotsState
                for (entry in state.entries as List<SlotEntry>) {
                    if (entry.source.getId() == ownerId) {
                        val slots = entry.currentSlots() as LoadedSlots
                        val items = slots.items
                        val iterator = items.iterator()
                        var slot: Slot
                        // Matches slots by equality; if none matches, it reports through
                        // Errors.noSuchElement and returns null without updating or scheduling
                        // anything.
                        do {
                            if (!iterator.hasNext()) {
                                Errors.noSuchElement("Collection contains no element matching the predicate.")
                                return null
                            }
                            slot = iterator.next() as Slot
                        } while (slot != target.slot)
                        slot.status.setValue(SlotStatus.CLEARED)
                        // After the status change, wraps the same item list in a new LoadedSlots
                        // and hands it back to the entry.
                        entry.updateSlots(LoadedSlots(items))
                        store.schedule(StoreTask(
                            ownerId,
                            store,
                            18
                        ))
                        return Unit
                    }
                }
                // Reached when no entry has the owner's id; the same report and null result also
                // end the other variant.
                Errors.noSuchElement("Collection contains no element matching the predicate.")
                null
            }
            else -> {
                val ownerId = target.ownerId
                val state = current as SlotsState
                for (entry in state.entries as List<SlotEntry>) {
                    if (entry.source.getId() != ownerId) {
                        continue
                    }
                    val slots = entry.currentSlots() as LoadedSlots
                    entry.updateSlots(LoadedSlots(CollectionsKt.Z(slots.items, target.slot)))
                    store.schedule(StoreTask(
                        ownerId,
                        store,
                        18
                    ))
                    return Unit
                }
                Errors.noSuchElement("Collection contains no element matching the predicate.")
                null
            }
        }
    }
}
