/*
 * Drives XapiStatementStore from an account scope linked to its school scope. It saves statements,
 * loads them by id and by verb, and checks which statements are refused and with what response
 * code. It also checks that BookmarkVoider answers a bookmark with a voiding statement. Each test
 * first stores person p-1 in the school database, then saves statements whose actor is p-1's
 * account at the school.
 */
package world.respect.data

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import unnamed.*
import world.respect.datalayer.db.RespectSchoolDatabase
import org.koin.core.qualifier.TypeQualifier
import world.respect.di.SchoolScope
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/** XAPI statements validated, stored and queried back through the account's XapiStatementStore. */
@OptIn(ExperimentalUuidApi::class)
@RunWith(RobolectricTestRunner::class)
class StatementStoreJobTest {

    @After
    fun tearDown() = stopKoin()

    private val school = "http://127.0.0.1:8097/"

    /**
     * The actor is always p-1 at this school and the object is one lesson activity. Only the verb
     * id and the scaled score vary, so callers can build both valid and invalid statements.
     */
    private fun statement(verbId: String, scaled: Float? = null) = HttpStatement(
        actor = AgentRef(name = "Ann", account = AccountRef(school, "p-1")),
        verb = XapiVerb(verbId, mapOf("en" to "completed")),
        `object` = XapiActivityStatementObject(id = "http://127.0.0.1/lesson/1", definition = XapiActivity(name = mapOf("en" to "Lesson 1"))),
        result = XapiResult(score = XapiScore(scaled = scaled), completion = true),
    )

    @Test
    fun validStatementIsStoredAndQueriedBackInvalidIsRefused() = runBlocking {
        val koin = GlobalContext.get()
        val schoolScope = koin.getOrCreateScope("s:$school", SchoolScope)
        val db = schoolScope.get<RespectSchoolDatabase>()
        // Person p-1, also keyed by IriMapper's hash of its guid, is stored before any statement
        // is saved with p-1 as actor.
        db.getPersonDao().upsert(PersonEntity("p-1", IriMapper().hash("p-1"), 1, 1, 1, 1, "Ann", "Lee", null, 0, null, null, null, "ann", null))
        val account = koin.createScope("a:p-1@$school", TypeQualifier(AccountScope::class)).apply { linkTo(schoolScope) }
        val store = account.get<XapiStatementStore>()

        // save returns the ids of the new statements, so one statement in gives one Uuid.
        val saved = store.save(listOf(statement("http://adlnet.gov/expapi/verbs/completed", 0.5f)))
        val id = (saved.dataOrNull() as List<*>).single() as Uuid
        // Even with format IDS, the loaded statement still carries the verb id, scaled score and
        // activity id checked below.
        val loaded = store.load(StatementQuery(statementId = id, format = MatchMode.IDS), QueryOptions()).dataOrNull()!!.statements.single()
        assertEquals("http://adlnet.gov/expapi/verbs/completed", loaded.verb.id)
        assertEquals(0.5f, loaded.result?.score?.scaled)
        assertEquals("http://127.0.0.1/lesson/1", loaded.activityObjectOrNull()?.id)
        // observeRequest is a flow; first() takes its current answer for an exact verb id match.
        val exact = store.observeRequest(StatementQuery(verb = "http://adlnet.gov/expapi/verbs/completed"), QueryOptions()).first()
        assertEquals(listOf(id), exact.dataOrNull()!!.statements.map { it.id })
        // StatementDataSource from the same account scope finds the same statement, by verb,
        // without QueryOptions.
        val viaSource = account.get<StatementDataSource>().load(StatementQuery(verb = "http://adlnet.gov/expapi/verbs/completed", format = MatchMode.IDS))
        assertEquals(listOf(id), viaSource.dataOrNull()!!.statements.map { it.id })

        // Two invalid statements are tried: a verb id that is not an IRI, and a scaled score of
        // 1.01, above the xAPI maximum of 1. Each comes back as DataErrorResult carrying an
        // XapiException with code 400.
        for (invalid in listOf(statement("not an iri"), statement("http://adlnet.gov/expapi/verbs/completed", 1.01f))) {
            val refused = store.save(listOf(invalid))
            assertEquals(400, ((refused as DataErrorResult).error as XapiException).responseCode)
        }
        // a learner may not post as another actor
        val asOther = store.save(listOf(statement("http://adlnet.gov/expapi/verbs/completed").copy(actor = AgentRef(account = AccountRef(school, "p-2")))))
        // Actor p-2 differs from the account's p-1, so the refusal code is 403 rather than 400.
        assertEquals(403, ((asOther as DataErrorResult).error as XapiException).responseCode)
        // Only the first valid statement is stored; the three refused saves left nothing behind.
        assertEquals(1, store.load(StatementQuery(), QueryOptions()).dataOrNull()!!.statements.size)
    }

    @Test
    fun bookmarksAreVoidedByStatementsThatReferToThem() = runBlocking {
        val koin = GlobalContext.get()
        val schoolScope = koin.getOrCreateScope("s:$school", SchoolScope)
        schoolScope.get<RespectSchoolDatabase>().getPersonDao().upsert(PersonEntity("p-1", IriMapper().hash("p-1"), 1, 1, 1, 1, "Ann", "Lee", null, 0, null, null, null, "ann", null))
        val account = koin.createScope("a:p-1@$school", TypeQualifier(AccountScope::class)).apply { linkTo(schoolScope) }
        val store = account.get<XapiStatementStore>()
        // Saves one bookmarked statement and keeps its id for the voiding check.
        val bookmark = (store.save(listOf(statement("https://w3id.org/xapi/adb/verbs/bookmarked"))).dataOrNull() as List<*>).single() as Uuid

        // voidBookmarks receives the loaded bookmark statements and stores a statement with the
        // voided verb for them.
        account.get<BookmarkVoider>().voidBookmarks(store.load(StatementQuery(statementId = bookmark), QueryOptions()).dataOrNull()!!.statements)
        val voiding = store.load(StatementQuery(verb = "http://adlnet.gov/expapi/verbs/voided"), QueryOptions()).dataOrNull()!!.statements.single()
        // The voiding statement refers to the bookmark by a statement reference, is made by the
        // account's person p-1, and carries exactly one category activity.
        assertEquals(XapiStatementRef(bookmark), voiding.`object`)
        assertEquals("p-1", voiding.actor.account?.name)
        assertEquals(listOf("https://id.records.example/recipes/bookmark"), voiding.context?.contextActivities?.category?.map { it.id })
    }
}
