// Stands in for kotlin.uuid's Uuid.random() (as its text) and kotlinx-datetime's Clock.System under the names
// MultiStepCoroutine step 14 calls; each hands on to the real library.
package unnamed

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
object Uuids {
    @JvmStatic fun randomString(): String = Uuid.random().toString()
}

object Clocks {
    @Suppress("DEPRECATION")
    @JvmField val SYSTEM: kotlinx.datetime.Clock = kotlinx.datetime.Clock.System
}
