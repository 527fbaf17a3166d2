package world.respect.accounts

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import unnamed.IdMapper
import unnamed.RespectWorkerFactory
import unnamed.PersonEntity
import unnamed.PersonPasswordEntity
import world.respect.MainActivity
import world.respect.datalayer.db.RespectSchoolDatabase
import world.respect.di.SchoolScope
import world.respect.registerDirectory
import world.respect.schoolserver.SchoolServer
import java.util.Base64
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import world.respect.idle

/** J8 from the screen (OtherOption: a refusal shown, then the account stored); J12/J27: a school found in a listed directory, with its country. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenJobTest {
    private val server = SchoolServer()

    @After
    fun tearDown() { server.stop(); stopKoin() }

    private fun ActivityController<MainActivity>.fill(vararg values: String) {
        get().nodes().filter { it.config.contains(SemanticsActions.SetText) }.zip(values)
            .forEach { (n, v) -> n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(v)); idle(3) }
    }

    private fun ActivityController<MainActivity>.waitFor(test: (List<String>) -> Boolean): List<String> {
        repeat(60) { if (test(get().texts())) return get().texts(); idle(5); Thread.sleep(100) }
        throw AssertionError("Not on screen: ${get().texts()}")
    }

    private fun ActivityController<MainActivity>.click(label: String) =
        clickNode(get().nodes().last { n -> n.config.contains(SemanticsActions.OnClick) && world.respect.semanticsNodes(n).any { text(it) == label } })

    @Test
    fun signInRefusedThenAccountStored() {
        val url = "http://127.0.0.1:8098/"
        val db = GlobalContext.get().getOrCreateScope("s:$url", SchoolScope).get<RespectSchoolDatabase>()
        val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(PBEKeySpec("secret".toCharArray(), "s".toByteArray(), 10000, 512)).encoded
        runBlocking {
            db.getPersonDao().upsert(PersonEntity("p-1", IdMapper().hash("p-1"), 1, 1, 1L, 1L, "Ann", "Lee", null, 0, null, null, null, "ann", null))
            db.getPersonPasswordEntityDao().upsert(PersonPasswordEntity(IdMapper().map("p-1"), 1L, 1L, "PBKDF2WithHmacSHA1", Base64.getEncoder().encodeToString(hash), "s", 10000, 512))
        }
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
            Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(RespectWorkerFactory).build())
        val app = startApp()
        app.open("OtherOption")
        app.fill(url, "ann", "wrong")
        app.click("Log in")
        app.waitFor { "Invalid username/password" in it }
        app.fill(url, "ann", "secret")
        app.click("Log in")
        val settings = RuntimeEnvironment.getApplication().getSharedPreferences("respect_settings3_", 0)
        repeat(60) { if (settings.getString("accountmanager-storedaccounts", null) == null) { idle(5); Thread.sleep(100) } }
        val stored = settings.getString("accountmanager-storedaccounts", "")!!
        assertTrue(stored, "\"p-1\"" in stored && url in stored && "ann" in stored)
        assertTrue(settings.getString("token-manager-", "")!!.contains("p-1@$url"))
        assertEquals("a:p-1@$url", GlobalContext.get().get<unnamed.AccountManager>().activeAccountState.value?.scopeId)
    }

    @Test
    fun schoolFoundInListedDirectoryWithItsCountry() {
        server.objects["d.json"] = JsonObject(mapOf("invitePrefix" to JsonPrimitive("7"), "baseUrl" to JsonPrimitive("${server.url}d/"), "name" to JsonPrimitive("Hills")))
        server.lists["d/schools"] = java.util.concurrent.CopyOnWriteArrayList(listOf("Valley High" to "valley", "Hill School" to "hill").map { (name, path) ->
            JsonObject(mapOf("name" to JsonObject(mapOf("en" to JsonPrimitive(name))), "self" to JsonPrimitive("${server.url}$path/")))
        })
        server.objects["json/127.0.0.1"] = JsonObject(mapOf("status" to JsonPrimitive("success"), "countryCode" to JsonPrimitive("NP")))
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences("respect_network", 0).edit().putString("geoip_url", server.url).commit()
        runBlocking { registerDirectory(context, "${server.url}d.json") }
        val app = startApp()
        app.open("SchoolDirectoryEdit")
        app.waitFor { "• Hills (7)" in it }
        app.fill("valley")
        val texts = app.waitFor { "${server.url}valley/ · NP" in it }
        assertEquals(listOf("Valley High"), texts.filter { it.endsWith("School") || it.endsWith("High") })
    }
}
