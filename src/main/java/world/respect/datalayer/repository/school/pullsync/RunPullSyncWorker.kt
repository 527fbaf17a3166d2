/*
 * Runs one pull sync as a WorkManager background job. When the job runs, the worker fetches
 * PullSyncUseCase from Koin and invokes it, reporting success on completion and failure if
 * anything is thrown.
 */
package world.respect.datalayer.repository.school.pullsync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import io.github.aakira.napier.Napier
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import unnamed.PullSyncUseCase

class RunPullSyncWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {

    override suspend fun doWork(): Result {
        val pullSync: PullSyncUseCase = get()
        return try {
            pullSync()
            Napier.d("RunPullSyncWorker completed successfully")
            Result.success()
        } catch (e: Throwable) {
            Napier.w("RunPullSyncWorker error", e)
            // Failure rather than retry means WorkManager does not rerun this request by itself
            // after an error.
            Result.failure()
        }
    }
}
