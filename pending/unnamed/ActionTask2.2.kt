package unnamed

import io.github.aakira.napier.Napier
import java.io.Closeable
import java.util.ArrayList

/**
 * Second piece of ActionTask2: the cases whose types are in no file yet (AddItemViewModel, OpenViewModel,
 * LicenseViewModel, PreviewViewModel, Dispose, the search and list view models). Move each case into the `when` of src/main/java/unnamed/ActionTask2.kt once its types
 * exist; the last one was the `when`'s else (ids above 28). Not in the build.
 */
class ActionTask2Piece2 {
    /*run*/ init {
        when (taskId.toInt()) {
            0 -> {
                val state = (target as AddItemViewModel).uiState
                var value: Any
                // Retry until compareAndSet succeeds, so a concurrent update to the state is never
                // overwritten by a stale copy.
                do {
                    value = state.getValue()
                } while (!state.compareAndSet(value, AddItemState.copy(value as AddItemState, null, false, null, null, 9)))
                return unit
            }

            1 -> {
                val vm = target as AddItemViewModel
                Coroutines.launch(ScopeKt.scopeOf(vm), null, null, LaunchTask(vm, null, 17.toByte()), 3)
                return unit
            }

            8 -> {
                (target as OpenViewModel).onFirstAction()
                return unit
            }

            9 -> {
                (target as OpenViewModel).onSecondAction()
                return unit
            }

            10 -> {
                val state = (target as OpenViewModel).uiState
                var current: SettingsState
                do {
                    current = state.getValue() as SettingsState
                } while (!state.compareAndSet(current, SettingsState.copy(current, null, false, false, !current.enabled, false, null, null, 119)))
                return unit
            }

            11 -> {
                (target as OpenViewModel).onSecondAction()
                return unit
            }

            12 -> {
                (target as OpenViewModel).onFirstAction()
                return unit
            }

            13 -> {
                val vm = target as LicenseViewModel
                Napier.d("LauncherAppViewModel: onClickOpen")
                Coroutines.launch(ScopeKt.scopeOf(vm), null, null, LaunchKt2(vm, null, 10.toByte()), 3)
                return unit
            }

            14 -> {
                val vm = target as LicenseViewModel
                Coroutines.launch(ScopeKt.scopeOf(vm), null, null, LaunchKt3(vm, null, 3.toByte()), 3)
                return unit
            }

            15 -> {
                val vm = target as LicenseViewModel
                // Nothing is posted while the content holds no license request.
                val request = OptionalWrapper.valueOrNull(
                    (vm.uiState.flow.getValue() as LicenseUiState).content
                ) as LicenseRequest?
                if (request != null) {
                    val events = vm.events
                    val data = ResultData(
                        vm.config.key,
                        CollectionsKt2.listOf(request)
                    )
                    val destination = ResultState.create(null, data)
                    events.post(EventMessage(destination, false, null, null, 62))
                }
                return unit
            }

            16 -> {
                val vm = target as LicenseViewModel
                Coroutines.launch(ScopeKt.scopeOf(vm), null, null, LaunchKt3(vm, null, 2.toByte()), 3)
                return unit
            }

            17 -> {
                target as PreviewViewModel
                return unit
            }

            18 -> {
                val events = (target as PreviewViewModel).events
                events.post(EventMessage(PreviewScreen, false, null, null, 62))
                return unit
            }

            19 -> {
                val vm = target as PreviewViewModel
                Coroutines.launch(ScopeKt.scopeOf(vm), null, null, LaunchKt4(vm, null, 2.toByte()), 3)
                return unit
            }

            21 -> {
                val d = target as Dispose
                val scope = d.coroutineScope
                // Cancels the scope before releasing and closing the connection, so running jobs
                // stop before their resources go away.
                DirectoryMappers.cancel(scope, null)
                d.release()
                val e = d.connectionManager
                e.channel.close()
                val h: Closeable? = e.session
                // The session may be absent, so it is closed only when set; the channel is always
                // closed.
                if (h != null) {
                    h.close()
                }
                return unit
            }

            22 -> {
                val state = (target as SearchViewModel).uiState
                var value: SearchState
                do {
                    value = state.getValue() as SearchState
                } while (!state.compareAndSet(value, SearchState.copy(value, null, false, 2)))
                return unit
            }

            23 -> {
                val vm = target as TaskViewModel
                Coroutines.launch(ScopeKt.scopeOf(vm), null, null, LaunchKt5(vm, null, 7.toByte()), 3)
                return unit
            }

            24 -> {
                val events = (target as OverviewViewModel).events
                val screen = ManageScreen
                val options = SelectEvent("manage")
                events.post(EventMessage(screen, false, options, null, 58))
                return unit
            }

            25 -> {
                val vm = target as ListViewModel
                LaunchKt.launch(vm, null, ItemsLoadTask(vm, null, 5.toByte()), 3)
                return unit
            }

            26 -> {
                val vm = target as ListViewModel
                LaunchKt.launch(vm, null, ItemsRefreshTask(vm, null, 2.toByte()), 3)
                return unit
            }

            27 -> {
                target as ListViewModel
                return unit
            }

            28 -> {
                val state = (target as SearchPanelViewModel).uiState
                var value: SearchState2
                do {
                    value = state.getValue() as SearchState2
                } while (!state.compareAndSet(value, SearchState2.copy(value, true, null, null, 29)))
                return unit
            }

            else -> {
                val state = (target as SearchPanelViewModel).uiState
                var value: SearchState2
                do {
                    value = state.getValue() as SearchState2
                } while (!state.compareAndSet(value, SearchState2.copy(value, false, null, null, 29)))
                return unit
            }
        }
    }
}
