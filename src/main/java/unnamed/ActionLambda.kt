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
            3 -> {
                val s = o as String
                val vm = target as HomeViewModel
                val state = vm.uiState
                do {
                    val value = state.value
                    // The cast and payload read sit inside the loop so each retry rebuilds from
                    // the latest state rather than a stale snapshot.
                    val current = value as HomeState
                    val payload = current.payload
                } while (!state.compareAndSet(
                        value,
                        HomeState.copy(
                            current,
                            if (payload != null) payload.copy(
                                metadata = payload.section.copy(title = s),
                            ) else null,
                            false, null, null, false, 26
                        )
                    )
                )
                Unit
            }
            4 -> {
                val index = (o as Number).toInt()
                val vm = target as HomeViewModel
                // The section index is stored in saved state before navigating so it survives
                // process death and can be read when the playlist result comes back.
                vm.savedState.set("pending_add_item_section_index", index)
                val events = vm.events
                val request = NavRequest(vm.route, "result_playlist")
                val launch = ItemIdFactory.create(request, CatalogFeed.CATALOG_FEED)
                events.emit(EventMessage(launch, false, null, null, 62))
                Unit
            }
            6 -> {
                val s = o as String
                val vm = target as HomeViewModel
                val state = vm.uiState
                do {
                    val value = state.value
                    val current = value as HomeState
                    val payload = current.payload
                } while (!state.compareAndSet(
                        value,
                        HomeState.copy(
                            current,
                            if (payload != null) payload.copy(
                                metadata = payload.section.copy(description = s),
                            ) else null,
                            false, null, null, false, 30
                        )
                    )
                )
                Unit
            }
            8 -> {
                val index = (o as Number).toInt()
                val state = (target as HomeViewModel).uiState
                do {
                    val value = state.value
                    val current = value as HomeState
                    // A null payload gives an empty list, so removeAt throws
                    // IndexOutOfBoundsException; an index outside the item list throws too.
                    val items = current.payload?.items ?: emptyList<Any?>()
                    // Copied so the current state's item list is never mutated; removal happens on
                    // the copy, which is rebuilt on each retry.
                    val list = ArrayList<Any?>(items)
                    list.removeAt(index)
                    val payload = current.payload
                } while (!state.compareAndSet(
                        value,
                        HomeState.copy(
                            current,
                            if (payload != null) payload.copy(publications = list as List<Publication>) else null,
                            false, null, null, false, 30
                        )
                    )
                )
                Unit
            }
            9 -> {
                val index = (o as Number).toInt()
                val vm = target as HomeViewModel
                // Same saved-state key as the add-item navigation branch, so both paths leave the
                // chosen section index for later use.
                vm.savedState.set("pending_add_item_section_index", index)
                val state = vm.uiState
                do {
                    val value = state.value
                } while (!state.compareAndSet(
                        value,
                        HomeState.copy(value as HomeState, null, false, null, null, true, 15)
                    )
                )
                Unit
            }
            // The other kinds wait in pending/unnamed/ActionLambda.2.kt for their types.
            else -> throw IllegalStateException("ActionLambda kind $kind is not in the build (pending/unnamed/ActionLambda.2.kt)")
        }
    }
}
