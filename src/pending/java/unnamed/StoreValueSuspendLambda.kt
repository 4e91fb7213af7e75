/*
 * Writes an updated store value into valueHolder, then reads a count into targetHolder; a
 * CorruptionException instead sets the count from handleCorruption.
 */
package unnamed

import androidx.datastore.core.CorruptionException

class StoreValueSuspendLambda(private val valueHolder: ConfigHolder3, private val lazyStore: DataMutator, private val targetHolder: ThrottleCounter) {

     suspend fun invokeSuspend() {
        try {
            // If the update throws, valueHolder keeps its earlier value, which the catch block
            // then passes to handleCorruption.
            valueHolder.value = lazyStore.store.value.update(StoreTransform(3, null, 4.toByte()))
            val reader = lazyStore.countReader()
            targetHolder.count = reader.read()
        } catch (e: CorruptionException) {
            // On a corrupted store, fall back to the value read so far
            val storedValue = valueHolder.value
            targetHolder.count = lazyStore.handleCorruption(storedValue, true)
        }
    }
}
