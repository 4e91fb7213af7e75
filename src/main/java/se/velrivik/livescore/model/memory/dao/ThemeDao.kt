package se.velrivik.livescore.model.memory.dao

import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.theme.ForzaThemeDescription

/**
 * An interface describing the interaction with the theme storage.
 *
 */
interface ThemeDao {

    /**
     * Gets a [ForzaTheme] into a storage by its [identifier].
     *
     * @param identifier The identifier related to the [ForzaTheme].
     *
     * @return An appropriate [ForzaTheme] if any is found in the storage.
     */
    fun getThemeByIdentifier(identifier: String): Observable<ForzaTheme>

    /**
     * Retrieve a [ForzaThemeDescription] from its [identifier].
     *
     * @param identifier a specific identifier linked to a [ForzaThemeDescription].
     * @return the description of a theme.
     */
    fun getThemeDescription(identifier: String): Observable<ForzaThemeDescription>

    /**
     * Allows to save all available themes and theme descriptions from assets to internal storage.
     *
     * @return a [Completable].
     */
    fun moveAssetThemesToStorage(): Completable

    /**
     * Removes the theme with the given [identifier] from the themes to update.
     *
     * @return the [identifier] once done.
     */
    fun removeThemeToUpdate(identifier: String): Observable<String>

    /**
     * Saves a [ForzaTheme] parsed from a file into the storage.
     *
     * @param filepath The path to the theme folder.
     * @param identifier The identifier related to the [ForzaTheme].
     *
     * @return The saved [ForzaTheme].
     */
    fun saveThemeToStorage(filepath: String, identifier: String): Observable<ForzaTheme>

    /**
     * Determines if a [ForzaTheme] needs to be updated.
     *
     * @param identity The identifier related to the [ForzaTheme].
     *
     * @return True if the [ForzaTheme] needs to be updated, false otherwise.
     */
    fun themeNeedsUpdate(identity: String): Boolean
}
