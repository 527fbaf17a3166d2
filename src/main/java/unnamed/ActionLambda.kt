package unnamed

import android.util.Log
import io.github.aakira.napier.Napier
import world.respect.content.AppListViewModel
import world.respect.content.CompatibleApp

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
            5 -> {
                val index = (o as Number).toInt()
                val vm = target as HomeViewModel
                val state = vm.uiState
                // The moving item is read once before the loop; the loop only clears the move
                // state, and moveItem runs after it with the captured indices.
                val move = (state.value as HomeState).movingItem
                var result: Any? = null
                if (move != null) {
                    do {
                        val value = state.value
                    } while (!state.compareAndSet(
                            value,
                            HomeState.copy(value as HomeState, null, false, null, null, false, 23)
                        )
                    )
                    vm.moveItem(move.sectionIndex, move.itemIndex, index)
                    result = Unit
                } else {
                    // Choosing a target section without an active move is treated as a programming
                    // error rather than ignored.
                    ErrorUtils.illegalState("onClickMoveItemToSection called but no item is being moved")
                }
                result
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
            7 -> {
                val named = o as NamedText
                val vm = target as HomeViewModel
                CoroutineBuilders.launch(ScopeProvider.scopeOf(vm), null, null, ContentSaveAction(vm, named, null, 13.toByte()) as Function2<Any?, Any?, Any?>, 3)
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
            23 -> {
                val request = o as CompatibleApp
                val vm = target as AppListViewModel
                // Logged-out users are sent to login with the request URL instead of opening the
                // item.
                if (AccountChecks.isLoggedIn(vm.account)) {
                    CoroutineBuilders.launch(ScopeProvider.scopeOf(vm), null, null, OpenItemBlock(vm, request, null), 3)
                } else {
                    val events = vm.events
                    val url = request.url
                    val launch = LoginLaunch(url)
                    events.emit(EventMessage(launch, false, null, null, 62))
                }
                Unit
            }
            27 -> {
                val request = o as LicenseLabelEntry
                val vm = target as LicenseViewModel
                val info = LicenceLinks.primaryLicense(request)
                if (info != null) {
                    val url = info.url
                    if (url != null) {
                        // Failures opening the link are logged and shown to the user as a message
                        // rather than propagated.
                        try {
                            (vm.linkOpener.value as LinkOpener).open(Urls.builder(url).build())
                        } catch (e: Throwable) {
                            Napier.w("Something wrong opening license", e)
                            val messages = vm.messages
                            val text = ErrorTexts.of(e)
                            val message = ShowMessage(text)
                            (messages as MessageBus).channel.emit(message)
                        }
                    }
                }
                Unit
            }
            // The other kinds wait in the comment at the end of this file for their types.
            else -> throw IllegalStateException("ActionLambda kind $kind is not in the build (the comment at the end of ActionLambda.kt)")
        }
    }
}

/* Waiting, word for word: the kinds of ActionLambda whose types are in no file yet (README). Move one into the
 * switch above once its types exist.
import android.util.Log
import io.github.aakira.napier.Napier

class ActionLambdaPiece2 {
    (invoke) init {
        when (kind.toInt()) {
            10 -> {
                val request = o as SearchRequest
                val vm = target as LibraryViewModel
                val state = vm.uiState
                do {
                    val value = state.value
                } while (!state.compareAndSet(
                        value,
                        LibraryUiState.copyWith(value as LibraryUiState, request, false, null, null, 29)
                    )
                )
                Unit
            }
            11 -> {
                val payload = o as FeedPayload
                val vm = target as LibraryViewModel
                val link = FeedLinks.linkOf(payload)
                val events = vm.events
                val args = vm.args
                val launch = GetSuggestionLaunch.Companion.create(link, args.feed, args.source)
                events.emit(NavigationEvent(launch, false, null, null, 62))
                Unit
            }
            12 -> {
                val index = (o as Number).toInt()
                val state = (target as ChartViewModel).uiState
                do {
                    // Selecting in this dimension resets the other index to 0; the next branch
                    // does the mirror image.
                    val value = state.value
                } while (!state.compareAndSet(
                        value,
                        ChartUiState.copyWith(value as ChartUiState, null, null, index, 0, 11)
                    )
                )
                Unit
            }
            13 -> {
                val index = (o as Number).toInt()
                val state = (target as ChartViewModel).uiState
                do {
                    val value = state.value
                } while (!state.compareAndSet(
                        value,
                        ChartUiState.copyWith(value as ChartUiState, null, null, 0, index, 7)
                    )
                )
                Unit
            }
            14 -> {
                (target as ResultHolder).delegate.call(o)
            }
            15 -> {
                (target as ValueFilter).test(o)
            }
            // Accepts every value; the cast only checks the receiver type.
            16 -> {
                target as AcceptingFilter
                true
            }
            17 -> {
                val s = o as String
                val vm = target as SearchViewModel
                val state = vm.uiState
                do {
                    val value = state.value
                } while (!state.compareAndSet(
                        value,
                        SearchUiState.copyWith(value as SearchUiState, s, null, false, 4)
                    )
                )
                Unit
            }
            18 -> {
                val pager = o as Pager
                val vm = target as ProfileViewModel
                val state = vm.uiState
                do {
                    val value = state.value
                } while (!state.compareAndSet(
                        value,
                        ProfileUiState.copyWith(value as ProfileUiState, null, true, pager, null, 9)
                    )
                )
                Unit
            }
            19 -> {
                val s = o as String
                val vm: BaseViewModel = target as DetailViewModel
                val events = vm.events
                val launch = LoginLaunch(s)
                events.emit(NavigationEvent(launch, false, null, null, 62))
                Unit
            }
            20 -> {
                val item = o as ItemModel
                val vm = target as DetailState
                val state = vm.uiState
                var current: DetailUiState
                do {
                    val value = state.value
                    current = value as DetailUiState
                    // With no selected item the loop stores the state unchanged, so only the item
                    // list and errors change when a selection exists.
                    val selected = current.selectedItem()
                    val translatorError = current.translatorError
                    if (selected != null) {
                        val items = Loadable(listOf(item) + current.itemList(), null, 14)
                        val sourceError = current.sourceError
                        // Each error is kept only if the new item shares the same field with the
                        // selected one; a different source, entity, artist, author or translator
                        // clears that error.
                        val keptSource = if (sourceError != null && selected.source == item.source) sourceError else null
                        val entityError = current.entityError
                        val keptEntity = if (entityError != null && selected.entity == item.entity) entityError else null
                        val artistError = current.artistError
                        val keptArtist = if (artistError != null && selected.artist == item.artist) artistError else null
                        val authorError = current.authorError
                        val keptAuthor = if (authorError != null && selected.author == item.author) authorError else null
                        current = DetailUiState.copyWith(
                            current, items, null, false, null, false,
                            if (translatorError != null && selected.translator == item.translator) translatorError else null,
                            keptAuthor, keptArtist, keptSource, keptEntity, false, 6205
                        )
                    }
                } while (!state.compareAndSet(value, current))
                // current holds the state that won the compare-and-set, so the entity job sees
                // exactly the list that was stored.
                val list = Loadables.dataOrNull(current.items) as List<*>?
                if (list != null) {
                    vm.jobs.launch("entity", EntityBlock(vm, list, null, 8.toByte()))
                }
                Unit
            }
            21 -> {
                val expanded = o as Boolean
                val state = (target as DetailState).uiState
                // The update is skipped when expanded already matches, avoiding a redundant state
                // emission.
                val pending = if ((state.value as DetailUiState).expanded != expanded) state else null
                if (pending != null) {
                    do {
                        val value = pending.value
                    } while (!pending.compareAndSet(
                            value,
                            DetailUiState.copyWith(
                                value as DetailUiState, null, null, false, null, expanded,
                                null, null, null, null, null, false, 8159
                            )
                        )
                    )
                }
                Unit
            }
            22 -> {
                val item = o as ItemModel
                val vm = target as DetailState
                val state = vm.uiState
                // The item list is read once outside the loop; retries filter that same snapshot,
                // removing every entry with the given id, duplicates included.
                val iterable = Loadables.dataOrNull((state.value as DetailUiState).items) as List<*>?
                if (iterable != null) {
                    do {
                        val value = state.value
                        val current = value as DetailUiState
                        val list = ArrayList<Any?>()
                        for (element in iterable) {
                            if ((element as ItemModel).id != item.id) {
                                list.add(element)
                            }
                        }
                    } while (!state.compareAndSet(
                            value,
                            DetailUiState.copyWith(
                                current, Loadable(list, null, 14), null, false, null, false,
                                null, null, null, null, null, false, 8189
                            )
                        )
                    )
                }
                Unit
            }
            24 -> {
                val s = o as String
                val vm = target as OpenViewModel
                val state = vm.formState
                do {
                    val value = state.value
                    val current = value as OpenUiState
                    val credentials = current.credentials
                    val enabled = credentials.enabled
                    // enabled and onChange are carried over; only the text inside Credentials is
                    // replaced.
                    val onChange = credentials.onChange
                } while (!state.compareAndSet(
                        value,
                        OpenUiState.copyWith(
                            current, null, null, null, false, false, null, false, null, null, null,
                            Credentials(enabled, s, onChange), null, null, null, 61439
                        )
                    )
                )
                // The reload starts only after the new credential text is stored, so it reads the
                // updated form state.
                vm.jobs.launch("", ReloadBlock(vm, null, 3.toByte()))
                Unit
            }
            25 -> {
                // Mutates the caller's list in place: placeholders first, then older items merged
                // into the last group, then duplicates pruned.
                val list = o as MutableList<Any?>
                target as RequestPruner
                val placeholders = ArrayList<Any?>()
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if ((next as QueueItem) is PlaceholderItem) {
                        placeholders.add(next)
                    }
                }
                list.removeAll(placeholders)
                // Reinserting in reverse at index 0 keeps placeholders in their original relative
                // order, all ahead of the other items.
                for (placeholder in placeholders.reversed()) {
                    list.add(0, placeholder as QueueItem)
                }

                // Index of the last group item; everything queued before it is handed over to that group.
                val iterator1 = list.listIterator(list.size)
                var lastGroup = -1
                while (iterator1.hasPrevious()) {
                    if ((iterator1.previous() as QueueItem) is GroupItem) {
                        lastGroup = iterator1.nextIndex()
                        break
                    }
                }
                // When the last group is at index 0 nothing precedes it; -1 means no group exists.
                if (lastGroup > 0) {
                    val group = list[lastGroup] as GroupItem
                    for (i2 in 0 until lastGroup) {
                        // Always removes the head; after lastGroup removals the group itself sits
                        // at index 0.
                        val item = list.removeAt(0) as QueueItem
                        val pending = if (item is TrackItem) {
                            item.result
                        } else if (item is GroupItem) {
                            item.result
                        } else {
                            null
                        }
                        if (pending != null) {
                            // Each absorbed item's pending result is chained to the group's result
                            // instead of being completed separately.
                            group.result.whenDone(CompletionCallback(pending, 14.toByte()))
                        }
                        if (item is AlbumItem) {
                            item.device.close(null)
                        }
                    }
                }

                val pruned = LinkedHashSet<Int>()
                val iterator2 = list.iterator()
                var index = 0
                while (iterator2.hasNext()) {
                    val nextIndex = index + 1
                    val item = iterator2.next() as QueueItem
                    var pruner: Int? = null
                    if (item is AlbumItem) {
                        val id = item.device.id
                        val ids = (item.linkedIds + DeviceId(id)).toSet()
                        // Size is read per item; the list is not modified during this scan because
                        // removals wait until after it.
                        val size = list.size
                        for (i4 in nextIndex until size) {
                            val other = list[i4] as QueueItem
                            val contains = if (other is TrackItem) {
                                ids.contains(DeviceId(other.deviceId))
                            } else if (other is AlbumItem) {
                                val otherId = other.device.id
                                val otherIds = (other.linkedIds + DeviceId(otherId)).toSet()
                                // An album is pruned by a later album with the same device id or a
                                // different set of linked ids.
                                id == otherId || ids != otherIds
                            } else {
                                false
                            }
                            if (contains) {
                                pruner = i4
                                break
                            }
                        }
                    } else if (item is TrackItem) {
                        val size = list.size
                        for (i4 in nextIndex until size) {
                            val other = list[i4] as QueueItem
                            // A track is superseded by any later track on the same device; its
                            // result then follows the later track's result.
                            if (other is TrackItem && other.deviceId == item.deviceId) {
                                pruner = i4
                                break
                            }
                        }
                    }
                    if (pruner != null) {
                        val other = list[pruner] as QueueItem
                        Log.d("CXCP", "$item is pruned by $other")
                        pruned.add(index)
                        if (item is TrackItem && other is TrackItem) {
                            other.result.whenDone(CompletionCallback(item, 15.toByte()))
                        }
                    }
                    index = nextIndex
                }
                val removed = ArrayList<Any?>()
                for (number in pruned.sorted()) {
                    // Indices shift after each removal, so subtracting the number already removed
                    // targets the right element; e.g. pruned {1,3} removes index 1, then index
                    // 3-1=2.
                    removed.add(list.removeAt(number - removed.size))
                }
                val count = removed.size
                var i = 0
                while (i < count) {
                    val element = removed[i]
                    i++
                    val removedItem = element as QueueItem
                    // Pruned albums release their device; pruned tracks were already chained to
                    // their replacement.
                    if (removedItem is AlbumItem) {
                        removedItem.device.close(null)
                    }
                }
                Unit
            }
            26 -> {
                val request = o as LicenseRequest
                val vm: BaseViewModel = target as LicenseViewModel
                // Only the first license entry is used; none or a null URL produces no navigation.
                val info = LicenseEntryFactory.allLicenses(request).firstOrNull() as LicenseInfo?
                if (info != null) {
                    val url = info.url
                    if (url != null) {
                        val events = vm.events
                        val parsed = Urls.builder(url).build()
                        val launch = ProfileLaunch(parsed.urlString, null)
                        events.emit(NavigationEvent(launch, false, null, null, 62))
                    }
                }
                Unit
            }
            28 -> {
                val info = o as LicenseInfo
                val vm = target as LicenseViewModel
                val events = vm.events
                val entry = LicenseEntries.create(
                    LicenseEntry.Companion, Links.resolve(vm.config.baseUrl, info.url), null, null, null, null, 30
                )
                events.emit(NavigationEvent(entry, false, null, null, 62))
                Unit
            }
            else -> {
                // Any kind beyond the listed ones is treated as a preview request.
                val config = o as PreviewConfig
                val vm = target as PreviewViewModel
                CoroutineLaunch.launch(ViewModelScopes.scopeOf(vm), null, null, LaunchBlock(vm, config, null, 23.toByte()), 3)
                // Two independent jobs: a one-off launch and an entity job keyed by name.
                vm.jobs.launch("entity", EntityBlock(vm, config, null, 9.toByte()))
                Unit
            }
        }
    }
}
*/
