/*
 * Adapts a NoodleStore to the Storage interface for one value type T. It passes the TypeToken to
 * each typed read, watch and write, unwraps every store result with value(), and turns nulls into
 * None.
 */
package se.velrivik.livescore.multiball.persistence.core.storage.noodle

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption

import com.google.gson.reflect.TypeToken

import io.reactivex.Observable

import keyvalue.NoodleStore

import se.velrivik.livescore.multiball.persistence.core.storage.Storage

class NoodleStorage<T>(
        private val type: TypeToken<T>,
        private val noodle: NoodleStore
) : Storage<String, T> {
    override val name: String
        get() = "noodle_storage"
    
    /**
     * Returns Some(Unit) only when the delete result is true, and None otherwise.
     */
    override fun clear(key: String): Option<Unit> = if (noodle.delete(key).value()) Option.just(Unit) else Option.empty()
    
    override fun get(key: String): Option<T> = noodle.get(key, type).value().toOption()
    
    /**
     * The startWith value is read when observeValue is called, not on subscription.
     * distinctUntilChanged then drops any change equal to the previous emission.
     */
    override fun observeValue(key: String): Observable<Option<T>> = noodle.observeChanges(key, type)
            .map<Option<T>> { it.toOption() }
            .startWith(noodle.get(key, type).value().toOption())
            .distinctUntilChanged()
    
    /**
     * None writes nothing and leaves any stored value in place; removing an entry needs clear.
     */
    override fun save(key: String, value: Option<T>): Option<T> = when (value) {
        is None -> None
        is Some -> Some(noodle.put(key, value.t).value())
    }
}
