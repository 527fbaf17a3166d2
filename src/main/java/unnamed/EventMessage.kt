package unnamed

import kotlin.random.Random

/**
 * One event for the UI: [target] is what happens (a destination, a navigation or UI request);
 * [fromNewIntent] marks a link that reached a running activity; [id] tells repeats apart.
 */
class EventMessage(
    val target: Any,
    val fromNewIntent: Boolean = false,
    val source: Any? = null,
    val payload: Any? = null,
    val flag: Boolean = false,
    val id: Long = Random.nextLong(),
) {
    /** The form that the callers use: [defaults] has a bit set for each argument left to its default. */
    constructor(target: Any, fromNewIntent: Boolean, source: Any?, payload: Any?, defaults: Int) : this(
        target = target,
        fromNewIntent = if (defaults and 2 != 0) false else fromNewIntent,
        source = if (defaults and 4 != 0) null else source,
        payload = if (defaults and 8 != 0) null else payload,
    )
}
