package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlinx.datetime.LocalDate;

/**
 * One callable type whose behaviour is chosen by _id; each case expects a different receiver type,
 * so the receiver set at construction must match the id passed.
 */
public final class ActionTask3 extends SuspendLambdaBase implements ResourceSource {
    public final byte _id;


    public ActionTask3(int i, Object x, Class c, String m, String a, int i2, byte b) {
        super(i, x, c, m, a, i2);
        this._id = b;
    }

    @Override
    public final Object run() {
        // Every branch that only sends or launches returns nt7.a; only cases 5 and 26 return a
        // computed value.
        switch (this._id) {
            case 26:
                return ((ConfigProvider) receiver).value();
            case 27: {
                EnrollmentViewModel enrollmentViewModel = (EnrollmentViewModel) receiver;
                iz6 stateFlow = enrollmentViewModel.mutableState;
                Enrollment enrollment = (Enrollment) OptionalWrapper.unwrap(((EnrollmentUiState) stateFlow.getValue()).enrollment);
                if (enrollment != null) {
                    LocalDate endDate = enrollment.endDate;
                    // removedAt is kept only when the end date is at or before qy9.a(); otherwise
                    // it is cleared. The begin date is reset to the current default setting.
                    Enrollment updated = Enrollment.copy(enrollment, null, DefaultSettings.INSTANCE.current(), null, null, null, null, endDate != null && endDate.compareTo(qy9.a()) <= 0 ? enrollment.removedAt : null, 7163);
                    LocalDate beginDate = updated.beginDate;
                    Object value;
                    // Empty loop body: the compare-and-set is retried until it succeeds. Sets the
                    // date-order error when begin is after end, and clears it otherwise.
                    while (!stateFlow.l(value = stateFlow.getValue(), EnrollmentUiState.copy((EnrollmentUiState) value, null, beginDate != null && endDate != null && beginDate.compareTo(endDate) > 0 ? Utils.resolve((AccountData) Flags2.dateOrder.getValue()) : null, 1))) {
                    }
                    // Reads back the error written just above; the update is launched only when
                    // the dates are in order.
                    if (((EnrollmentUiState) enrollmentViewModel.uiState.delegate.getValue()).error == null) {
                        LaunchKt.start(enrollmentViewModel, null, new TaskContinuation(enrollmentViewModel, updated, null, (byte) 10), 3);
                    }
                }
                return nt7.a;
            }

            default:
                // The other kinds wait in pending/unnamed/ActionTask3.2.java for their types.
                throw new IllegalStateException("ActionTask3 kind " + this._id + " is not in the build (pending/unnamed/ActionTask3.2.java)");
        }
    }

}
