package unnamed.kotlinruntime

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.DelayedResumeCoroutine
import unnamed.ModeHandler
import unnamed.ModeSuspendLambda

class SuspendLambdaTest {
    // The compiled lambda suspends in delay and is resumed by kotlinx.coroutines (from the
    // default delay thread, since a plain executor has no timer), intercepted by the caller's
    // dispatcher, and finishes with Unit.
    @Test
    fun suspendLambdaSuspendsAndResumesOnItsDispatcher() {
        @Suppress("UNCHECKED_CAST")
        val lambda = DelayedResumeCoroutine(2, null) as suspend (Long) -> Any?
        val pool = Executors.newSingleThreadExecutor { Thread(it, "frame-thread") }
        try {
            val dispatcher = Executor { pool.execute(it) }.asCoroutineDispatcher()
            val (result, thread) = runBlocking {
                withContext(dispatcher) { lambda(20L) to Thread.currentThread().name }
            }
            assertEquals(Unit, result)
            assertTrue(thread, thread.startsWith("frame-thread"))
            // Started by the library, which makes each run through create(value, completion).
            @Suppress("UNCHECKED_CAST")
            val started = runBlocking {
                suspendCoroutine<Any?> { (lambda as suspend Long.() -> Any?).startCoroutine(20L, it) }
            }
            assertEquals(Unit, started)
        } finally {
            pool.shutdown()
        }
    }

    // The merged lambda's mode picks its body.
    @Test
    fun modeDispatchReachesItsBody() {
        val calls = mutableListOf<Int>()
        val handler = object : ModeHandler {
            override suspend fun handleMode0() { calls += 0 }
            override suspend fun handleMode1() { calls += 1 }
        }
        runBlocking {
            ModeSuspendLambda(1, handler)()
            ModeSuspendLambda(0, handler)()
        }
        assertEquals(listOf(1, 0), calls)
    }
}
