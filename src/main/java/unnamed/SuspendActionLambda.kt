/*
 * Runs one of three coroutine bodies over a PipelineScope, chosen by kind, as a hand-driven state
 * machine. invoke creates a fresh instance for each call, copying handler and kind, stores the
 * scope in pipeline and starts it with invokeSuspend(Unit). Each later resume re-enters
 * invokeSuspend, and step says where to continue. Kinds 0 and 1 let the pipeline proceed first and
 * call the handler only when that fails, passing it the request and the error. Kind 2 calls the
 * handler before proceeding and passes any non-null result it returns to proceedWith.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE") // invokeSuspend(Any?) is the library\'s invokeSuspend(Result)
class SuspendActionLambda(
    @JvmField val handler: Invoker,
    continuation: Continuation<Any?>?,
    @JvmField val kind: Byte
) : SuspendLambdaBase(3, continuation), SuspendActionInvoker {
    // 0: not started, 1: proceeding, 2: handler invoked
    @JvmField
    var step: Byte = 0

    /**
     * Set when the body starts and read again on resume. Kinds 0 and 1 clear it before calling the
     * handler, and kind 2 clears it before proceedWith; after that the body uses only its local
     * copy.
     */
    @JvmField
    var pipeline: PipelineScope? = null

    /**
     * This call does not run the receiver's own body. A new instance with o2 as its continuation
     * carries the work, so separate calls do not share step or pipeline.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val handler = this.handler
        val scope = o as PipelineScope?
        return when (kind.toInt()) {
            0 -> {
                // The payload is only cast, never used; the request is later read from the
                // pipeline context.
                o1 as CallPayload?
                val continuation = o2 as Continuation<Any?>?
                val lambda = SuspendActionLambda(handler as SuspendActionInvoker, continuation, 0)
                lambda.pipeline = scope
                lambda.invokeSuspend(Unit)
            }
            1 -> {
                val continuation = o2 as Continuation<Any?>?
                val lambda = SuspendActionLambda(handler as SuspendActionInvoker, continuation, 1)
                lambda.pipeline = scope
                lambda.invokeSuspend(Unit)
            }
            else -> {
                // Every kind other than 0 and 1 builds a kind-2 instance.
                val continuation = o2 as Continuation<Any?>?
                val lambda = SuspendActionLambda(handler as TransformInvoker, continuation, 2)
                lambda.pipeline = scope
                lambda.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val pipeline = this.pipeline
                val step = this.step
                val outcome: Any?
                if (step.toInt() == 2) {
                    // Step 2 is the resume after the handler suspended. o holds the handler's
                    // outcome, which is then handled below exactly like a direct return.
                    ResultChecks.throwOnFailure(o)
                    outcome = o
                } else {
                    // Step 1 is the resume after proceed suspended. A successful result ends the
                    // body, while a failure is caught and becomes the error handed to the handler.
                    val error: Throwable = if (step.toInt() == 1) {
                        try {
                            ResultChecks.throwOnFailure(o)
                            return Unit
                        } catch (e1: Throwable) {
                            e1
                        }
                    } else if (step.toInt() == 0) {
                        // First entry. step is set to 1 before proceed so that a suspended proceed
                        // resumes into the step-1 branch. An exception thrown directly by proceed
                        // takes the same handler path as a failed resume.
                        ResultChecks.throwOnFailure(o)
                        try {
                            this.pipeline = pipeline
                            this.step = 1
                            if (pipeline!!.proceed(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        } catch (e1: Throwable) {
                            e1
                        }
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val invoker = handler as SuspendActionInvoker
                    val request = (pipeline!!.context as ClientCall).request()
                    this.pipeline = null
                    this.step = 2
                    outcome = invoker.invoke(request, error, this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A Throwable returned by the handler is rethrown. A null outcome counts as
                // handled, so the body completes with Unit and the original error goes no further.
                val thrown = outcome as Throwable?
                if (thrown != null) {
                    throw thrown
                }
                return Unit
            }
            1 -> {
                val pipeline = this.pipeline
                val step = this.step
                val outcome: Any?
                if (step.toInt() == 2) {
                    ResultChecks.throwOnFailure(o)
                    outcome = o
                } else {
                    val error: Throwable = if (step.toInt() == 1) {
                        try {
                            ResultChecks.throwOnFailure(o)
                            return Unit
                        } catch (e1: Throwable) {
                            e1
                        }
                    } else if (step.toInt() == 0) {
                        ResultChecks.throwOnFailure(o)
                        try {
                            this.pipeline = pipeline
                            this.step = 1
                            if (pipeline!!.proceed(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        } catch (e1: Throwable) {
                            e1
                        }
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Same flow as kind 0, except the handler receives the context's request
                    // builder wrapped in WrappedRequest instead of a built request.
                    val invoker = handler as SuspendActionInvoker
                    val builder = pipeline!!.context as RequestBuilder
                    val wrapped = WrappedRequest(builder)
                    this.pipeline = null
                    this.step = 2
                    outcome = invoker.invoke(wrapped, error, this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val thrown = outcome as Throwable?
                if (thrown != null) {
                    throw thrown
                }
                return Unit
            }
            else -> {
                val pipeline = this.pipeline
                val step = this.step
                val outcome: Any?
                if (step.toInt() != 0) {
                    if (step.toInt() != 1) {
                        if (step.toInt() == 2) {
                            ResultChecks.throwOnFailure(o)
                            return Unit
                        }
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(o)
                    outcome = o
                } else {
                    ResultChecks.throwOnFailure(o)
                    val invoker = handler as TransformInvoker
                    val transformScope = TransformScope()
                    val context = pipeline!!.context
                    val subject = pipeline.subject()
                    // The options come from the builder's attributes and are null when the key is
                    // absent.
                    val options = (pipeline.context as RequestBuilder).attributes.getOrNull(RequestAttributes.key) as RequestOptions?
                    this.pipeline = pipeline
                    this.step = 1
                    outcome = invoker.invoke(transformScope, context, subject, options, this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A null result ends the body without calling proceedWith. Otherwise the result is
                // passed to proceedWith, after setting step 2 so a suspended proceed resumes into
                // the final branch.
                val result = outcome as TransformResult? ?: return Unit
                this.pipeline = null
                this.step = 2
                if (pipeline!!.proceedWith(this, result) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
        }
    }
}
