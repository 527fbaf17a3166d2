// Stands in for kotlin.time.Instant under its invented name (Java callers hold it as a value):
// wraps the real Instant.
package unnamed

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
data class TimeInstant(val instant: Instant) : Comparable<TimeInstant> {
    fun toEpochMilliseconds() = instant.toEpochMilliseconds()
    fun toEpochMillis() = instant.toEpochMilliseconds()

    override fun compareTo(other: TimeInstant) = instant.compareTo(other.instant)

    companion object {
        fun fromEpochMilliseconds(millis: Long) = TimeInstant(Instant.fromEpochMilliseconds(millis))
        fun now() = TimeInstant(kotlin.time.Clock.System.now())
    }
}
