/*
 * Declares downloading a theme zip into a directory, which emits Strings, and fetching theme
 * descriptions, which only signals completion.
 */
package se.velrivik.livescore.model.remote.data_source

import io.reactivex.Completable
import io.reactivex.Observable

interface ThemeDataSource {

    fun downloadTheme(
        destDir: String,
        zipUrl: String,
        name: String,
        shouldOverwrite: Boolean
    ): Observable<String>

    fun fetchThemeDescriptions(): Completable

}
