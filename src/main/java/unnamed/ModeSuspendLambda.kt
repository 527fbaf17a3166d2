/*
 * Runs one of two handler methods, chosen by a mode byte.
 */
package unnamed

internal class ModeSuspendLambda(
    private val mode: Byte,
    private val handler: ModeHandler,
) {
    @Suppress("MagicNumber")
    suspend operator fun invoke() {
        // Only zero selects handleMode0; every other value falls through.
        when (mode) {
            0.toByte() -> handler.handleMode0()
            else -> handler.handleMode1()
        }
    }
}
