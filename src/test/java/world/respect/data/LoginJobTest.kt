package world.respect.data

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import unnamed.IdMapper
import unnamed.LoginUseCase
import unnamed.PersonEntity
import unnamed.PersonPasswordEntity
import unnamed.UnauthorizedException
import unnamed.UsernamePasswordCredential
import world.respect.datalayer.db.RespectSchoolDatabase
import world.respect.di.SchoolScope
import java.util.Base64
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/** J8: log in with username and password against a school's database, through the app's Koin graph. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun rightPasswordGivesTokenAndEveryFailureIsRefusedAlike() = runBlocking {
        val scope = GlobalContext.get().createScope("s:http://127.0.0.1:8098/", SchoolScope)
        val db = scope.get<RespectSchoolDatabase>()
        val guid = "p-1"
        db.getPersonDao().upsert(
            PersonEntity(guid, IdMapper().hash(guid), 1, 1, 1L, 1L, "Ann", "Lee", null, 0, null, null, null, "ann", null)
        )
        db.getPersonDao().upsert(
            PersonEntity("p-2", IdMapper().hash("p-2"), 1, 1, 1L, 1L, "Bo", "Ng", null, 0, null, null, null, "bo", null)
        )
        val salt = "salt-1"
        val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            .generateSecret(PBEKeySpec("secret".toCharArray(), salt.toByteArray(), 10000, 512)).encoded
        db.getPersonPasswordEntityDao().upsert(
            PersonPasswordEntity(IdMapper().map(guid), 1L, 1L, "PBKDF2WithHmacSHA1", Base64.getEncoder().encodeToString(hash), salt, 10000, 512)
        )
        val login = scope.get<LoginUseCase>()

        assertTrue(login.login(UsernamePasswordCredential("ann", "secret")).token.isNotEmpty())
        // unknown user, wrong password, a user without a password: one refusal
        for (credential in listOf(
            UsernamePasswordCredential("nobody", "secret"),
            UsernamePasswordCredential("ann", "wrong"),
            UsernamePasswordCredential("ann", ""),
            UsernamePasswordCredential("bo", "secret"),
        )) {
            val e = runCatching { login.login(credential) }.exceptionOrNull()
            assertTrue(e is UnauthorizedException)
            assertEquals("Invalid username/password", e!!.message)
        }
        scope.close()
    }
}
