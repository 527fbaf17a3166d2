/*
 * Runs the EventProcessor as a WorkManager background job. When the job runs, the worker gets the
 * processor from Koin and calls processEntries once. Completion is reported as success, and any
 * Throwable is logged and reported as failure.
 */
package world.respect.datalayer.repository.school.writequeue

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import io.github.aakira.napier.Napier
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import unnamed.EventProcessor

class DrainXapiRemoteWriteQueueWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params), KoinComponent {

    override suspend fun doWork(): Result {
        val eventProcessor: EventProcessor = get()
        return try {
            eventProcessor.processEntries()

            Napier.d("DrainXapiRemoteWriteQueueWorker completed successfully")
            Result.success()
        } catch (e: Throwable) {
            Napier.w("DrainXapiRemoteWriteQueueWorker error", e)
            // Returning failure, not retry, leaves any further processing to whatever enqueues
            // this worker next.
            Result.failure()
        }
    }

}
