/*
 * Runs one of two pointer-input coroutines, chosen by the constructor that built the instance and
 * recorded in caseIndex. Each one resumes by label: result carries the pointer scope, and later a
 * job, across suspensions. Case 0 awaits a first down and hands it to GestureDetection.handleDown.
 * Case 1 launches a ReleaseBlock, awaits a down and then a release, launches HandlerBlock and
 * SettleBlock against that first job, and reports the release position.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope as PointerScope
import androidx.compose.ui.input.pointer.PointerInputChange as PointerChange
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.Job as LaunchedTask
import kotlinx.coroutines.Job as TaskHandle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE") // invokeSuspend(Any?) is the library\'s invokeSuspend(Result)
class PageLoadLambda : ScopedSuspendLambda, TwoArgFunction {

    val caseIndex: Byte
    // Suspension point to resume from: 0 = start, 1 and 2 = after each await
    var label: Byte = 0
    /**
     * Holds the pointer scope that create stores until the first await returns. In case 0 it is
     * then cleared before handleDown; in case 1 it holds the launched job while the release is
     * awaited.
     */
    var result: Any? = null
    /**
     * Case 0 keeps the gesture target here for its whole run. Case 1 starts with null, holds the
     * launched job only while the down is awaited, and is then reset to null.
     */
    var state: Any? = null
    /**
     * These four keep the constructor arguments in the order each case passes them, and create
     * casts them back to the same types, so a change to either constructor must be matched in
     * create.
     */
    val subject: Any?
    val handler: AnyFunction
    val callback: AnyFunction
    val target: Any?


    constructor(gestureTarget: GestureTarget, context: GestureContext, onEvent: TwoArgFunction,
                onEnd: NoArgFunction, anchor: GestureAnchor,
                completion: Continuation<*>?) : super(2, completion) {
        caseIndex = 0x0
        this.state = gestureTarget
        this.subject = context
        this.handler = onEvent
        this.callback = onEnd
        this.target = anchor
    }

    constructor(scope: TaskScope, pressHandler: PressHandler, onRelease: OffsetCallback,
                tracker: PressTracker, completion: Continuation<*>?) : super(2, completion) {
        caseIndex = 0x1
        this.subject = scope
        this.handler = pressHandler
        this.callback = onRelease
        this.target = tracker
    }

    override fun call(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<*>, p1 as PointerScope) as PageLoadLambda).invokeSuspend(Unit)

    /**
     * Rebuilds the instance through the matching constructor. value must be the pointer scope,
     * since the first step of invokeSuspend reads it back from result.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        val cont = if (caseIndex == 0x0.toByte()) {
            PageLoadLambda(state as GestureTarget, subject as GestureContext, handler as TwoArgFunction,
                callback as NoArgFunction, target as GestureAnchor, completion
            )
        } else {
            PageLoadLambda(subject as TaskScope, handler as PressHandler, callback as OffsetCallback,
                target as PressTracker, completion)
        }
        cont.result = value
        return cont
    }

    override fun invokeSuspend(result: Any?): Any? {
        if(caseIndex == 0x0.toByte()){
            val pointerScope: PointerScope
            val down: Any?
            when (label.toInt()) {
                0 -> {
                    ResultChecks.throwOnFailure(result)
                    pointerScope = this.result as PointerScope
                    this.result = pointerScope
                    // Advanced before awaitDown so that a resume carrying the down change lands in
                    // branch 1 instead of repeating the start.
                    label = 1
                    down = PointerGestures.awaitDown(pointerScope, false, EventPass.Initial, this)
                    if (down === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                1 -> {
                    pointerScope = this.result as PointerScope
                    ResultChecks.throwOnFailure(result)
                    down = result
                }
                2 -> {
                    ResultChecks.throwOnFailure(result)
                    return Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val change = down as PointerChange
            // Branch 2 only checks the resumed result for failure, so the scope reference is not
            // needed past this point.
            this.result = null
            label = 2
            if (GestureDetection.handleDown(
                    pointerScope, change, (state as GestureTarget), (subject as GestureContext),
                    (handler as TwoArgFunction), (callback as NoArgFunction), (target as GestureAnchor), this
                ) === COROUTINE_SUSPENDED
            ) {
                return COROUTINE_SUSPENDED
            }
        }else{
            val scope = (subject as TaskScope)
            val tracker = (target as PressTracker)
            val job: TaskHandle
            val released: Any?
            if (label.toInt() == 2) {
                job = this.result as TaskHandle
                ResultChecks.throwOnFailure(result)
                released = result
            } else {
                val pointerScope: PointerScope
                val down: Any?
                if (label.toInt() == 1) {
                    job = state as LaunchedTask
                    pointerScope = this.result as PointerScope
                    ResultChecks.throwOnFailure(result)
                    down = result
                } else if (label.toInt() == 0) {
                    ResultChecks.throwOnFailure(result)
                    pointerScope = this.result as PointerScope
                    // Launched before the down is awaited; the job is kept in state across that
                    // await so that branch 1 can recover it.
                    job = Launchers.launchDefault(scope, null, StartMode.UNDISPATCHED, ReleaseBlock(tracker, null, 0x0), 1)
                    this.result = pointerScope
                    state = job
                    label = 1
                    down = PointerGestures.awaitDownWithDefaults(pointerScope, this, 3)
                    if (down === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                val change = down as PointerChange
                change.consume()

                val pressHandler = (handler as PressHandler)
                // A press handler identical to PointerGestures.emptyHandler launches nothing. Any
                // other handler gets a HandlerBlock with the tracker and the down change, passed
                // to launchAfter along with the starting job.
                if (pressHandler !== PointerGestures.emptyHandler) {
                    PointerGestures.launchAfter(scope, job, HandlerBlock(pressHandler, tracker, change, null, 0x9))
                }
                // The job moves from state to result because branch 2 reads it from result once
                // the release arrives.
                this.result = job
                state = null
                label = 2
                released = PointerGestures.awaitRelease(pointerScope, EventPass.Main, this)
                if (released === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            val release = released as PointerChange?
            if (release == null) {
                // A null release launches SettleBlock with 0x0 and skips the callback. A non-null
                // release is consumed, launches SettleBlock with 0x1, and then passes its position
                // to callback as a PackedOffset.
                PointerGestures.launchAfter(scope, job, SettleBlock(tracker, null, 0x0))
            }else {
                release.consume()
                PointerGestures.launchAfter(scope, job, SettleBlock(tracker, null, 0x1))
                (callback as OffsetCallback).invoke(PackedOffset(release.position))
            }
        }

        return Unit
    }


}
