/*
 * Route commands flow one way. A view model puts a route, a NavigateCommand or a PopBackCommand on
 * its NavCommandChannel, and the host drains the same object as a ReceiveChannel, because every
 * receive call is delegated to the wrapped channel. The aliases and the two Home-pointing objects
 * give step 3's names concrete types.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/*
 * The route commands a view model sends on its navCommand (ScopeLauncher) and the host follows (AppNavHost's follow):
 * a route itself, a [NavigateCommand] or a [PopBackCommand]; and the types MultiStepCoroutine step 3 (switching to a
 * family member) uses.
 */

/** A view model's route commands: unlimited, so send never suspends; the host receives them. */
class NavCommandChannel(private val channel: Channel<Any> = Channel(Channel.UNLIMITED)) : ReceiveChannel<Any> by channel {
    /**
     * The ChannelResult is dropped here. With an unlimited buffer, trySend fails only once the
     * channel is closed, and then the command is lost without notice.
     */
    fun send(command: Any) { channel.trySend(command) }
    /**
     * The same send, but it returns the ChannelResult so the caller can tell when the channel was
     * closed.
     */
    fun trySend(command: Any) = channel.trySend(command)
}

/** Go to [destination]: with [clearBackStack] nothing stays behind it; else, with [popUpTo], that route and those above it go. */
class NavigateCommand(
    @JvmField val destination: Any, @JvmField val clearBackStack: Boolean, @JvmField val popUpTo: Any?, @JvmField val options: Any?,
    @Suppress("UNUSED_PARAMETER") mask: Int,
)

/** Go back one screen. */
class PopBackCommand

/** The family member a stored account's person may switch to (the account list's member rows): a person of the school. */
typealias PersonItem = Person

/** One of a person's roles (its role: PersonForm's PersonRole.role). */
typealias RoleEntry = PersonRole

/** MultiStepCoroutine step 3's view model: MainViewModel (its accountManager and navCommand), as step 2's. */
typealias AccountViewModel = MainViewModel

/** Where switching to a person who is not a parent goes: Home. */
object DefaultDestination { @JvmField val INSTANCE: RespectAppRoute = Home }

/** Where switching to a parent goes: no file names a route of a parent's own, so Home too. */
object ParentDestination { @JvmField val INSTANCE: RespectAppRoute = Home }
