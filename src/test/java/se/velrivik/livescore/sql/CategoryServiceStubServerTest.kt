package se.velrivik.livescore.sql

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.legacy.api.model.entities.Category
import se.velrivik.livescore.service.CategoryService

/**
 * CategoryService on the container's RemoteService and CategoryDao: the categories fetched from the
 * legacy API (the server stand-in's /categories) are stored in one transaction and found again; a
 * stored category keeps its own status, whatever its country.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryServiceStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private lateinit var app: ForzaApplication

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as ForzaApplication
        // A device always has an ANDROID_ID (the request's user id falls back to it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // A fresh category table, made from the DAO's own create SQL.
        val db = (app as KodeinAware).kodein.direct.instance<DbHelper>().writableDatabase
        db.execSQL("DROP TABLE IF EXISTS " + CategoryDao.tableName)
        db.execSQL(CategoryDao.createTableSql)
    }

    @Test
    fun fetchedCategoriesAreStoredAndFoundAgain() {
        val fetched = CategoryService(app).fetchAndStoreCategories()

        assertEquals(listOf("Velrivia", "Ostmark"), fetched.map { it.name })
        val stored = (app as KodeinAware).kodein.direct.instance<CategoryDao>().findById(2L)
        assertEquals("Ostmark", stored?.name)
        assertEquals(2L, stored?.countryId)
    }

    @Test
    fun anInactiveCategoryWithACountryReadsBackInactive() {
        val dao = (app as KodeinAware).kodein.direct.instance<CategoryDao>()
        val category = Category().apply { id = 7L; name = "Eastland"; countryId = 5L; status = false }

        dao.insertAll(listOf(category))

        assertFalse(dao.findById(7L)!!.status)
    }
}
