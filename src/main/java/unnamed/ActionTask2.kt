package unnamed

import android.content.Intent
import android.net.Uri
import io.github.aakira.napier.Napier
import java.io.Closeable
import java.util.ArrayList

/**
 * One bound callable that runs a different UI action picked by taskId; each branch casts the bound
 * receiver to the view model that action expects.
 */
class ActionTask2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val taskId: Byte
) :
    BoundReference(arity, receiver, owner, name, signature, flags),
    ResourceSource {
    /**
     * Every branch returns Unit; the result matters only for the callable contract.
     */
    override fun run(): Any? {
        val taskId = this.taskId
        val unit = Unit
        val target = this.value
        when (taskId.toInt()) {
            0 -> {
                val state = (target as AddItemViewModel).uiState
                var value: Any
                // Retry until compareAndSet succeeds, so a concurrent update to the state is never
                // overwritten by a stale copy.
                do {
                    value = state.value!!
                } while (!state.compareAndSet(value, AddItemState.copy(value as AddItemState, null, false, null, null, 9)))
                return unit
            }

            1 -> {
                val vm = target as AddItemViewModel
                Launcher.launch(ScopeKt.scopeOf(vm), null, null, LaunchTask(vm, null, 17.toByte()), 3)
                return unit
            }

            2 -> {
                val vm = target as DetailViewModel
                val list = OptionalWrapper.valueOrNull((vm.uiState.flow.value as DetailUiState).content) as List<*>?
                val events = vm.events
                val id = vm.args.id
                events.post(EventMessage(Event(id, null, null), false, null, null, 62))
                return unit
            }

            3 -> {
                val vm = target as DetailViewModel
                val events = vm.events
                val id = vm.args.id
                events.post(EventMessage(Dial(id), false, null, null, 62))
                return unit
            }

            4 -> {
                val vm = target as DetailViewModel
                val member = (vm.uiState.flow.value as DetailUiState).member()
                // The dial intent is sent only when a member, a phone number and a platform are
                // all present; otherwise nothing happens.
                if (member != null) {
                    val phone = member.phone
                    if (phone != null) {
                        val platform = vm.platform
                        if (platform != null) {
                            val intent = Intent("android.intent.action.VIEW")
                            // This value is FLAG_ACTIVITY_NEW_TASK, needed because the start goes
                            // through a context that may not be an activity.
                            intent.setFlags(268435456)
                            intent.setData(Uri.parse("tel:" + phone))
                            platform.context.startActivity(intent)
                        }
                    }
                }
                return unit
            }

            5 -> {
                val vm = target as DetailViewModel
                val events = vm.events
                val id = vm.args.id
                var s: String? = StringFactory.create(null)
                events.post(EventMessage(PersonEdit(id, s, null), false, null, null, 62))
                return unit
            }

            6 -> {
                val detail = target as DetailState
                val person = detail.person
                val member = (detail.uiState.flow.value as PersonFormState).member()
                val roles = member?.roles
                val entry = if (roles != null) ListUtils.firstOrNull(roles) as PersonRole? else null
                // With no member or an empty role list, the role defaults to STUDENT.
                val current = entry?.role ?: PersonRoleEnum.STUDENT
                // Ordinal 1 switches the selection to PARENT; any other role, or no role at all,
                // selects STUDENT.
                val role = if (current.ordinal == 1) PersonRoleEnum.PARENT else PersonRoleEnum.STUDENT
                val events = detail.events
                val companion = PersonSelect.Companion
                val id = person.id
                val select = PersonSelect.create(companion, role, NavRequest(person, "person_select_result"), null, null, null, id, null, 186)
                events.post(EventMessage(select, false, null, null, 62))
                return unit
            }

            7 -> {
                val detail = target as DetailState
                val uiState = detail.uiState
                val mutableUiState = detail.mutableUiState
                val person = (mutableUiState.value as PersonFormState).member()
                if (person != null) {
                    val stateFlow = uiState.flow
                    val members = (stateFlow.value as PersonFormState).members()
                    // The list is presized from the member count, using 10 when the size is
                    // unknown.
                    val size = CollectionsKt2.sizeOrDefault(members, 10)
                    val list = ArrayList<Any?>(size)
                    for (member in members) {
                        list.add(member.id)
                    }
                    val edited = Member.copy(person, null, null, null, null, null, null, null, null, list, null, null, null, 1966079)
                    val email = edited.email

                    // The saved "initstate" JSON, when present, is decoded as the member list to
                    // compare against; without it the initial list is null.
                    val s = detail.savedState.get("initstate") as String?
                    val initial: List<Member>? = if (s != null) {
                        val json = detail.json
                        val serializer = Member.serializer()
                        json.decode(CollectionSerializer(serializer, 0.toByte()), s) as List<Member>?
                    } else null

                    val now = ClockSource.DEFAULT.now()
                    val dispatcher = CoroutineDispatchers.background
                    // Today is taken in the current time zone, so a birth date counts as future
                    // only after the local date.
                    val today = ZonesKt.toLocal(now, Dispatchers2.current()).date()
                    val birthDate = edited.birthDate
                    // All field errors are recomputed inside the retry loop and written in one
                    // compareAndSet, so the errors always match one state snapshot.
                    do {
                        val current = mutableUiState.value
                        val r = current as PersonFormState
                        val firstNameError =
                            if (StringChecks.isBlank(edited.firstName)) UtilsKt.textOf(CommonStrings.fieldRequired.value as TextResource) else null
                        val lastNameError =
                            if (StringChecks.isBlank(edited.lastName)) UtilsKt.textOf(CommonStrings.fieldRequired.value as TextResource) else null
                        val dateError =
                            if (birthDate != null && birthDate.compareTo(today) > 0) UtilsKt.textOf(Flags2.dateInFuture.value as TextResource) else null
                        val phoneError = if ((stateFlow.value as PersonFormState).checkPhone) {
                            val validator = detail.phoneValidator
                            var phone = edited.phone
                            // A missing phone is validated as an empty string, which the parser
                            // rejects, so it shows the invalid-phone error.
                            if (phone == null) phone = ""
                            var valid = false
                            // A number that cannot be parsed counts as invalid
                            try {
                                val util = validator.phoneUtil
                                valid = util.isValid(util.parse(phone))
                            } catch (e: Throwable) {
                            }
                            if (!valid) UtilsKt.textOf(Flags3.invalidPhone.value as TextResource) else null
                        } else null
                        // An e-mail needs an '@', a '.' after it, and no whitespace or brackets
                        val emailError = if (email != null && !StringChecks.isBlank(email)) {
                            val trimmed: String = StringChecks.trim(email).toString()
                            val at = StringChecks.indexOf(trimmed, '@', 0, 6)
                            var valid = false
                            // The dot search starts at the '@' position, so a dot before the '@'
                            // alone does not satisfy the check.
                            if (at != -1 && StringChecks.indexOf(trimmed, '.', at, 4) != -1) {
                                valid = true
                                for (i in 0 until trimmed.length) {
                                    val charAt = trimmed[i]
                                    if (CharUtils.isWhitespace(charAt) || charAt == '[' || charAt == ']' || charAt == '\\') {
                                        valid = false
                                        break
                                    }
                                }
                            }
                            if (!valid) UtilsKt.textOf(Flags3.invalidEmail.value as TextResource) else null
                        } else null
                    } while (!mutableUiState.compareAndSet(
                            current,
                            PersonFormState.copy(
                                r, null, null, false, dateError, false, phoneError, emailError,
                                if (edited.visibility == Visibility.UNSPECIFIED) UtilsKt.textOf(CommonStrings.fieldRequired.value as TextResource) else null,
                                firstNameError, lastNameError, false, 6191
                            )
                        )
                    )
                    // Errors are read back from the published flow after the update; the save is
                    // launched only when every error is null.
                    val value = stateFlow.value as PersonFormState
                    if (value.firstNameError == null &&
                        value.lastNameError == null &&
                        value.visibilityError == null &&
                        value.dateError == null &&
                        value.phoneError == null &&
                        value.emailError == null) {
                        // The save receives both the decoded initial list and the edited member.
                        LaunchKt.launch(detail, null, SaveMemberTask(detail, initial, edited, null, 15.toByte()), 3)
                    }
                }
                return unit
            }

            20 -> {
                val vm = target as ReportFilterViewModel
                val filter = (vm.uiState.getValue() as FilterUiState).filter
                // The result is sent and the screen closed only when the filter has a start, an
                // end and a non-blank title.
                if (filter != null &&
                    filter.start != null &&
                    filter.end != null) {
                    val title = filter.title
                    if (title != null && !StringChecks.isBlank(title)) {
                        // Fails with an error if dependency injection was never started, rather
                        // than silently dropping the result.
                        val koin = KoinHolder.koin ?: error("KoinApplication has not been started")
                        val bus = (koin.scopes.root as KoinScope).get(ResultBus::class, null) as ResultBus
                        // The current time stamps the result so repeated posts with the same
                        // filter stay distinct.
                        val currentTimeMillis = System.currentTimeMillis()
                        bus.results.post(
                            ResultEvent("report_filter_result", currentTimeMillis, filter)
                        )
                        vm.events.post(BackEvent())
                    }
                }
                return unit
            }

            else -> throw IllegalStateException("ActionTask2 case $taskId is not in the build (the comment at the end of ActionTask2.kt)")
        }
    }
}

/* Waiting, word for word: the kinds of ActionTask2 whose types are in no file yet (README). Move one into the
 * switch above once its types exist.
import io.github.aakira.napier.Napier
import java.io.Closeable
import java.util.ArrayList

class ActionTask2Piece2 {
    (run) init {
        when (taskId.toInt()) {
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
*/
