/*
 * Points the JVM-wide Compose UI dispatcher at the current Robolectric sandbox. It overwrites its
 * private fields by reflection, so these field names must match the Compose version on the test
 * classpath.
 */
package world.respect.content

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import org.robolectric.util.ReflectionHelpers
import kotlin.coroutines.ContinuationInterceptor

/**
 * Compose's UI dispatcher is one per JVM: after an earlier test in the same Robolectric sandbox it
 * holds that test's Choreographer and may wait on a callback the sandbox dropped. Points it at this
 * test's Choreographer and main looper, with nothing scheduled, so this test's frames run.
 */
fun resetUiDispatcher() {
    // The Main context's ContinuationInterceptor element is the AndroidUiDispatcher itself, so
    // this cast reaches the shared instance.
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    ReflectionHelpers.setField(dispatcher, "choreographer", Choreographer.getInstance())
    ReflectionHelpers.setField(dispatcher, "handler", Handler(Looper.getMainLooper()))
    // With both flags false, the next dispatch schedules afresh on the new handler and
    // Choreographer instead of assuming a callback is already pending.
    ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
    ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
}
