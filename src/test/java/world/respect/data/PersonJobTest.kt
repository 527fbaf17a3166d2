/*
 * Checks PersonDataSource from an account scope linked to its school scope. It stores people with
 * roles and related guids, updates one by upsert and reads them back: the full list, those related
 * to a guid, a batch by guids and a single find.
 */
package world.respect.data

import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.TypeQualifier
import org.robolectric.RobolectricTestRunner
import unnamed.*
import world.respect.di.SchoolScope

/** People stored and listed through the account's PersonDataSource. */
@RunWith(RobolectricTestRunner::class)
class PersonJobTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun personUpsertedWithRelationsAndListed() = runBlocking {
        val koin = GlobalContext.get()
        val school = "http://127.0.0.1:8096/"
        val schoolScope = koin.getOrCreateScope("s:$school", SchoolScope)
        val source = koin.createScope("a:p-1@$school", TypeQualifier(AccountScope::class)).apply { linkTo(schoolScope) }.get<PersonDataSource>()
        val at = Instant.fromEpochMilliseconds(1000)
        // Ann is a parent whose relatedPersonGuids names c-1, and the role's flag is converted to
        // Int for PersonRole.
        val parent = Person("p-1", "Ann", "Lee", at, at, roles = listOf(PersonRole(true, PersonRoleEnum.PARENT.flag.toInt())), relatedPersonGuids = listOf("c-1"))
        source.upsertPersons(listOf(parent, Person("c-1", "Cat", "Lee", at, at)))
        // Upserting p-1 again replaces her name and clears her roles; the list below still has two
        // people, so no duplicate is made.
        source.upsertPersons(listOf(parent.copy(givenName = "Anna", roles = emptyList())))

        val all = (source.list(QueryOptions(), PersonListParams()) as DataReadyState<*>).data as List<*>
        assertEquals(listOf("Anna", "Cat"), all.map { (it as Person).givenName })
        assertEquals(emptyList<PersonRole>(), (all[0] as Person).roles)
        // filterGuid "p-1" lists the people related to p-1, here only her child c-1.
        val children = source.list(QueryOptions(), PersonListParams(filterGuid = "p-1")) as DataReadyState<*>
        assertEquals(listOf("c-1"), (children.data as List<*>).map { (it as Person).guid })
        // Unknown guids are skipped: "x" adds no entry and raises no error.
        assertEquals(listOf("Cat"), source.getPersonsByGuids(arrayListOf("c-1", "x")).map { it.givenName })
        assertEquals("Anna", ((source.findByGuid(QueryOptions(), "p-1") as DataReadyState<*>).data as Person).givenName)
        // A guid that matches nobody gives NoDataState, not an exception.
        assertTrue(source.findByGuid(QueryOptions(), "nobody") is NoDataState)
    }
}
