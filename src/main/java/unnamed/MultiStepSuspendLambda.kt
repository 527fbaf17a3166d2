/*
 * invoke branches on kind and casts payload, first and second to the types that branch needs, so a
 * mismatched construction throws ClassCastException. Kind 0 stores one Enrollment, kind 1 fetches
 * a CountryResponse over HTTP, and any other kind runs a call, then may release a tracker.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import io.github.aakira.napier.Napier
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.encodeURLParameter
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Holds one of three suspending tasks, selected by [kind]:
 * 0 enrolls a person in a class, 1 looks up the country for a url,
 * anything else runs a call according to its mutate priority.
 */
class MultiStepSuspendLambda(
    val kind: Byte,
    val payload: Any?,
    val first: Any?,
    val second: Any?,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return when (kind.toInt()) {
            0 -> {
                val bw = first as ShareViewModel
                val route = bw.route
                val role = payload as ShareItem

                val enrollmentDataSource = (bw.schoolDataSource.value as SchoolDataSource).enrollmentDataSource()
                val uid = (bw.uidGeneratorProvider.value as UidGeneratorProvider).generator.nextId(6).toString()
                // The begin date is today's date in the device's default time zone.
                val beginDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date

                // Status, times, metadata, end date, invite code and approver take their defaults (flags).
                val enrollment = Enrollment(uid, null, null, null, null, route.uid, (second as Person).guid, role,
                    beginDate, null, null, null, 6686)

                enrollmentDataSource.store(listOf(enrollment))

                // Only student enrollments call the handler, passing the class uid from the route.
                if (role == ShareItem.STUDENT) {
                    (bw.studentEnrolledHandler.value as StudentEnrolledHandler).handle(route.uid)
                }

                Unit
            }

            1 -> {
                val encodedQuery = (first as String).encodeURLParameter(false)
                try {
                    val fetcher = second as CachedFetcher
                    fetcher.httpClient.get(fetcher.baseUrl + "/json/" + encodedQuery).body<CountryResponse>()
                } catch (e: Throwable) {
                    Napier.w("CountryFlag: could not get country for ${payload as NamedText}", e)
                    CountryResponse()
                }
            }

            else -> {
                val call = payload as SuspendCall<*>
                val priority = second as MutatePriority
                val tracker = first as MutationTracker

                try {
                    if (priority == MutatePriority.UserInput) {
                        call.invoke()
                    } else {
                        // For any priority other than UserInput, the call runs under a 1500 ms
                        // limit. Going over it throws TimeoutCancellationException out of invoke
                        // after the finally block runs.
                        withTimeout(1500L) {
                            call.invoke()
                        }
                    }
                } finally {
                    // The tracker is released whether the call succeeds or fails, except for
                    // PreventUserInput.
                    if (priority != MutatePriority.PreventUserInput) {
                        tracker.release()
                    }
                }

                Unit
            }
        }
    }
}
