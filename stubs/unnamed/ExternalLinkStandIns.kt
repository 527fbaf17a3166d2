// Stand-ins for the library calls of the add-link form (ExternalLinkComposables), under the holder names it uses:
// foundation's verticalScroll/rememberScrollState (ScrollModifiers), ui's testTag (ModifierFactory), material3's
// OutlinedTextField (TextFields) and a Layout node's key hash then its
// attach step (SharedHelpers). Each hands on to the real library call.
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.asImageBitmap
import io.ktor.client.request.get
import io.ktor.client.statement.readRawBytes

open class ScrollModifiers internal constructor() {
    companion object {
        @JvmStatic fun verticalScroll(m: Any?, state: Any?, enabled: Boolean) = modifier(m).verticalScroll(state as ScrollState, enabled).wrap()
        @JvmStatic fun horizontalScroll(m: Any?, state: Any?, enabled: Boolean) = modifier(m).horizontalScroll(state as ScrollState, enabled).wrap()
        @JvmStatic fun rememberScrollState(composer: UiComposer): ScrollState {
            var s: ScrollState? = null
            composer.compose { s = rememberScrollState() }
            return s!!
        }
    }
}

open class ModifierFactory internal constructor() {
    companion object {
        @JvmStatic fun testTag(m: Any?, tag: String) = modifier(m).testTag(tag).wrap()
    }
}

/**
 * material3 OutlinedTextField. The Java arguments are value, onValueChange, modifier, enabled, readOnly, textStyle, label,
 * placeholder, leadingIcon, trailingIcon, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions,
 * singleLine, maxLines, minLines, interactionSource, colors; [defaults] is the real parameter list's mask (with prefix and
 * suffix at 10, 11): a set bit keeps the real default.
 */
open class TextFields internal constructor() {
    companion object {
        @JvmStatic
        fun textField(
            value: String?, onValueChange: Any?, modifier: Any?, enabled: Boolean, readOnly: Boolean, textStyle: Any?, label: Any?,
            placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?, isError: Boolean, visualTransformation: Any?,
            keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?,
            colors: Any?, composer: UiComposer, changed: Int, changed1: Int, defaults: Int,
        ) {
            fun given(bit: Int) = defaults and (1 shl bit) == 0
            @Suppress("UNCHECKED_CAST") val onChange = ComposeFns.real(onValueChange) as Function1<Any?, Any?>
            composer.compose {
                // textStyle, visualTransformation, keyboardOptions, keyboardActions,
                // interactionSource and colors are never passed on, so the field always takes
                // material3's own defaults for them, whatever the caller gives.
                OutlinedTextField(
                    value.orEmpty(), { onChange.invoke(it) }, modifier(modifier),
                    enabled = !given(3) || enabled, readOnly = given(4) && readOnly,
                    label = composable(label), placeholder = composable(placeholder), leadingIcon = composable(leadingIcon),
                    trailingIcon = composable(trailingIcon), supportingText = composable(supportingText),
                    isError = given(13) && isError, singleLine = given(17) && singleLine,
                    maxLines = if (given(17) && singleLine) 1 else if (given(18)) maxLines else Int.MAX_VALUE,
                    minLines = if (given(19)) minLines else 1,
                )
            }
        }
    }
}

open class SharedHelpers internal constructor() {
    companion object {
        /** Sets the node's composite key hash through [setter], then runs the [attach] step on it. */
        @JvmStatic fun setKeyHashAndAttach(hash: Int, composer: UiComposer, setter: Any?, composer2: UiComposer, attach: Any?) {
            Updater.set(setter, composer, hash)
            Updater.apply(composer2, attach)
        }
    }
}

/**
 * An image from a URL (the part of an image-loading library's AsyncImage the form uses; no such library is in the build):
 * the app's ktor HttpClient (Koin) reads the bytes, Android's BitmapFactory decodes them, foundation's Image shows them.
 */
open class RemoteImage internal constructor() {
    companion object {
        @JvmStatic fun image(url: String?, contentScale: Any?, modifier: Any?, composer: UiComposer, changed: Int) = composer.compose {
            val bitmap = androidx.compose.runtime.produceState<androidx.compose.ui.graphics.ImageBitmap?>(null, url) {
                value = url?.let { u ->
                    runCatching {
                        val bytes = org.koin.core.context.GlobalContext.get().get<io.ktor.client.HttpClient>()
                            .get(u).readRawBytes()
                        android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()
                    }.getOrNull()
                }
            }.value
            if (bitmap != null) androidx.compose.foundation.Image(bitmap, null, modifier(modifier),
                contentScale = contentScale as androidx.compose.ui.layout.ContentScale)
        }
    }
}

/** ui's ContentScale under the form's holder name; DEFAULT is Image's own default, Fit. */
open class ContentScales internal constructor() {
    companion object {
        @JvmField val DEFAULT: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Fit
        @JvmField val fit: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Fit
    }
}
