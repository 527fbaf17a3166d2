package unnamed

import android.util.Log

/**
 * Single function-reference object that dispatches on kind; each branch casts boundReceiver and
 * the argument to the types that kind expects, so a kind paired with the wrong receiver fails with
 * a ClassCastException.
 */
class ActionLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val kind: Byte
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), ActionInvoker {
    override fun invoke(o: Any?): Any? {
        val target = boundReceiver
        return when (kind.toInt()) {
            0 -> {
                val s = o as String
                val vm = target as PlaylistViewModel
                val state = vm.uiState
                // Retry loop: the new state is built from the value just read and only stored if
                // no other writer changed uiState meanwhile, so concurrent updates are never lost.
                do {
                    val value = state.value
                } while (!state.compareAndSet(
                        value,
                        PlaylistState.copy(value as PlaylistState, s, null, null, null, null, null, false, 238)
                    )
                )
                Unit
            }
            1 -> {
                val s = o as String
                val vm = target as PlaylistViewModel
                val state = vm.uiState
                do {
                    val value = state.value
                } while (!state.compareAndSet(
                        value,
                        PlaylistState.copy(value as PlaylistState, null, s, null, null, null, null, false, 221)
                    )
                )
                Unit
            }
            2 -> {
                val s = o as String
                val vm = target as PlaylistViewModel
                val state = vm.uiState
                do {
                    val value = state.value
                } while (!state.compareAndSet(
                        value,
                        PlaylistState.copy(value as PlaylistState, null, null, s, null, null, null, false, 251)
                    )
                )
                Unit
            }
            // The other kinds wait in pending/unnamed/ActionLambda.2.kt for their types.
            else -> throw IllegalStateException("ActionLambda kind $kind is not in the build (pending/unnamed/ActionLambda.2.kt)")
        }
    }
}
