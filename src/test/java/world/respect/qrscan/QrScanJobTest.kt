/*
 * Checks that an invite code can be read from a QR code held to the camera. A zxing bitmap is
 * given to the CameraUseCase taken from Koin, and show returns whether an analyser was bound to
 * take it. The app is opened on the invite-code screen with the school server's invite list
 * holding code 654321. Clicking "Scan the QR code" binds the analyser. A successful read looks up
 * the invite and shows its class name, and after that show returns false again.
 */
package world.respect.qrscan

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CameraUseCase
import world.respect.accounts.clickNode
import world.respect.idle
import world.respect.accounts.open
import world.respect.accounts.startApp
import world.respect.accounts.text
import world.respect.accounts.texts
import world.respect.composeRoot
import world.respect.schoolserver.SchoolServer
import world.respect.semanticsNodes
import java.util.concurrent.CopyOnWriteArrayList

/**
 * On entering an invite code, "Scan the QR code" shows the camera preview; a QR code held to the camera is read
 * by the app's analyser (zxing behind ML Kit's scanner) and the invite it names is looked up. Own sandbox: first test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["world.respect.qrscan"])
class QrScanJobTest {
    /**
     * Stopped in tearDown together with Koin.
     */
    private val server = SchoolServer()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    private fun qr(text: String): Bitmap {
        // A 240 by 240 bit matrix in which true marks a dark module.
        val bits = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        return Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply {
            // Pixels are filled row by row with a stride of 240: index it gives x = it % 240 and y
            // = it / 240. For example, index 241 is (1, 1).
            setPixels(IntArray(240 * 240) { if (bits[it % 240, it / 240]) Color.BLACK else Color.WHITE }, 0, 240, 0, 0, 240, 240)
        }
    }

    @Test
    fun scannedInviteCodeIsLookedUp() {
        // The camera permission is granted up front, so opening the preview does not wait on a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.CAMERA)
        server.lists["school/api/school/respect/invite"] = CopyOnWriteArrayList(listOf(Json.parseToJsonElement(
            """{"code":"654321","className":"Class 7C","role":"STUDENT","approvalRequired":true}""")))
        val app = startApp()
        // The school URL ends in "school/", which matches the start of the invite list's key on
        // the server.
        app.open("EnterInviteCode?schoolUrlStr=${server.url}school/")
        val activity = app.get()
        val camera = GlobalContext.get().get<CameraUseCase>()
        assertFalse(camera.show(qr("654321"))) // no preview yet: nothing analyses
        clickNode(semanticsNodes(composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
            .first { text(it) == "Scan the QR code" && SemanticsActions.OnClick in it.config })
        assertTrue(camera.show(qr("654321")))
        // Polls up to 50 times, sleeping 50 ms and idling each round, until the looked-up class
        // name is shown.
        repeat(50) { if ("Class 7C" !in activity.texts()) { Thread.sleep(50); idle(10) } }
        // On failure, the message lists every text on screen.
        assertTrue(activity.texts().toString(), "Class 7C" in activity.texts())
        assertFalse(camera.show(qr("654321"))) // the code was read: the analysis is unbound
    }
}
