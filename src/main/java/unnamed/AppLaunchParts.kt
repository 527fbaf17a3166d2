/*
 * Builds the launch path for an app from the compatible-app list: an account check, an event value
 * for the sign-in redirect, and a coroutine block that sends a launch event.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext
import world.respect.content.AppListViewModel
import world.respect.content.CompatibleApp
import world.respect.content.XapiLaunch

/* The compatible-app list's launch as ActionLambda 23 calls it: the account check, the login redirect, the opening step. */

object AccountChecks {
    /** Signed in: the app has an active account. */
    @JvmStatic fun isLoggedIn(account: ActiveAccount) = account.scopeId != null
}

/** Asks the screen to sign in first; [url] is what was being opened. */
data class LoginLaunch(val url: String)

/** Asks the screen to open [app] at [url] (its launch URL with the xAPI launch parameters of a local session). */
data class AppLaunch(val app: CompatibleApp, val url: String)

/** Opens [app] for a signed-in account: its launch URL gets a local xAPI session, then the screen opens it. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun OpenItemBlock(vm: AppListViewModel, app: CompatibleApp, completion: Any?): Function2<Any?, Any?, Any?> {
    /**
     * The block emits one launch event whose URL comes from XapiLaunch.launchUrl using the global
     * Koin instance, so Koin must already be started when the block runs.
     */
    val block: suspend CoroutineScope.() -> Unit = {
        vm.events.emit(EventMessage(AppLaunch(app, XapiLaunch.launchUrl(GlobalContext.get(), app.url)), false, null, null, 62))
    }
    /**
     * The suspend receiver lambda is handed back as a plain Function2 so that callers can start it
     * with (scope, continuation); completion is never read.
     */
    return block as Function2<Any?, Any?, Any?>
}
