// Stands in for kotlinx-datetime's today (obfuscated name): a() is Clock.System.todayIn(the system time zone).
package unnamed

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

object qy9 {
    @JvmStatic fun a(): LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault())
}
