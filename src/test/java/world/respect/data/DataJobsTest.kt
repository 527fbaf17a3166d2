/*
 * Exercises Room DAOs resolved from the running Koin graph: the app database's school directory
 * DAO and a school database's class DAO. Each test reads GlobalContext, so Koin must already be
 * started when the test body runs. tearDown stops it so the next test builds a fresh graph.
 */
package world.respect.data

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import unnamed.*
import world.respect.datalayer.db.RespectAppDatabase
import world.respect.datalayer.db.RespectSchoolDatabase
import world.respect.di.SchoolScope

/** The data of accounts, school directories and classes in the databases that the app's Koin graph builds. */
@RunWith(RobolectricTestRunner::class)
class DataJobsTest {

    private val koin get() = GlobalContext.get()

    /**
     * The scope id is "s:" followed by the school URL, and getOrCreateScope returns the open scope
     * for that id if there is one, so repeated calls reach the same school database.
     */
    private fun schoolDb() = koin.getOrCreateScope("s:http://127.0.0.1:8098/", SchoolScope).get<RespectSchoolDatabase>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun schoolDirectoryUpsertAndList() = runBlocking {
        val dao = koin.get<RespectAppDatabase>().schoolDirectoryDao()
        val url = "http://127.0.0.1:8099/"
        dao.insertList(url, 7L, false, listOf(SchoolDirectoryEntity(0, url, "12", "First")))
        // With the flag false, a second entry with the same URL and prefix "12" is not stored, so
        // the list still holds only "First".
        dao.insertList(url, 7L, false, listOf(SchoolDirectoryEntity(0, url, "12", "Kept out")))
        assertEquals(listOf("First"), dao.getAllAsFlow().first().map { it.rdName })
        // With the flag true, the earlier entry is replaced, and the stored row carries 7, the
        // value passed as the second argument, in its first field instead of the 0 given.
        dao.insertList(url, 7L, true, listOf(SchoolDirectoryEntity(0, url, "34", "Replaced")))
        assertEquals(listOf(SchoolDirectoryEntity(7L, url, "34", "Replaced")), dao.getAll())
    }

    @Test
    fun classShownWithItsPermissions() = runBlocking {
        val dao = schoolDb().getClassEntityDao()
        val at = TimeInstant.fromEpochMilliseconds(1000)
        dao.upsert(ClassEntity("c1", 41L, "Maths", ClassStatus.ACTIVE, null, at, at, "t-inv", null))
        // One permission row for class number 41 and one for 42; only the row matching this
        // class's 41 comes back with it.
        dao.upsertPermissions(listOf(ClassPermissionEntity(0, 41L, 2, 4L, 0, 0), ClassPermissionEntity(0, 42L, 2, 4L, 0, 0)))
        val details = dao.findByGuidHashAsFlow(41L).first()!!
        assertEquals("Maths", details.classEntity.cTitle)
        assertEquals(at, details.classEntity.cStored)
        assertEquals(listOf(41L), details.permissions.map { it.cpeClassUidNum })
        // No class has the hash 43, so the non-flow lookup gives null rather than throwing.
        assertNull(dao.findByGuidHash(43L))
    }
}
