package se.velrivik.livescore.core

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import se.velrivik.livescore.schedulers.SchedulersFactory

/**
 * Collects the subscriptions that connect streams to their consumers. Streams bound with toUi,
 * routeTo or bind are observed on the main thread; fromUi passes items on the emitting thread.
 */
class Binder(private val schedulers: SchedulersFactory) {

    val bindings: MutableList<Disposable> = mutableListOf()

    fun disposables(): List<Disposable> = bindings

    fun <T : Any> toUi(source: Observable<T>, consumer: Consumer<in T>) {
        bindings.add(source.observeOn(schedulers.mainThread()).subscribe(consumer))
    }

    fun <T : Any> fromUi(source: Observable<T>, consumer: Consumer<in T>) {
        bindings.add(source.subscribe(consumer))
    }

    fun toUi(source: Observable<Unit>, action: () -> Unit) = toUi(source, Consumer<Unit> { action() })

    fun <T : Any> routeTo(source: Observable<T>, consumer: Consumer<in T>) = toUi(source, consumer)

    fun <T : Any> bind(source: Observable<T>, consumer: Consumer<in T>) = toUi(source, consumer)

    @JvmName("toUiInfix")
    infix fun <T : Any> Observable<T>.toUi(consumer: Consumer<in T>) = toUi(this, consumer)

    @JvmName("fromUiInfix")
    infix fun <T : Any> Observable<T>.fromUi(consumer: Consumer<in T>) = fromUi(this, consumer)
}
