/*
 * Drives the class list screen through MainActivity to check that an enrolment's end date is
 * compared with its begin date before anything is sent to the school server. One enrolment with no
 * dates is seeded locally, and the sync preferences point at that account. The activity is started
 * and sent a view intent. An out-of-order pair shows the error and sends nothing. Retyping only
 * the begin date lets the save reach the server.
 */
package world.respect.school

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.TypeQualifier
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import unnamed.*
import world.respect.MainActivity
import world.respect.accounts.fill
import world.respect.di.SchoolScope
import world.respect.schoolserver.SchoolServer
import world.respect.idle
import world.respect.node
import world.respect.click

/** An enrolment's dates typed into the class list screen's DateFields: end before begin shows the date-order error and stores nothing; in order, it is stored. */
@Config(instrumentedPackages = ["world.respect.school.enrolmentedit"])
@RunWith(RobolectricTestRunner::class)
class EnrollmentEditJobTest {
    /**
     * One test server per test instance; tearDown stops it before stopping Koin.
     */
    private val server = SchoolServer()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun dateOrderIsCheckedBeforeTheEnrolmentIsStored() {
        val koin = GlobalContext.get()
        // The scope id joins the person and the server URL. Linking it to the school scope lets
        // account-scoped objects resolve school-scoped ones.
        val account = koin.createScope("a:p-7@${server.url}", TypeQualifier(AccountScope::class)).apply { linkTo(koin.getOrCreateScope("s:${server.url}", SchoolScope)) }
        runBlocking { account.get<EnrollmentLocalDataSource>().store(listOf(Enrollment("e-1", null, null, null, null, "class-1", "p-7", ShareItem.STUDENT, null, null, null, null, 6686))) }
        // commit() writes synchronously, so the account is stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("respect_sync", 0).edit().putString("account", account.id).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The sleep and the idle give the started activity's background work and main looper time
        // to settle before the link arrives.
        Thread.sleep(1200)
        idle(20)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://respect.example/app/ClazzList")))

        node(controller, "Save enrolment")
        controller.fill("01092025", "30062025")  // begin and end DateFields, DDMMYYYY
        node(controller, "Enrolment 2025-09-01 to 2025-06-30")
        click(controller, "Save enrolment")
        node(controller, "The end date must be after the start date")
        // Nothing was sent: the server either has no enrollment list or an empty one.
        assertTrue(server.lists["enrollment"].isNullOrEmpty())

        // Only the begin field is refilled, so the end stays as typed and now comes after the
        // begin.
        controller.fill("06012025")
        click(controller, "Save enrolment")
        // Polls up to 100 times, idling the main looper and sleeping 25 ms, because the save
        // reaches the server asynchronously. If nothing arrives, getValue below throws.
        for (i in 0 until 100) if (server.lists["enrollment"].isNullOrEmpty()) { idle(2); Thread.sleep(25) }
        val sent = server.lists.getValue("enrollment").single() as JsonObject
        // Json string values print with their quotes, so each one is trimmed before comparing.
        assertEquals(listOf("e-1", "2025-01-06", "2025-06-30"), listOf("uid", "beginDate", "endDate").map { sent.getValue(it).toString().trim('"') })
    }
}
