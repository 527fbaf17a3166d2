package unnamed

import world.respect.MainActivity

/**
 * Suspend lambda shared by several call sites; [step] selects which body runs,
 * [first] and [second] hold that body's captured values. Steps 2 (MainViewModel keeps its state on the
 * stored accounts and the one in use) and 16 (a biometric prompt, for BiometricConfirmation) are in the
 * build; the other steps wait in pending/unnamed/MultiStepCoroutine.2.kt.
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
            2, 16 -> {
                val scope = value as CoroutineScopeBase
                (create(continuation as ContinuationBase, scope) as MultiStepCoroutine).invokeSuspend(unit)
            }
            else -> throw IllegalStateException("MultiStepCoroutine step $step is not in the build (pending/unnamed/MultiStepCoroutine.2.kt)")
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
            16 -> return MultiStepCoroutine(first as BiometricHelper, second as PromptJob, continuation, 16.toByte())
            else -> throw IllegalStateException("MultiStepCoroutine step $step is not in the build (pending/unnamed/MultiStepCoroutine.2.kt)")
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
            else -> throw IllegalStateException("MultiStepCoroutine step $step is not in the build (pending/unnamed/MultiStepCoroutine.2.kt)")
        }
    }
}
