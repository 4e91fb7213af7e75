/*
 * Packs a dozen unrelated single-argument function bodies into one class, chosen by the byte tag
 * passed at construction. Each branch casts the captured target and the argument to the types it
 * expects, so pairing a tag with the wrong target or argument throws ClassCastException. Tags 0 to
 * 10 each have their own branch and every other tag value runs the last one. Branches that only
 * cause side effects return Unit. Only tags 5 and 8 build and return new settings maps, tag 7
 * returns an Intent or null, tag 9 returns a collection and tag 0 returns a Boolean.
 */
package unnamed

import ads_mobile_sdk.b6
import ads_mobile_sdk.bu1
import ads_mobile_sdk.g1
import ads_mobile_sdk.g6
import ads_mobile_sdk.pr
import ads_mobile_sdk.ue2
import ads_mobile_sdk.vr0
import ads_mobile_sdk.z5
import android.content.Context
import android.content.Intent
import io.sentry.android.replay.a0
import io.sentry.protocol.r
import io.sentry.protocol.s

/**
 * Single-argument function whose body is selected by [tag]; [target] is the captured value.
 */
class TaggedLambda(@JvmField val target: Any?, @JvmField val tag: Byte) : ArityLambda(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (tag.toInt()) {

            // Returns true when the argument differs from the holder's current state value, for
            // example to decide whether an update changes anything.
            0 -> return p1 != (target as StateHolder7).state.value
            1 -> {
                (target as CancellableTask2).cancel(false)
                return Unit
            }
            2 -> {
                // The argument is ignored and a new wrapper around the captured Context is
                // returned on each call.
                return ContextWrapper2(target as Context, 0.toByte())
            }
            3 -> {
                val payload = p1 as Payload
                val eventBus = (target as bu1).b.j()
                // The payload is handed over while holding the lock of the object returned by j(),
                // which serializes it with other code that locks the same object.
                synchronized(eventBus) {
                    eventBus.a(payload)
                }
                return Unit
            }
            4 -> {
                (target as FlowHandler).complete(null)
                return Unit
            }
            5 -> {
                // Marks the matching READ cells of the target entry as AVAILABLE and rebuilds the settings.
                val settingsMap = p1 as g1
                val settingsItem = target as ue2
                val groupName = settingsItem.b.name
                val settingsGroup = settingsMap.u().get(groupName) as vr0?
                var result = settingsMap
                if (settingsGroup != null) {
                    val clickedItem = settingsGroup.o().get(settingsItem.c) as g6?
                    if (clickedItem != null) {
                        val mapEditor = settingsMap.n() as SettingsEditor
                        mapEditor.groupsMap()
                        val groupEditor = settingsGroup.n() as GroupEditor
                        groupEditor.entriesMap()
                        val itemName = settingsItem.c
                        val clickedItem2 = clickedItem.n() as ListEditor
                        val cells = clickedItem2.cells()
                        val cellIterator = cells.iterator()
                        // The index counts positions in the cell list so that a replacement lands
                        // at the same position. The overflow check only triggers after more than
                        // Int.MAX_VALUE cells.
                        var index = 0
                        while (cellIterator.hasNext()) {
                            val cell = cellIterator.next()
                            val nextIndex = index + 1
                            if (index < 0) ListFactory.indexOverflow()
                            val settingsItemCell = cell as b6
                            // Only cells that match the item's key and are in state READ change.
                            // With cells [READ matching, AVAILABLE matching, READ other], only
                            // position 0 becomes AVAILABLE.
                            if (settingsItemCell.q() == settingsItem.a && settingsItemCell.r() == z5.READ) {
                                clickedItem2.cells()
                                val cellBuilder = settingsItemCell.n() as NumberFieldBuilder
                                val available = z5.AVAILABLE
                                cellBuilder.setState(available)
                                val updatedCell = cellBuilder.build() as b6
                                clickedItem2.copyOnWrite()
                                (clickedItem2.instance as g6).a(index, updatedCell)
                            }
                            index = nextIndex
                        }
                        // The edits are rebuilt from the inside out, entry then group then map, so
                        // the result is a new map that contains the updated cells.
                        val updatedEntry = clickedItem2.build() as g6
                        groupEditor.putEntry(itemName, updatedEntry)
                        val updatedGroup = groupEditor.build() as vr0
                        mapEditor.putGroup(groupName, updatedGroup)
                        result = mapEditor.build() as g1
                    }
                }
                return result
            }
            6 -> {
                (target as Cancellable).cancel()
                return Unit
            }
            7 -> {
                val uri = p1 as String
                var handleCheckCanOpenURLMessage: Intent? = null
                try {
                    // A malformed URI is logged through the target and the branch returns null
                    // rather than throwing.
                    handleCheckCanOpenURLMessage = Intent.parseUri(uri, 0)
                } catch (e: Exception) {
                    (target as pr).b.a("Invalid intent Uri for canOpenIntents gmsg", e as Throwable)
                }
                return handleCheckCanOpenURLMessage
            }
            8 -> {
                // Clears the stored entries and sets the captured slug.
                val settingsMap = p1 as g1
                val slug = target as String
                val mapEditor = settingsMap.n() as SettingsEditor
                mapEditor.groupsMap()
                // copyOnWrite is called before each direct mutation of the builder's instance, so
                // the input map itself is not changed.
                mapEditor.copyOnWrite()
                (mapEditor.instance as g1).s().clear()
                mapEditor.copyOnWrite()
                (mapEditor.instance as g1).b(slug)
                return mapEditor.build() as g1
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as ArrayList<Nothing>
                val owner = target as a0
                val lock = owner.b
                // The lock is taken before the list is added to the target's collection, and the
                // finally block releases it whether or not addAll throws.
                lock.c()
                var failure: Throwable? = null
                try {
                    val collection = owner.d
                    collection.addAll(list)
                    return collection
                } catch (e: Throwable) {
                    failure = e
                    throw e
                } finally {
                    Closeables.closeFinally(lock, failure)
                }
            }
            10 -> {
                // Any Number is accepted and narrowed to Long, so a fractional value is truncated.
                val value = (p1 as Number).toLong()
                (target as r).h = value
                return Unit
            }
            else -> {
                // This branch also runs for any tag above 10 or below 0, not just one specific
                // value.
                val value = (p1 as Number).toLong()
                (target as s).d = value
                return Unit
            }
        }
    }
}
