/*
 * Gives each ViewModel one CompositeDisposable, which onCleared disposes when the ViewModel ends.
 */
package se.velrivik.livescore.core

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class RxViewModel: ViewModel() {

    val disposable = CompositeDisposable()

    override fun onCleared() {
        disposable.dispose()
    }

}
