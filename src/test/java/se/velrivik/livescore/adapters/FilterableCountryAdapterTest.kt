package se.velrivik.livescore.adapters

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.model.remote.old_entities.Country

/**
 * The country list starts a lettered section (a header row) at each new first letter; the fast
 * scroller's bubble shows the row's letter.
 */
@RunWith(RobolectricTestRunner::class)
class FilterableCountryAdapterTest {

    @Test
    fun eachNewFirstLetterStartsASection() {
        val adapter = FilterableCountryAdapter(RuntimeEnvironment.getApplication(), null)
        val names = listOf("Albania", "Andorra", "Belgium", "Bosnia", "Chile")
        adapter.setData(ArrayList(names.mapIndexed { i, name -> Country().apply { id = i + 1L; this.name = name } }))

        assertEquals(listOf(0, 1, 0, 1, 0), names.indices.map { adapter.getItemViewType(it) })
        assertEquals("B", adapter.getBubbleText(3))
    }
}
