/*
 * Callers pick one of these two suspend methods by the lambda's mode; implementations supply the
 * work.
 */
package unnamed

// The owner of ModeSuspendLambda's two bodies, in no first-commit file: the suspend functions
// that mode 0 and any other mode call.
interface ModeHandler {
    suspend fun handleMode0()

    suspend fun handleMode1()
}
