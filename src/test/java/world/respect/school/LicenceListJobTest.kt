package world.respect.school

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import unnamed.EnvironmentHolder
import unnamed.LicenseLabelEntry

/** J26: the open-source licence list is read once from res/raw/licenses.json through the app's EnvironmentHolder. */
@RunWith(RobolectricTestRunner::class)
class LicenceListJobTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun licencesReadFromTheBundledListOnce() {
        val holder = GlobalContext.get().get<EnvironmentHolder>()
        val licences = holder.lazyState.value as List<*>
        val first = licences.first() as LicenseLabelEntry
        assertEquals(listOf("Apache-2.0", "Apache License 2.0", "https://www.apache.org/licenses/"), listOf(first.id, first.name, first.licenseStewardUrl))
        assertTrue(licences.size > 3 && licences.all { (it as LicenseLabelEntry).spdxId.isNotEmpty() })
        assertTrue(licences === holder.lazyState.value)
    }
}
