package se.velrivik.livescore.model.memory.dao

import io.reactivex.Completable
import io.reactivex.Observable

import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.theme.ForzaThemeDescription

/**
 * Model for interaction with app world.
 */
interface ThemeRepository {

    /**
     * Returns a [ForzaTheme] that corresponds to certain [identifier].
     */
    fun getThemeByIdentifier(identifier: String): Observable<ForzaTheme>

    /**
     * Moves the themes bundled in the app assets to the device storage.
     */
    fun moveAssetThemesToStorage(): Completable

    /**
     * Save theme to the device storage. Returns stored theme if all success.
     */
    fun saveThemeToStorage(filepath: String, identifier: String): Observable<ForzaTheme>

    /**
     * Removes the theme with certain identifier from the themes to update. Returns the identifier.
     */
    fun removeThemeToUpdate(identifier: String): Observable<String>

    /**
     * Returns true if the theme with certain identifier needs to be updated, false otherwise.
     */
    fun themeNeedsUpdate(identifier: String): Boolean

    /**
     * Returns a [ForzaThemeDescription] that corresponds to certain [identifier].
     */
    fun getThemeDescription(identifier: String): Observable<ForzaThemeDescription>
}
