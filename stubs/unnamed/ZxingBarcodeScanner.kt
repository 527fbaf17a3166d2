// Stands in for ML Kit's barcode scanner client (BarcodeScanning.getClient): ML Kit's native detector does not run on
// the JVM, so this BarcodeScanner hands the image's luminance on to zxing's pure-Java readers (com.google.zxing:core)
// and answers with ML Kit Barcodes (format, raw value and bytes of what zxing decoded), or none when no code is seen.
package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.odml.image.MlImage
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.interfaces.Detector
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import java.nio.ByteBuffer

class ZxingBarcodeScanner private constructor(private val formats: Map<Int, BarcodeFormat>) : BarcodeScanner {
    companion object {
        private val ZXING = mapOf(Barcode.FORMAT_QR_CODE to BarcodeFormat.QR_CODE, Barcode.FORMAT_AZTEC to BarcodeFormat.AZTEC,
            Barcode.FORMAT_DATA_MATRIX to BarcodeFormat.DATA_MATRIX, Barcode.FORMAT_PDF417 to BarcodeFormat.PDF_417,
            Barcode.FORMAT_CODE_128 to BarcodeFormat.CODE_128, Barcode.FORMAT_EAN_13 to BarcodeFormat.EAN_13)

        /** BarcodeScanning.getClient: a client for the options' formats (their bit mask; 0 is all formats). zxing makes no zoom suggestions. */
        @JvmStatic fun getClient(options: BarcodeScannerOptions): BarcodeScanner = options.zza().let { mask ->
            ZxingBarcodeScanner(if (mask == Barcode.FORMAT_ALL_FORMATS) ZXING else ZXING.filterKeys { it and mask != 0 })
        }
    }

    override fun process(image: InputImage): Task<List<Barcode>> {
        // Only NV21 and YV12 buffers are read here, so bitmaps and YUV_420_888 media images, which
        // ML Kit decodes, come back as a failed task.
        if (image.format != InputImage.IMAGE_FORMAT_NV21 && image.format != InputImage.IMAGE_FORMAT_YV12)
            return Tasks.forException(IllegalArgumentException("image format ${image.format} is not read here"))
        val buffer = image.byteBuffer!!.duplicate().also { it.rewind() }
        val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
        // The rotation is never applied here, unlike ML Kit, which reads the image upright before
        // detecting.
        val source = PlanarYUVLuminanceSource(bytes, image.width, image.height, 0, 0, image.width, image.height, false)
        val reader = MultiFormatReader().apply {
            setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to formats.values.toList(), DecodeHintType.TRY_HARDER to true))
        }
        return try {
            // At most one barcode comes back per image, where ML Kit returns every code it finds.
            Tasks.forResult(listOf(Barcode(Decoded(reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))), formats))))
        } catch (e: NotFoundException) {
            Tasks.forResult(emptyList())
        }
    }

    override fun process(image: MlImage): Task<List<Barcode>> = Tasks.forException(UnsupportedOperationException("MlImage"))
    override fun process(bitmap: Bitmap, rotation: Int): Task<List<Barcode>> = process(InputImage.fromBitmap(bitmap, rotation))
    override fun process(image: Image, rotation: Int): Task<List<Barcode>> = process(InputImage.fromMediaImage(image, rotation))
    override fun process(image: Image, rotation: Int, matrix: Matrix): Task<List<Barcode>> = process(InputImage.fromMediaImage(image, rotation, matrix))
    override fun process(buffer: ByteBuffer, width: Int, height: Int, rotation: Int, format: Int): Task<List<Barcode>> =
        process(InputImage.fromByteBuffer(buffer, width, height, rotation, format))
    override fun getDetectorType() = Detector.TYPE_BARCODE_SCANNING
    override fun getOptionalFeatures(): Array<Feature> = emptyArray()
    override fun close() {}

    /** What zxing decoded, as ML Kit's barcode source: the text as raw and display value, type text. */
    private class Decoded(private val result: Result, formats: Map<Int, BarcodeFormat>) : BarcodeSource {
        private val format = formats.entries.firstOrNull { it.value == result.barcodeFormat }?.key ?: Barcode.FORMAT_UNKNOWN
        override fun getFormat() = format
        /**
         * Every value is plain text with no bounding box and no parsed fields here, while ML Kit
         * sets the type and fills the fields by content.
         */
        override fun getValueType() = Barcode.TYPE_TEXT
        override fun getBoundingBox(): Rect? = null
        override fun getCalendarEvent() = null
        override fun getContactInfo() = null
        override fun getDriverLicense() = null
        override fun getEmail() = null
        override fun getGeoPoint() = null
        override fun getPhone() = null
        override fun getSms() = null
        override fun getUrl() = null
        override fun getWifi() = null
        override fun getDisplayValue(): String = result.text
        override fun getRawValue(): String = result.text
        override fun getRawBytes(): ByteArray? = result.rawBytes
        override fun getCornerPoints(): Array<Point> = result.resultPoints.orEmpty().map { Point(it.x.toInt(), it.y.toInt()) }.toTypedArray()
    }
}
