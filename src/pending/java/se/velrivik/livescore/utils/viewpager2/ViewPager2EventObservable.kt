/*
 * Exposes ViewPager2 page-change callbacks as an Rx Observable, with a guard that fails
 * subscribers off the main thread.
 */
package se.velrivik.livescore.utils.viewpager2

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

private fun checkMainThread(observer: Observer<*>): Boolean {
    return if (Looper.myLooper() != Looper.getMainLooper()) {
        // Rx requires onSubscribe before onError, so an empty disposable is handed over first.
        observer.onSubscribe(Disposables.empty())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
        false
    } else true
}

fun ViewPager2.onPageChangeEvents(): Observable<ViewPagerEvent> = PageChangeEventObservable(this)
