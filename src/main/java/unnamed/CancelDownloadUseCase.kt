/*
 * Cancels a running download by taking its job out of the shared DownloadJobs map.
 */
package unnamed

import android.content.Context
import world.respect.ContainerEntryWithManifestUrl

/** Cancels an entry's download, if one is under way. */
class CancelDownloadUseCase(private val jobs: DownloadJobs) {

    val handler: suspend (Context, ContainerEntryWithManifestUrl) -> Unit = { _, item ->
        jobs.running.remove(item.entryUrl)?.cancel()
    }
}
