/*
 * Calls refreshEvent every 30 seconds, driven by a one-second tick on its own single-thread
 * executor, and lets the caller pause and resume that cycle. Each tick goes into tickRelay, while
 * launch and stop push Resumed or Paused into stateRelay. The gate chosen by Strategy ends the
 * current run. After that, repeatWhen starts a new run from tick 0 when the refresher is resumed.
 * Disposing the subscription, directly or through the owning CompositeDisposable, shuts the
 * executor down.
 */
package se.velrivik.livescore.screens.match_info.core

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.threeten.bp.Duration
import se.velrivik.livescore.schedulers.SchedulersFactory

class MatchInfoAdRefresher private constructor(
  private val disposables: CompositeDisposable,
  private val strategy: MatchInfoAdRefresher.Strategy,
  schedulers: SchedulersFactory,
  private val refreshEvent: () -> Unit
) {

  enum class Strategy {
    AWAITING_STOP,
    AWAITING_START
  }

  companion object {
    @Suppress("unused")
    fun CompositeDisposable.matchInfoAdRefresher(
      schedulers: SchedulersFactory,
      strategy: MatchInfoAdRefresher.Strategy = Strategy.AWAITING_STOP,
      refreshEvent: () -> Unit
    ): MatchInfoAdRefresher {
      // The receiver CompositeDisposable takes the tick subscription, so clearing it also stops
      // the refresher.
      return MatchInfoAdRefresher(
        disposables = this,
        strategy = strategy,
        schedulers = schedulers,
        refreshEvent = refreshEvent
      )
    }
  }

  private val period = Duration.ofSeconds(30)

  private val threshold = Duration.ofSeconds(3)

  private val executor = Executors.newSingleThreadExecutor()

  private val scheduler = schedulers.from(
    executor
  )

  private val stateRelay = PublishRelay.create<State>()

  private val tickRelay = BehaviorRelay.create<Long>()

  // 1 @ 1000ms
  private val interval = Flowable.interval(0, Duration.ofSeconds(1).toMillis(), TimeUnit.MILLISECONDS, scheduler)

  private var subscription: Disposable? = null

  // Ends the current ticking run once the refresher has been paused
  private val gate = (when (strategy) {
    // Ends the run on the first tick above 3 while Paused, e.g. stop at tick 1 lets ticks 2 and 3
    // pass and ends at 4; ticks count only after stop has been called once.
    Strategy.AWAITING_STOP -> tickRelay.withLatestFrom(stateRelay, BiFunction<Long, State, Boolean> { tick, state ->

      val compute = state == State.Paused && tick > threshold.seconds

      compute
    }).filter { it }

    // Any Paused ends the run at once.
    Strategy.AWAITING_START -> stateRelay.ofType(State.Paused::class.java)
  })

  // Restarts the ticking once the refresher is resumed
  private val resumeTransformer: (Observable<Any>) -> ObservableSource<*> = {
    it.flatMap {

      when (strategy) {
        Strategy.AWAITING_STOP -> stateRelay
          .ofType(State.Resumed::class.java)
        // Restarts only if the state then stays unchanged for 3 seconds and is Resumed, so pause
        // then resume then pause inside that window never restarts.
        Strategy.AWAITING_START -> stateRelay
          .debounce(threshold.seconds, TimeUnit.SECONDS, scheduler)
          .ofType(State.Resumed::class.java)
      }
    }
  }

  init {
    subscription = interval
      .onBackpressureDrop()
      .doOnNext { tick ->

        val computedTick = tick % period.seconds

        tickRelay.accept(computedTick)

        // Fires at ticks 0, 30, 60 and so on, so each new run refreshes at once.
        if (computedTick == 0L) {
          refreshEvent()
        }
      }
      .toObservable()
      .takeUntil(gate)
      .repeatWhen(resumeTransformer::invoke)
      .doFinally { executor.shutdown() }
      .subscribe()
      .also { disposables += it }
  }

  fun launch() {
    if (executor.isShutdown) return
    // Emitting on the tick thread keeps state changes in order with the ticks.
    scheduler.scheduleDirect {
      stateRelay.accept(State.Resumed)
    }
  }

  fun stop() {
    if (executor.isShutdown) return
    scheduler.scheduleDirect {
      stateRelay.accept(State.Paused)
    }
  }

  fun terminate() {
    subscription?.dispose()
    subscription = null
  }
}
