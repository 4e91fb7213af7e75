// Stand-in for com.jakewharton.rxbinding3:rxbinding-viewpager2 3.1.0 (not served): pageSelections(),
// the selected page of a ViewPager2 as an observable that starts with the current page.
@file:JvmName("RxViewPager2")
@file:JvmMultifileClass

package com.jakewharton.rxbinding3.viewpager2

import androidx.annotation.CheckResult
import androidx.viewpager2.widget.ViewPager2
import com.jakewharton.rxbinding3.InitialValueObservable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

@CheckResult
fun ViewPager2.pageSelections(): InitialValueObservable<Int> = PageSelectionsObservable(this)

private class PageSelectionsObservable(private val view: ViewPager2) : InitialValueObservable<Int>() {
    override val initialValue: Int get() = view.currentItem

    // Unlike rxbinding, which sends an error to a subscriber off the main thread, this stub
    // registers the callback on any thread.
    override fun subscribeListener(observer: Observer<in Int>) {
        val callback = Callback(view, observer)
        observer.onSubscribe(callback)
        view.registerOnPageChangeCallback(callback.pageCallback)
    }

    private class Callback(private val view: ViewPager2, observer: Observer<in Int>) : MainThreadDisposable() {
        val pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (!isDisposed) observer.onNext(position)
            }
        }

        override fun onDispose() {
            view.unregisterOnPageChangeCallback(pageCallback)
        }
    }
}
