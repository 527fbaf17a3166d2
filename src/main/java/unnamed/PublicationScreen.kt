/*
 * Builds the publication screen in Compose. PublicationActions reads the view model's UI state as
 * Compose state, keeps a bound reference for seven of the view model's handlers across
 * recompositions, and hands state and handlers to PublicationContent. PublicationContent records
 * which of its eight inputs changed, skips its body when none did, and otherwise lays out the
 * screen state with a content lambda built from the same inputs. Each composable registers a
 * restart object holding its arguments so the runtime can re-call it alone. joinWithColon and
 * openResourceStream are separate helpers for prefixed strings and in-memory resource streams.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import java.io.ByteArrayInputStream
// The names this file gives the build's publication screen: its view model and UI state, and its restart lambda
// (ViewModelLocator names the route reader elsewhere).
import world.respect.content.PublicationViewModel as LicenseViewModel
import world.respect.content.PublicationUiState as PublicationState
import unnamed.PublicationRestart as ViewModelLocator

fun PublicationContent(
    uiState: PublicationState,
    onClickOpen: ResourceSource,
    onClickDownload: ResourceSource,
    onClickAssign: ResourceSource,
    onClickApp: ResultCallback,
    onClickBookmark: ResourceSource,
    onClickLicense: ResultCallback,
    onClickAlternativeLangVersion: ResultCallback,
    parentComposer: Composer,
    `$changed`: Int
) {
    // Everything up to endRestartGroup belongs to this restartable group, so the start and end
    // calls must stay paired on both branches.
    val composer = parentComposer.startRestartGroup(-580865913)
    // Each input gets a three-bit slot above bit 0, starting at bit 1 for uiState and moving up
    // three bits per input; in a slot the lower bit (2, 16, 128, ...) means unchanged and the next
    // one (4, 32, 256, ...) means changed, ORed over whatever the caller already put in $changed.
    val n = `$changed`
        .or(if (composer.changed(uiState)) 4 else 2)
        .or(if (composer.changed(onClickOpen)) 32 else 16)
        .or(if (composer.changed(onClickDownload)) 256 else 128)
        .or(if (composer.changed(onClickAssign)) 2048 else 1024)
        .or(if (composer.changed(onClickApp)) 16384 else 8192)
        .or(if (composer.changed(onClickBookmark)) 131072 else 65536)
        .or(if (composer.changed(onClickLicense)) 1048576 else 524288)
        .or(if (composer.changed(onClickAlternativeLangVersion)) 8388608 else 4194304)
    // 4793491 selects bit 0 plus the unchanged bit of every slot, and 4793490 is that mask without
    // bit 0, so the first argument is false only when all eight inputs report unchanged and bit 0
    // is clear. Example: if only onClickOpen changed it adds 32 instead of 16, the masked value
    // lacks 16 and the body runs.
    if (composer.shouldExecute((n and 4793491) != 4793490, n and 1)) {
        // uiState.screenState drives ScreenStateLayout, with the root modifier given spacing of 0
        // and 8 and a content lambda built from the state and all seven callbacks.
        ScreenStateLayout.layout(
            uiState.screenState,
            ModifierExtensions.withSpacing(Modifiers.root, 0f, 8f),
            ComposableLambdas.rememberLambda(
                760394166,
                MainScreenPreviewContentInner(
                    uiState,
                    onClickOpen,
                    onClickApp,
                    onClickDownload,
                    onClickBookmark,
                    onClickAssign,
                    onClickLicense,
                    onClickAlternativeLangVersion
                ),
                composer
            ),
            composer,
            384,
            0
        )
    } else {
        // Nothing relevant changed, so the content emitted last time is kept as it is.
        composer.skipToGroupEnd()
    }
    // The object handed to updateScope carries every argument plus the caller's original $changed
    // rather than n, so a later restart repeats this exact call.
    composer.endRestartGroup()?.updateScope(
        MainScreenPreviewContentInner(
            uiState,
            onClickOpen,
            onClickDownload,
            onClickAssign,
            onClickApp,
            onClickBookmark,
            onClickLicense,
            onClickAlternativeLangVersion,
            `$changed`
        )
    )
}

fun PublicationActions(
    viewModel: LicenseViewModel,
    parentComposer: Composer,
    `$changed`: Int
) {
    val composer = parentComposer.startRestartGroup(1357002647)
    // Only the view model has a slot here (bits 1 to 3), so the mask 3 on the next line checks bit
    // 0 and that slot's unchanged bit.
    val n = `$changed`.or(if (composer.changed(viewModel)) 4 else 2)
    // Example: an unchanged view model with bit 0 clear gives n and 3 equal to 2, so the first
    // argument is false.
    if (composer.shouldExecute((n and 3) != 2, n and 1)) {
        // Collecting the flow as state makes this group recompose when uiState emits; the current
        // value is cast to the UI state type each time.
        val trace = StateCollection.collectState(viewModel.uiState, null, composer, 1).value as PublicationState
        val trace2 = 0
        // The view model's slot in n; 4 there means the caller already reported it as changed.
        val viewModelBits = n and 0xe
        // A handler reference is rebuilt when the view model changed, by the caller's bits or by
        // the composer's own check, so each callback follows the current view model instance.
        val composer2 = if (viewModelBits == 4 || composer.changed(viewModel)) 1 else 0
        // On first composition rememberedValue gives Composer.Empty, which also forces creation;
        // otherwise the stored reference is reused, keeping the callback identity stable so
        // PublicationContent can skip.
        var p0 = composer.rememberedValue()
        if (composer2 != 0 || p0 === Composer.Empty) {
            // A bound no-argument reference to viewModel.onClickOpen, named by its method name and
            // JVM signature string; updateRememberedValue keeps it for later recompositions.
            p0 = FunctionReference0(
                0,
                viewModel,
                LicenseViewModel::class.java,
                "onClickOpen",
                "onClickOpen()V",
                0,
                13.toByte()
            ).also {
                composer.updateRememberedValue(it)
            }
        }
        val function1 = p0 as SuspendLambdaBase
        val composer3 = if (viewModelBits == 4 || composer.changed(viewModel)) 1 else 0
        var p02 = composer.rememberedValue()
        if (composer3 != 0 || p02 === Composer.Empty) {
            p02 = FunctionReference0(
                0,
                viewModel,
                LicenseViewModel::class.java,
                "onClickDownload",
                "onClickDownload()V",
                0,
                14.toByte()
            ).also {
                composer.updateRememberedValue(it)
            }
        }
        val function2 = p02 as SuspendLambdaBase
        val composer4 = if (viewModelBits == 4 || composer.changed(viewModel)) 1 else 0
        var p03 = composer.rememberedValue()
        if (composer4 != 0 || p03 === Composer.Empty) {
            p03 = FunctionReference0(
                0,
                viewModel,
                LicenseViewModel::class.java,
                "onClickAssign",
                "onClickAssign()V",
                0,
                15.toByte()
            ).also {
                composer.updateRememberedValue(it)
            }
        }
        val function3 = p03 as SuspendLambdaBase
        val composer5 = if (viewModelBits == 4 || composer.changed(viewModel)) 1 else 0
        var p04 = composer.rememberedValue()
        if (composer5 != 0 || p04 === Composer.Empty) {
            // A one-argument reference; its signature string shows onClickApp takes a Publication,
            // and it is later cast to ResultCallback rather than ResourceSource.
            p04 = FunctionReference1(
                1,
                viewModel,
                LicenseViewModel::class.java,
                "onClickApp",
                "onClickApp(Lworld/respect/lib/opds/model/Publication;)V",
                0,
                26.toByte()
            ).also {
                composer.updateRememberedValue(it)
            }
        }
        val function4 = p04 as SuspendLambdaBase
        val composer6 = if (viewModelBits == 4 || composer.changed(viewModel)) 1 else 0
        var p05 = composer.rememberedValue()
        if (composer6 != 0 || p05 === Composer.Empty) {
            p05 = FunctionReference1(
                1,
                viewModel,
                LicenseViewModel::class.java,
                "onClickLicense",
                "onClickLicense(Lworld/respect/lib/opds/model/Publication;)V",
                0,
                27.toByte()
            ).also {
                composer.updateRememberedValue(it)
            }
        }
        val function5 = p05 as SuspendLambdaBase
        val composer7 = if (viewModelBits == 4 || composer.changed(viewModel)) 1 else 0
        var p06 = composer.rememberedValue()
        if (composer7 != 0 || p06 === Composer.Empty) {
            p06 = FunctionReference0(
                0,
                viewModel,
                LicenseViewModel::class.java,
                "onClickBookmark",
                "onClickBookmark()V",
                0,
                16.toByte()
            ).also {
                composer.updateRememberedValue(it)
            }
        }
        val function6 = p06 as SuspendLambdaBase
        val composer8 = if (viewModelBits == 4 || composer.changed(viewModel)) 1 else trace2
        var p07 = composer.rememberedValue()
        if (composer8 != 0 || p07 === Composer.Empty) {
            // Same pattern for a handler taking a ReadiumLink; trace2 is 0, so the else value
            // matches the other handlers.
            p07 = FunctionReference1(
                1,
                viewModel,
                LicenseViewModel::class.java,
                "onClickAlternativeLangVersion",
                "onClickAlternativeLangVersion(Lworld/respect/lib/opds/model/ReadiumLink;)V",
                0,
                28.toByte()
            ).also {
                composer.updateRememberedValue(it)
            }
        }
        // Callbacks go in PublicationContent's parameter order, which differs from the order they
        // were built: the bookmark reference (function6) comes before the license reference
        // (function5).
        PublicationContent(
            trace,
            function1 as ResourceSource,
            function2 as ResourceSource,
            function3 as ResourceSource,
            function4 as ResultCallback,
            function6 as ResourceSource,
            function5 as ResultCallback,
            p07 as ResultCallback,
            composer,
            8
        )
    } else {
        composer.skipToGroupEnd()
    }
    // Registers the restart with the caller's original $changed and the view model, so the runtime
    // can re-run PublicationActions on its own.
    composer.endRestartGroup()?.updateScope(
        ViewModelLocator(
            25.toByte(),
            `$changed`,
            viewModel
        )
    )
}

/**
 * Returns value unchanged when prefix is null, otherwise prefix, a colon and value; for example
 * prefix "en" and value "US" give "en:US". Neither path returns null.
 */
fun joinWithColon(
    prefix: String?,
    value: String
): String? {
    if (prefix == null) {
        return value
    }
    val arr = charArrayOf(':')
    return StringBuilder(prefix).append(arr, 0, 1).append(value).toString()
}

/**
 * Reads the whole content into a byte array before wrapping it, so memory use grows with the
 * resource size; the reported length is the byte count, which is exactly what the stream yields.
 */
suspend fun openResourceStream(
    content: ResourceContent
): ResourceStreamResult {
    val b = content.readBytes() as ByteArray
    val type = content.getType()
    val l = b.size.toLong()
    val inputStream = ByteArrayInputStream(b)
    ContentTypes.typePattern
    return ResourceStreamResult(2, type, inputStream, l)
}
