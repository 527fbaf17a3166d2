package world.respect.content

import kotlinx.coroutines.flow.first
import unnamed.dataOrNull
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.koin.core.context.GlobalContext
import unnamed.IriMapper
import unnamed.PersonEntity
import world.respect.datalayer.db.RespectSchoolDatabase
import world.respect.di.SchoolScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import world.respect.schoolserver.SchoolServer

/** A catalogue's publication opens on its own screen (read from its URL); Open views it, Download fetches and opens its file, Bookmark stores an xAPI statement, Assign stores an assignment for a class, another language opens that version. */
@RunWith(RobolectricTestRunner::class)
class PublicationJobTest {
    private val server = SchoolServer()

    @After
    fun tearDown() { stopKoin(); server.stop() }

    @Test
    fun publicationShownOpenedAndOtherLanguage() {
        server.objects["apps/maths/manifest.json"] = json("""{"name":"Maths Fun","license":"MIT","learningUnits":"opds.json","defaultLaunchUri":"index.html"}""")
        server.objects["apps/maths/opds.json"] = json("""{"metadata":{"title":"Maths units"},"links":[{"href":"${server.url}apps/maths/opds.json","rel":["self"]}],
            "publications":[{"metadata":{"title":"Counting"},"links":[{"href":"c.json"}]}]}""")
        server.objects["apps/maths/c.json"] = json("""{"metadata":{"title":"Counting","description":"Count to ten"},
            "links":[{"href":"counting/index.html","type":"text/html"},{"href":"c-ne.json","rel":["alternate"],"title":"Nepali"},
            {"href":"counting.pdf","type":"application/pdf"}]}""")
        server.objects["apps/maths/c-ne.json"] = json("""{"metadata":{"title":"Ganana"},"links":[{"href":"ne/index.html","type":"text/html"}]}""")
        val app = ScreenDriver(server, listOf("apps/maths/manifest.json"))
        // The signed-in person, as a pull sync leaves it in the school's database
        val db = GlobalContext.get().getOrCreateScope("s:${server.url}", SchoolScope).get<RespectSchoolDatabase>()
        runBlocking { db.getPersonDao().upsert(PersonEntity("p-1", IriMapper().hash("p-1"), 1, 1, 1, 1, "Ann", "Lee", null, 0, null, null, null, "ann", null)) }
        app.openLink("RespectAppList")
        app.click(app.waitFor("Learning units"))
        app.click(app.waitFor("Counting"))
        app.waitFor("Count to ten")
        app.click("Open")
        assertEquals("${server.url}apps/maths/counting/index.html", app.started().data.toString().substringBefore('?'))
        app.click("Download")
        var viewed = shadowOf(app.activity).nextStartedActivity
        for (i in 0 until 50) { if (viewed != null) break; app.idle(5); Thread.sleep(100); viewed = shadowOf(app.activity).nextStartedActivity }
        assertEquals("application/pdf", viewed.type)
        // Offered through the app's content provider, which the viewing app may read (a file URI is refused)
        assertEquals("content", viewed.data!!.scheme)
        assertTrue(viewed.data.toString().endsWith("/downloads/counting.pdf"))
        app.click("Bookmark")
        app.waitFor("Bookmarked")
        assertTrue(runBlocking { Bookmarks(GlobalContext.get()).isBookmarked("${server.url}apps/maths/c.json") })
        // A second press voids the bookmark (MultiStepCoroutine step 17, BookmarkVoider)
        app.click("Bookmarked")
        app.waitFor("Bookmark")
        assertTrue(!runBlocking { Bookmarks(GlobalContext.get()).isBookmarked("${server.url}apps/maths/c.json") })
        // Assign: the classes the person may see, one picked; the assignment reads back as the store's assignments
        val account = GlobalContext.get().getScope("a:p-1@${server.url}")
        runBlocking {
            account.get<unnamed.PairListBuilder>().createPairItems(unnamed.Classroom("class-1", "Maths class"))
            account.get<unnamed.EnrollmentLocalDataSource>().store(listOf(unnamed.Enrollment("e-1", null, null, null, null, "class-1", "p-1", unnamed.ShareItem.TEACHER, null, null, null, null, 6686)))
            db.getClassEntityDao().upsertPermissions(listOf(unnamed.ClassPermissionEntity(0, unnamed.IdMapper().hash("class-1"), 2, 1L, 0, 0)))
        }
        app.click("Assign")
        app.click(app.waitFor("Maths class"))
        app.waitFor("Assigned to Maths class")
        val assigned = runBlocking { account.get<unnamed.XapiStatementStore>().observeQuery(unnamed.QueryOptions(), null).first().dataOrNull()!!.statements }
        assertEquals(listOf("${server.url}class/class-1" to "${server.url}apps/maths/c.json"),
            assigned.map { it.context!!.contextActivities!!.grouping!!.single().id to it.context!!.contextActivities!!.other!!.single().id })
        app.click("Nepali")
        app.waitFor("Ganana")
        app.close()
    }
}
