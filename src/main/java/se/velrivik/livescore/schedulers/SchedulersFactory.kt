/*
 * Abstracts where RxJava work runs, so callers ask for a named scheduler or wrap their own
 * Executor instead of calling Schedulers directly.
 */
package se.velrivik.livescore.schedulers

import io.reactivex.Scheduler

import java.util.concurrent.Executor

interface SchedulersFactory {

    fun io(): Scheduler

    fun computation(): Scheduler

    fun trampoline(): Scheduler

    fun newThread(): Scheduler

    fun mainThread(): Scheduler

    fun commonPool(): Scheduler

    fun test(): Scheduler

    fun from(executor: Executor): Scheduler
}
