// Stand-ins for the pointer-input and text-classification helpers that the compose-area Kotlin library copies
// (SuspendingCollector, TextClassifierWrapper) name. TouchEvent is the real PointerEvent; EventScope is a plain
// type (the real AwaitPointerEventScope restricts suspension to its own members, so compiled code's
// continuation-passing call cannot reach it); the locale and classifier parts hand on to the real Compose
// LocaleList and the platform TextClassifier.
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import androidx.annotation.RequiresApi
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.intl.LocaleList
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// ---- SuspendingCollector ----

typealias TouchEvent = PointerEvent

/** A pointer-event source awaited in continuation-passing form (the result or COROUTINE_SUSPENDED). */
interface EventScope {
    fun awaitEvent(pass: EventPass, continuation: Continuation<Any?>): Any?
}

fun interface BooleanCallback {
    fun invoke(value: Boolean)
}

object TouchEvents {
    /** True when no pointer of the event is pressed. */
    @JvmStatic fun isReleased(event: TouchEvent): Boolean = event.changes.none { it.pressed }
}

object GestureScopes {
    private suspend fun EventScope.next(pass: EventPass): TouchEvent =
        suspendCoroutineUninterceptedOrReturn { c -> awaitEvent(pass, c) } as TouchEvent

    /** Awaits events on the pass until every pointer is up; answers that last event. */
    @JvmStatic
    fun collect(scope: EventScope, pass: EventPass, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = {
            var event = scope.next(pass)
            while (!TouchEvents.isReleased(event)) event = scope.next(pass)
            event
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

// ---- TextClassifierWrapper ----

/** The selection settings a classifier is made with. */
interface SelectionSettings

/** A classification and the text and selection it was made for. */
class CachedClassification(
    @JvmField val text: CharSequence,
    val selection: TextRange,
    @JvmField val result: android.view.textclassifier.TextClassification,
)

interface SelectionClassifier {
    suspend fun classify(text: CharSequence, selection: TextRange)
}

/** The current locales, through the real Compose LocaleList. */
class LocaleSource {
    fun currentLocales(): LocaleList = LocaleList.current
}

object LocaleProvider {
    @JvmField val instance = LocaleSource()
}

/** Classifies the text's selection with the classifier it is given, through the wrapper's cache. */
class ClassifySelectionTask(
    val selection: TextRange,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val owner: TextClassifierWrapper,
    @JvmField val text: CharSequence,
) : suspend (TextClassifier) -> Unit {
    @RequiresApi(Build.VERSION_CODES.P)
    override suspend fun invoke(classifier: TextClassifier) = owner.classifyCached(text, selection, classifier)
}

/** Merged suspend lambda: kind 13 gets the wrapper's classifier (made once, under its lock) and runs the task with it. */
class ClassifierRunTask(
    @JvmField val owner: TextClassifierWrapper,
    @JvmField val task: suspend (TextClassifier) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind.toInt() == 13) { "ClassifierRunTask kind $kind is in no file" }
        val classifier = synchronized(owner.lock) {
            owner.classifier ?: owner.context.getSystemService(TextClassificationManager::class.java)!!.textClassifier
                .also { owner.classifier = it }
        }
        task(classifier)
    }
}
