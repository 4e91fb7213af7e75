/*
 * Wraps theme work from ThemeHelper and ThemeDownloadingUtil in RxJava streams that log any error
 * through Timber and run the blocking calls off the subscriber's thread.
 */
package se.velrivik.livescore.model.remote.data_source

import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.misc.ThemeDownloadingUtil
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.theme.ThemeHelper
import timber.log.Timber

class ThemeDataSourceImpl(
  private val themeHelper: ThemeHelper,
  private val schedulers: SchedulersFactory
) : ThemeDataSource {
  /**
   * Subscribes on the io scheduler but delivers completion or error on commonPool, so downstream
   * operators run there.
   */
  override fun fetchThemeDescriptions(): Completable {
    return Completable.fromCallable {
      themeHelper.fetchNewThemeDescriptions()
    }
      .doOnError { Timber.e(it) }
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.commonPool())
  }

  /**
   * Starts a new thread per subscription and emits the one String the utility returns.
   */
  override fun downloadTheme(filepath: String, identifier: String, bundleUrl: String, clearDir: Boolean): Observable<String> {
    return Observable.fromCallable { ThemeDownloadingUtil.downloadTheme(filepath, identifier, bundleUrl, clearDir) }
      .doOnError { Timber.e(it) }
      .subscribeOn(schedulers.newThread())
  }
}
