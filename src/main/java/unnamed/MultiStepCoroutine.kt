package unnamed

import kotlinx.serialization.json.JsonElement
import world.respect.MainActivity
import world.respect.content.PublicationViewModel
import java.util.concurrent.ConcurrentHashMap

/**
 * Suspend lambda shared by several call sites; [step] selects which body runs,
 * [first] and [second] hold that body's captured values. Steps 2 (MainViewModel keeps its state on the
 * stored accounts and the one in use), 3 (MainViewModel switches to a family member: the account list's member rows), 4 (MainViewModel forgets a stored account: the account list's Remove), 5 (passkey work on the prompt's
 * activity, for BiometricConfirmation.onActivity), 13 and 14 (AssignViewModel loads an assignment, stores its edited copy), 16 (a biometric prompt, for BiometricConfirmation) and 17 (a
 * publication's bookmark voided, for PublicationViewModel) are in the
 * build; the other steps wait in the comment at the end of this file.
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE") // invokeSuspend(Any?) is the library\'s invokeSuspend(Result)
class MultiStepCoroutine : SuspendLambdaBase, TwoArgFunction {
    @JvmField
    val step: Byte

    @JvmField
    val second: Any?

    @JvmField
    var first: Any? = null

    // Set once the body has been entered, so a later call resumes instead of starting again.
    @JvmField
    var started: Boolean = false

    constructor(first: Any?, second: Any?, continuation: ContinuationBase?, step: Byte) : super(2, continuation) {
        this.step = step
        this.first = first
        this.second = second
    }

    /**
     * Leaves first null; create() fills it afterwards with the value passed to invoke, which is
     * how single-capture steps receive their scope, producer or state.
     */
    constructor(second: Any?, continuation: ContinuationBase?, step: Byte) : super(2, continuation) {
        this.step = step
        this.second = second
    }

    /**
     * Each call builds a fresh coroutine through create() and starts it, so this instance acts as
     * a template and its own started flag stays as constructed.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val step = this.step
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val unit = UnitResult.INSTANCE
        return when (step.toInt()) {
            2, 3, 4, 5, 14, 16, 17 -> {
                val scope = value as CoroutineScopeBase
                (create(continuation as ContinuationBase, scope) as MultiStepCoroutine).invokeSuspend(unit)
            }
            13 -> {
                val params = value as LoadParams
                (create(continuation as ContinuationBase, params) as MultiStepCoroutine).invokeSuspend(unit)
            }
            else -> throw IllegalStateException("MultiStepCoroutine step $step is not in the build (the comment at the end of MultiStepCoroutine.kt)")
        }
    }

    /**
     * Copies the captured values into a new instance with the same step; a wrong cast here fails
     * when the coroutine starts, not when it was built.
     */
    override fun create(continuation: ContinuationBase, value: Any?): ContinuationBase {
        val step = this.step
        val second = this.second
        when (step.toInt()) {
            2 -> {
                // For single-capture steps the captured object moves into second and the invoke
                // argument becomes first.
                val coroutine = MultiStepCoroutine(second as MainViewModel, continuation, 2.toByte())
                coroutine.first = value
                return coroutine
            }
            3 -> return MultiStepCoroutine(first as AccountViewModel, second as PersonItem, continuation, 3.toByte())
            4 -> return MultiStepCoroutine(first as MainViewModel, second as StoredAccount, continuation, 4.toByte())
            5 -> return MultiStepCoroutine(first as ActivityTask, second as BiometricHelper, continuation, 5.toByte())
            13 -> {
                val coroutine = MultiStepCoroutine(second as AssignViewModel, continuation, 13.toByte())
                coroutine.first = value
                return coroutine
            }
            14 -> return MultiStepCoroutine(first as AssignViewModel, second as ActivityRecord, continuation, 14.toByte())
            16 -> return MultiStepCoroutine(first as BiometricHelper, second as PromptJob, continuation, 16.toByte())
            17 -> return MultiStepCoroutine(first as PublicationViewModel, second as String, continuation, 17.toByte())
            else -> throw IllegalStateException("MultiStepCoroutine step $step is not in the build (the comment at the end of MultiStepCoroutine.kt)")
        }
    }

    /**
     * Each step follows one pattern: on first entry it sets started, then makes a single
     * suspending call and returns COROUTINE_SUSPENDED if that call suspends. On resume it skips
     * straight to the code after that call, so any work done before setting started must not run
     * twice.
     */
    override fun invokeSuspend(value: Any?): Any? {
        val step = this.step
        var result: Any? = null
        when (step.toInt()) {
            2 -> {
                // The first commit's AccountViewModel: MainViewModel launches this step.
                val viewModel = second as MainViewModel
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    // Read on first entry only: first is cleared below, so a resume (cancellation
                    // included) must not read it.
                    val scope = first as CoroutineScopeBase
                    val manager = viewModel.repository
                    val accounts = manager.accountList
                    val sessions = manager.sessionFlow
                    val transform = CombineTransform(3, null, 0.toByte())
                    val combined = CombinedFlow(accounts, sessions, transform, 0.toByte())
                    val collector = ViewModelStateCollector(viewModel, scope, null, 0.toByte())
                    // Clears the captured scope before suspending; the collector already holds it,
                    // so the coroutine object does not keep it alive across the long collect.
                    this.first = null
                    this.started = true
                    if (FlowCollecting.collectWith(combined, collector, this) == suspended) {
                        return suspended
                    }
                }
                result = UnitResult.INSTANCE
                return result
            }
            3 -> {
                val person = second as PersonItem
                val viewModel = first as AccountViewModel
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val manager = viewModel.accountManager
                    val guid = person.guid
                    this.started = true
                    if (manager.selectAccount(guid, this) == suspended) {
                        return suspended
                    }
                }
                // The role comes from the first entry only; with no roles it is null and
                // navigation goes to the default destination.
                val role = person.roles.firstOrNull() as RoleEntry?
                result = role?.role
                // Navigation runs only after selectAccount has completed, whether or not it
                // suspended.
                viewModel.navCommand.send(
                    NavigateCommand(
                        if (result == PersonRole.PARENT) ParentDestination.INSTANCE else DefaultDestination.INSTANCE,
                        true,
                        null,
                        null,
                        60
                    )
                )
                result = UnitResult.INSTANCE
                return result
            }
            4 -> {
                // This body never suspends, so the check against suspended at its end is always
                // false.
                val unit: Any = UnitResult.INSTANCE
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val manager = (first as MainViewModel).accountManager
                    val account = second as StoredAccount // the build's account row is the stored account itself
                    this.started = true

                    // Clear the active account if it is the one being removed.
                    val activeState = manager.activeAccountState
                    // Each read-modify-write loop retries until compareAndSet succeeds, so a
                    // concurrent update is never lost. The new value is rebuilt from a fresh read
                    // on every pass.
                    var currentActive: Any?
                    var updatedActive: StoredAccount?
                    do {
                        currentActive = activeState.getValue()
                        updatedActive = currentActive as StoredAccount?
                        if (updatedActive != null) {
                            val activeAccount: StoredAccount? = updatedActive
                            if (activeAccount != null && activeAccount == account) {
                                updatedActive = null
                            }
                        }
                    } while (!activeState.compareAndSet(currentActive, updatedActive))
                    // The sync workers read the account in use from ActiveAccount: it goes with it.
                    if (manager.activeAccount.scopeId == account.scopeId) manager.activeAccount.scopeId = null

                    // The account's own scope is closed under its monitor, so it cannot run
                    // alongside other work synchronized on the same scope.
                    val accountScope = manager.scopeFor(account)
                    // The endpoint is taken before removal because it is still needed after the
                    // account is gone.
                    val endpoint = account.endpoint
                    val closeAccountScope = ScopeAction(accountScope, 16.toByte())
                    synchronized(accountScope) {
                        closeAccountScope.run()
                    }

                    val tokenManager = manager.tokenManager
                    val tokenKey = account.tokenKey()
                    val tokens = tokenManager.tokens
                    var currentTokens: Any?
                    var remainingTokens: MutableMap<Any?, Any?>
                    do {
                        currentTokens = tokens.getValue()
                        // Copies into a new map on every attempt; changing the shared map in place
                        // would break the compareAndSet comparison.
                        remainingTokens = (currentTokens as Map<Any?, Any?>).toMutableMap()
                        remainingTokens.remove(tokenKey)
                    } while (!tokens.compareAndSet(currentTokens, remainingTokens))
                    // Writes only the map this thread installed, so persistence matches the state
                    // it swapped in.
                    tokenManager.settings.putString(
                        "token-manager-",
                        tokenManager.json.encodeToString(
                            KeyValueSerializer(StringSerializerRef.INSTANCE, JsonElement.serializer(), 1.toByte()),
                            remainingTokens
                        )
                    )

                    val storedAccounts = manager.storedAccounts
                    var currentList: Any?
                    var keptAccounts: ArrayList<Any?>
                    // Every entry equal to the account is dropped, so duplicates go too; if none
                    // matches, an equal list is stored again.
                    do {
                        currentList = storedAccounts.getValue()
                        keptAccounts = ArrayList()
                        for (item in currentList as List<*>) {
                            if ((item as StoredAccount) != account) {
                                keptAccounts.add(item)
                            }
                        }
                    } while (!storedAccounts.compareAndSet(currentList, keptAccounts))
                    manager.settings.putString(
                        "accountmanager-storedaccounts",
                        manager.json.encodeToString(ListSerializerSpec(StoredAccount.serializer(), 0.toByte()), keptAccounts)
                    )

                    // Close the endpoint scope once no remaining account uses the endpoint.
                    val remainingAccounts = manager.accountList.getValue() as Iterable<StoredAccount>
                    // Reads the list after removal; a count of zero means no account still points
                    // at this endpoint URL.
                    val sameEndpointCount = remainingAccounts.count {
                        UrlChecks.sameUrl(it.endpoint.url, endpoint.url)
                    }
                    if (sameEndpointCount == 0) {
                        val url = endpoint.url
                        // Endpoint scopes are registered under the "s:" prefix followed by the
                        // URL.
                        val scopeId = "s:$url"
                        val endpointScope = (GlobalDi.get().scopeRegistry.scopes as ConcurrentHashMap<String, *>).get(scopeId) as DiScope?
                        if (endpointScope != null) {
                            val closeEndpointScope = ScopeAction(endpointScope, 16.toByte())
                            synchronized(endpointScope) {
                                closeEndpointScope.run()
                            }
                        }
                    }
                    if (unit == suspended) {
                        return suspended
                    }
                }
                result = unit
                return result
            }
            5 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val task = first as ActivityTask
                    val activity = (second as BiometricHelper).host as MainActivity
                    this.started = true
                    if (task.run(activity, this) == suspended) {
                        return suspended
                    }
                }
                result = UnitResult.INSTANCE
                return result
            }
            13 -> {
                val viewModel = second as AssignViewModel
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                val loaded: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                    // On resume, value is the load result from the query.
                    loaded = value
                } else {
                    ResultChecks.throwOnFailure(value)
                    // Read on first entry only: first is cleared below, so a resume must not read it.
                    val params = first as LoadParams
                    val store = (viewModel.dataLayer.getValue() as DataLayer).recordSource().store()
                    val assignmentUid = viewModel.assignmentUid
                    val query = ActivityRecordQuery(
                        null, null, "http://activitystrea.ms/schema/1.0/assign", assignmentUid, false, null, null,
                        16359
                    )
                    this.first = null
                    this.started = true
                    loaded = store.query(query, params, this)
                    if (loaded == suspended) {
                        return suspended
                    }
                }
                // Runs on both paths, whether or not the query suspended, mapping and unwrapping
                // the load result.
                result = LoadStates.unwrap(LoadStates.map(loaded as LoadState<*>, MapperLambda(16.toByte())))
                return result
            }
            14 -> {
                val viewModel = first as AssignViewModel
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val store = (viewModel.dataLayer.getValue() as DataLayer).recordSource().store()
                    // Stores a copy of the record with a fresh id and the current time, so the
                    // original entry is kept.
                    val records = listOf(
                        ActivityRecord.copy(
                            second as ActivityRecord, Uuids.randomString(), null, null, null, Clocks.SYSTEM.now(), null,
                            4030
                        )
                    )
                    this.started = true
                    if (store.insert(records, this) == suspended) {
                        return suspended
                    }
                }
                val resultKey = viewModel.args.resultKey
                val navCommand = viewModel.navCommand
                // With no result key it navigates to the assignment; otherwise it pops back so the
                // caller receives the result.
                if (resultKey == null) {
                    navCommand.send(NavigateCommand(AssignmentDestination(viewModel.assignmentUid), false, viewModel.args, null, 42))
                } else {
                    navCommand.send(PopBackCommand())
                }
                result = UnitResult.INSTANCE
                return result
            }
            16 -> {
                val unit = UnitResult.INSTANCE
                val prompter = (first as BiometricHelper).prompter as BiometricPrompter
                val job = second as PromptJob
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                } else {
                    // On a fresh start a failure is rethrown outside the try, so it is not turned
                    // into a PromptError.
                    ResultChecks.throwOnFailure(value)
                }
                try {
                    val outcome: Any?
                    if (started) {
                        ResultChecks.throwOnFailure(value)
                        outcome = value
                    } else {
                        val activity = prompter.activity as MainActivity
                        // Any non-zero result from canAuthenticate means biometrics are
                        // unavailable; the job then completes with an error and the prompt is not
                        // shown.
                        if (DeviceBiometrics(BiometricInjector(activity, 1.toByte())).canAuthenticate(33023) != 0) {
                            job.result.complete(PromptError(0, "not available"))
                            result = unit
                            return result
                        }
                        val request = job.request
                        this.started = true
                        outcome = prompter.authenticate(request, this)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    val promptResult = outcome as PromptResult
                    job.result.complete(promptResult)
                } catch (e: Throwable) {
                    job.result.complete(PromptError(0, e.message ?: ""))
                }
                result = unit
                return result
            }
            17 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val viewModel = first as PublicationViewModel // the build's bookmark remover: the publication screen's model
                    val errorSink = viewModel.errorSink
                    val action = ScopedAction(viewModel, second as String, null, 3.toByte()) // the record: the bookmarked activity's id
                    this.started = true
                    if (ErrorReporting.runReported(errorSink, "BookmarkListViewModel: error removing bookmark", action, this) == suspended) {
                        return suspended
                    }
                }
                result = UnitResult.INSTANCE
                return result
            }
            else -> throw IllegalStateException("MultiStepCoroutine step $step is not in the build (the comment at the end of MultiStepCoroutine.kt)")
        }
    }
}

/* Waiting, word for word: the kinds of MultiStepCoroutine whose types are in no file yet (README). Move one into the
 * switch above once its types exist.
import android.hardware.camera2.CameraManager
import android.os.Build
import world.respect.MainActivity
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

class MultiStepCoroutinePiece2 {

    constructor(started: Boolean, refresher: Refresher, state: ValueState, continuation: ContinuationBase) : super(2, continuation) {
        // Only step 8 uses this constructor, so it always builds a step-8 coroutine without taking
        // a step argument.
        step = 8
        // Keeps the caller's flag; for step 8 it is not a progress marker but gates whether
        // invokeSuspend refreshes at all.
        this.started = started
        first = refresher
        second = state
    }

    (invoke) init {
        val step = this.step
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val unit = UnitResult.INSTANCE
        return when (step.toInt()) {
            0, 1, 7, 11, 12, 18, 19, 23, 27, 28 -> {
                val scope = value as CoroutineScopeBase
                (create(continuation as ContinuationBase, scope) as MultiStepCoroutine).invokeSuspend(unit)
            }
            // Step 6 returns COROUTINE_SUSPENDED regardless of what the body returned, since its
            // body only ever finishes by suspending or throwing.
            6 -> {
                val scope = value as AwaitScope
                (create(continuation as ContinuationBase, scope) as MultiStepCoroutine).invokeSuspend(unit)
                suspended
            }
            // Step 8 discards the body's result and returns Unit.
            8 -> {
                val scope = value as CoroutineScopeBase
                (create(continuation as ContinuationBase, scope) as MultiStepCoroutine).invokeSuspend(unit)
                unit
            }
            // Step 9 collects a flow that never completes, so it reports suspended regardless of
            // what the body returned.
            9 -> {
                val scope = value as CoroutineScopeBase
                (create(continuation as ContinuationBase, scope) as MultiStepCoroutine).invokeSuspend(unit)
                suspended
            }
            10, 26 -> {
                val state = value as LoadState
                (create(continuation as ContinuationBase, state) as MultiStepCoroutine).invokeSuspend(unit)
            }
            15, 20, 21, 22, 24 -> {
                val producer = value as ChannelProducer
                (create(continuation as ContinuationBase, producer) as MultiStepCoroutine).invokeSuspend(unit)
            }
            25 -> {
                val collector = value as FlowCollectorBase
                (create(continuation as ContinuationBase, collector) as MultiStepCoroutine).invokeSuspend(unit)
            }
            else -> {
                val params = value as LoadParams
                (create(continuation as ContinuationBase, params) as MultiStepCoroutine).invokeSuspend(unit)
            }
    }

    (create) init {
        val step = this.step
        val second = this.second
        when (step.toInt()) {
            0 -> return MultiStepCoroutine(first as ActionHandler, second as ActionItem, continuation, 0.toByte())
            1 -> return MultiStepCoroutine(first as ActionHandler, second as ActionRequest, continuation, 1.toByte())
            6 -> {
                val coroutine = MultiStepCoroutine(second as ObserverHost, continuation, 6.toByte())
                coroutine.first = value
                return coroutine
            }
            7 -> {
                val coroutine = MultiStepCoroutine(second as PopupLayout, continuation, 7.toByte())
                coroutine.first = value
                return coroutine
            }
            // Carries the started flag over because step 8 reads it as a condition rather than
            // resetting it.
            8 -> return MultiStepCoroutine(started, first as Refresher, second as ValueState, continuation)
            9 -> return MultiStepCoroutine(first as DiContainer, second as EventSink, continuation, 9.toByte())
            10 -> {
                val coroutine = MultiStepCoroutine(second as LinkViewModel, continuation, 10.toByte())
                coroutine.first = value
                return coroutine
            }
            11 -> {
                val coroutine = MultiStepCoroutine(second as LinkedListViewModel, continuation, 11.toByte())
                coroutine.first = value
                return coroutine
            }
            12 -> {
                val coroutine = MultiStepCoroutine(second as AccountStateViewModel, continuation, 12.toByte())
                coroutine.first = value
                return coroutine
            }
            15 -> {
                val coroutine = MultiStepCoroutine(second as ConstraintController, continuation, 15.toByte())
                coroutine.first = value
                return coroutine
            }
            18 -> return MultiStepCoroutine(first as InputHost, second as InputCallback, continuation, 18.toByte())
            19 -> return MultiStepCoroutine(first as GestureHost, second as GestureHandler, continuation, 19.toByte())
            20 -> {
                val coroutine = MultiStepCoroutine(second as CameraAvailabilitySource, continuation, 20.toByte())
                coroutine.first = value
                return coroutine
            }
            21 -> {
                val coroutine = MultiStepCoroutine(second as CameraMonitor, continuation, 21.toByte())
                coroutine.first = value
                return coroutine
            }
            22 -> {
                val coroutine = MultiStepCoroutine(second as CameraListSource, continuation, 22.toByte())
                coroutine.first = value
                return coroutine
            }
            23 -> return MultiStepCoroutine(first as AccountManager, second as DetailViewModel, continuation, 23.toByte())
            24 -> {
                val coroutine = MultiStepCoroutine(second as ProducingSource, continuation, 24.toByte())
                coroutine.first = value
                return coroutine
            }
            25 -> {
                val coroutine = MultiStepCoroutine(second as CollectingSource, continuation, 25.toByte())
                coroutine.first = value
                return coroutine
            }
            26 -> {
                val coroutine = MultiStepCoroutine(second as LoadTask, continuation, 26.toByte())
                coroutine.first = value
                return coroutine
            }
            27 -> return MultiStepCoroutine(first as ResultViewModel, second as AccountManager, continuation, 27.toByte())
            28 -> return MultiStepCoroutine(first as ResultViewModel, second as ResultRequest, continuation, 28.toByte())
            else -> {
                val coroutine = MultiStepCoroutine(second as LookupViewModel, continuation, 29.toByte())
                coroutine.first = value
                return coroutine
            }
        }
    }

    (invokeSuspend) init {
        val step = this.step
        var result: Any? = null
        when (step.toInt()) {
            0 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    // This inner check is always false under the outer one and so never fires.
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    // On resume the value is the suspending call's result, and a failure carried
                    // in it is rethrown here.
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val handler = first as ActionHandler
                    val item = second as ActionItem
                    this.started = true
                    if (handler.handle(item, this) == suspended) {
                        return suspended
                    }
                }
                result = UnitResult.INSTANCE
                return result
            }
            1 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val handler = first as ActionHandler
                    val request = second as ActionRequest
                    this.started = true
                    if (handler.handle(request, this) == suspended) {
                        return suspended
                    }
                }
                result = UnitResult.INSTANCE
                return result
            }
            6 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    // The cast checks that first still holds the scope stored before suspension.
                    first as AwaitScope
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val scope = first as AwaitScope
                    val host = second as ObserverHost
                    this.first = scope
                    this.started = true
                    // Uses a cancellable continuation that is only completed through the cancel
                    // handler; the registration stays in place until the coroutine is cancelled.
                    val waiter = CancellableWaiter(1, Intercepts.intercepted(this))
                    waiter.initCancellability()
                    val registry = host.registry
                    val key = registry.key
                    // Touches the key before the registration is published in current.
                    key.touch()
                    val registration = Registration(registry, key)
                    registry.current.set(registration)
                    waiter.invokeOnCancellation(CancelHandler(scope, host, 1.toByte()))
                    if (waiter.getResult() == suspended) {
                        return suspended
                    }
                }
                // Resuming normally is not expected, so any path that gets here fails.
                Failures.nothingReturned()
                return result
            }
            7 -> {
                val context = callContext
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                val scope: CoroutineScopeBase
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    scope = first as CoroutineScopeBase
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    scope = first as CoroutineScopeBase
                    if (!Scopes.isActive(scope)) {
                        result = UnitResult.INSTANCE
                        return result
                    }
                    val callback = FrameCallback.INSTANCE
                    this.first = scope
                    this.started = true
                    // A guard element in the context is not allowed here and fails before waiting
                    // for a frame.
                    if (context.get(ContextKeys.guardKey) != null) {
                        ContextErrors.failInvalidContext()
                        return result
                    }
                    if (FrameClocks.of(context).awaitFrame(callback, this) == suspended) {
                        return suspended
                    }
                }
                var callback: FrameCallback
                // Each frame, reposition the popup when its anchor has moved on screen.
                do {
                    val popup = second as PopupLayout
                    val location = popup.locationBuffer
                    if (popup.isAttachedToWindow) {
                        val oldX = location[0]
                        val oldY = location[1]
                        // getLocationOnScreen overwrites the shared buffer, so the old coordinates
                        // must be read first.
                        popup.anchorView.getLocationOnScreen(location)
                        if (oldX != location[0] || oldY != location[1]) {
                            popup.updatePosition()
                        }
                    }
                    if (!Scopes.isActive(scope)) {
                        result = UnitResult.INSTANCE
                        return result
                    }
                    callback = FrameCallback.INSTANCE
                    this.first = scope
                    this.started = true
                    if (context.get(ContextKeys.guardKey) != null) {
                        ContextErrors.failInvalidContext()
                        return result
                    }
                } while (FrameClocks.of(context).awaitFrame(callback, this) != suspended)
                return suspended
            }
            8 -> {
                ResultChecks.throwOnFailure(value)
                // Refreshes only when the started flag from the constructor is set and the state
                // currently holds true.
                if (this.started && (second as ValueState).getValue() as Boolean) {
                    Refresher.refresh(first as Refresher)
                }
                return UnitResult.INSTANCE
            }
            9 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val rootScope = (first as DiContainer).scopeRegistry.rootScope as DiScope
                    val events = (rootScope.get(KClasses.of(EventBus::class.java), null) as EventBus).events
                    val collector = EventCollector(second as EventSink, null)
                    this.started = true
                    if (FlowCollecting.collectWith(events, collector, this) == suspended) {
                        return suspended
                    }
                }
                // The events flow is a SharedFlow, so collection returning normally counts as a
                // failure.
                Failures.illegalState("SharedFlow never completes, this call should never return.")
                return result
            }
            10 -> {
                val unit = UnitResult.INSTANCE
                val viewModel = second as LinkViewModel
                val state = first as LoadState
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    // With no data, no links, no first link or no href, the step finishes without
                    // collecting anything.
                    val links = LoadStates.dataOrNull(state) as List<*>?
                    if (links != null) {
                        val link = links.firstOrNull() as LinkItem?
                        if (link != null) {
                            val href = link.href
                            if (href != null) {
                                val url = UrlBuilders.parse(href).build()
                                val flow = (viewModel.dataLayer.getValue() as DataLayer).urlSource()
                                    .observe(url, LoadParams(null, 7))
                                val collector = ValueCollector(viewModel, url, 1.toByte())
                                this.first = null
                                this.started = true
                                if (flow.collect(collector, this) == suspended) {
                                    return suspended
                                }
                            }
                        }
                    }
                }
                result = unit
                return result
            }
            11 -> {
                val viewModel = second as LinkedListViewModel
                val scope = first as CoroutineScopeBase
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val flow = (viewModel.dataLayer.getValue() as DataLayer).listSource()
                        .observe(viewModel.route.target, LoadParams(null, 7), null, null)
                    val collector = ScopedCollector(viewModel, scope, null, 7.toByte())
                    this.first = null
                    this.started = true
                    if (FlowCollecting.collectWith(flow, collector, this) == suspended) {
                        return suspended
                    }
                }
                result = UnitResult.INSTANCE
                return result
            }
            12 -> {
                val viewModel = second as AccountStateViewModel
                val scope = first as CoroutineScopeBase
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val accountEvents = viewModel.accountManager.accountEvents
                    val flow = FlowOps.adapt(MappingFlow(accountEvents, 2.toByte()))
                    val collector = StateCollector(viewModel, scope, null, 1.toByte())
                    this.first = null
                    this.started = true
                    if (FlowCollecting.collectWith(flow, collector, this) == suspended) {
                        return suspended
                    }
                }
                result = UnitResult.INSTANCE
                return result
            }
            15 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val producer = first as ChannelProducer
                    val controller = second as ConstraintController
                    val listener = ConstraintListener(controller, producer)
                    val tracker = controller.tracker
                    synchronized(tracker.lock) {
                        if (tracker.listeners.add(listener)) {
                            // The first listener starts tracking and reads the initial state.
                            if (tracker.listeners.size == 1) {
                                tracker.state = tracker.readSystemState()
                                Logger.get().debug(
                                    TrackerTags.TAG,
                                    tracker.javaClass.simpleName + ": initial state = " + tracker.state
                                )
                                tracker.startTracking()
                            }
                            // Every newly added listener gets the current constraint state at
                            // once, so it does not wait for a change. A listener already present
                            // is not added again and gets nothing.
                            val constraintsState: ConstraintsState =
                                if (controller.isConstrained(tracker.state)) ConstraintsNotMet(controller.reason())
                                else ConstraintsMet.INSTANCE
                            producer.trySend(constraintsState)
                        }
                    }
                    val currentController = second as ConstraintController
                    val close = CloseAction(currentController, listener, 11.toByte())
                    this.started = true
                    // The callback stays registered until the channel closes, and the close action
                    // then removes the listener.
                    if (ChannelAwait.awaitClose(producer, close, this) == suspended) {
                        return suspended
                    }
                }
                result = UnitResult.INSTANCE
                return result
            }
            18 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val host = first as InputHost
                    val detector = InputDetector(second as InputCallback, 3.toByte())
                    this.started = true
                    if (InputScopes.awaitInput(host, detector, this) == suspended) {
                        return suspended
                    }
                }
                result = UnitResult.INSTANCE
                return result
            }
            19 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val host = first as GestureHost
                    val handler = second as GestureHandler
                    this.started = true
                    if (InputScopes.awaitInput(host, handler, this) == suspended) {
                        return suspended
                    }
                }
                result = UnitResult.INSTANCE
                return result
            }
            20 -> {
                val source = second as CameraAvailabilitySource
                val threads = source.threads as CameraThreads
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val producer = first as ChannelProducer
                    val callback = CameraAvailabilityCallback(producer)
                    val manager = (source.managerProvider as InstanceProvider).get() as CameraManager
                    // API 28 and above take an Executor for the callback; older levels need a
                    // Handler instead.
                    if (Build.VERSION.SDK_INT >= 28) {
                        val executor = threads.lazyExecutor.getValue() as Executor
                        manager.registerAvailabilityCallback(executor, callback)
                    } else {
                        manager.registerAvailabilityCallback(callback, threads.handler())
                    }
                    val close = CloseAction(manager, callback, 15.toByte())
                    this.started = true
                    if (ChannelAwait.awaitClose(producer, close, this) == suspended) {
                        return suspended
                    }
                }
                result = UnitResult.INSTANCE
                return result
            }
            21 -> {
                val monitor = second as CameraMonitor
                val threads = monitor.threads
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val producer = first as ChannelProducer
                    val listener = AvailabilityListener(producer, monitor)
                    val sdkInt = Build.VERSION.SDK_INT
                    val manager = monitor.cameraManager
                    if (sdkInt >= 28) {
                        manager.registerAvailabilityCallback(threads.cameraExecutor, listener)
                    } else {
                        manager.registerAvailabilityCallback(listener, threads.handler())
                    }
                    val close = CloseAction(monitor, listener, 16.toByte())
                    this.started = true
                    if (ChannelAwait.awaitClose(producer, close, this) == suspended) {
                        return suspended
                    }
                }
                result = UnitResult.INSTANCE
                return result
            }
            22 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val producer = first as ChannelProducer
                    val listener = AvailabilityListener(second as CameraListSource, producer)
                    val manager = (second as CameraListSource).managerProvider.get() as CameraManager
                    // Registers before reading cached ids, so a change arriving in between is
                    // still delivered.
                    manager.registerAvailabilityCallback(listener, (second as CameraListSource).threads.handler())
                    val source = second as CameraListSource
                    val cachedIds: ArrayList<*>?
                    synchronized(source.lock) {
                        cachedIds = source.cachedIds
                    }
                    val currentSource = second as CameraListSource
                    if (cachedIds != null) {
                        CameraListSource.emitCameraIds(producer, cachedIds)
                    } else {
                        // On a cache miss the ids are read directly, and nothing is emitted if
                        // that read returns null.
                        val ids = currentSource.readCameraIds()
                        if (ids != null) {
                            CameraListSource.emitCameraIds(producer, ids)
                        }
                    }
                    val close = CloseAction(manager, listener, 17.toByte())
                    this.started = true
                    if (ChannelAwait.awaitClose(producer, close, this) == suspended) {
                        return suspended
                    }
                }
                result = UnitResult.INSTANCE
                return result
            }
            23 -> {
                val unit = UnitResult.INSTANCE
                val viewModel = second as DetailViewModel
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val accountEvents = (first as AccountManager).accountEvents
                    val flow = (viewModel.dataLayer.getValue() as DataLayer).watchSource().observe(viewModel.route.id)
                    val transform = CombineLambda(3, null, 0.toByte())
                    val updater = ViewModelUpdater(viewModel, 8.toByte())
                    this.started = true
                    val flows = arrayOf<FlowSource>(accountEvents, flow)
                    val combined = CombineOps.combineInternal(
                        this, updater, ArrayFactory.INSTANCE, CombineStep(transform, null, 1.toByte()), flows
                    )
                    // Any result other than suspended counts as finished with Unit.
                    if ((if (combined != suspended) unit else combined) == suspended) {
                        return suspended
                    }
                }
                result = unit
                return result
            }
            24 -> {
                val producer = first as ChannelProducer
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val source = second as ProducingSource
                    this.first = null
                    this.started = true
                    if (source.produceInto(producer, this) == suspended) {
                        return suspended
                    }
                }
                result = UnitResult.INSTANCE
                return result
            }
            25 -> {
                val collector = first as FlowCollectorBase
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val source = second as CollectingSource
                    this.first = null
                    this.started = true
                    if (source.collectInto(collector, this) == suspended) {
                        return suspended
                    }
                }
                result = UnitResult.INSTANCE
                return result
            }
            26 -> {
                val state = first as LoadState
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val task = second as LoadTask
                    val source = task.source
                    val dispatcher = task.dispatcher
                    this.first = null
                    this.started = true
                    if (LoadRunner.run(source, state, dispatcher, this) == suspended) {
                        return suspended
                    }
                }
                result = UnitResult.INSTANCE
                return result
            }
            27 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val viewModel = first as ResultViewModel
                    val state = viewModel.state
                    val action = ScopedAction(second as AccountManager, viewModel, null, 6.toByte())
                    this.started = true
                    // The snapshot is taken once, and changes to it are collected until cancelled,
                    // handing on only the latest value.
                    val snapshot = state.snapshot()
                    if (FlowCollecting.collectWith(FlowOps.adapt(SnapshotFlow(snapshot, 0.toByte())), LatestCollector(action, null), this) == suspended) {
                        return suspended
                    }
                }
                result = UnitResult.INSTANCE
                return result
            }
            28 -> {
                val request = second as ResultRequest
                val viewModel = first as ResultViewModel
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return result
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    // The saved-state key is "result_" followed by the request key; for key "x" it
                    // is "result_x".
                    val resultFlow = viewModel.resultFlow(viewModel.savedState, "result_".plus(request.key))
                    val collector = ValueCollector(viewModel, request, 4.toByte())
                    this.started = true
                    if (resultFlow.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                result = UnitResult.INSTANCE
                return result
            }
            else -> {
                val viewModel = second as LookupViewModel
                val params = first as LoadParams
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val started = this.started
                var loaded: Any?
                if (started) {
                    // Always true here, so the failure branch below never runs.
                    if (started) {
                        ResultChecks.throwOnFailure(value)
                        loaded = value
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        loaded = null
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val source = (viewModel.dataLayer.getValue() as DataLayer).lookupSource()
                    val entryUid = viewModel.entryUid
                    this.first = null
                    this.started = true
                    loaded = source.load(params, entryUid, this)
                    // A suspended result is passed straight through to the caller, as is a
                    // finished load.
                    if (loaded == suspended) {
                        loaded = suspended
                    }
                }
                return loaded
            }
        }
    }
}
*/
