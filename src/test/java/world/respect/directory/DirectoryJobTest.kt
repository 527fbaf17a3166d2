/*
 * Registers school directories from JSON served by a local SchoolServer, either through
 * MainActivity's launch extra or by calling registerDirectory directly. It then reads them back
 * through SchoolDirectoryRepository and SchoolDirectoryDataSource. Each test shapes the server's
 * answers through its objects and lists maps before registering. tearDown stops the server and
 * Koin so the next test starts clean.
 */
package world.respect.directory

import android.content.Intent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.SchoolDirectoryDataSource
import unnamed.SchoolDirectoryRepository
import world.respect.MainActivity
import world.respect.registerDirectory
import world.respect.schoolserver.SchoolServer

/** A directory named by the launch extra is fetched from its URL, stored and listed. */
@RunWith(RobolectricTestRunner::class)
class DirectoryJobTest {
    /**
     * One server per test instance. Its url prefixes every served path, so baseUrl values built
     * from it point back at the same server.
     */
    private val server = SchoolServer()
    private val repository get() = GlobalContext.get().get<SchoolDirectoryRepository>()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    private fun serve(path: String, vararg fields: Pair<String, String>) {
        // Serves a flat JSON object of string fields at path, replacing whatever was served there,
        // so a later fetch of the same URL sees the new content.
        server.objects[path] = JsonObject(fields.associate { it.first to JsonPrimitive(it.second) })
    }

    /**
     * Takes the repository's current entries once and reduces each to invite prefix, base URL text
     * and name, so rows compare with plain list equality.
     */
    private fun listed() = runBlocking { repository.observeEntries().first() }.map { listOf(it.invitePrefix, it.baseUrl.text, it.name) }

    @Test
    fun launchExtraRegistersTheDirectoryWhichIsThenListed() {
        serve("dir.json", "invitePrefix" to "42", "baseUrl" to "${server.url}schools/", "name" to "Valley schools")
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("respect_directory", "${server.url}dir.json")
        // setup() runs the activity through create, start and resume, but the directory is fetched
        // asynchronously, so the loop below polls for it.
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        var rows = listed()
        // Polls at most 100 times, running due main-looper tasks and sleeping 50 ms between reads,
        // so the wait is bounded at about 5 seconds before the assertion fails.
        for (i in 0 until 100) {
            if (rows.isNotEmpty()) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
            rows = listed()
        }
        assertEquals(listOf(listOf("42", "${server.url}schools/", "Valley schools")), rows)
    }

    @Test
    fun registeringAgainReplacesTheEntryAndAnEntryWithoutBaseUrlIsRefused() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        serve("a.json", "invitePrefix" to "1", "baseUrl" to "${server.url}a/")
        registerDirectory(context, "${server.url}a.json")
        serve("a.json", "invitePrefix" to "2", "baseUrl" to "${server.url}a/", "name" to "Renamed")
        // Registering a.json again stores prefix 2 and the new name over the earlier entry instead
        // of adding a second row.
        registerDirectory(context, "${server.url}a.json")
        serve("b.json", "invitePrefix" to "3", "name" to "No URL")
        // b.json has no baseUrl, so nothing is stored for it, and the list below holds only the
        // a.json entry.
        registerDirectory(context, "${server.url}b.json")
        assertEquals(listOf(listOf("2", "${server.url}a/", "Renamed")), listed())
    }

    /** The stored directories are listed, an invite code picks its directory, and a school is found in it by name. */
    @Test
    fun aSchoolIsFoundByNameInAListedDirectory() = runBlocking {
        serve("d.json", "invitePrefix" to "7", "baseUrl" to "${server.url}d/", "name" to "Hills")
        // d/schools lists two schools, each with a name map keyed by language and a self URL on
        // this server.
        server.lists["d/schools"] = java.util.concurrent.CopyOnWriteArrayList(listOf("Valley High" to "valley", "Hill School" to "hill").map { (name, path) ->
            JsonObject(mapOf("name" to JsonObject(mapOf("en" to JsonPrimitive(name))), "self" to JsonPrimitive("${server.url}$path/")))
        })
        registerDirectory(RuntimeEnvironment.getApplication(), "${server.url}d.json")
        val source = GlobalContext.get().get<SchoolDirectoryDataSource>()
        val directory = source.observeDirectories().first().single()
        // Code 7123 begins with the prefix 7, so it selects this directory; 8123 matches no stored
        // prefix, so the result is null.
        assertEquals("7", source.directoryOf("7123")?.invitePrefix)
        assertEquals(null, source.directoryOf("8123"))
        // Searching "valley" returns only the first school's self URL; Hill School is left out.
        assertEquals(listOf("${server.url}valley/"), source.findSchools(directory, "valley").map { it.self })
    }
}
