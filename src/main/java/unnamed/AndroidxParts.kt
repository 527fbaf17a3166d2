// The project's own parts that the androidx-area files call and no first-commit file holds: the model types written
// from their uses, and the composables that restart lambdas re-run (their first bodies are in no file), written
// minimally on real Compose from the call alone: each lays its values out plainly, hands a click to its callback
// and runs its content slots.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow

/** A value made from a number (ZeroConstants' Values.of): equal by value. */
data class Value(@JvmField val number: Int)
object Values { @JvmStatic fun of(number: Int) = Value(number) }

/** A resource (SourceProvider's base): no member is called. */
interface ResourceBase

/** The source a SourceProvider supplies: no member is called. */
open class Source

/** What SimpleContentImpl's content stands for (ContentLambdaSimple): handed to the click callback. */
open class ContentTarget

/** OperationRunner's layout spec (ConfiguredOperation): passed along, no member is read. */
open class LayoutSpec

/** Dispatcher's last callback (DelegatingFunction2 tag 1): passed along, no member is called. */
interface Callback

/** A [width] x [height] dp box of the packed colour [color] in [modifier] (DrawOperation). */
object DrawHelpers {
    @JvmStatic fun draw(modifier: Context2?, color: Long, width: Float, height: Float, composer: UiComposer, changed: Int) =
        composer.compose { Box(modifier(modifier).size(width.dp, height.dp).background(Color(color.toULong()))) }
}

/** The operation's [name] as text in [modifier] (ConfiguredOperation). */
object OperationRunner {
    @JvmStatic fun run(name: String, modifier: Context2?, spec: LayoutSpec?, composer: UiComposer, changed: Int) =
        composer.compose { Text(name, modifier(modifier)) }
}

/** The [content] in a box that hands [target] to [onClick] when clicked (ContentLambdaSimple). */
object SimpleContentImpl {
    @JvmStatic fun render(target: ContentTarget?, onClick: ResultCallback, content: CoroutineFunction?, composer: UiComposer,
                          changed: Int, defaults: Int) =
        composer.compose { Box(androidx.compose.ui.Modifier.clickable { onClick.invoke(target) }) { composable(content)?.invoke() } }
}

/** An icon button: [onClick], [modifier] then [modifier2], [enabled], with [content] (ScreenContentWrapper). */
object ScreenContentHelper {
    @JvmStatic fun render(onClick: ResourceSource, modifier: Context2?, enabled: Boolean, state: ScreenState?, modifier2: Modifier?,
                          content: FunctionTwoHandler?, composer: UiComposer, changed: Int, defaults: Int) =
        composer.compose {
            IconButton(action(onClick), modifier(modifier).then(modifier(modifier2)), enabled = defaults and 4 != 0 || enabled) {
                composable(content)?.invoke()
            }
        }
}

/** The current value of [state] as text; when [enabled], a click hands [value] to [onChange] (DelegatingFunction2 tag 0). */
object Operations {
    @JvmStatic fun apply(state: Store, onChange: ResultCallback, modifier: Context2?, enabled: Boolean, debug: Boolean, value: Value?,
                         composer: UiComposer, changed: Int) = composer.compose {
        val current = (state as StateFlow<Any?>).collectAsState().value
        Text("$current", modifier(modifier).clickable(enabled) { onChange.invoke(value) })
    }
}

/** The current value of [state] as text; when [enabled], a click hands it to [onChange] (DelegatingFunction2 tag 1). */
object Dispatcher {
    @JvmStatic fun dispatch(modifier: Context2?, enabled: Boolean, debug: Boolean, state: StateHolder, onChange: ResultCallback,
                            callback: Callback?, composer: UiComposer, changed: Int) = composer.compose {
        val current = state.collectAsState().value
        Text("$current", modifier(modifier).clickable(enabled) { onChange.invoke(current) })
    }
}
