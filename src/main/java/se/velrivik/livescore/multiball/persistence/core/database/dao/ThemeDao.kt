/*
 * Blocking Room access for the themes and theme_descriptions tables, each looked up by a string id
 * or read in full.
 */
package se.velrivik.livescore.multiball.persistence.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import se.velrivik.livescore.multiball.persistence.core.database.entities.Theme
import se.velrivik.livescore.multiball.persistence.core.database.entities.ThemeDescription

@Dao
interface ThemeDao {
    /**
     * The default ABORT strategy makes the call fail when any id already exists, so re-inserting
     * existing themes throws instead of replacing them.
     */
    @Insert
    fun insertThemes(theme: List<Theme>)

    @Insert
    fun insertTheme(theme: Theme)

    @Insert
    fun insertThemeDescriptions(themeDescriptions: List<ThemeDescription>)

    @Insert
    fun insertThemeDescription(themeDescription: ThemeDescription)

    /**
     * The call returns null when no theme has this id.
     */
    @Query("SELECT * FROM themes WHERE id = :id")
    fun getTheme(id: String): Theme?

    @Query("SELECT * FROM theme_descriptions WHERE id = :id")
    fun getThemeDescription(id: String): ThemeDescription?

    @Query("SELECT * FROM themes")
    fun getAllThemes(): List<Theme>

    /**
     * The method name is singular, but it returns every description row.
     */
    @Query("SELECT * FROM theme_descriptions")
    fun getAllThemeDescription(): List<ThemeDescription>
}
