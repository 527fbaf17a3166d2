/*
 * Checks that an account scope, created by its id and linked to its school's scope, resolves both
 * an account-level use case and the school database. It also checks that the Robolectric
 * Application is reachable from that scope and that closing a handle for the id removes it from
 * the registry's cache.
 */
package world.respect.di

import android.app.Application
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AccountScope
import unnamed.AndroidResolvers
import unnamed.CacheEntryHandle
import unnamed.LoginUseCase
import unnamed.Registries
import unnamed.SessionDef
import unnamed.ViewModelKey
import unnamed.fr7
import world.respect.datalayer.db.RespectSchoolDatabase

/** The app's Koin graph (started by RespectApplication): an account scope reaches its school's services and closes by id. */
@RunWith(RobolectricTestRunner::class)
class AccountScopeTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun accountScopeResolvesSchoolServicesAndClosesByKey() {
        val koin = Registries.getInstance()
        val id = "a:p-1@http://127.0.0.1:8098/"
        // The id has the form "a:" + person + "@" + school URL; the same string is used below to
        // close the scope and to look up the cache entry.
        val account = koin.create(id, ViewModelKey(AccountScope::class.java), null, null)
        account.d(koin.b("s:http://127.0.0.1:8098/", fr7(SessionDef::class.java), null, null))

        assertTrue(account.f(LoginUseCase::class.java, null) is LoginUseCase)
        // RespectSchoolDatabase is resolved through the account scope, after the school scope was
        // linked on the line above.
        assertTrue(account.get(RespectSchoolDatabase::class.java, null) is RespectSchoolDatabase)
        // requireApplication on the account scope returns the very application instance
        // Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), AndroidResolvers.requireApplication(account) as Application)

        // Closing a CacheEntryHandle for this id removes the entry, so the lookup by the same id
        // then finds nothing.
        CacheEntryHandle(id, account.e).close()
        assertNull(koin.cache.entries[id])
    }
}
