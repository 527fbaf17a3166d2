/*
 * Seeds one person with a phone number in the account's person source, points the sync preferences
 * at that account, and opens the class list in MainActivity through a view intent. Two local
 * helpers read the activity's Compose semantics tree and the texts in it. The test waits for the
 * call text and checks that the person's full name is shown. It then clicks the clickable node
 * holding call and checks the intent the application started.
 */
package world.respect.school

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.*
import world.respect.MainActivity
import world.respect.composeRoot
import world.respect.di.SchoolScope
import world.respect.semanticsNodes
import world.respect.idle

/** The person detail (on the class list screen) shows the stored person; "call" dials their phone (ActionTask2 case 4). */
@Config(instrumentedPackages = ["world.respect.school.persondetail"])
@RunWith(RobolectricTestRunner::class)
class PersonDetailScreenTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun callStartsTheDialIntent() {
        // No server runs in this test; the URL only has to match between the account and school
        // scope ids.
        val school = "http://127.0.0.1:8098/"
        val koin = GlobalContext.get()
        val account = koin.createScope("a:p-8@$school", TypeQualifier(AccountScope::class)).apply { linkTo(koin.getOrCreateScope("s:$school", SchoolScope)) }
        val at = Instant.fromEpochMilliseconds(1000)
        // The person's guid matches the account id's person, so the detail shown is this person's.
        runBlocking { account.get<PersonDataSource>().upsertPersons(listOf(Person("p-8", "Ann", "Lee", at, at, phoneNumber = "+15550100"))) }
        RuntimeEnvironment.getApplication().getSharedPreferences("respect_sync", 0).edit().putString("account", account.id).commit()

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Thread.sleep(1200)
        idle(20)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://respect.example/app/ClazzList")))
        fun nodes() = semanticsNodes(composeRoot(controller.get().window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // Flattens each node's Text list to plain strings; nodes without text add nothing.
        fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // Up to 50 rounds of idling and 20 ms sleeps, stopping early once call is shown. It falls
        // through without failing if call never appears.
        for (i in 0 until 50) {
            idle(5)
            Thread.sleep(20)
            if ("call" in texts()) break
        }
        assertTrue("texts: ${texts()}", "Ann Lee" in texts())
        // Takes the last clickable node whose subtree holds a call text; last throws if no node
        // matches.
        nodes().last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            semanticsNodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "call" } } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // nextStartedActivity is null when nothing was started. The safe calls then make the
        // assertions fail rather than throw.
        val started = shadowOf(controller.get().application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started?.action)
        assertEquals("tel:+15550100", started?.data.toString())
    }
}
