/*
 * Holds an enrolment being edited in a state flow and saves it. The state wraps the enrolment in
 * PagingState; setDates unwraps it, copies it with the new dates and writes it back. save hands
 * off to a task that ends by calling store.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The enrolment edit screen's state: the enrolment (a [PagingState]) and the form's error (date order). */
class EnrollmentUiState(@JvmField val enrollment: Any? = null, @JvmField val error: AccountInfo? = null) {
    companion object {
        /** Bit 0 of [flags] keeps the enrolment, bit 1 the error; the others take the given values. */
        @JvmStatic fun copy(s: EnrollmentUiState, enrollment: Any?, error: AccountInfo?, flags: Int) =
            EnrollmentUiState(if (flags and 1 != 0) s.enrollment else enrollment, if (flags and 2 != 0) s.error else error)
    }
}

/** A read-only view of a state flow, read through [delegate]. */
class UiStateView(@JvmField val delegate: StateFlow<Any?>)

/**
 * Edits one enrolment (its dates): [save] runs ActionTask3 kind 27 (the date-order check), which
 * launches TaskContinuation kind 10 to [store] it in the school's data.
 */
class EnrollmentViewModel(
    savedStateHandle: SavedStateHandle,
    enrollment: Enrollment,
    @JvmField val schoolDataSource: Lazy<SchoolDataSource>,
) : ScopeLauncher(savedStateHandle) {
    @JvmField val mutableState = iz6(EnrollmentUiState(PagingState(enrollment)))
    @JvmField val uiState = UiStateView(mutableState)

    /** Sets the dates being edited. */
    fun setDates(begin: kotlinx.datetime.LocalDate?, end: kotlinx.datetime.LocalDate?) = mutableState.update {
        // Unwraps and then casts, so the state must hold an Enrollment or this throws
        // ClassCastException.
        val e = OptionalWrapper.unwrap((it as EnrollmentUiState).enrollment) as Enrollment
        EnrollmentUiState.copy(it, PagingState(Enrollment.copy(e, null, null, null, null, begin, end, null, 1166)), null, 2)
    }

    fun save() { ActionTask3(0, this, EnrollmentViewModel::class.java, "save", "save()V", 0, 27).run() }

    /**
     * The data source is resolved lazily on the first store and given a one-element list.
     */
    suspend fun store(enrollment: Enrollment) = schoolDataSource.value.enrollmentDataSource().store(listOf(enrollment))
}
