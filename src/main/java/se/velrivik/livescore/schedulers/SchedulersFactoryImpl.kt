/*
 * Maps each factory call onto an RxJava or RxAndroid scheduler, mostly the libraries' shared
 * instances.
 */
package se.velrivik.livescore.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler

import java.util.concurrent.Executor
import java.util.concurrent.Executors

internal class SchedulersFactoryImpl : SchedulersFactory {

    override fun io(): Scheduler = Schedulers.io()

    override fun computation(): Scheduler = Schedulers.computation()

    override fun trampoline(): Scheduler = Schedulers.trampoline()

    override fun newThread(): Scheduler = Schedulers.newThread()

    override fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    // Shared scheduler backed by a fixed pool of six threads
    private val fixedPool = Schedulers.from(Executors.newFixedThreadPool(6))

    /**
     * Returns the same six-thread scheduler on every call, so all callers share one pool; this
     * class never shuts that pool down.
     */
    override fun commonPool(): Scheduler = fixedPool

    /**
     * Wraps the given executor in a new scheduler on each call and leaves shutting the executor
     * down to the caller.
     */
    override fun from(executor: Executor): Scheduler = Schedulers.from(executor)

    /**
     * Builds a fresh TestScheduler on each call, so every caller gets its own virtual clock that
     * moves only when advanced.
     */
    override fun test(): Scheduler = TestScheduler()
}
