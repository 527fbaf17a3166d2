/*
 * Runs the app's sync workers against an in-process school server. setUp starts a test
 * WorkManager, creates a school scope and an account scope linked to it (both keyed by the
 * server's URL), and keeps the school's database. Each test seeds the server's lists, objects or
 * documents, the local database, or the write queues. Most tests then set the active account and
 * let run drive the named unique work to an end state. Assertions read the database or the server
 * afterwards. Setting failWith makes the server answer with an error code: failed work ends FAILED
 * and leaves its queue rows pending for a later run.
 */
@file:OptIn(kotlin.uuid.ExperimentalUuidApi::class)

package world.respect.network

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.*
import unnamed.ActiveAccount
import unnamed.IriMapper
import unnamed.PersonEntity
import unnamed.RemotePerson
import unnamed.RemoteWriteQueue
import unnamed.RespectWorkerFactory
import world.respect.datalayer.db.RespectSchoolDatabase
import world.respect.di.SchoolScope
import world.respect.schoolserver.SchoolServer

/** The sync workers, enqueued by the app and run by WorkManager's test host against the school server. */
@RunWith(RobolectricTestRunner::class)
class SyncWorkersTest {
    /**
     * A new server for each test instance; tearDown stops it before stopping Koin.
     */
    private val server = SchoolServer()
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var account: Scope
    private lateinit var db: RespectSchoolDatabase

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
            Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(RespectWorkerFactory).build())
        val koin = GlobalContext.get()
        val school = koin.getOrCreateScope("s:${server.url}", SchoolScope)
        // Linked so that lookups made through the account scope also find definitions held by the
        // school scope.
        account = koin.createScope("a:p-1@${server.url}", TypeQualifier(AccountScope::class)).apply { linkTo(school) }
        // The database comes from the school scope, so every account of this school sees the same
        // rows.
        db = school.get()
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /** Runs the unique work the app enqueued (constraints met) and returns its outcome. */
    private fun run(name: String): WorkInfo.State {
        val wm = WorkManager.getInstance(context)
        // Only unfinished runs are taken. Without this filter, a work that already finished
        // earlier in the same test (such as the first pull-sync) would be seen as done before the
        // newly enqueued one ran.
        val ids = wm.getWorkInfosForUniqueWork(name).get().filter { !it.state.isFinished }.map { it.id }
        // Up to 100 rounds of 50 ms, about five seconds, before the helper throws.
        repeat(100) {
            ids.forEach { WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(it) }
            val states = ids.map { wm.getWorkInfoById(it).get()!!.state }
            // The first state that is not SUCCEEDED is returned, so a single failed work makes the
            // result FAILED. An empty id list counts as all finished and returns SUCCEEDED at
            // once.
            if (states.all { it.isFinished }) return states.firstOrNull { it != WorkInfo.State.SUCCEEDED } ?: WorkInfo.State.SUCCEEDED
            Thread.sleep(50)
        }
        error("work $name did not finish")
    }

    /**
     * Builds a RemotePerson with the given guid, modified time and given name. The two 1 arguments
     * and "Lee" are the same for every person.
     */
    private fun person(guid: String, modified: Long, name: String) =
        RemotePerson(guid, 1, 1, modified, name, "Lee")

    @Test
    fun pullSyncKeepsOnlyNewerRemotePeople() = runBlocking {
        val ids = IriMapper()
        // Local copies: p-1 modified at 100 and p-2 at 300. The remote p-1 at 200 is newer and
        // replaces it. The remote p-2 at 250 is older and is dropped. p-3 exists only remotely and
        // is added.
        db.getPersonDao().upsert(person("p-1", 100, "Old").toEntity(ids))
        db.getPersonDao().upsert(person("p-2", 300, "LocalNewer").toEntity(ids))
        server.lists["person"] = java.util.concurrent.CopyOnWriteArrayList(listOf(person("p-1", 200, "Ann"), person("p-2", 250, "Stale"),
            person("p-3", 1, "Bo").copy(roles = listOf(PersonRole(true, 5)), relatedPersonGuids = listOf("p-1"))).map { Json.encodeToJsonElement(it) })
        server.lists["permissiongrant"] = java.util.concurrent.CopyOnWriteArrayList(listOf(Json.encodeToJsonElement(RemotePermissionGrant("g-1", 2, 69))))
        server.objects["school"] = JsonObject(mapOf("name" to kotlinx.serialization.json.JsonPrimitive("Hill School")))
        // The same rule for classes: the local c-2 at 900 outlives the remote one at 800, while
        // c-1 at 500 is new.
        db.getClassEntityDao().upsert(RemoteClass("c-2", "LocalNewer", 900).toEntity(ids))
        server.lists["class"] = java.util.concurrent.CopyOnWriteArrayList(listOf(RemoteClass("c-1", "Maths", 500), RemoteClass("c-2", "Stale", 800)).map { Json.encodeToJsonElement(it) })

        // Sets the active account before the pull-sync work is run. It is set again before the
        // second run below.
        GlobalContext.get().get<ActiveAccount>().scopeId = account.id
        assertEquals(WorkInfo.State.SUCCEEDED, run("pull-sync"))
        // The test's own IriMapper hashes guids to find the rows the worker wrote, so both must
        // give the same hash for the same guid.
        val names = listOf("p-1", "p-2", "p-3").map { db.getPersonDao().findByGuidHash(ids.hash(it))?.person?.givenName }
        assertEquals(listOf("Ann", "LocalNewer", "Bo"), names)
        // a person's roles and related persons come with them, the school's permission grants with its data
        assertEquals(listOf(PersonRole(true, 5)) to listOf("p-1"), db.getPersonDao().findByGuidHash(ids.hash("p-3"))!!.toPersonEntities().toModel().let { it.roles to it.relatedPersonGuids })
        // A raw SQL count of grant rows with role 2 and permissions 69, which is g-1 as sent by
        // the server. It runs on the IO dispatcher.
        assertEquals(1, kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { db.query("SELECT * FROM SchoolPermissionGrantEntity WHERE spgToRole = 2 AND spgPermissions = 69", null).count })
        assertEquals("Hill School", db.schoolDao().find(server.url, "school")?.source?.name)
        assertEquals(listOf("Maths", "LocalNewer"), listOf("c-1", "c-2").map { db.getClassEntityDao().findByGuidHash(ids.hash(it))?.classEntity?.cTitle })

        // Every request now fails with 500. The pull must end FAILED, not retry: a retried work
        // stays unfinished and run would throw.
        server.failWith = 500
        GlobalContext.get().get<ActiveAccount>().scopeId = account.id
        assertEquals(WorkInfo.State.FAILED, run("pull-sync"))
    }

    @Test
    fun drainSendsQueuedWritesAndMarksThemWritten() = runBlocking {
        GlobalContext.get().get<ActiveAccount>().scopeId = account.id
        val queue = account.get<RemoteWriteQueue>()
        // Queues one POST of a JSON array to the enrollment table; the drain sends it and clears
        // the pending row.
        queue.enqueue("enrollment", "POST", """[{"uid":"e-1"}]""")
        assertEquals(WorkInfo.State.SUCCEEDED, run("drain-remote-write-queue"))
        assertEquals("e-1", (server.lists["enrollment"]!!.single() as JsonObject)["uid"]!!.jsonPrimitive.content)
        assertEquals(0, db.remoteWriteQueueDao().pending().size)

        // The school answers 503. The drain fails and the new row stays pending for a later run.
        server.failWith = 503
        queue.enqueue("enrollment", "POST", """[{"uid":"e-2"}]""")
        assertEquals(WorkInfo.State.FAILED, run("drain-remote-write-queue"))
        assertEquals(1, db.remoteWriteQueueDao().pending().size)
    }

    @Test
    fun personSavedByTheAppIsQueuedAndDrained() = runBlocking {
        GlobalContext.get().get<ActiveAccount>().scopeId = account.id
        val at = kotlinx.datetime.Clock.System.now()
        // Saving through the data source queues the person as a remote write; no explicit enqueue
        // is made.
        account.get<PersonDataSource>().upsertPersons(listOf(Person("p-9", "Ann", "Lee", at, at)))
        assertEquals(WorkInfo.State.SUCCEEDED, run("drain-remote-write-queue"))
        assertEquals("Ann", (server.lists["person"]!!.single() as JsonObject)["givenName"]!!.jsonPrimitive.content)
        assertEquals(0, db.remoteWriteQueueDao().pending().size)
    }

    @Test
    fun enrolmentTheSchoolCannotTakeNowIsQueued() = runBlocking {
        // The server is stopped first, so the store cannot reach the school. The enrolment shows
        // up as a pending enrollment row whose payload is a JSON array holding it.
        server.stop()
        account.get<RemoteSchoolData>().store(listOf(Enrollment("e-3", null, null, null, null, "class-1", "p-1", ShareItem.STUDENT, null, null, null, null, 6686)))
        assertEquals("e-3", (Json.parseToJsonElement(db.remoteWriteQueueDao().pending().single { it.rwqTable == "enrollment" }.rwqPayload) as JsonArray).single().jsonObject["uid"]!!.jsonPrimitive.content)
    }

    /**
     * The agent used for every state and profile key in the xAPI tests.
     */
    private val agent = XapiAgent(account = AccountRef("http://school", "p-1"))
    /**
     * The modified time defaults to now. Passing an older value, as the last test does with 1000,
     * makes a remote copy written later count as newer.
     */
    private fun doc(text: String, modified: Long = System.currentTimeMillis()) = XapiDocumentBody("application/json", modified, text.encodeToByteArray())

    @Test
    fun xapiDrainSendsQueuedStateAndProfileWrites() = runBlocking {
        GlobalContext.get().get<ActiveAccount>().scopeId = account.id
        account.get<ActivityStateSync>().put(StateKey("http://act/1", agent, null, "bookmark"), doc("""{"page":3}"""))
        account.get<AgentProfileSync>().dispatchRecords(ProfileRef(agent, "prefs"), doc("""{"lang":"ne"}"""))
        // The statement's actor names p-1 on this server, and the person row is stored before the
        // statement is saved.
        db.getPersonDao().upsert(person("p-1", 1, "Ann").toEntity(IriMapper()))
        val saved = account.get<XapiStatementStore>().save(listOf(HttpStatement(
            actor = AgentRef(name = "Ann", account = AccountRef(server.url, "p-1")), verb = XapiVerb("http://adlnet.gov/expapi/verbs/completed", mapOf("en" to "completed")),
            `object` = XapiActivityStatementObject(id = "http://act/1", definition = XapiActivity(name = mapOf("en" to "One"))))))
        // Saving queues the statement: the pending row whose data equals the single value save
        // returned has the kind STATEMENT.
        assertEquals(OperationTarget.STATEMENT, db.xapiRemoteWriteQueueDao().pending("p-1", 10).single { it.data == (saved.dataOrNull() as List<*>).single().toString() }.kind)
        assertEquals(WorkInfo.State.SUCCEEDED, run("drain-xapi-remote-write-queue"))
        assertEquals("http://act/1", (server.lists["statements"]!!.single() as JsonObject)["object"]!!.jsonObject["id"]!!.jsonPrimitive.content)
        // Both the state and the agent profile reached the server's document store, alongside the
        // statement in its list.
        assertEquals(setOf("""{"page":3}""", """{"lang":"ne"}"""), server.documents.values.toSet())
        assertEquals(0, db.xapiRemoteWriteQueueDao().pending("p-1", 10).size)

        server.failWith = 500
        account.get<ActivityStateSync>().put(StateKey("http://act/1", agent, null, "bookmark"), doc("""{"page":4}"""))
        assertEquals(WorkInfo.State.FAILED, run("drain-xapi-remote-write-queue"))
        // Only the new state write is pending; the earlier writes were already sent and removed.
        assertEquals(1, db.xapiRemoteWriteQueueDao().pending("p-1", 10).size)
    }

    @Test
    fun deleteTheSchoolRefusesIsQueuedAndSentLater() = runBlocking {
        GlobalContext.get().get<ActiveAccount>().scopeId = account.id
        val key = StateKey("http://act/3", agent, null, "bookmark")
        val profile = ProfileRef(agent, "prefs")
        account.get<ActivityStateSync>().put(key, doc("""{"page":1}"""))
        account.get<AgentProfileSync>().dispatchRecords(profile, doc("""{"lang":"ne"}"""))
        assertEquals(WorkInfo.State.SUCCEEDED, run("drain-xapi-remote-write-queue"))
        // The state document and the profile document are now both on the server.
        assertEquals(2, server.documents.size)

        server.failWith = 500
        account.get<ActivityStateSync>().delete(key)
        // dispatchSingle with no body queues the profile's removal; the documents are emptied once
        // the drain succeeds.
        account.get<AgentProfileSync>().dispatchSingle(profile)
        // With the school failing, both the state delete and the profile removal stay queued.
        assertEquals(2, db.xapiRemoteWriteQueueDao().pending("p-1", 10).size)
        // Clears the error, so the server answers normally again.
        server.failWith = null
        assertEquals(WorkInfo.State.SUCCEEDED, run("drain-xapi-remote-write-queue"))
        assertEquals(emptyMap<String, String>(), server.documents.toMap())
        assertEquals(0, db.xapiRemoteWriteQueueDao().pending("p-1", 10).size)
    }

    @Test
    fun stateReadTakesNewerRemoteCopyAndActivityProfileGoesOverHttp() = runBlocking {
        val key = StateKey("http://act/2", agent, null, "progress")
        val states = account.get<ActivityStateSync>()
        // The local copy is modified at 1000. The remote copy written next has the current time,
        // so it is newer.
        states.put(key, doc("""{"done":1}""", 1000))
        account.get<XapiRemoteServices>().stateService().put(key, doc("""{"done":2}"""))
        // The fetch compares the two copies and returns the newer remote one. The next check shows
        // that the state flow was updated with it too.
        assertEquals("""{"done":2}""", states.fetch(key, QueryOptions()).dataOrNull()!!.text)
        assertEquals("""{"done":2}""", account.get<StateFlows>().states.value.lookup(key).dataOrNull()!!.text)

        val profiles = account.get<XapiRemoteServices>().activityService()
        profiles.put(ActivityRef("http://act/2", "notes"), doc("""{"n":"x"}"""))
        val seen = mutableListOf<Any?>()
        // The callback gets each value the observation delivers. Exactly one value, wrapping the
        // document just put, is expected.
        profiles.observe(ActivityRef("http://act/2", "notes")) { seen += it }
        assertEquals("""{"n":"x"}""", ((seen.single() as ViewModelScope<*>).dataOrNull() as XapiDocumentBody).text)
    }
}
