// A plain stand-in for the camera device and CameraX's ProcessCameraProvider (no camera runs on the JVM): use cases
// bound to a lifecycle owner stay in its registry, and a picture put in front of it with show() reaches every bound,
// active ImageAnalysis analyzer on its executor as a YUV_420_888 frame (CameraX's analysis format), as long as the
// owner is started. The preview view is a plain view (camera-view's PreviewView is not on the class path) whose
// surface provider provides no surface. Made once by Koin (world.respect.di.cameraModule).
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.ImageFormat
import android.widget.FrameLayout
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList

class CameraUseCase {
    @JvmField val registry = Registry()

    class Registry {
        internal val bound = CopyOnWriteArrayList<Pair<LifecycleOwner, Any>>()
        fun unbindAll() = bound.clear()
    }

    fun bindToLifecycle(owner: CameraViewModel, selector: CameraSelection, vararg useCases: Any): BoundCamera {
        // Binding again adds a duplicate, so show() reaches that analyzer twice; CameraX treats a
        // repeat binding to the same owner as done.
        useCases.forEach { registry.bound += owner.owner to it }
        return BoundCamera(selector)
    }

    fun unbind(useCase: Any) = registry.bound.removeAll { it.second === useCase }

    /** Shows [picture] to the camera: each started owner's active analyzers get it as a frame; false if none did. */
    fun show(picture: Bitmap): Boolean {
        var delivered = false
        for ((owner, useCase) in registry.bound) {
            if (useCase !is ImageAnalysisUseCase || !useCase.active || !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) continue
            val analyzer = useCase.analyzer ?: continue
            val frame = YuvFrame(picture)
            (useCase.analyzerExecutor ?: continue).execute { analyzer.analyze(frame) }
            delivered = true
        }
        return delivered
    }
}

/** The camera a binding opened; the plain camera has no CameraX Camera, so no camera control. */
open class CameraInstance(@JvmField val camera: androidx.camera.core.Camera?)

class BoundCamera(@JvmField val selector: CameraSelection) : CameraInstance(null) {
    fun getController(): Any? = camera?.cameraControl
}

/** The lifecycle owner the use cases are bound to. */
class CameraViewModel(@JvmField val owner: LifecycleOwner) : LifecycleOwner by owner

class CameraPreviewView(context: Context) : FrameLayout(context) {
    val surfaceProvider = Preview.SurfaceProvider { request -> request.willNotProvideSurface() }
}

/** A frame in YUV_420_888 made from a picture: luma from its pixels, neutral chroma; closing it is recorded. */
class YuvFrame(picture: Bitmap) : ImageProxy {
    private val w = picture.width
    private val h = picture.height
    private val luma = ByteArray(w * h).also { bytes ->
        val pixels = IntArray(w * h).also { picture.getPixels(it, 0, w, 0, 0, w, h) }
        for (i in pixels.indices) bytes[i] = ((Color.red(pixels[i]) * 299 + Color.green(pixels[i]) * 587 + Color.blue(pixels[i]) * 114) / 1000).toByte()
    }
    private val chroma = ByteArray(((w + 1) / 2) * ((h + 1) / 2)) { 128.toByte() }
    private var crop = Rect(0, 0, w, h)
    @Volatile var closed = false

    private fun plane(bytes: ByteArray, rowStride: Int) = object : ImageProxy.PlaneProxy {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes).asReadOnlyBuffer()
    }

    override fun close() { closed = true }
    override fun getCropRect() = crop
    override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, w, h) }
    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getHeight() = h
    override fun getWidth() = w
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(plane(luma, w), plane(chroma, (w + 1) / 2), plane(chroma, (w + 1) / 2))
    override fun getImage() = null
    override fun getImageInfo() = object : ImageInfo {
        override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
        // Read anew on each call, unlike CameraX's capture-time timestamp.
        override fun getTimestamp() = System.nanoTime()
        override fun getRotationDegrees() = 0
        override fun populateExifData(builder: ExifData.Builder) {}
    }
}
