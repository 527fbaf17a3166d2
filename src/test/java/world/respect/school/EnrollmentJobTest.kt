/*
 * Checks that an enrolment made through ShareViewModel reaches the school server and is then found
 * by the repository and by a paging source. It also checks that creating a class produces three
 * invite codes. Both tests create an account scope linked to the school scope for the test
 * server's URL, so the objects they get share that server. The enrolment test waits on the job
 * that enrol returns and then reads back in order: the server's copy, the repository by uid and by
 * class, and one page from RemoteSchoolData.
 */
package world.respect.school

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.TypeQualifier
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.*
import world.respect.di.SchoolScope
import world.respect.schoolserver.SchoolServer

/** A person enrolled in a class through the enrol view model is stored, listed as pages, and reaches the school server. */
@RunWith(RobolectricTestRunner::class)
class EnrollmentJobTest {
    private val server = SchoolServer()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun enrolledStudentIsSavedOverHttpThenFoundAndListedByClass() = runBlocking {
        val koin = GlobalContext.get()
        val account = koin.createScope("a:p-7@${server.url}", TypeQualifier(AccountScope::class))
            .apply { linkTo(koin.getOrCreateScope("s:${server.url}", SchoolScope)) }
        // The view model takes the class route as a Koin parameter, which fixes the class the
        // enrolment goes to.
        val vm = account.get<ShareViewModel> { parametersOf(EnrolClassRoute("class-1")) }
        val at = kotlinx.datetime.Instant.fromEpochMilliseconds(1000)
        val job = vm.enrol(Person("p-7", "Ann", "Lee", at, at), ShareItem.STUDENT)
        // Polls up to 200 times, idling the main looper between checks. If the job has not
        // completed by then, the server list is missing and getValue below throws.
        for (i in 0 until 200) if (!job.isCompleted) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }

        val sent = server.lists.getValue("enrollment").single() as JsonObject
        assertEquals(listOf("class-1", "p-7", "STUDENT"), listOf("classUid", "personUid", "role").map { sent.getValue(it).toString().trim('"') })
        val repository = account.get<EnrollmentRepository>()
        val uid = sent.getValue("uid").toString().trim('"')
        // Looked up by the uid the server received, with null as the first argument; single()
        // asserts exactly one match.
        val found = repository.findEnrollment(null, uid).single()
        assertEquals(listOf("class-1", "p-7", ShareItem.STUDENT, EnrollmentStatus.ACTIVE), listOf(found.classUid, found.personUid, found.role, found.status))
        // The cast to DataReadyState asserts the query finished with data. Filtering by class-1
        // must give just the new enrolment.
        val inClass = (repository.fetchEnrollments(QueryOptions(), EnrollmentQuery(classUid = "class-1")) as DataReadyState<*>).data as List<*>
        assertEquals(listOf(uid), inClass.map { (it as Enrollment).uid })
        // A class with no enrolments gives a ready, empty list, not a failed state.
        assertEquals(0, ((repository.fetchEnrollments(QueryOptions(), EnrollmentQuery(classUid = "class-2")) as DataReadyState<*>).data as List<*>).size)

        // Listed from the school database; another person's enrolment is not visible without a permission.
        val data = account.get<RemoteSchoolData>()
        // The suffixed uid cannot collide with the first enrolment. It is stored straight into the
        // local source for another person in the same class.
        data.local.store(listOf(Enrollment(found.uid + "x", null, null, null, null, "class-1", "p-8", ShareItem.STUDENT, null, null, null, null, 6686)))
        // Builds the paging source and loads a refresh with no key and a load size of 20. The cast
        // asserts a Page came back, not an error.
        val page = data.enrollmentPages(EnrollmentListParams(classUid = "class-1")).build()
            .load(androidx.paging.PagingSource.LoadParams.Refresh(null, 20, false)) as androidx.paging.PagingSource.LoadResult.Page<*, *>
        assertEquals(listOf(uid to "p-7"), page.data.map { (it as Enrollment).uid to it.personUid })
    }

    @Test
    fun classCreatedWithThreeInviteCodes() = runBlocking {
        val koin = GlobalContext.get()
        val account = koin.createScope("a:t-1@${server.url}", TypeQualifier(AccountScope::class))
            .apply { linkTo(koin.getOrCreateScope("s:${server.url}", SchoolScope)) }
        @Suppress("UNCHECKED_CAST")
        val invites = account.get<PairListBuilder>().createPairItems(Classroom("class-9", "Maths")) as List<ItemModel>
        // The set drops duplicates, so a size of 3 means three distinct codes.
        assertEquals(3, invites.map { it.code }.toSet().size)
        // Every code is exactly ten characters, all digits.
        assertTrue(invites.all { it.code.length == 10 && it.code.all(Char::isDigit) })
        val db = account.get<world.respect.datalayer.db.RespectSchoolDatabase>()
        // single() requires exactly one invite in the via-parent mode.
        val viaParent = invites.single { it.mode == ShareMode.VIA_PARENT }
        assertEquals("class-9", db.classInviteDao().findByCode(viaParent.code)?.ciClassUid)
        // Class rows are keyed by IdMapper's hash of the class uid. The row must hold the title
        // and the codes of the teacher invite and the direct student invite.
        val stored = db.getClassEntityDao().findByGuidHash(IdMapper().hash("class-9"))!!.classEntity
        assertEquals(listOf("Maths", invites.single { it.role == ShareItem.TEACHER }.code, invites.single { it.role == ShareItem.STUDENT && it.mode == ShareMode.DIRECT }.code),
            listOf(stored.cTitle, stored.cTeacherInviteGuid, stored.cStudentInviteGuid))
    }
}
