/*
 * Writes the classroom first, then builds one invite record per role and sharing-mode pair and
 * passes all of them to the member writer in one call.
 */
package unnamed

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** Creates a class and its three invite codes (teacher, student, student via parent). */
class PairListBuilder(val dataSource: FeedFlow) {

    suspend fun createPairItems(classroom: Classroom): Any? {
        dataSource.classroomWriter().write(listOf(classroom))
        val pairs = listOf(
            ShareItem.TEACHER to ShareMode.DIRECT,
            ShareItem.STUDENT to ShareMode.DIRECT,
            ShareItem.STUDENT to ShareMode.VIA_PARENT,
        )
        // Each record's id is built from the classroom id, role and mode, and its code is ten
        // random decimal digits. One time field is fixed at epoch zero, and the two current times
        // are read separately.
        val result = pairs.map { (q2, ju2) ->
            ItemModel(
                ItemModel.build(classroom.id, q2, ju2),
                RandomStrings.of(10, "0123456789"),
                Instant.fromEpochMilliseconds(0L),
                Clock.System.now(),
                Clock.System.now(),
                RecordStatus.ACTIVE,
                classroom.id,
                q2,
                ju2,
            )
        }
        return dataSource.memberWriter().write(result)
    }
}
