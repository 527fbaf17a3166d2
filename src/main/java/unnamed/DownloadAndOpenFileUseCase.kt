package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import world.respect.ContainerEntryWithManifestUrl
import world.respect.SnackBarDispatcher
import java.io.File
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

/** The downloads under way, by the URL of the entry that each fetches. */
class DownloadJobs {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val running = ConcurrentHashMap<String, Job>()
}

/**
 * Downloads an entry's file into the app's files, then opens it with the app that handles its
 * type. A second request for an entry that is downloading does nothing. A cancelled or failed
 * download leaves no partial file; a failure is shown on the snack bar.
 */
class DownloadAndOpenFileUseCase(private val jobs: DownloadJobs, private val snackBar: SnackBarDispatcher) {

    val handler: suspend (Context, ContainerEntryWithManifestUrl) -> Unit = { context, item ->
        val url = item.entryUrl
        val job = jobs.scope.launch(start = kotlinx.coroutines.CoroutineStart.LAZY) {
            val file = File(File(context.filesDir, "downloads").apply { mkdirs() }, item.fileName)
            try {
                // Copied a buffer at a time so that a cancel stops it between two reads
                URL(url).openStream().use { input -> file.outputStream().use { out ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    while (true) { ensureActive(); val n = input.read(buffer); if (n < 0) break; out.write(buffer, 0, n) }
                } }
                withContext(Dispatchers.Main) {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file), item.mimeType)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    )
                }
            } catch (e: Exception) {
                file.delete()
                if (e is CancellationException) throw e
                snackBar.show("Could not download ${item.fileName}")
            } finally {
                jobs.running.remove(url)
            }
        }
        if (jobs.running.putIfAbsent(url, job) == null) job.start() else job.cancel()
    }
}
