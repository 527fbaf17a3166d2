// Stands in for WorkManager WorkSpec (a final data class there); wraps the real spec.
package unnamed;

import androidx.work.impl.model.WorkSpec;

public final class WorkSpecModel {
    public final WorkSpec spec;

    public WorkSpecModel(WorkSpec spec) { this.spec = spec; }
}
