/*
 * Runs the remote write queue drainer as a WorkManager background job. When the job runs, the
 * worker calls drain once, logs the result, and turns any thrown error into a failed result.
 */
package world.respect.datalayer.repository.school.writequeue

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import io.github.aakira.napier.Napier
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import unnamed.RemoteWriteQueueDrainer

class DrainRemoteWriteQueueWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params), KoinComponent {

    override suspend fun doWork(): Result {
        // The drainer is resolved inside doWork, not in the constructor, so the Koin lookup
        // happens each time the job runs.
        val drainer: RemoteWriteQueueDrainer = get()
        return try {
            drainer.drain()
            Napier.d("DrainRemoteWriteQueueWorker completed successfully")
            Result.success()
        } catch (e: Throwable) {
            Napier.w("DrainRemoteWriteQueueWorker error", e)
            Result.failure()
        }
    }

}
