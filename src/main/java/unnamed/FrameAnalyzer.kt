// The app's barcode analyser (CameraX ImageAnalysis.Analyzer) that the camera preview (AccountListContent kind 3)
// sets on its analysis use case, with the small callbacks that preview passes it over its camera and analysis states.
package unnamed

import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Hands each frame, one at a time, to ML Kit's barcode scanner for [formats] (ML Kit format constants); the first
 * code read is reported once as the app's [Barcode] to [onFound] (which ends the analysis) and then [onResult].
 * [ZoomCallbackAdapter] gets the scan's outcome and the scanner's zoom suggestions ([camera] is zoomed).
 */
class FrameAnalyzer(
    @JvmField val camera: StateUpdater,
    formats: List<*>,
    private val onFound: CameraCallback,
    @JvmField val onFailure: StateCallback,
    private val onResult: ResultCallback,
    @JvmField val onCancel: StateUpdater,
) : ImageAnalysis.Analyzer {
    /**
     * Set while one frame is with the scanner; frames arriving meanwhile are dropped, and the
     * complete listener clears it.
     */
    private val busy = AtomicBoolean(false)
    /**
     * Set by the first reported barcode and never cleared, so every later frame is dropped.
     */
    private val reported = AtomicBoolean(false)
    /**
     * Declared before scanner because property initialisers run in order and the zoom options
     * below pass this adapter.
     */
    private val listener = ZoomCallbackAdapter(this)
    /**
     * The formats are ORed into one mask, so [256, 32] gives 288; an element that is not an Int
     * fails the cast.
     */
    private val scanner = ZxingBarcodeScanner.getClient(BarcodeScannerOptions.Builder()
        .setBarcodeFormats(formats.fold(0) { mask, f -> mask or (f as Int) })
        .setZoomSuggestionOptions(ZoomSuggestionOptions.Builder(listener).setMaxSupportedZoomRatio(5f).build())
        .build())

    override fun analyze(image: ImageProxy) {
        // A skipped frame is closed at once, since CameraX expects every ImageProxy to be closed.
        if (reported.get() || !busy.compareAndSet(false, true)) return image.close()
        // The planes are copied into a new NV21 array, so the scanner works from its own bytes;
        // the rotation tells ML Kit how the frame is turned.
        val input = InputImage.fromByteArray(nv21(image), image.width, image.height, image.imageInfo.rotationDegrees, InputImage.IMAGE_FORMAT_NV21)
        // The complete listener runs after success, failure or cancellation alike, so the frame is
        // always closed and busy is cleared.
        scanner.process(input).addOnSuccessListener(listener).addOnFailureListener(listener).addOnCanceledListener(listener)
            .addOnCompleteListener { image.close(); busy.set(false) }
    }

    /** The scan's outcome: the first barcode with a value, reported once. */
    fun a(result: oq6) {
        // A result without a raw value returns before reported is touched, so scanning goes on.
        val code = result.barcodes.firstOrNull { it.rawValue != null } ?: return
        // Lets only one result through, even if two scans finish together.
        if (!reported.compareAndSet(false, true)) return
        // A format absent from FORMATS is named by its number, so 8 becomes "8".
        val barcode = Barcode(code.rawBytes, code.rawValue!!, FORMATS[code.format] ?: code.format.toString())
        // onFound unbinds the analysis before onResult hands the code on.
        onFound.invoke(barcode)
        onResult.invoke(barcode)
    }

    private companion object {
        val FORMATS = mapOf(256 to "QR_CODE", 4096 to "AZTEC", 16 to "DATA_MATRIX", 2048 to "PDF417", 1 to "CODE_128", 32 to "EAN_13")

        /** A YUV_420_888 frame as NV21: the luma rows, then V and U interleaved. */
        fun nv21(image: ImageProxy): ByteArray {
            val w = image.width
            val h = image.height
            // Chroma is halved in each direction, rounding up: a 5x3 frame has 3x2 chroma samples
            // and a 27-byte array.
            val cw = (w + 1) / 2
            val ch = (h + 1) / 2
            val out = ByteArray(w * h + 2 * cw * ch)
            // CameraX orders YUV_420_888 planes as Y, U, V, which this destructuring relies on.
            val (y, u, v) = image.planes
            val yb = y.buffer
            // Reads at row * rowStride + col * pixelStride, so row padding is skipped; the
            // absolute get leaves the buffer position unchanged.
            for (row in 0 until h) for (col in 0 until w) out[row * w + col] = yb.get(row * y.rowStride + col * y.pixelStride)
            val ub = u.buffer
            val vb = v.buffer
            for (row in 0 until ch) for (col in 0 until cw) {
                // Each chroma sample takes two bytes after the luma block. In a 5x3 frame, row 1,
                // column 2 lands at 15 + 2 * 5 = 25, with V there and U at 26.
                val at = w * h + 2 * (row * cw + col)
                out[at] = vb.get(row * v.rowStride + col * v.pixelStride)
                out[at + 1] = ub.get(row * u.rowStride + col * u.pixelStride)
            }
            return out
        }
    }
}

/** Kind 10 reads the camera state: the bound camera for zooming (null without a CameraX camera); kind 11 marks a cancelled scan as still scanning. */
class StateUpdater(private val state: MutableValueState, private val kind: Byte) {
    /**
     * Every kind other than 10 sets the state to true and returns null.
     */
    fun a(): Any? = when (kind.toInt()) {
        10 -> (state.value as CameraInstance?)?.camera?.let(::mh0)
        else -> { state.value = true; null }
    }
}

/** Kind 15: a failed scan's error goes into the analysis state. */
class StateCallback(private val state: MutableValueState, @Suppress("unused") private val kind: Byte) : ResultCallback {
    override fun invoke(error: Any?): Any? { state.value = error; return null }
}

/** Kind 25: a code was read, so the analysis use case is unbound from the camera and the analysis state says done. */
class CameraCallback(private val camera: CameraUseCase, private val analysis: ImageAnalysisUseCase, private val state: MutableValueState,
                     @Suppress("unused") private val kind: Byte) : ResultCallback {
    /**
     * The barcode argument is not read; the use case is unbound before the state turns false.
     */
    override fun invoke(barcode: Any?): Any? { camera.unbind(analysis); state.value = false; return null }
}

/** The camera could not be bound (the preview's error callback gets it). */
class CameraError(@JvmField val error: Exception)
