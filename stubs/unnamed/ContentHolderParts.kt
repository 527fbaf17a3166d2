// Stand-ins for the obfuscated coroutines and Compose names ContentHolder uses, each handing on to
// the real library: dd4 is a kotlinx Mutex, h09.a the real mutableStateOf (j25 its state), xc4.Default
// Dispatchers.Default (gc1, the suspension marker, is gc1.java). x9, ud3 and h30 are the merged lambdas no file
// holds, written from ContentHolder: x9 shows one collector's content until its channel is closed,
// ud3 runs it under the lock on the dispatcher, vda.d starts ud3 in the caller's coroutine, and h30
// restarts ContentHolder.Content.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

open class dd4 : Mutex by Mutex()

interface j25 : MutableState<Any?>

object h09 {
    @JvmStatic
    fun a(value: Any?): j25 = object : j25, MutableState<Any?> by mutableStateOf(value) {}
}

object xc4 {
    @JvmField val Default: CoroutineDispatcher = Dispatchers.Default
}

/** Shows [holder] in [owner] until the holder's channel is closed (close() sends into it). */
class x9(private val owner: ContentHolder, private val holder: BufferedChannelHolder, completion: Any?, private val kind: Byte) {
    suspend fun run() {
        owner.value.value = holder
        try {
            holder.buffer.receive()
        } finally {
            owner.value.value = null
        }
    }
}

/** Runs [block] on [dispatcher] holding [lock], so one collector is shown at a time. */
class ud3(private val dispatcher: CoroutineDispatcher, private val lock: Mutex, private val block: x9, completion: Any?, private val kind: Byte) {
    suspend fun run() = withContext(dispatcher) { lock.withLock { block.run() } }
}

object vda {
    @JvmStatic
    fun d(block: ud3, completion: Continuation<Any?>): Any? {
        val start: suspend () -> Any? = { block.run() }
        return start.startCoroutineUninterceptedOrReturn(completion)
    }
}

/** Restart block of ContentHolder.Content: both kinds recompose it with the same arguments. */
class h30(private val owner: ContentHolder, private val content: cm2, private val changed: Int, private val kind: Byte) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        owner.Content(content, UiComposer.of(composer), ComposerUtils.updateChangedFlags(changed or 1))
        return Unit
    }
}
